/*
 * Media type string for JSON, usable as a Content-Type value.
 */
package org.nornevio.core.mime;

public class MimeType {

	public static final String JSON = "application/json";

}
