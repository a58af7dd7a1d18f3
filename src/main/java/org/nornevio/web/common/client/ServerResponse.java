/*
 * Immutable HTTP status code and body text, as WebClient builds them from a reply.
 */
package org.nornevio.web.common.client;

public class ServerResponse {

	private final int status;
	private final String content;

	public ServerResponse(int status, String content) {
		this.status = status;
		this.content = content;
	}

	public int getStatus() {
		return status;
	}

	public String getContentAsString() {
		return content;
	}

}
