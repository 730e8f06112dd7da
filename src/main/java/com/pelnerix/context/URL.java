package com.pelnerix.context;

public enum URL {

REMOTE("http://api.example/twistedwords/");
private String url;

private URL(String klass){
this.url = klass;
	}

public String getUrl(){
return url;
}

}
