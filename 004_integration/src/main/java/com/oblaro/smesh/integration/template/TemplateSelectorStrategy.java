/*
 * Declares how a template name is chosen from a message carrying a Parcel payload.
 */
package com.oblaro.smesh.integration.template;

import com.oblaro.smesh.messaging.Parcel;

import org.springframework.messaging.Message;

public interface TemplateSelectorStrategy {

	String getTemplateName(Message<Parcel> message);

}
