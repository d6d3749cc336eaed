/*
 * Sends one fixed "TEST" message to an injected outbound channel and waits for a reply, using a
 * short-lived MessagingTemplate per call. The channel must be set through the setter before
 * sendLargeMessageRequest is called.
 */
package org.acme.spring.jms;

import org.apache.log4j.Logger;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.core.MessagingTemplate;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.GenericMessage;

public class DelayedLargeMessageClient {
	private static final Logger logger = Logger.getLogger(DelayedLargeMessageClient.class);
	
	private DirectChannel outRequestChannel;
	
	public void sendLargeMessageRequest() {
		logger.info("DelayedLargeMessageClient#sendLargeMessageRequest() entry");
		try{
			Message<String> msg = new GenericMessage<>("TEST");
			MessagingTemplate mt = new MessagingTemplate(outRequestChannel);
			
			// Blocks waiting for a reply on the template's temporary reply channel; the reply
			// returned here is discarded.
			mt.sendAndReceive(msg);			
		} catch(Exception e){
			// Any failure is logged and swallowed, so callers cannot tell a failed request from a
			// successful one.
			logger.info(e.getMessage(), e);
		}
		logger.info("DelayedLargeMessageClient#sendLargeMessageRequest() exit");		
	}

	public void setOutRequestChannel(DirectChannel outRequestChannel) {
		this.outRequestChannel = outRequestChannel;
	}
	
}
