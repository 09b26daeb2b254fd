// Stand-in for xUtils' com.lidroid.xutils.http.client.HttpRequest: holds the request method enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET
	}
}
