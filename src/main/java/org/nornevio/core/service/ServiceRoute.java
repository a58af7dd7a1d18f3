/*
 * Base URL a service is served from, as RestServiceMetaManager returns it.
 */
package org.nornevio.core.service;

public class ServiceRoute {

	private String serviceUrl;

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

}
