// Stand-in for Umeng's com.umeng.update.UpdateResponse: a newer version offered by an update check.
package com.umeng.update;

public class UpdateResponse {
	public String version;
	public String updateLog;
}
