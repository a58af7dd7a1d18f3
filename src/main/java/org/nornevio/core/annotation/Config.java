/*
 * Runtime-retained Guice binding qualifier; InvocationModule binds the caller's DeploymentConfig
 * under it.
 */
package org.nornevio.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.inject.BindingAnnotation;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {

}
