package com.pelnerix.context;

public enum URL {

REMOTE("http://api.example/twistedwords/");
private String url;

private URL(String klass){
this.url = klass;
	}

public String getUrl(){
// the system property twistedwords.remote points the app at another server
return System.getProperty("twistedwords.remote", url);
}

}
