package com.oblaro.smesh;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.oblaro.smesh.messaging.Address;
import com.oblaro.smesh.messaging.Parcel;

/**
 * A service registered in a Smesh register, which is also its own definition. Requests wait for
 * {@link #receive()} unless a request listener is set.
 */
public class DefaultSmeshService implements SmeshService, SmeshServiceDefinition
{
    private final String name;
    private final Address address;
    private final SmeshServiceRegister register;
    private final BlockingQueue<Parcel> requests = new LinkedBlockingQueue<>();
    private final BlockingQueue<Parcel> responses = new LinkedBlockingQueue<>();
    private volatile SmeshServiceRequestListener requestListener;

    public DefaultSmeshService(String name, SmeshServiceRegister register)
    {
        this.name = name;
        this.address = new Address(name);
        this.register = register;
    }

    @Override
    public SmeshServiceDefinition getServiceDefinition()
    {
        return this;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Address getAddress()
    {
        return address;
    }

    public void setRequestListener(SmeshServiceRequestListener requestListener)
    {
        this.requestListener = requestListener;
    }

    @Override
    public Parcel call(Parcel parcel)
    {
        DefaultSmeshService receiver = lookUp(parcel.getRecipient());
        SmeshServiceRequestListener listener = receiver.requestListener;
        if (listener != null)
        {
            listener.onCall(receiver, parcel);
        }
        else
        {
            receiver.requests.add(parcel);
        }
        return take(responses);
    }

    @Override
    public void respond(Parcel parcel)
    {
        lookUp(parcel.getRecipient()).responses.add(parcel);
    }

    @Override
    public Parcel receive()
    {
        return take(requests);
    }

    private DefaultSmeshService lookUp(Address address)
    {
        SmeshService service = register.getService(address.getName());
        if (service == null)
        {
            throw new IllegalArgumentException("No service registered as " + address.getName());
        }
        return (DefaultSmeshService) service;
    }

    private static Parcel take(BlockingQueue<Parcel> queue)
    {
        try
        {
            return queue.take();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
