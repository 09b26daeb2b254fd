// Stand-in for xUtils' com.lidroid.xutils.http.ResponseInfo: the answer of a request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
