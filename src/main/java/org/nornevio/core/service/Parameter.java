/*
 * Immutable pairing of a parameter's name with a value of any type, null included.
 */
package org.nornevio.core.service;

public class Parameter {

	private final String name;
	private final Object value;

	public Parameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

}
