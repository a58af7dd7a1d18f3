/*
 * Two log entry kinds: EXCEPTION and SIMPLE.
 */
package org.nornevio.logging.meta;

public enum LogType {
	EXCEPTION,
	SIMPLE;
}
