/*
 * Describes one operation to invoke: its service and operation names, an optional friendly name
 * and path template, the HTTP method, the result class name and named parameters. Callers fill it
 * with setters and addParameter, then pass it to ApiRestInvoker.
 */
package org.nornevio.core.service.meta;

import org.nornevio.core.service.OpParameterMap;
import org.nornevio.core.service.Parameter;
import org.nornevio.core.service.RequestMethod;

public class ServiceOpMeta {

	private String serviceName;
	private String name;
	/**
	 * The invoker test expects it to replace the name in the URL, giving /Orders/open instead of
	 * /Orders/list.
	 */
	private String friendly;
	private String path;
	private RequestMethod method;
	private String resultTypeName;
	private final OpParameterMap parameters = new OpParameterMap();

	public String serviceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFriendly() {
		return friendly;
	}

	public void setFriendly(String friendly) {
		this.friendly = friendly;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public RequestMethod getMethod() {
		return method;
	}

	public void setMethod(RequestMethod method) {
		this.method = method;
	}

	public String getResultTypeName() {
		return resultTypeName;
	}

	public void setResultTypeName(String resultTypeName) {
		this.resultTypeName = resultTypeName;
	}

	public OpParameterMap getParameters() {
		return parameters;
	}

	public Parameter getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * Reusing a name replaces the value but keeps that name's first position in the LinkedHashMap
	 * order.
	 */
	public void addParameter(String name, Object value) {
		parameters.put(name, new Parameter(name, value));
	}

}
