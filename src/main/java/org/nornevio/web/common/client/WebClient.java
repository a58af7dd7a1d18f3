/*
 * Sends blocking HTTP GET and POST requests through one JDK HttpClient shared by every WebClient.
 * It reads each reply body whole as a string and returns it with the status as a ServerResponse.
 * Any status, 404 included, comes back as a normal response for the caller to check.
 */
package org.nornevio.web.common.client;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;

public class WebClient {

	private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();

	public ServerResponse get(String url) throws IOException, InterruptedException {
		return send(HttpRequest.newBuilder(URI.create(url)).GET());
	}

	public ServerResponse post(String url, String body, String mimeType) throws IOException, InterruptedException {
		return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", mimeType)
				.POST(BodyPublishers.ofString(body)));
	}

	private ServerResponse send(HttpRequest.Builder request) throws IOException, InterruptedException {
		HttpResponse<String> response = HTTP_CLIENT.send(request.build(), BodyHandlers.ofString());
		return new ServerResponse(response.statusCode(), response.body());
	}

}
