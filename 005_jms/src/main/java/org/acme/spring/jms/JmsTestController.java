/*
 * Handles GET on the root path by triggering the injected client's message request. When that call
 * returns, it puts a fixed greeting in the model and renders the "welcome" view.
 */
package org.acme.spring.jms;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/")
public class JmsTestController {
	
	private DelayedLargeMessageClient delayedLargeMessageClient;

	@RequestMapping(method = RequestMethod.GET)
	public String sayHello(ModelMap model) {
		// The page response waits until the client's send-and-receive finishes, so a slow reply
		// delays the page.
		delayedLargeMessageClient.sendLargeMessageRequest();
		
		model.addAttribute("greeting", "Large message requested");
		return "welcome";
	}

	public void setDelayedLargeMessageClient(DelayedLargeMessageClient delayedLargeMessageClient) {
		this.delayedLargeMessageClient = delayedLargeMessageClient;
	}
}
