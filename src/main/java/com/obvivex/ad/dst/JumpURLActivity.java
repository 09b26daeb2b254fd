/*
 * Shows the URL from the "url" extra, then about 100 ms later opens it with a VIEW intent limited
 * to one app package and closes itself.
 */
package com.obvivex.ad.dst;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

public class JumpURLActivity extends Activity implements Runnable {
	private Handler handler;
	private static final int HANDLER_MESSAGE = 200;
	private TextView textURl;
	private String url;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_jump_url);
		init();
		// The handler is assigned before the thread starts, because run() posts to it and would
		// find null otherwise.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_MESSAGE:
					// 在新窗口中打开网页

					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(url);

					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);

					// Limits the intent to one package, so only that app can handle the URL.
					intent.setPackage("com.taobao.taobao");
					intent.setData(content_url);
					
					startActivity(intent);
					// Finishes right after starting the intent, so this screen is left off the
					// back stack.
					JumpURLActivity.this.finish();
					break;

				default:
					break;
				}
			}

		};
		Thread thread = new Thread(this);
		thread.start();

	}

	private void init() {
		textURl = (TextView) findViewById(R.id.jump_textURl);
		url = getIntent().getStringExtra("url");
		textURl.setText(url);
	}

	@Override
	public void run() {
		// Called on a worker thread; the delayed message is handled on the thread the handler was
		// created on.
		handler.sendEmptyMessageDelayed(HANDLER_MESSAGE, 100);

	}

}
