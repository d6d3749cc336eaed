package com.oblaro.smesh;

import com.oblaro.smesh.messaging.Address;

/**
 * Definition for a service in the register.
 */
public interface SmeshServiceDefinition
{
    /**
     * Name of the service, as used for lookup in the register.
     */
    String getName();
    /**
     * Address identifying where the service can be reached.
     */
    Address getAddress();
}
