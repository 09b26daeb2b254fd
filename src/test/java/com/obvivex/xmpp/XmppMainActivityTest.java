package com.obvivex.xmpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.obvivex.video.util.lib.HttpConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.time.Duration;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class XmppMainActivityTest {
	private PushServer server;

	@Before
	public void startServer() throws Exception {
		server = new PushServer(4646, 9090, 9096);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void advertPushedAfterTheNetworkComesUpIsShown() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		TextView shown = (TextView) activity.findViewById(R.id.rec_msg_textview);

		// the network receiver connects 5 s after the broadcast: registration over HTTP, then login
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		String advert = "{\"msgType\":\"send_advert\",\"advert_browserUrl\":\"shop\",\"advert_picUrl\":\"tea.png\",\"send_advert\":\"Tea\"}";
		String result = null;
		for (int i = 0; i < 100 && !"SUCCESS".equals(result); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			String user = XmppConnection.getUserName(activity);
			result = HttpConnect.getConnection("http://push.example:9090/sendmsg?id=" + user + "&msg=" + URLEncoder.encode(advert, "UTF-8"));
		}
		assertEquals("SUCCESS", result);
		for (int i = 0; i < 100 && !"shop/tea.png/Tea".equals(shown.getText().toString()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("shop/tea.png/Tea", shown.getText().toString());
		controller.pause().stop().destroy();
	}
}
