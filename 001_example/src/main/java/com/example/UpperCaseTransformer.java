/*
 * Upper-cases each string message from the processor's input channel and sends the result to its
 * output channel.
 */
package com.example;

import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Processor;
import org.springframework.integration.annotation.Transformer;

@EnableBinding(Processor.class)
public class UpperCaseTransformer {

    @Transformer(inputChannel = Processor.INPUT, outputChannel = Processor.OUTPUT)
    public String transform(String message) {
        // Uses the JVM default locale, so casing follows that locale's rules.
        return message.toUpperCase();
    }
}
