/*
 * Wraps one Service and runs it through execute. A BusinessException from the service passes
 * through unchanged, and any other exception becomes a BusinessException carrying COMMON_ERR.
 */
package com.pelnerix.service;

import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.exception.BusinessException;

import java.util.Map;

public abstract class AbsServiceFactory<K extends Map<ParamContext , Object>> {

	
		
	public Service<K> service;
	
	public AbsServiceFactory(Service<K> service){
		this.service = service;
	}
	
	/**
	 * Returns whatever map the service returns, which may be null.
	 */
	public K execute(K param) throws BusinessException{
		K response = null;
		try{
			response = service.service(param);
		}catch(BusinessException bex){
			throw bex;
		}
		catch(Exception ex){
			throw new BusinessException(CommonErrors.COMMON_ERR);
		}
		
		return response;
		
	}
}
