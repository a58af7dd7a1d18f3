/*
 * Text format choice for Marshaller calls; JSON is the sole constant.
 */
package org.nornevio.marshaller;

public enum DescriptorType {
	JSON
}
