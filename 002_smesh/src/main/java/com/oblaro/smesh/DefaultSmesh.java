/*
 * Keeps services in a concurrent map keyed by name and lets them exchange parcels through
 * per-service blocking queues. A call looks up the recipient by the parcel's recipient name. It
 * hands the parcel to the recipient's request listener if one is set, or queues it for receive
 * otherwise, then blocks on the caller's own response queue. respond puts a parcel on the response
 * queue of its recipient, so an answer must be addressed back to the caller's name. The outer
 * object acts both as the Smesh and as its register.
 */
package com.oblaro.smesh;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import com.oblaro.smesh.messaging.Address;
import com.oblaro.smesh.messaging.Parcel;

/**
 * A Smesh instance that is its own service register.
 */
public class DefaultSmesh implements Smesh, SmeshServiceRegister
{
    /**
     * Each Service object is stored once and serves as both the service and its definition.
     */
    private final Map<String, Service> services = new ConcurrentHashMap<>();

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
        return List.copyOf(services.values());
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
        return services.get(name);
    }

    @Override
    public SmeshService removeService(String name)
    {
        return services.remove(name);
    }

    @Override
    public SmeshService registerService(String name)
    {
        // Registering a name that already exists returns the existing Service instead of replacing
        // it, so its queues and listener are kept.
        return services.computeIfAbsent(name, Service::new);
    }

    private Service lookUp(Address address)
    {
        Service service = services.get(address.name());
        // An unknown name fails at once rather than dropping the parcel, which would leave the
        // caller blocked forever on its response queue.
        if (service == null)
        {
            throw new IllegalArgumentException("No service registered as " + address.name());
        }
        return service;
    }

    /**
     * A registered service and its own definition.
     */
    public class Service implements SmeshService, SmeshServiceDefinition
    {
        private final String name;
        private final BlockingQueue<Parcel> requests = new LinkedBlockingQueue<>();
        private final BlockingQueue<Parcel> responses = new LinkedBlockingQueue<>();
        /**
         * Volatile so a listener set on one thread is seen by calls arriving on other threads.
         */
        private volatile SmeshServiceRequestListener requestListener;

        Service(String name)
        {
            this.name = name;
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
            return new Address(name);
        }

        public void setRequestListener(SmeshServiceRequestListener requestListener)
        {
            this.requestListener = requestListener;
        }

        @Override
        public Parcel call(Parcel parcel)
        {
            Service receiver = lookUp(parcel.recipient());
            // Read once into a local so the null check and the dispatch use the same listener even
            // if it is replaced meanwhile.
            SmeshServiceRequestListener listener = receiver.requestListener;
            if (listener != null)
            {
                listener.onCall(receiver, parcel);
            }
            else
            {
                receiver.requests.add(parcel);
            }
            // The first response queued for this service is returned, whatever request it answers,
            // and the thread waits until one arrives.
            return take(responses);
        }

        @Override
        public void respond(Parcel parcel)
        {
            lookUp(parcel.recipient()).responses.add(parcel);
        }

        @Override
        public Parcel receive()
        {
            return take(requests);
        }

        private Parcel take(BlockingQueue<Parcel> queue)
        {
            try
            {
                return queue.take();
            }
            catch (InterruptedException e)
            {
                // Wraps the checked interruption so call and receive need not declare it.
                throw new IllegalStateException(e);
            }
        }
    }
}
