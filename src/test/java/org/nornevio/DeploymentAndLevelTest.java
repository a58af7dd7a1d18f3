/*
 * Expects DeploymentOrchestrator.deploy to accept a one-service map but to throw
 * NullPointerException for a null one, and pins the order of Level's constants.
 */
package org.nornevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.core.service.ServiceConfig;
import org.nornevio.logging.meta.Level;
import org.nornevio.service.deployment.DeploymentOrchestrator;

public class DeploymentAndLevelTest {

	@Test
	public void deployWalksTheServicesAndNeedsAMap() {
		DeploymentConfig deployment = new DeploymentConfig();
		deployment.setServices(Map.of("Orders", new ServiceConfig()));
		new DeploymentOrchestrator().deploy(deployment);

		// Only the map changes between the two calls.
		deployment.setServices(null);
		assertThrows(NullPointerException.class, () -> new DeploymentOrchestrator().deploy(deployment));
	}

	@Test
	public void levelsKeepTheirDeclaredOrder() {
		// Arrays.toString lists values() in declaration order, so adding or moving a constant
		// changes this text.
		assertEquals("[ALL, SEVERE, ERROR, WARN, WARNING, INFO, FINE, OFF]", Arrays.toString(Level.values()));
	}

}
