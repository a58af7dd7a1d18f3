// Stand-in for the deployment server that hosts the services, not the real one. JDK only.
// Run: java stubs/DeploymentServer.java PORT [SERVICE=ROUTE_URL ...]
// ServiceStore's getServiceRoute answers the routes given here, or null; its other operations 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves HTTP on localhost at the port given first, answers ServiceStore getServiceRoute from the
 * SERVICE=ROUTE_URL arguments as JSON or null, gives 404 for other ServiceStore paths, and echoes
 * any other request's method, path, query and body as JSON.
 */
public class DeploymentServer {

	public static void main(String[] args) throws IOException {
		Map<String, String> routes = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] route = args[i].split("=", 2);
			routes.put(route[0], route[1]);
		}

		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			String query = exchange.getRequestURI().getRawQuery();
			if (path.equals("/ServiceStore/getServiceRoute")) {
				String route = routes.get(queryParameter(query, "serviceName"));
				respond(exchange, 200, route != null ? "{\"serviceUrl\":" + quote(route) + "}" : "null");
			}
			else if (path.startsWith("/ServiceStore/")) {
				respond(exchange, 404, "");
			}
			else {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				respond(exchange, 200, "{\"method\":" + quote(exchange.getRequestMethod()) + ",\"path\":" + quote(path)
						+ ",\"query\":" + quote(query) + ",\"body\":" + quote(body.isEmpty() ? null : body) + "}");
			}
		});
		server.start();
		System.out.println("DeploymentServer listening on http://localhost:" + args[0]);
	}

	private static String queryParameter(String query, String name) {
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static String quote(String text) {
		return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void respond(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

}
