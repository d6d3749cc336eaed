package com.oblaro.smesh.messaging;

/**
 * A payload sent from one service to another.
 */
public class Parcel
{
    private final Address sender;
    private final Address recipient;
    private final Object payload;

    public Parcel(Address sender, Address recipient, Object payload)
    {
        this.sender = sender;
        this.recipient = recipient;
        this.payload = payload;
    }

    public Address getSender()
    {
        return sender;
    }

    public Address getRecipient()
    {
        return recipient;
    }

    public Object getPayload()
    {
        return payload;
    }
}
