/*
 * Carries a response's code, msg and method strings as public fields with no checks.
 */
package com.obvivex.video.entities.lib;

public class BaseInfo {


	public String code;
	public String msg;
	public String method;
}
