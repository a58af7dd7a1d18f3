// A caller's part: its deployment, the injector, and a few operations against that deployment.
import com.google.inject.Guice;

import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.core.service.RequestMethod;
import org.nornevio.core.service.meta.ServiceOpMeta;
import org.nornevio.slim.base.exception.InvocationException;
import org.nornevio.slim.base.invocation.ApiRestInvoker;
import org.nornevio.slim.base.invocation.InvocationModule;

public class InvokeExample {

	public static void main(String[] args) {
		DeploymentConfig deployment = new DeploymentConfig();
		// The deployment's base URL is the first argument; running with none throws
		// ArrayIndexOutOfBoundsException here.
		deployment.setUrl(args[0]);
		ApiRestInvoker invoker = Guice.createInjector(new InvocationModule(deployment)).getInstance(ApiRestInvoker.class);

		// Parameters go as alternating name and value, so this adds status=open, then page=2 as an
		// Integer.
		System.out.println(invoker.invokeRest(operation("Orders", "list", RequestMethod.GET, null, "status", "open", "page", 2)));
		// The invoker test expects the id to be filled into users/{id} with the space sent as %20,
		// giving ada%20lovelace.
		System.out.println(invoker.invokeRest(operation("Users", "get", RequestMethod.GET, "users/{id}", "id", "ada lovelace")));
		System.out.println(invoker.invokeRest(operation("Orders", "create", RequestMethod.POST, null, "item", "pen", "qty", 3)));
		try {
			// No request method is set; the invoker test expects an InvocationException whose
			// message names GET/POST.
			invoker.invokeRest(operation("Orders", "list", null, null));
		}
		catch (InvocationException e) {
			System.out.println("InvocationException: " + e.getMessage());
		}
	}

	private static ServiceOpMeta operation(String service, String name, RequestMethod method, String path,
			Object... parameters) {
		ServiceOpMeta opMeta = new ServiceOpMeta();
		opMeta.setServiceName(service);
		opMeta.setName(name);
		opMeta.setMethod(method);
		opMeta.setPath(path);
		opMeta.setResultTypeName(String.class.getName());
		for (int i = 0; i < parameters.length; i += 2) {
			// Pairs must be complete: an odd count throws ArrayIndexOutOfBoundsException and a
			// non-String name throws ClassCastException.
			opMeta.addParameter((String) parameters[i], parameters[i + 1]);
		}
		return opMeta;
	}

}
