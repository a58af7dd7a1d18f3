/*
 * Turns objects into JSON text and back through one Jackson ObjectMapper, rethrowing Jackson's
 * checked processing errors as UncheckedIOException so callers need no throws clause.
 */
package org.nornevio.marshaller;

import java.io.UncheckedIOException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class Marshaller {

	private final ObjectMapper objectMapper = new ObjectMapper();

	public String marshall(Object object, DescriptorType descriptorType) {
		try {
			return objectMapper.writeValueAsString(object);
		}
		catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}

	public <T> T unmarshall(String text, Class<T> type, DescriptorType descriptorType) {
		try {
			// The JSON text null reads as a null result, not as an exception.
			return objectMapper.readValue(text, type);
		}
		catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}

}
