/*
 * Holds one key, its value and an explain text, all as public strings.
 */
package com.obvivex.video.entities.lib;

public class AppUrlInfo {

	public String key;
	public String value;
	public String explain;

}
