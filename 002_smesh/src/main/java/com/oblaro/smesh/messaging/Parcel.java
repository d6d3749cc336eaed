package com.oblaro.smesh.messaging;

/**
 * A payload sent from one service to another.
 */
public record Parcel(Address sender, Address recipient, Object payload)
{
}
