/*
 * Checked exception whose message is the string given to the constructor; getMessage returns that
 * string rather than the superclass message.
 */
package com.pelnerix.exception;

public class BusinessException extends Exception {

	private String msg;
	
	public BusinessException(String msg){
		this.msg = msg;
	}
	
	public String getMessage(){
		return this.msg;
	}
}
