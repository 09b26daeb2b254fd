package com.download.obvivex.download.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.download.obvivex.LocalFileServer;
import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.dbhelper.util.DBDownVideoM3U8Manager;
import com.download.obvivex.dbhelper.util.DBDownVideoMP4Manager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.m3u8.download.util.M3u8TypeUtil;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.playvideolib.PlayVideoMainActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.async.lib.AsyncGetAppUrlParam;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.SDCardUtil;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.util.lib.WifiUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import obvivex.android.common.otherapk.IOUtils;

/**
 * The download queue as the app drives it: episodes chosen in the player, or rows in download_video_info;
 * Wi-Fi comes up, the service downloads each row and reports through the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ObvivexDownLoadServiceTest {
	private LocalFileServer server;
	private Application app;
	private ServiceController<ObvivexDownLoadService> service;
	private final List<int[]> progress = new ArrayList<int[]>();
	private final String poster = "/poster.png";

	@Before
	public void setUp() throws Exception {
		// the managers and WifiUtil are singletons: start each test on this test's database/context
		for (Class<?> c : new Class<?>[] { DBDownVideoInfoManager.class, DBDownVideoM3U8Manager.class, DBDownVideoMP4Manager.class }) {
			Field f = c.getDeclaredField("singleton");
			f.setAccessible(true);
			f.set(null, null);
		}
		WifiUtil.wifiUtil = null;
		app = RuntimeEnvironment.getApplication();
		// the app's own start-up service (live reminders) is not what these tests wait for
		while (shadowOf(app).getNextStartedService() != null) {
		}
		// the storage choice the app makes (path flag "1", UserData.path on the primary volume), with free space
		SDCardUtil.getpath_inner(app);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		server = new LocalFileServer();
		server.put(poster, new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		ObvivexDownLoadReceiver receiver = ObvivexDownLoadReceiver.getInstence(app);
		receiver.setInterfaceData(new ObvivexDownLoadReceiver.ObvivexReceiverData() {
			public void getReceiverData(int position, int completeSize, int total) {
				progress.add(new int[] { position, completeSize, total });
			}
			public void getReceiverDataRefrash() {
			}
			public void getReceiverDataSpeed(int position, String speed) {
			}
		});
		receiver.ObvivexReceiverFilter();
		service = Robolectric.buildService(ObvivexDownLoadService.class).create();
	}

	@After
	public void tearDown() {
		service.withIntent(new Intent().putExtra("id", "exit")).startCommand(0, 9);
		server.stop();
	}

	/**
	 * 山海情's player (opened as the app's screens open it): the download window, episodes 2 and 4, OK.
	 * The save service queues them with the plug-in's play addresses; Wi-Fi drops before they start
	 * (both parked), comes back, and the download service fetches both from the back end.
	 */
	@Test
	public void episodesChosenInThePlayersDownloadWindowAreDownloaded() throws Exception {
		BackendServer.start(80);
		try {
			wifiUp();
			appParams();
			PlayVideoMainActivity main = Robolectric.buildActivity(PlayVideoMainActivity.class).setup().get();
			GotoPlayUtil.goPlayOnDemand(main, "T", "T2002");
			PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
			for (int i = 0; i < 200 && (play.videoDownLoadSeriesGv == null || play.videoDownLoadSeriesGv.getAdapter().getCount() < 4); i++) {
				idle();
			}
			play.findViewById(R.id.videoDownloadBtn).performClick();
			shadowOf(play.videoDownLoadSeriesGv).performItemClick(1);
			shadowOf(play.videoDownLoadSeriesGv).performItemClick(3);
			while (shadowOf(app).getNextStartedService() != null) {
			}
			play.playDownLoadOk.performClick();

			Intent save = shadowOf(app).getNextStartedService();
			assertEquals(ObvivexDownLoadSaveService.class.getName(), app.getPackageManager().resolveService(save, 0).serviceInfo.name);
			Robolectric.buildService(ObvivexDownLoadSaveService.class, save).create().startCommand(0, 1);
			for (int i = 0; i < 200 && DBDownVideoInfoManager.getIntance(app).queryDownLoadData("false").size() < 2; i++) {
				idle();
			}

			// Wi-Fi lost before the queue starts: the notice reaches the download service, which parks the queue
			ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
			shadowOf(cm).setActiveNetworkInfo(null);
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			Intent cut = null;
			while ((next = shadowOf(app).getNextStartedService()) != null) {
				if ("wifiCut".equals(next.getStringExtra("id"))) {
					cut = next;
				}
				service.withIntent(next).startCommand(0, 2);
			}
			assertEquals(ObvivexDownLoadService.class.getName(), app.getPackageManager().resolveService(cut, 0).serviceInfo.name);
			assertEquals("3", UserData.downLoadVideoInfosLists.get(0).isStatus);
			assertEquals("3", UserData.downLoadVideoInfosLists.get(1).isStatus);

			wifiUp();
			waitFor(2);
			ArrayList<DownLoadVideoInfo> done = DBDownVideoInfoManager.getIntance(app).queryDownLoadData("true");
			assertEquals(2, done.size());
			List<String> episodes = new ArrayList<String>();
			for (DownLoadVideoInfo info : done) {
				episodes.add(info.subTitleId);
				String media = "http://media.example/media/T2002_sina_" + info.subTitleId.substring(6) + ".mp4";
				assertEquals(media, info.urlString);
				assertArrayEquals(IOUtils.readStreamAsByte(new URL(media).openStream()), Files.readAllBytes(new File(UserData.path + info.videoId + "T" + info.subTitleId, info.filename).toPath()));
			}
			assertTrue(episodes.containsAll(Arrays.asList("T2002_2", "T2002_4")));
		} finally {
			BackendServer.stop();
		}
	}

	@Test
	public void queuedM3u8DownloadStoresPlaylistAndSegments() throws Exception {
		byte[][] segs = { bytes(3000, "G@"), bytes(2000, "G@"), bytes(1000, "G@") };
		for (int i = 0; i < segs.length; i++) {
			server.put("/tv/seg" + i + ".ts", segs[i]);
		}
		String m3u8Url = server.put("/tv/index.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n"
				+ "#EXTINF:10,\nseg1.ts\n#EXTINF:5,\nseg2.ts\n#EXT-X-ENDLIST\n").getBytes("UTF-8"));
		queue("202", "T", "src2", "1", m3u8Url, "M3U8");

		wifiUp();
		waitFor(1);

		// progress reached the total in percent
		assertTrue(reported(100));
		ArrayList<DownLoadVideoInfo> done = DBDownVideoInfoManager.getIntance(app).queryDownLoadData("true");
		assertEquals(1, done.size());
		String playlist = new String(Files.readAllBytes(new File(UserData.path + "202T1", done.get(0).filename).toPath()), "UTF-8");
		assertTrue(playlist, playlist.endsWith("#EXT-X-ENDLIST\n"));
		for (int i = 0; i < segs.length; i++) {
			String name = M3u8TypeUtil.md5(server.url("/tv/seg" + i + ".ts"));
			assertTrue(playlist.contains("\n" + name + "\n"));
			assertArrayEquals(segs[i], Files.readAllBytes(new File(UserData.path + "202T1", name).toPath()));
		}
	}

	@Test
	public void segmentNamedWithASpaceIsDownloaded() throws Exception {
		byte[] seg = bytes(1500, "G@");
		server.put("/tv/seg a.ts", seg);
		String m3u8Url = server.put("/tv/space.m3u8", "#EXTM3U\n#EXTINF:10,\nseg a.ts\n#EXT-X-ENDLIST\n".getBytes("UTF-8"));
		queue("404", "T", "src4", "3", m3u8Url, "M3U8");

		wifiUp();
		// the playlist is ended once every segment is stored
		File playlist = new File(UserData.path + "404T3", M3u8TypeUtil.md5(m3u8Url + "404T3android") + ".m3u8");
		for (int i = 0; i < 200 && !(playlist.exists() && new String(Files.readAllBytes(playlist.toPath()), "UTF-8").contains("#EXT-X-ENDLIST")); i++) {
			idle();
		}

		assertArrayEquals(seg, Files.readAllBytes(new File(UserData.path + "404T3", M3u8TypeUtil.md5(server.url("/tv/seg a.ts"))).toPath()));
	}

	@Test
	public void missingSegmentEndsInFailureNotice() throws Exception {
		server.put("/tv/seg0.ts", bytes(1000, "G@"));
		String m3u8Url = server.put("/tv/broken.m3u8", "#EXTM3U\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\ngone.ts\n".getBytes("UTF-8"));
		queue("303", "T", "src3", "2", m3u8Url, "M3U8");
		wifiUp();

		long end = System.currentTimeMillis() + 15000;
		while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
		assertEquals("剧集 第2集  下载失败", toast.getText().toString());
		assertEquals("4", UserData.downLoadVideoInfosLists.get(0).isStatus);
		String playlist = new String(Files.readAllBytes(new File(UserData.path + "303T2", M3u8TypeUtil.md5(m3u8Url + "303T2android") + ".m3u8").toPath()), "UTF-8");
		assertFalse(playlist.contains("#EXT-X-ENDLIST"));
		assertEquals(0, DBDownVideoInfoManager.getIntance(app).queryDownLoadData("true").size());
	}

	/** The server fails the size probe that follows the source check: nothing is kept from it, and the next start fetches the film. */
	@Test
	public void mp4WhoseSizeProbeFailedIsDownloadedOnTheNextStart() throws Exception {
		byte[] film = bytes(5000, "G@");
		String url = server.put("/film.mp4", film);
		server.failRequest("/film.mp4", 2);
		queue("505", "T", "src5", "1", url, "OTHER");
		wifiUp();
		for (int i = 0; i < 200 && server.requests("/film.mp4") < 2; i++) {
			idle();
		}

		wifiUp();
		waitFor(1);
		ArrayList<DownLoadVideoInfo> done = DBDownVideoInfoManager.getIntance(app).queryDownLoadData("true");
		assertEquals(1, done.size());
		assertArrayEquals(film, Files.readAllBytes(new File(UserData.path + "505T1", done.get(0).filename).toPath()));
	}

	/** As ObvivexDownLoadSaveService queues an episode. */
	private void queue(String videoId, String classId, String source, String subTitleId, String url, String type) {
		DBDownVideoInfoManager.getIntance(app).InsertDownVideoInfoData(videoId, classId, "剧集", source,
				subTitleId, subTitleId, "0", server.url(poster), "", "false", url, type);
	}

	/** Wi-Fi connects (no mobile data): the receiver WifiUtil registered asks the service to refresh its queue. */
	private void wifiUp() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent refresh = shadowOf(app).getNextStartedService();
		assertEquals("refresh", refresh.getStringExtra("id"));
		service.withIntent(refresh).startCommand(0, 1);
	}

	/** The player first fetches the app's parameters (each interface's address), as the video library's entry screen does. */
	private void appParams() throws Exception {
		final boolean[] loaded = new boolean[1];
		new AsyncGetAppUrlParam(app, new Inter.OnInitInter() {
			public void back(boolean isSuccess) {
				loaded[0] = isSuccess;
			}
		}).executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		for (int i = 0; i < 200 && !loaded[0]; i++) {
			idle();
		}
	}

	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(30);
	}

	private boolean reported(int total) {
		for (int[] p : progress) {
			if (p[0] == 0 && p[1] == total && p[2] == total) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper until count downloads have reported completeSize == total. */
	private void waitFor(int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			int complete = 0;
			for (int[] p : progress) {
				if (p[1] == p[2]) {
					complete++;
				}
			}
			if (complete >= count) {
				return;
			}
			Thread.sleep(50);
		}
	}

	private static byte[] bytes(int n, String head) {
		byte[] b = new byte[n];
		new Random(n).nextBytes(b);
		System.arraycopy(head.getBytes(), 0, b, 0, head.length());
		return b;
	}
}
