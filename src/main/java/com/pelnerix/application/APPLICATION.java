package com.pelnerix.application;

import com.pelnerix.exception.BusinessException;

public enum APPLICATION {
	INSTANCE;
	/**
	 * Method to lookup Profile bean
	 */
	
	public Profile lookup() throws BusinessException {
		return Profile.lookup();
	}

}
