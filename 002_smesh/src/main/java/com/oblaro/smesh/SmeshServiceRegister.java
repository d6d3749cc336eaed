package com.oblaro.smesh;

import java.util.Collection;

/**
 * A register of services within the Smesh Instance.
 */
public interface SmeshServiceRegister
{
    /**
     * Returns all services.
     *
     * @return all services
     */
    Collection<SmeshService> getServices();

    /**
     * Returns the service with the specified name.
     *
     * @param name name of the service
     *
     * @return the service
     */
    SmeshService getService(String name);

    /**
     * Tests if the register contains this service.
     *
     * @param name name of service
     * @return true if exists, false if otherwise
     */
    boolean hasService(String name);

    /**
     * Returns the definition with the specified name.
     *
     * @param name name of definition
     * @return the service definition
     */
    SmeshServiceDefinition getServiceDefinition(String name);

    /**
     * Removes service from the register.
     *
     * @param name service name
     * @return the removed service
     */
    SmeshService removeService(String name);

    /**
     * Registers a new service.
     *
     * @param name service name
     * @return the service
     */
    SmeshService registerService(String name);
}
