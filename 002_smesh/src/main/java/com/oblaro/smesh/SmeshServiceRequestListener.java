package com.oblaro.smesh;

import com.oblaro.smesh.messaging.Parcel;

/**
 * Callback invoked when a service receives a request from another service, passing both the
 * receiving service and the request parcel.
 */
public interface SmeshServiceRequestListener
{
    /**
     * Method called when the service receives a request from another service.
     *
     * @param receiver the service receiving the request
     * @param parcel the received request
     */
    void onCall(SmeshService receiver, Parcel parcel);
}
