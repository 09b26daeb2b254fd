package com.obvivex.ad.dst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.obvivex.ad.dst.activities.AdvertSameAndRecognizeActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.xmpp.XmppConnection;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;
import pushserver.PushServer;

/**
 * 首页的网络状态广播和推送消息：网络连上后向推送替身注册登录，收到的推送按消息类型处理；网络断开时解除绑定显示并断开。
 */
@RunWith(RobolectricTestRunner.class)
public class HomePushAndNetworkTest {

	private PushServer push;
	private ServiceController<DlnaUpnpService> dlna;
	private ActivityController<HomeActivity> controller;

	@Before
	public void startServers() throws Exception {
		BackendServer.start(80);
		push = new PushServer(4646, 9090, 9096);
		push.start();
	}

	@After
	public void stopServers() {
		controller.pause().stop().destroy();
		dlna.destroy();
		push.stop();
		BackendServer.stop();
	}

	@Test
	public void networkChangeConnectsThePushLinkAndItsLossDropsIt() throws Exception {
		HomeActivity home = startHomeAndConnect();

		// 网络断开：菜单显示未绑定，推送连接断开，推送替身上该用户离线
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TextView bindName = (TextView) home.getWindow().getDecorView().findViewById(R.id.ivBindTV_text_name);
		for (int i = 0; i < 50 && !"未绑定".equals(bindName.getText().toString()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertEquals("未绑定", bindName.getText().toString());
		String result = null;
		for (int i = 0; i < 50 && !"user_offline".equals(result); i++) {
			Thread.sleep(100);
			result = pushTo(home, "{\"msgType\":\"ping\"}");
		}
		assertEquals("user_offline", result);
	}

	@Test
	public void pushedAdvertOpensItsScreenAndBindSuccessKeepsTheSender() throws Exception {
		HomeActivity home = startHomeAndConnect();

		assertEquals("SUCCESS", pushTo(home, "{\"msgType\":\"send_advert\",\"advert_browserUrl\":\"http://ad.example/item/101\","
				+ "\"advert_picUrl\":\"ad_tissue.png\",\"send_advert\":\"清风原木纸巾\",\"advert_video_url\":\"http://video.example/ad.mp4\","
				+ "\"advert_recommend_url\":\"http://ad.example/recommend/101\"}"));
		Intent advert = null;
		for (int i = 0; i < 50 && advert == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			advert = shadowOf(home).getNextStartedActivity();
		}
		assertEquals(AdvertSameAndRecognizeActivity.class.getName(), advert.getComponent().getClassName());
		assertEquals("清风原木纸巾", advert.getStringExtra("send_advert"));
		assertEquals("http://ad.example/recommend/101", advert.getStringExtra("recommendUrl"));

		// 电视端回“绑定成功”：发送方记为绑定码（推送替身的HTTP推送以system发出）
		assertEquals("SUCCESS", pushTo(home, "{\"msgType\":\"bind_device\",\"remote_msg\":\"bind success\"}"));
		for (int i = 0; i < 50 && !"system".equals(MyUserData.getSharedPreferencesBindCode(home, "bindCode")); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("system", MyUserData.getSharedPreferencesBindCode(home, "bindCode"));
	}

	/** 起首页（同AppStartTest绑定DLNA服务），发网络变化广播，等它注册并登录到推送替身 */
	private HomeActivity startHomeAndConnect() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		controller = Robolectric.buildActivity(HomeActivity.class).create();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();

		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		String result = null;
		for (int i = 0; i < 400 && !"SUCCESS".equals(result); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			result = pushTo(home, "{\"msgType\":\"ping\"}");
		}
		assertEquals("SUCCESS", result);
		return home;
	}

	private static String pushTo(Context context, String msg) throws Exception {
		return HttpConnect.getConnection("http://push.example:9090/sendmsg?id=" + XmppConnection.getUserName(context) + "&msg="
				+ URLEncoder.encode(msg, "UTF-8"));
	}
}
