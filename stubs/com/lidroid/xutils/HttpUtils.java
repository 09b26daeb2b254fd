// Stand-in for xUtils' com.lidroid.xutils.HttpUtils: runs the request with HttpURLConnection on
// its own thread and calls the callback back on the main thread with the body or the failure.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private static final int TIMEOUT = 15 * 1000;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<String> callBack) {
		callBack.onStart();
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method.name());
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					final int code = conn.getResponseCode();
					if (code >= 300) {
						conn.disconnect();
						final String msg = code + " " + conn.getResponseMessage();
						fail(callBack, new HttpException(msg), msg);
						return;
					}
					final long total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						final long current = out.size();
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.onLoading(total, current, false);
							}
						});
					}
					in.close();
					conn.disconnect();
					final String body = out.toString(charsetOf(conn.getContentType()));
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<String>(body));
						}
					});
				} catch (IOException e) {
					fail(callBack, new HttpException(e), e.toString());
				}
			}
		}.start();
	}

	private void fail(final RequestCallBack<String> callBack, final HttpException error, final String msg) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}

	// the charset named in Content-Type, else UTF-8
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring("charset=".length()).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}
}
