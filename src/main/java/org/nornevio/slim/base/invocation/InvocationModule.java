/*
 * Guice module built around one caller-supplied deployment: it binds that instance under @Config,
 * binds a DeploymentConfig named CURRENT_DEPLOYMENT through CurrentDeploymentProvider, and binds
 * ServiceMetaManager to RestServiceMetaManager.
 */
package org.nornevio.slim.base.invocation;

import com.google.inject.AbstractModule;
import com.google.inject.name.Names;

import org.nornevio.core.annotation.Config;
import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.service.CurrentDeploymentProvider;
import org.nornevio.slim.base.api.ServiceMetaManager;

/**
 * Joins the invocation parts around the caller's deployment.
 */
public class InvocationModule extends AbstractModule {

	private final DeploymentConfig deployment;

	public InvocationModule(DeploymentConfig deployment) {
		this.deployment = deployment;
	}

	@Override
	protected void configure() {
		bind(DeploymentConfig.class).annotatedWith(Config.class).toInstance(deployment);
		// This binding is unscoped, so the provider is asked on each injection, unlike the fixed
		// @Config instance.
		bind(DeploymentConfig.class).annotatedWith(Names.named("CURRENT_DEPLOYMENT"))
				.toProvider(CurrentDeploymentProvider.class);
		bind(ServiceMetaManager.class).to(RestServiceMetaManager.class);
	}

}
