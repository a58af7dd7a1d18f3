package org.nornevio.core.service;

import java.util.LinkedHashMap;

/**
 * Operation parameters by name, in the order they were added.
 */
public class OpParameterMap extends LinkedHashMap<String, Parameter> {

}
