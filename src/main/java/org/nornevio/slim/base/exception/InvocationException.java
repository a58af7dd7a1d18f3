/*
 * Unchecked invocation failure; tests expect it for a missing method, name or service, or for a
 * 404 reply.
 */
package org.nornevio.slim.base.exception;

public class InvocationException extends RuntimeException {

	public InvocationException(String message) {
		super(message);
	}

	public InvocationException(Throwable cause) {
		super(cause);
	}

	public InvocationException(String message, Throwable cause) {
		super(message, cause);
	}

}
