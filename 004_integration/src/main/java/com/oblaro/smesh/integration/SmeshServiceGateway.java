/*
 * Asynchronous gateway contract: takes an integer and returns a Future for its result.
 */
package com.oblaro.smesh.integration;

import java.util.concurrent.Future;

public interface SmeshServiceGateway {
	
	Future<Integer> multiplyByTwo(int k);
}
