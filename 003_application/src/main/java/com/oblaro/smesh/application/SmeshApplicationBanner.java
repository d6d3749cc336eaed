/*
 * Replaces Spring Boot's startup banner with a single line naming Smesh and the running Spring
 * Boot version; the environment and source class are ignored.
 */
package com.oblaro.smesh.application;

import java.io.PrintStream;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringBootVersion;
import org.springframework.core.env.Environment;

/**
 * Printed at startup in place of Spring Boot's banner.
 */
public class SmeshApplicationBanner implements Banner {

    @Override
    public void printBanner(Environment environment, Class<?> sourceClass, PrintStream out) {
        out.println(" :: Smesh ::  (Spring Boot v" + SpringBootVersion.getVersion() + ")");
    }
}
