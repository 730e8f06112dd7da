/*
 * Holds the two user-facing messages that the services put into a BusinessException, one for
 * general failures and one for failed server calls.
 */
package com.pelnerix.common;

public interface CommonErrors {
	
	
	public static final String COMMON_ERR = "Error Loading Application , Kindly restart . If problems persist report in support.example/wordgame";
	
	public static final String NETWORK_ERR = "Error Connecting to Network , Kindly check settings !!! . If problems persist report in support.example/wordgame";

}
