/*
 * Mutable settings of one deployment: a base URL, a mode and service configurations keyed by
 * service name, filled through setters, with nothing set by default.
 */
package org.nornevio.core.deployment;

import java.util.Map;

import org.nornevio.core.service.ServiceConfig;

public class DeploymentConfig {

	private String url;
	private String mode;
	private Map<String, ServiceConfig> services;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public Map<String, ServiceConfig> getServices() {
		return services;
	}

	public void setServices(Map<String, ServiceConfig> services) {
		this.services = services;
	}

}
