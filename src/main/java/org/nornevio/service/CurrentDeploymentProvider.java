/*
 * Supplies a DeploymentConfig to Guice by returning the instance injected through the
 * @Config-qualified setter. get holds no logic of its own, and the result stays null until setter
 * injection has run.
 */
package org.nornevio.service;

import com.google.inject.Inject;
import com.google.inject.Provider;

import org.nornevio.core.annotation.Config;
import org.nornevio.core.deployment.DeploymentConfig;

public class CurrentDeploymentProvider implements Provider<DeploymentConfig>{

	public CurrentDeploymentProvider() {

	}

	@Override
	public DeploymentConfig get() {
		return getCurrentDeployment();
	}

	private DeploymentConfig currentDeployment;

	public DeploymentConfig getCurrentDeployment() {
		return currentDeployment;
	}

	@Inject
	public void setCurrentDeployment(@Config DeploymentConfig currentDeployment) {
		this.currentDeployment = currentDeployment;
	}

}
