package com.oblaro.smesh;

/**
 * Entry point to a Smesh instance, giving access to its service register and to individual
 * services looked up by name.
 */
public interface Smesh
{
    /**
     * The service register to be used by this Smesh instance.
     *
     * @return the service register
     */
    SmeshServiceRegister getSmeshServiceRegister();

    /**
     * Returns a service with the specified name.
     *
     * @param name service name
     *
     * @return a Smesh service
     */
    SmeshService getSmeshService(String name);
}
