/*
 * Starts the full Spring Boot application and exercises the service register, both ways a call
 * gets answered, failure on an unknown recipient, and the integration gateway. Calls go through a
 * helper that sends a hi payload from a service named caller.
 */
package com.oblaro.smesh.application;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.oblaro.smesh.DefaultSmesh;
import com.oblaro.smesh.Smesh;
import com.oblaro.smesh.SmeshService;
import com.oblaro.smesh.SmeshServiceRegister;
import com.oblaro.smesh.integration.SmeshServiceGateway;
import com.oblaro.smesh.messaging.Address;
import com.oblaro.smesh.messaging.Parcel;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class SmeshApplicationTest {

    @Autowired
    private Smesh smesh;

    @Test
    void startsWithSmeshBannerAndStartupInfo(CapturedOutput output) {
        // Running main starts a second application on top of the test context, so the captured
        // output holds the custom banner line and the startup log.
        SmeshApplication.main(new String[0]);

        assertThat(output).contains(":: Smesh ::", "Started SmeshApplication in");
    }

    @Test
    void registersLooksUpAndRemovesServicesByName() {
        SmeshServiceRegister register = smesh.getSmeshServiceRegister();
        SmeshService service = register.registerService("listed");

        assertThat(smesh.getSmeshService("listed")).isSameAs(service);
        assertThat(register.removeService("listed")).isSameAs(service);
        assertThat(register.hasService("listed")).isFalse();
    }

    @Test
    void callIsAnsweredThroughReceiveAndRespond() {
        SmeshService service = smesh.getSmeshServiceRegister().registerService("receiving");
        // The answering side runs on its own thread because call blocks until a response is
        // queued; swapping sender and recipient lands the reply on the caller's response queue.
        new Thread(() -> {
            Parcel request = service.receive();
            service.respond(new Parcel(request.recipient(), request.sender(), "got " + request.payload()));
        }).start();

        assertThat(call("receiving")).isEqualTo("got hi");
    }

    @Test
    void callIsAnsweredByRequestListener() {
        ((DefaultSmesh.Service) smesh.getSmeshServiceRegister().registerService("listening")).setRequestListener(
                (receiver, request) -> receiver.respond(new Parcel(request.recipient(), request.sender(), "heard")));

        // The listener responds while call is still dispatching, so the answer is already queued
        // when call starts waiting and no second thread is needed.
        assertThat(call("listening")).isEqualTo("heard");
    }

    @Test
    void callToUnknownServiceFails() {
        // The recipient lookup throws before anything is queued, so this call never blocks.
        assertThatIllegalArgumentException().isThrownBy(() -> call("unknown"));
    }

    @Test
    void gatewayMultipliesByTwo(@Autowired SmeshServiceGateway gateway) throws Exception {
        assertThat(gateway.multiplyByTwo(21).get()).isEqualTo(42);
    }

    private Object call(String recipient) {
        // Repeated registration returns the same caller, so every test in this context shares one
        // caller service and its response queue.
        SmeshService caller = smesh.getSmeshServiceRegister().registerService("caller");
        return caller.call(new Parcel(caller.getServiceDefinition().getAddress(), new Address(recipient), "hi")).payload();
    }
}
