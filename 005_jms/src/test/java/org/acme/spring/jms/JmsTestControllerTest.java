/*
 * Loads the web application context from its dispatcher servlet XML and checks the request-reply
 * path behind the root page. The model must carry the greeting only after a reply that takes at
 * least five seconds. A direct send on the outbound request channel must return the large message.
 */
package org.acme.spring.jms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.core.MessagingTemplate;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@SpringJUnitWebConfig(locations = "file:src/main/webapp/WEB-INF/dispatcher-servlet.xml")
class JmsTestControllerTest {

	@Test
	void getWaitsForDelayedReplyThenRepliesWithMessage(@Autowired WebApplicationContext context,
			@Autowired DirectChannel outRequestChannel) throws Exception {
		long start = System.currentTimeMillis();
		MockMvcBuilders.webAppContextSetup(context).build().perform(get("/"))
				.andExpect(model().attribute("greeting", "Large message requested"));
		// Wall-clock time measured from before the request shows the controller waited for the
		// delayed reply instead of answering at once.
		assertThat(System.currentTimeMillis() - start).isGreaterThanOrEqualTo(5000);
		assertThat(new MessagingTemplate(outRequestChannel).convertSendAndReceive("TEST", String.class))
				.startsWith("This is the large message.");
	}
}
