/*
 * Names logging severity levels, declared from ALL through OFF.
 */
package org.nornevio.logging.meta;

public enum Level {
	ALL,
	SEVERE,
	ERROR,
	WARN,
	WARNING,
	INFO,
	FINE,
	OFF
}
