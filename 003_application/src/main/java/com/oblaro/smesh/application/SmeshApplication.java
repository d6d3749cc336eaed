/*
 * Starts the Spring Boot application, adds the integration configuration and provides a
 * DefaultSmesh as the Smesh bean for injection.
 */
package com.oblaro.smesh.application;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

import com.oblaro.smesh.DefaultSmesh;
import com.oblaro.smesh.Smesh;
import com.oblaro.smesh.integration.SmeshIntegrationConfiguration;

/**
 * Component scanning starts from this package, so the integration configuration in a sibling
 * package is added by the explicit import.
 */
@SpringBootApplication
@Import(SmeshIntegrationConfiguration.class)
public class SmeshApplication {

    private static final Logger LOGGER = LoggerFactory.getLogger(SmeshApplication.class);

    protected SmeshApplication() {
    }

    @Bean
    public Smesh smesh() {
        return new DefaultSmesh();
    }

    public static void main(final String[] args) {
        // Logs startup info and shows the custom banner before running the context with the
        // command-line arguments.
        new SpringApplicationBuilder(SmeshApplication.class).logStartupInfo(true)
                .banner(new SmeshApplicationBanner()).run(args);
    }
}
