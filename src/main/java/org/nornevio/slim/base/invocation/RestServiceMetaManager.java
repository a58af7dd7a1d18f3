/*
 * Finds where a service is hosted by invoking ServiceStore's getServiceRoute through
 * ApiRestInvoker, with the service name as the only parameter and ServiceRoute as the result type.
 * Guice fills the invoker through the setter after construction, so an instance made with new
 * needs setInvoker before any lookup.
 */
package org.nornevio.slim.base.invocation;

import com.google.inject.Inject;

import org.nornevio.core.service.RequestMethod;
import org.nornevio.core.service.ServiceRoute;
import org.nornevio.core.service.meta.ServiceOpMeta;
import org.nornevio.slim.base.api.ServiceMetaManager;

/**
 * Asks the deployment's ServiceStore service for a route; a JSON null answer means none.
 */
public class RestServiceMetaManager implements ServiceMetaManager {

	@Override
	public ServiceRoute getServiceRoute(String serviceName) {
		ServiceOpMeta opMeta = new ServiceOpMeta();
		opMeta.setServiceName("ServiceStore");
		opMeta.setName("getServiceRoute");
		opMeta.setMethod(RequestMethod.GET);
		opMeta.setResultTypeName(ServiceRoute.class.getName());
		opMeta.addParameter("serviceName", serviceName);
		return (ServiceRoute) getInvoker().invokeRest(opMeta);
	}

	private ApiRestInvoker invoker;

	public ApiRestInvoker getInvoker() {
		return invoker;
	}

	@Inject
	public void setInvoker(ApiRestInvoker invoker) {
		this.invoker = invoker;
	}

}
