package com.obvivex.ad.dst.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.WebViewActivity;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.response.GetHotPlayInfo;
import com.obvivex.yjrsdk.response.GetPlaySoonInfo;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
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

/**
 * 首页的“热播/即将播放”标签（下拉刷新、购物链接）和直播频道标签（央视、卫视、地方台、乐视）。
 */
@RunWith(RobolectricTestRunner.class)
public class HotPlayChannelScreensTest {

	private ServiceController<DlnaUpnpService> dlna;

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stop() {
		if (dlna != null) {
			dlna.destroy();
		}
		BackendServer.stop();
	}

	/** 首页绑定DLNA服务；Robolectric不自己建服务，这里建好并登记它的binder（同AppStartTest） */
	private HomeActivity startHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		settle();
		return home;
	}

	private static void settle() {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** 列表里的数据行（去掉下拉刷新的头和尾），每行取一个TextView的文字 */
	private static List<String> shown(ListView lv, int textId) {
		ListAdapter a = lv.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			l.add(((TextView) a.getView(i, null, lv).findViewById(textId)).getText().toString());
		}
		return l;
	}

	private static List<String> titles(List<?> hotPlayInfos) {
		List<String> l = new ArrayList<String>();
		for (Object o : hotPlayInfos) {
			l.add(((HotPlayInfo) o).getVideo().getTitle());
		}
		return l;
	}

	private static ListView listOf(Fragment child) {
		return (ListView) child.getView().findViewById(R.id.pulltorefreshlistview);
	}

	private static void pullDown(ListView lv) {
		long t = SystemClock.uptimeMillis();
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
	}

	@Test
	public void hotPlayListsHotNowAndComingSoonAndRefreshFollowsTheBackEnd() throws Exception {
		HomeActivity home = startHome();
		HomeHotPlayFragment hot = (HomeHotPlayFragment) home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		ListView now = listOf(hot.homeHotPlayFragmentHotPlayChildFragment);
		List<String> hotNow = titles(GetHotPlayInfo.getHotPlayList4Response(1, 10).dataList);
		assertFalse(hotNow.isEmpty());
		assertEquals(hotNow, shown(now, R.id.tvName));

		TopBar topBar = (TopBar) hot.getView().findViewById(R.id.topBar);
		topBar.tvTabRight.performClick();
		settle();
		assertTrue(hot.homeHotPlayFragmentHotPlayChildFragment.isHidden());
		List<String> comingSoon = titles(GetPlaySoonInfo.getPlaySoonList4Response(1, 10).dataList);
		assertFalse(comingSoon.isEmpty());
		assertEquals(comingSoon, shown(listOf(hot.homeHotPlayFragmentSoonPlayChildFragment), R.id.tvName));

		// 天天向上被搜了五次，在后端变成最热；回到热播下拉刷新，列表跟着变
		JSONObject q = new JSONObject().put("key", "天天向上");
		for (int i = 0; i < 5; i++) {
			ConnectService.get("http://api2.videohub.example/api/v1/video/q.json", q);
		}
		topBar.tvTabLeft.performClick();
		settle();
		pullDown(now);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		settle();
		assertEquals("天天向上", shown(now, R.id.tvName).get(0));

		hot.getView().findViewById(R.id.go_shopping_car).performClick();
		Intent shop = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
		assertTrue(shop.getStringExtra("url").startsWith("http://ai.m.taobao.com"));
	}

	@Test
	public void channelListsOpenTheChosenChannelsLiveScreen() {
		HomeActivity home = startHome();
		home.findViewById(R.id.ll3).performClick();
		settle();
		Fragment channels = home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		View view = channels.getView();
		ListView lv = (ListView) view.findViewById(R.id.channelListNameLs);
		// 卫视是默认标签
		assertEquals("[湖南卫视, 东方卫视, 江苏卫视, 安徽卫视]", shown(lv, R.id.liveProgramName).toString());

		view.findViewById(R.id.liveCCTV).performClick();
		settle();
		assertEquals("[CCTV-1 综合]", shown(lv, R.id.liveProgramName).toString());
		// 第0行是下拉刷新的头
		lv.performItemClick(null, 1, 1);
		Intent play = shadowOf(home).getNextStartedActivity();
		assertEquals(PlayOnliveVideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("CCTV1", play.getStringExtra("childChannelID"));
		assertEquals("CCTV", play.getStringExtra("onliveinfotype"));

		view.findViewById(R.id.liveLocalStations).performClick();
		settle();
		ListView cities = (ListView) view.findViewById(R.id.liveLocalStationsLs);
		assertEquals(View.VISIBLE, cities.getVisibility());
		assertEquals("北京", cities.getAdapter().getItem(0));
		assertEquals("[北京卫视]", shown(lv, R.id.liveProgramName).toString());

		view.findViewById(R.id.liveLeTv).performClick();
		settle();
		assertEquals(View.GONE, cities.getVisibility());
		assertEquals("[乐视电影]", shown(lv, R.id.liveProgramName).toString());
		lv.performItemClick(null, 1, 1);
		play = shadowOf(home).getNextStartedActivity();
		assertEquals("letv_movie", play.getStringExtra("childChannelID"));
		assertEquals("LETV", play.getStringExtra("onliveinfotype"));
	}
}
