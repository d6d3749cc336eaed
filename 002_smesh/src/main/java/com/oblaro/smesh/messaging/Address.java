package com.oblaro.smesh.messaging;

/**
 * Where a service can be reached: the name it is registered under.
 */
public class Address
{
    private final String name;

    public Address(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
