/*
 * Builds a reply string from the classpath resource message.txt, with a space and the current time
 * in milliseconds appended. A shared counter makes every tenth call sleep for a configured number
 * of seconds before returning.
 */
package org.acme.spring.jms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class DelayedLargeMessageService {
	private static final Logger logger = Logger.getLogger(DelayedLargeMessageService.class);
	private Long secondsToSleep;
	/**
	 * getAndAdd returns the value before the increment, so calls 1, 11, 21 (counts 0, 10, 20) are
	 * the delayed ones.
	 */
	private AtomicInteger count = new AtomicInteger(0);
	
	public String process(){
		try {
			logger.info("DelayedLargeMessageService#process() entry");
			InputStream is = getClass().getClassLoader().getResourceAsStream("message.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			// joining() drops line breaks, so lines "ab" and "cd" become "abcd".
			String contents = br.lines().collect(Collectors.joining());
			br.close();
			is.close();
			
			contents += " " + System.currentTimeMillis();
			
			// every tenth call is delayed
			if(count.getAndAdd(1) %10 == 0){
				// secondsToSleep must be set before the first call; a value of 5 gives a 5000 ms
				// pause.
				Thread.sleep(secondsToSleep * 1000);
			}
			logger.info("DelayedLargeMessageService#process() exit " + contents.length());
			
			return contents;
		} catch (InterruptedException | IOException e) {
			logger.error(e.getMessage(), e);
			// Checked read and sleep failures are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	public void setSecondsToSleep(Long secondsToSleep) {
		this.secondsToSleep = secondsToSleep;
	}	
}
