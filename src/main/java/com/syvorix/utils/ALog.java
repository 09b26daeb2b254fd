/*
 * Static logging entry points whose bodies are all empty, so a call to any of them prints or sends
 * nothing.
 */
package com.syvorix.utils;

public class ALog {

	/**调试的时候可以打开标识*/
	private static final boolean DEBUG = false;

	public ALog() {
	}

	public static void debugLog(String logInfo){

	}
	
	public static void log(String s) {
	}

	public static void log(String s1, String s2) {
	}

	public static void logRemoteMusic(String s){


	}

	public static void logRemoteImage(String s){
	
		
	} 
	
	public static void logRemoteVideo(String s){
	
		 


	} 
	
	
	public static void browseDMSmusic(String s){
		 

	}
	
	
	public static void browseDMSimage(String s){
		

	}
	
	
	public static void browseDMSvideo(String s){
		 

	}
}
