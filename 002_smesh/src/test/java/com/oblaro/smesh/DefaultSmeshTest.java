package com.oblaro.smesh;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.oblaro.smesh.messaging.Parcel;

class DefaultSmeshTest
{
    private final Smesh smesh = new DefaultSmesh();
    private final SmeshServiceRegister register = smesh.getSmeshServiceRegister();
    private final SmeshService caller = register.registerService("caller");
    private final SmeshService doubler = register.registerService("doubler");

    private Parcel request(int value)
    {
        return new Parcel(caller.getServiceDefinition().getAddress(),
                doubler.getServiceDefinition().getAddress(), value);
    }

    private static Parcel answer(SmeshService receiver, Parcel request)
    {
        return new Parcel(receiver.getServiceDefinition().getAddress(), request.getSender(),
                (Integer) request.getPayload() * 2);
    }

    @Test
    void registersLooksUpListsAndRemovesServicesByName()
    {
        assertThat(smesh.getSmeshService("doubler")).isSameAs(doubler);
        assertThat(register.hasService("doubler")).isTrue();
        assertThat(register.getServiceDefinition("doubler").getAddress().getName()).isEqualTo("doubler");
        assertThat(register.getServices()).containsExactlyInAnyOrder(caller, doubler);

        assertThat(register.removeService("doubler")).isSameAs(doubler);
        assertThat(register.hasService("doubler")).isFalse();
        assertThat(register.getService("doubler")).isNull();
        assertThat(register.getServiceDefinition("doubler")).isNull();
        assertThat(register.getServices()).containsExactly(caller);
    }

    @Test
    void callIsAnsweredThroughReceiveAndRespond()
    {
        new Thread(() -> {
            Parcel request = doubler.receive();
            doubler.respond(answer(doubler, request));
        }).start();

        assertThat(caller.call(request(21)).getPayload()).isEqualTo(42);
    }

    @Test
    void callIsAnsweredByRequestListener()
    {
        ((DefaultSmeshService) doubler).setRequestListener(
                (receiver, parcel) -> receiver.respond(answer(receiver, parcel)));

        assertThat(caller.call(request(5)).getPayload()).isEqualTo(10);
    }

    @Test
    void callToRemovedServiceFails()
    {
        register.removeService("doubler");

        assertThrows(IllegalArgumentException.class, () -> caller.call(request(1)));
    }
}
