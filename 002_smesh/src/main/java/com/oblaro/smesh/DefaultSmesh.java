package com.oblaro.smesh;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Smesh instance in this JVM, acting as its own service register.
 */
public class DefaultSmesh implements Smesh, SmeshServiceRegister
{
    private final Map<String, SmeshService> services = new ConcurrentHashMap<>();

    @Override
    public SmeshServiceRegister getSmeshServiceRegister()
    {
        return this;
    }

    @Override
    public SmeshService getSmeshService(String name)
    {
        return getService(name);
    }

    @Override
    public Collection<SmeshService> getServices()
    {
        return Collections.unmodifiableCollection(services.values());
    }

    @Override
    public SmeshService getService(String name)
    {
        return services.get(name);
    }

    @Override
    public boolean hasService(String name)
    {
        return services.containsKey(name);
    }

    @Override
    public SmeshServiceDefinition getServiceDefinition(String name)
    {
        SmeshService service = getService(name);
        return service == null ? null : service.getServiceDefinition();
    }

    @Override
    public SmeshService removeService(String name)
    {
        return services.remove(name);
    }

    @Override
    public SmeshService registerService(String name)
    {
        return services.computeIfAbsent(name, n -> new DefaultSmeshService(n, this));
    }
}
