/*
 * Runs ApiRestInvoker end to end against a DeploymentServer process started once for the class.
 * That server routes Users to a /users-host prefix on itself and echoes other requests as JSON of
 * method, path, query and body. The tests compare echoed paths, buildUrl output and exception
 * messages.
 */
package org.nornevio.slim.base.invocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.inject.Guice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ProcessBuilder.Redirect;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.core.service.RequestMethod;
import org.nornevio.core.service.meta.ServiceOpMeta;
import org.nornevio.slim.base.exception.InvocationException;

public class ApiRestInvokerTest {

	private static final String URL = "http://localhost:18093";
	private static Process server;
	private static ApiRestInvoker invoker;

	@BeforeClass
	public static void startServer() throws IOException {
		// Runs the server source file with the test JVM's own java, resolved from the working
		// directory; stderr is inherited so server failures show.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/DeploymentServer.java",
				"18093", "Users=" + URL + "/users-host").redirectError(Redirect.INHERIT).start();
		// Waits for the line the server prints after start(), so no request hits an unopened port;
		// a dead process gives null instead.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		DeploymentConfig deployment = new DeploymentConfig();
		deployment.setUrl(URL);
		invoker = Guice.createInjector(new InvocationModule(deployment)).getInstance(ApiRestInvoker.class);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	private static ServiceOpMeta operation(String service, String name, RequestMethod method, Object... parameters) {
		ServiceOpMeta opMeta = new ServiceOpMeta();
		opMeta.setServiceName(service);
		opMeta.setName(name);
		opMeta.setMethod(method);
		opMeta.setResultTypeName(Map.class.getName());
		for (int i = 0; i < parameters.length; i += 2) {
			opMeta.addParameter((String) parameters[i], parameters[i + 1]);
		}
		return opMeta;
	}

	@Test
	public void invokesTheRouteOrTheDeploymentUrl() {
		ServiceOpMeta get = operation("Users", "get", RequestMethod.GET, "id", "a b");
		get.setPath("users/{id}");
		// Users has a route, so the path starts with /users-host. The server echoes the raw path,
		// so a%20b shows the space was encoded.
		assertEquals("/users-host/Users/users/a%20b", ((Map<?, ?>) invoker.invokeRest(get)).get("path"));

		// The server has no route for Orders and the expected path has no prefix, so the
		// deployment URL is used; the body is the parameter map as JSON.
		Map<?, ?> post = (Map<?, ?>) invoker.invokeRest(operation("Orders", "create", RequestMethod.POST, "qty", 2));
		assertEquals("/Orders/create", post.get("path"));
		assertEquals("{\"qty\":{\"name\":\"qty\",\"value\":2}}", post.get("body"));
	}

	@Test
	public void buildUrlRules() {
		ServiceOpMeta opMeta = operation("Orders", "list", RequestMethod.GET, "a", 1, "b", "2 &=#");
		opMeta.setFriendly("open");
		// Friendly open replaces list; 2 &=# encodes as 2%20%26%3D%23, with the space, ampersand,
		// equals and hash each escaped.
		assertEquals(URL + "/Orders/open?a=1&b=2%20%26%3D%23", invoker.buildUrl(URL, opMeta, true));

		opMeta.setFriendly(null);
		opMeta.setName(null);
		assertThrows(InvocationException.class, () -> invoker.buildUrl(URL, opMeta, true));
		opMeta.setName("list");
		opMeta.setServiceName(null);
		assertThrows(InvocationException.class, () -> invoker.buildUrl(URL, opMeta, true));
	}

	@Test
	public void errorPaths() {
		InvocationException e = assertThrows(InvocationException.class,
				() -> invoker.invokeRest(operation("Orders", "list", null)));
		assertEquals("No request method provided in operation meta, please provide - GET/POST", e.getMessage());

		e = assertThrows(InvocationException.class,
				() -> invoker.invokeRest(operation("ServiceStore", "missing", RequestMethod.GET)));
		assertEquals("Rest invocation failed, url -> " + URL + "/ServiceStore/missing, error code -> 404", e.getMessage());
	}

}
