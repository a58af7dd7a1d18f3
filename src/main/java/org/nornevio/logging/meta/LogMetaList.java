/*
 * Gives LogMeta lists a named type, adding nothing to ArrayList.
 */
package org.nornevio.logging.meta;

import java.util.ArrayList;

public class LogMetaList extends ArrayList<LogMeta> {

}
