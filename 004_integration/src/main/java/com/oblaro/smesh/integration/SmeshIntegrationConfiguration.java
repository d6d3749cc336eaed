/*
 * Builds a Spring Integration flow whose inbound gateway is generated from the SmeshServiceGateway
 * interface; each integer sent through it is doubled and returned as the gateway's reply.
 */
package com.oblaro.smesh.integration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.dsl.IntegrationFlow;
import org.springframework.integration.dsl.IntegrationFlows;

@Configuration
public class SmeshIntegrationConfiguration {

	/**
	 * The SmeshServiceGateway bean and the flow that doubles its requests.
	 */
	@Bean
	public IntegrationFlow multiplyByTwoFlow() {
		return IntegrationFlows.from(SmeshServiceGateway.class)
				.<Integer, Integer>transform(k -> k * 2)
				.get();
	}
}
