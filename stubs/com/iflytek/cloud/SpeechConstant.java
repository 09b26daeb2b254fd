// Stand-in for iFlytek's com.iflytek.cloud.SpeechConstant: the parameter names of a recognizer.
package com.iflytek.cloud;

public class SpeechConstant {
	public static final String DOMAIN = "domain";
	public static final String LANGUAGE = "language";
	public static final String ACCENT = "accent";
}
