/*
 * Maps each service name to a fully qualified class name, stored as a plain string. getKlass
 * returns that string unchanged, so nothing here checks that the named class exists.
 */
package com.pelnerix.context;

public enum ServiceContext {
	
SERVICE("com.pelnerix.service.Service"), SERVICEFACTORY("com.pelnerix.service.ServiceFactory") ,
	
WALLOFFAME("com.pelnerix.service.WallOfFameService"),
LOADPROFILE("com.pelnerix.service.Profile"), SCORE("com.pelnerix.service.UpdateScoreService"), 
PROFILE("com.pelnerix.service.ProfileService"), 
RESULT("com.pelnerix.service.SearchResultService"), 
LETTERS("com.pelnerix.service.LettersService");

public String klass;

private ServiceContext(String klass){
	this.klass = klass;
}

public String getKlass(){
	return klass;
}

}
