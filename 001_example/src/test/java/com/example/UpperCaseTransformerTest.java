/*
 * Boots the transformer application against Spring Cloud Stream's test binder, sends a string into
 * the processor's input channel and reads the output channel through the message collector to
 * check it came out upper-cased.
 */
package com.example;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.stream.messaging.Processor;
import org.springframework.cloud.stream.test.binder.MessageCollector;
import org.springframework.messaging.support.GenericMessage;

@SpringBootTest(classes = TransformerApplication.class)
class UpperCaseTransformerTest {

	@Autowired
	private Processor processor;

	@Autowired
	private MessageCollector collector;

	@Test
	void inputComesOutUpperCasedOnOutput() {
		processor.input().send(new GenericMessage<>("hello world"));
		// The collector hands back a queue, so poll returns null when nothing reached the output.
		assertThat(collector.forChannel(processor.output()).poll().getPayload()).isEqualTo("HELLO WORLD");
	}
}
