package com.oblaro.smesh.application;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.oblaro.smesh.Smesh;
import com.oblaro.smesh.integration.SmeshServiceGateway;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class SmeshApplicationTest {

    @Autowired
    private Smesh smesh;

    @Autowired
    private SmeshServiceGateway gateway;

    @Test
    void startsWithSmeshBannerAndStartupInfo(CapturedOutput output) {
        SmeshApplication.main(new String[0]);

        assertThat(output).contains(":: Smesh ::", "Started SmeshApplication in");
    }

    @Test
    void contextHoldsSmeshAndItsRegister() {
        smesh.getSmeshServiceRegister().registerService("echo");

        assertThat(smesh.getSmeshService("echo").getServiceDefinition().getName()).isEqualTo("echo");
    }

    @Test
    void gatewayMultipliesByTwo() throws Exception {
        assertThat(gateway.multiplyByTwo(21).get()).isEqualTo(42);
        assertThat(gateway.multiplyByTwo(-7).get()).isEqualTo(-14);
    }
}
