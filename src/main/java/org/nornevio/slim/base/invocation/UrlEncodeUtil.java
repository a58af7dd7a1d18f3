package org.nornevio.slim.base.invocation;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlEncodeUtil {

	// URLEncoder encodes for forms, where a space is "+"; a path segment needs "%20".
	public String encodePathParam(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
	}

}
