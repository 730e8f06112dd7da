/*
 * Keys for the maps that carry a service's input and its results.
 */
package com.pelnerix.context;

public enum ParamContext {
	
	REQUEST,RESPONSE, DATA;

}
