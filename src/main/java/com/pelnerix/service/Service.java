/*
 * One operation that takes a map keyed by ParamContext and returns another map.
 */
package com.pelnerix.service;

import com.pelnerix.context.ParamContext;
import com.pelnerix.exception.BusinessException;

import java.util.Map;

public interface Service<K extends Map<ParamContext, Object>> {

	public K service(K param) throws BusinessException;

}
