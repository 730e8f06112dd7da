/*
 * Concrete AbsServiceFactory that adds nothing to the inherited execute wrapping.
 */
package com.pelnerix.service;

import com.pelnerix.context.ParamContext;

import java.util.Map;

public class ServiceFactory<K extends Map<ParamContext, Object>> extends AbsServiceFactory<K>{

	public ServiceFactory(Service<K> service) {
		super(service);
	}

}
