package com.oblaro.smesh.application;

import java.io.PrintStream;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringBootVersion;
import org.springframework.core.env.Environment;

/**
 * The Smesh banner, printed at startup in place of Spring Boot's own.
 */
public class SmeshApplicationBanner implements Banner {

    @Override
    public void printBanner(Environment environment, Class<?> sourceClass, PrintStream out) {
        out.println("""
                  ___ __  __ ___ ___ _  _
                 / __|  \\/  | __/ __| || |
                 \\__ \\ |\\/| | _|\\__ \\ __ |
                 |___/_|  |_|___|___/_||_|
                 :: Smesh ::  (Spring Boot v%s)
                """.formatted(SpringBootVersion.getVersion()));
    }
}
