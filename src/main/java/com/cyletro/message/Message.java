/*
 * Holds one wire message as a header array plus a raw body; getHeader returns the first header
 * whose key matches exactly, or null.
 */
package com.cyletro.message;

public class Message {
	private Header [] Headers;
	private byte[] body;
	
	
	public Header[] getHeaders() {
		return Headers;
	}


	public void setHeaders(Header[] headers) {
		Headers = headers;
	}


	public byte[] getBody() {
		return body;
	}


	public void setBody(byte[] body) {
		this.body = body;
	}


	public String getHeader(String key){
		if(Headers!=null&&Headers.length>0){
			for(Header h:Headers){
				if(h.getKey().equals(key)){
					return h.getValue();
				}
			}
		}
		return null;
	}
	
}
