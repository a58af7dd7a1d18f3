/*
 * Declares no fields or methods, so only the type itself can be used.
 */
package org.nornevio.logging.meta;

public class LogMeta {

}
