package com.oblaro.smesh;

import com.oblaro.smesh.messaging.Parcel;

/**
 * The Service represents an independent system entity.
 */
public interface SmeshService
{
    /**
     * Get details about this service.
     *
     * @return the service definition
     */
    SmeshServiceDefinition getServiceDefinition();

    /**
     * Calls out to a specific service definition.
     *
     * @param parcel parcel containing the payload
     *
     * @return returns the data from the response
     */
    Parcel call(Parcel parcel);

    /**
     * Sends a response to a prior received request.
     *
     * @param parcel parcel containing the response payload
     */
    void respond(Parcel parcel);

    /**
     * Receives a parcel from the Smesh system.
     *
     * @return a parcel
     */
    Parcel receive();
}
