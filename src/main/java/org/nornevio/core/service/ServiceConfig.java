/*
 * Per-service configuration, stored by service name in DeploymentConfig; declares no fields.
 */
package org.nornevio.core.service;

public class ServiceConfig {

}
