/*
 * Reads a deployment's mode and walks its services map, looking up each ServiceConfig by its name
 * key.
 */
package org.nornevio.service.deployment;

import java.util.Map;

import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.core.service.ServiceConfig;

public class DeploymentOrchestrator {

	public void deploy(DeploymentConfig deployment) {
		String mode = deployment.getMode();
		startServices(deployment.getServices());
	}

	private void startServices(Map<String, ServiceConfig> services) {
		// Each key comes from keySet, so get finds an entry for it.
		for (String service : services.keySet()) {
			ServiceConfig config = services.get(service);
		}
	}

}
