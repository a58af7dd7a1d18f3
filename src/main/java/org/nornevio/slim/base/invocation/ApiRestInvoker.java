/*
 * Turns a service operation description into an HTTP call and a typed result. invokeRest picks a
 * base URL, builds the full URL with buildUrl, then sends a GET with query parameters or a POST
 * with the parameters marshalled to JSON. A non-200 status, a missing method or any other failure
 * surfaces as InvocationException. An empty body yields an empty string; otherwise the body is
 * unmarshalled into the class named by the operation's result type. Collaborators arrive by Guice
 * setter injection, and three of them are Providers resolved on each call.
 */
package org.nornevio.slim.base.invocation;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;

import java.util.Collection;

import org.nornevio.core.deployment.DeploymentConfig;
import org.nornevio.core.mime.MimeType;
import org.nornevio.core.service.OpParameterMap;
import org.nornevio.core.service.Parameter;
import org.nornevio.core.service.RequestMethod;
import org.nornevio.core.service.ServiceRoute;
import org.nornevio.core.service.meta.ServiceOpMeta;
import org.nornevio.marshaller.DescriptorType;
import org.nornevio.marshaller.Marshaller;
import org.nornevio.slim.base.api.ServiceMetaManager;
import org.nornevio.slim.base.exception.InvocationException;
import org.nornevio.web.common.client.ServerResponse;
import org.nornevio.web.common.client.WebClient;

public class ApiRestInvoker {

	public Object invokeRest(ServiceOpMeta opMeta) {
		try {
			String restUrl = getBaseRestUrl(opMeta);

			WebClient webClient = getWebClient();

			// Stays null only if no branch assigns it, but the final else throws, so the status
			// check never sees null.
			ServerResponse serverResponse = null;

			if (RequestMethod.GET.equals(opMeta.getMethod())) {
				restUrl = buildUrl(restUrl, opMeta, true);
				serverResponse = webClient.get(restUrl);
			}
			else if (RequestMethod.POST.equals(opMeta.getMethod())) {
				restUrl = buildUrl(restUrl, opMeta, false);
				String parameterJson = createParameterJson(opMeta.getParameters());
				serverResponse = webClient.post(restUrl, parameterJson, MimeType.JSON);
			}
			else {
				throw new InvocationException(
						"No request method provided in operation meta, please provide - GET/POST");
			}

			// Only exactly 200 counts as success, so 201 or 204 are rejected too.
			if (serverResponse.getStatus() != 200) {
				throw new InvocationException(
						"Rest invocation failed, url -> " + restUrl + ", error code -> " + serverResponse.getStatus());
			}

			String responseText = serverResponse.getContentAsString();
			if (responseText == null || responseText.isEmpty()) {
				// Null or empty content returns "" whatever the declared result type.
				return "";
			}

			return convertResult(responseText, opMeta.getResultTypeName());
		}
		catch (Exception e) {
			// An InvocationException is rethrown as is so it is not nested; any other exception is
			// wrapped.
			throw e instanceof InvocationException ? (InvocationException) e : new InvocationException(e);
		}
	}

	private String getBaseRestUrl(ServiceOpMeta opMeta) {
		String deploymentUrl = getCurrentDeployment().getUrl();
		// ServiceStore always uses the deployment URL, with no route lookup.
		if (opMeta.serviceName().equals("ServiceStore")) {
			return getCurrentDeployment().getUrl();
		}

		ServiceRoute serviceRoute = getServiceStore().getServiceRoute(opMeta.serviceName());
		String serviceUrl = serviceRoute != null ? serviceRoute.getServiceUrl() : "";

		// A missing route or a route with a null or empty URL falls back to the deployment URL.
		return serviceUrl != null && !serviceUrl.isEmpty() ? serviceUrl : deploymentUrl;
	}

	private String createParameterJson(OpParameterMap parameters) {
		return getMarshaller().marshall(parameters, DescriptorType.JSON);
	}

	private Object convertResult(String contentAsString, String resultTypename) {
		// For java.lang.String the raw body is returned without the marshaller.
		if (String.class.getCanonicalName().equals(resultTypename)) {
			return contentAsString;
		}

		Class<?> resultType = null;
		try {
			// The name must be loadable by Class.forName; any failure becomes InvocationException.
			resultType = Class.forName(resultTypename);
		}
		catch (Exception e) {
			throw new InvocationException("Error while converting rest call result", e);
		}

		return getMarshaller().unmarshall(contentAsString, resultType, DescriptorType.JSON);
	}

	public String buildUrl(String restUrl, ServiceOpMeta opMeta, boolean appendParameters) {
		if (!restUrl.endsWith("/")) {
			restUrl += "/";
		}

		// The service name is mandatory; it always follows the base URL.
		if (opMeta.serviceName() != null && !opMeta.serviceName().isEmpty()) {
			restUrl += opMeta.serviceName();
		}
		else {
			throw new InvocationException(
					"Parent service name is null, please provide it through service op meta instance passed.");
		}

		Collection<Parameter> params = opMeta.getParameters().values();
		String friendly = opMeta.getFriendly();
		String name = opMeta.getName();
		String path = opMeta.getPath();

		// A path template takes precedence and is returned without request parameters
		if (path != null && !path.isEmpty()) {
			return restUrl + "/" + evaluatePathParameters(path, opMeta);
		}
		else if (friendly != null && !friendly.isEmpty()) {
			restUrl += "/" + friendly;
		}
		else if (name != null && !name.isEmpty()) {
			restUrl += "/" + name;
		}
		else {
			throw new InvocationException("Both signature and friendly cannot be null for an operation =>"
					+ opMeta.getName() + ", Service => " + opMeta.serviceName());
		}

		// Only GET passes true; POST sends its parameters in the JSON body instead.
		if (appendParameters) {
			restUrl += addRequestParameters(params);
		}

		System.out.println("ApiRestInvoker url - > " + restUrl);
		return restUrl;
	}

	private String evaluatePathParameters(String path, ServiceOpMeta opMeta) {
		UrlEncodeUtil parameterEncoder = new UrlEncodeUtil();

		// A template with no slash is returned unchanged, so a lone "{id}" is never substituted.
		if (path != null && path.contains("/")) {
			String[] pathElements = path.split("/");

			for (int i = 0; i < pathElements.length; i++) {
				String pathElement = pathElements[i];

				// Only segments made wholly of one {name} placeholder are substituted. A name with
				// no matching parameter leaves the braces in place. String.replace swaps every
				// occurrence of that placeholder in the path.
				if (pathElement.startsWith("{") && pathElement.endsWith("}")) {
					String parameterPart = pathElement
							.substring(pathElement.indexOf("{"), pathElement.indexOf("}") + 1).trim();
					String parameterName = parameterPart.substring(parameterPart.indexOf("{") + 1,
							parameterPart.indexOf("}"));

					Parameter parameter = opMeta.getParameter(parameterName);
					if (parameter != null) {
						path = path.replace(parameterPart,
								parameterEncoder.encodePathParam(parameter.getValue().toString()));
					}
				}
			}
		}

		return path;
	}

	/**
	 * An empty collection gives "". Otherwise the result is "?" followed by name=value pairs
	 * joined by "&". Values are encoded and names are not; a null value becomes "null". Example:
	 * a=1, b=x gives "?a=1&b=x".
	 */
	private String addRequestParameters(Collection<Parameter> params) {
		String parameterPart = "";

		if (!params.isEmpty()) {
			parameterPart += "?";
		}

		for (Parameter parameter : params) {
			// The separator is skipped right after "?" or "&" and added after each earlier pair.
			if (!(parameterPart.endsWith("?") || parameterPart.endsWith("&"))) {
				parameterPart += "&";
			}
			parameterPart += parameter.getName() + "=" + new UrlEncodeUtil().encodePathParam(String.valueOf(parameter.getValue()));
		}
		return parameterPart;
	}

	/**
	 * Provider fields are resolved in each getter, so every call gets whatever instance the
	 * binding yields at that time; the marshaller is held directly.
	 */
	private Provider<DeploymentConfig> currentDeployment;
	private Provider<WebClient> webClient;
	private Marshaller marshaller;
	private Provider<ServiceMetaManager> serviceStore;

	public DeploymentConfig getCurrentDeployment() {
		return currentDeployment.get();
	}

	@Inject
	public void setCurrentDeployment(@Named("CURRENT_DEPLOYMENT") Provider<DeploymentConfig> currentDeployment) {
		this.currentDeployment = currentDeployment;
	}

	public WebClient getWebClient() {
		return webClient.get();
	}

	@Inject
	public void setWebClient(Provider<WebClient> webClient) {
		this.webClient = webClient;
	}

	public Marshaller getMarshaller() {
		return marshaller;
	}

	@Inject
	public void setMarshaller(Marshaller marshaller) {
		this.marshaller = marshaller;
	}

	public ServiceMetaManager getServiceStore() {
		return serviceStore.get();
	}

	@Inject
	public void setServiceStore(Provider<ServiceMetaManager> serviceStore) {
		this.serviceStore = serviceStore;
	}

}
