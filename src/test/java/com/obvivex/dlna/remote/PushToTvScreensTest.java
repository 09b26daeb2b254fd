package com.obvivex.dlna.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.playvideolib.PlayVideoMainActivity;
import com.obvivex.video.activity.lib.LocalVideoActivity;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.async.lib.AsyncGetAppUrlParam;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.LoadLocalFile;
import com.obvivex.video.util.lib.UserData;
import com.syvorix.dms.node.VideoItem;
import com.syvorix.manager.DLNAManager;
import com.syvorix.mediaserver.HttpServerUtil;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.teleal.cling.standin.StandInNetwork;
import org.teleal.cling.standin.StandInRenderer;
import org.teleal.cling.support.model.TransportState;

/**
 * 投屏：播放器的推送按钮（设备查询、搜索、选择）经RefreshDlnaDevicesRecevers打开遥控页，
 * 遥控页的OK键、进度条、音量键、触摸板作用到电视上；本地视频经媒体服务器推给电视。
 */
@RunWith(RobolectricTestRunner.class)
public class PushToTvScreensTest {

	private Application app;
	private ServiceController<DlnaUpnpService> dlna;
	private final StandInRenderer tv = StandInNetwork.renderers().get(0);
	/** 播放器收到的设备广播：ACTION_NAME_的isdlnaDevice，ACTION_NAME的设备名 */
	private final List<String> answers = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		DLNAManager.dManager = null;
		DlnaFindDeviceUtil.removeAllDlnaDevices();
		UserData.dlnaDevice = null;
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				answers.add(intent.hasExtra("isdlnaDevice") ? intent.getStringExtra("isdlnaDevice")
						: intent.getStringExtra("dlnaDevice"));
			}
		}, filter(DlnaFindDeviceUtil.ACTION_NAME_, DlnaFindDeviceUtil.ACTION_NAME));
		// 手机连着Wi-Fi（播放器不弹移动网络提示），Wi-Fi地址是本机
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setActiveNetworkInfo(wifi);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	/** 首页启动DLNA服务后，电视在网时等它被搜到 */
	private void startDlna() throws Exception {
		// 首页启动DLNA服务的方式；媒体服务器换一个端口，免得和别的测试撞上
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(new Intent()));
		DlnaFindDeviceUtil.startDLNAServer(app);
		HttpServerUtil.PORT = 38617;
		dlna.create();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return DLNAManager.getInstance(app).getUpnpService() != null && (!StandInNetwork.renderers().contains(tv)
						|| DlnaFindDeviceUtil.getDlnaDevicesSet().contains(tv.getDevice()));
			}
		});
	}

	@After
	public void tearDown() {
		if (dlna != null) {
			dlna.destroy();
		}
		if (!StandInNetwork.renderers().contains(tv)) {
			StandInNetwork.renderers().add(tv);
		}
		// 选中的电视和本地视频列表是静态的，别留给后面的测试
		UserData.dlnaDevice = null;
		LoadLocalFile.getInstance(2).getVideos().clear();
	}

	/** 正在播的直播频道按推送：设备列表里出现电视，点它，遥控页打开，电视播起这个频道 */
	@Test
	public void pushingAPlayingChannelListsTheTvAndTheTvPlaysIt() throws Exception {
		BackendServer.start(80);
		try {
			startDlna();
			PlayOnliveVideoActivity live = livePlayer("hunan");
			live.findViewById(R.id.videoPlayPushBtn).performClick();
			ListView devices = (ListView) live.findViewById(R.id.videoPlayDeviceLst);
			awaitCount(devices, 1);
			assertEquals("Living Room TV", devices.getAdapter().getItem(0));
			shadowOf(devices).performItemClick(0);
			idle(200);
			Intent next = shadowOf(app).getNextStartedActivity();
			assertEquals(RemoteDlnaControlActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(tv.getDevice(), UserData.dlnaDevice);
			Robolectric.buildActivity(RemoteDlnaControlActivity.class, next).setup();
			awaitState(TransportState.PLAYING);
			assertEquals("http://media.example/live/hunan.m3u8", tv.getTransportURI());
		} finally {
			BackendServer.stop();
		}
	}

	/**
	 * 点播播放器推到电视：遥控页为这部剧打开，选集里点第3集它就成了当前集，
	 * 播放地址插件(替身)给出的第3集地址推到电视上播。
	 */
	@Test
	public void choosingAnotherEpisodeOnTheRemotePushesItToTheTv() throws Exception {
		BackendServer.start(80);
		try {
			startDlna();
			appParams();
			VideoBaseInfo base = new VideoBaseInfo();
			base.id = "T2001";
			base.videoId = "T2001";
			base.classId = "T";
			base.title = "大江大河";
			Intent in = new Intent(app, PlayVideoActivity.class);
			in.putExtra("videoinfo", base);
			PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, in).setup().get();
			player.findViewById(R.id.videoPlayPushBtn).performClick();
			ListView devices = (ListView) player.findViewById(R.id.videoPlayDeviceLst);
			awaitCount(devices, 1);
			shadowOf(devices).performItemClick(0);
			idle(200);
			RemoteDlnaControlActivity remote = Robolectric.buildActivity(RemoteDlnaControlActivity.class,
					shadowOf(app).getNextStartedActivity()).setup().get();
			final TextView title = (TextView) remote.findViewById(R.id.remote_tv_name_control_name);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return "大江大河 / 大江大河 第1集".equals(title.getText().toString());
				}
			});
			remote.findViewById(R.id.remote_iv_epsodis).performClick();
			GridView episodes = (GridView) shadowOf(app).getLatestPopupWindow().getContentView()
					.findViewById(R.id.remote_episodesplay_listview);
			shadowOf(episodes).performItemClick(2);
			assertEquals("大江大河 / 大江大河 第3集", title.getText().toString());
			await(new Callable<Boolean>() {
				public Boolean call() {
					return "http://media.example/media/T2001_sina_3.mp4".equals(tv.getTransportURI());
				}
			});
			awaitState(TransportState.PLAYING);
		} finally {
			BackendServer.stop();
		}
	}

	/** 资讯推到电视：遥控页播着第一条，再点正在播的清晰度，只提示正在播放，电视接着播 */
	@Test
	public void tappingThePlayingDefinitionOfAFeatureKeepsTheTvPlaying() throws Exception {
		BackendServer.start(80);
		try {
			startDlna();
			appParams();
			Intent it = new Intent("com.syvorix.refreshdevice");
			it.putExtra("refresh", "refresh2");
			it.putExtra("dlnaDevice", "Living Room TV");
			it.putExtra("videoType", "information");
			it.putExtra("tags", "焦点新闻");
			it.putExtra("url", "");
			it.putExtra("uri", "");
			app.sendBroadcast(it);
			shadowOf(Looper.getMainLooper()).idle();
			RemoteDlnaControlActivity remote = Robolectric.buildActivity(RemoteDlnaControlActivity.class,
					shadowOf(app).getNextStartedActivity()).setup().get();
			final TextView definition = (TextView) remote.findViewById(R.id.remote_remote_definition_btn);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return "http://media.example/media/D5001_sina_1.mp4".equals(tv.getTransportURI());
				}
			});
			awaitState(TransportState.PLAYING);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return !"未知".equals(definition.getText().toString());
				}
			});
			definition.performClick();
			ListView rows = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
					.findViewById(R.id.remote_defin_listview);
			shadowOf(rows).performItemClick(0);
			idle(500);
			assertEquals(TransportState.PLAYING, tv.getTransportState());
			assertEquals("http://media.example/media/D5001_sina_1.mp4", tv.getTransportURI());
		} finally {
			BackendServer.stop();
		}
	}

	/** 遥控页（直播播放器选了电视后打开）：OK键暂停，进度条跳转，音量键调大，触摸板轻点接着播 */
	@Test
	public void onTheRemoteOkSeekVolumeAndTheTouchPadChangeTheTv() throws Exception {
		startDlna();
		final RemoteDlnaControlActivity remote = openRemote("Living Room TV", "http://media.example/hunan.m3u8");
		awaitState(TransportState.PLAYING);

		remote.findViewById(R.id.remote_control_ok).performClick();
		awaitState(TransportState.PAUSED_PLAYBACK);

		// 进度条在电视报来的总时长（5400秒）上拖到一半
		final SeekBar bar = (SeekBar) remote.findViewById(R.id.remote_bar);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return bar.getMax() == 5400;
			}
		});
		SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
		seek.onStartTrackingTouch(bar);
		bar.setProgress(2700);
		seek.onStopTrackingTouch(bar);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getPositionSeconds() == 2700;
			}
		});

		final int volume = tv.getVolume();
		remote.findViewById(R.id.remote_iv_volumup).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getVolume() == Math.min(volume + 10, 100);
			}
		});

		// 触摸板上轻点一下就是OK键：电视接着播放
		remote.findViewById(R.id.remote_tv_touch).performClick();
		View pad = remote.findViewById(R.id.remoteTouchs);
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 103, 101, 0));
		awaitState(TransportState.PLAYING);
	}

	/** 网上没有电视：直播播放器按推送，设备栏打开、转着等待圈，列表空着，电视什么也收不到 */
	@Test
	public void withNoTvOnTheNetworkTheDeviceListStaysEmptyWhileItSearches() throws Exception {
		StandInNetwork.renderers().remove(tv);
		BackendServer.start(80);
		try {
			startDlna();
			PlayOnliveVideoActivity live = livePlayer("dongfang");
			live.findViewById(R.id.videoPlayPushBtn).performClick();
			idle(1500);
			assertEquals("0", answers.get(answers.size() - 1));
			assertEquals(View.VISIBLE, live.findViewById(R.id.videoOnlivePlayDeviceLstRelative).getVisibility());
			assertEquals(View.VISIBLE, live.findViewById(R.id.video_play_device_pd_load).getVisibility());
			ListView devices = (ListView) live.findViewById(R.id.videoPlayDeviceLst);
			assertEquals(0, devices.getAdapter() == null ? 0 : devices.getAdapter().getCount());
			assertNull(UserData.dlnaDevice);
			assertFalse(tv.getTransportURI() != null && tv.getTransportURI().contains("dongfang"));
		} finally {
			BackendServer.stop();
		}
	}

	/** 本地视频页的推送按钮：先在设备列表选电视，再推送，媒体服务器把文件交给电视 */
	@Test
	public void aLocalVideoIsServedByTheMediaServerAndPlayedByTheTv() throws Exception {
		startDlna();
		File file = new File(app.getFilesDir(), "holiday.mp4");
		FileOutputStream out = new FileOutputStream(file);
		out.write("local video bytes".getBytes("UTF-8"));
		out.close();
		VideoItem item = new VideoItem();
		item.setTitle("holiday");
		item.setFilePath(file.getAbsolutePath());
		item.setMimeType("video/mp4");
		item.setDuration(60000);
		LoadLocalFile.getInstance(2).getVideos().clear();
		LoadLocalFile.getInstance(2).getVideos().add(item);

		Intent in = new Intent(app, LocalVideoActivity.class);
		in.putExtra("position", 0);
		LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, in).setup().get();
		local.findViewById(R.id.tuisongvideo).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.localDeviceLst);
		awaitCount(list, 1);
		shadowOf(list).performItemClick(0);
		local.findViewById(R.id.tuisongvideo).performClick();
		awaitState(TransportState.PLAYING);
		assertTrue(tv.getTransportURI().startsWith("http://127.0.0.1:38617/"));
		HttpURLConnection conn = (HttpURLConnection) new URL(tv.getTransportURI()).openConnection();
		assertEquals(200, conn.getResponseCode());
		assertEquals("local video bytes", new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8")).readLine());
	}

	/** 播放器页面先取应用参数（各接口地址），入口界面的直播、点播按钮都这样做 */
	private void appParams() throws Exception {
		final boolean[] paths = new boolean[1];
		new AsyncGetAppUrlParam(app, new Inter.OnInitInter() {
			public void back(boolean isSuccess) {
				paths[0] = isSuccess;
			}
		}).executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return paths[0];
			}
		});
	}

	/** 频道界面点了一个卫视：直播播放器打开，等它拿到频道的直播地址 */
	private PlayOnliveVideoActivity livePlayer(String channel) throws Exception {
		appParams();
		PlayVideoMainActivity main = Robolectric.buildActivity(PlayVideoMainActivity.class).setup().get();
		GotoPlayUtil.goPlayOnLive(main, "34", channel);
		final PlayOnliveVideoActivity live = Robolectric.buildActivity(PlayOnliveVideoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return live.uri_Url.length() > 0;
			}
		});
		return live;
	}

	/** 直播播放器设备列表的点击：refresh3带设备名、频道和地址，接收者打开遥控页 */
	private RemoteDlnaControlActivity openRemote(String device, String uri) {
		Intent it = new Intent("com.syvorix.refreshdevice");
		it.putExtra("refresh", "refresh3");
		it.putExtra("dlnaDevice", device);
		it.putExtra("isonlive", "onlive");
		it.putExtra("channelZhName", "CCTV-1 综合");
		it.putExtra("channelId", "CCTV1");
		it.putExtra("type", "央视");
		it.putExtra("uri", uri);
		app.sendBroadcast(it);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(RemoteDlnaControlActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RemoteDlnaControlActivity.class, next).setup().get();
	}

	private void awaitState(final TransportState state) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getTransportState() == state;
			}
		});
	}

	private static void awaitCount(final ListView list, final int n) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == n;
			}
		});
	}

	private static IntentFilter filter(String... actions) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		return filter;
	}

	private static void idle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}
}
