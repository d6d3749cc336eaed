package com.oblaro.smesh.messaging;

/**
 * Where a service can be reached: the name it is registered under.
 */
public record Address(String name)
{
}
