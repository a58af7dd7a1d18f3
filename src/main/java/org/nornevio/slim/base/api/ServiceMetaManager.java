package org.nornevio.slim.base.api;

import org.nornevio.core.service.ServiceRoute;

/**
 * API of the deployment's ServiceStore service.
 */
public interface ServiceMetaManager {

	ServiceRoute getServiceRoute(String serviceName);

}
