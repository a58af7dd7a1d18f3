/*
 * HTTP methods an operation may name: GET or POST.
 */
package org.nornevio.core.service;

public enum RequestMethod {
	GET,
	POST
}
