package com.obvivex.video.activity.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.playvideolib.PlayVideoMainActivity;
import com.obvivex.video.db.DBCollectManager;
import com.obvivex.video.dialog.lib.PostCommentDialog;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.player.R;
import com.obvivex.video.shareAidl.ShareEntitiesService;
import com.obvivex.video.util.lib.LoadLocalFile;

import io.vov.vitamio.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;

/**
 * 视频库的界面：从入口界面PlayVideoMainActivity的按钮，或应用里节目、频道界面的跳转(GotoPlayUtil)进入，
 * 对着后台替身跑；播放器是Vitamio替身(交给Robolectric的MediaPlayer)，每个片源都当作一分钟长。
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

	/** 播放器打开过的片源 */
	private final List<DataSource> played = new ArrayList<DataSource>();
	private Context app;

	@Before
	public void setUp() throws Exception {
		BackendServer.start(80);
		app = RuntimeEnvironment.getApplication();
		// 手机连着Wi-Fi(不走移动网络的流量提示)
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setActiveNetworkInfo(wifi);
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				synchronized (played) {
					played.add(source);
				}
				return new ShadowMediaPlayer.MediaInfo(60000, 0);
			}
		});
	}

	@After
	public void tearDown() {
		BackendServer.stop();
	}

	/** 后台任务跑在真线程上，回调经主线程：边等边推主线程 */
	private static void settle(int rounds) throws InterruptedException {
		for (int i = 0; i < rounds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
		}
	}

	private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(30);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	private static PlayVideoMainActivity mainScreen() {
		return Robolectric.buildActivity(PlayVideoMainActivity.class).setup().get();
	}

	/** 入口界面按下按钮，等它(点播、直播先取应用参数)发出跳转 */
	private static Intent press(PlayVideoMainActivity main, int buttonId) throws Exception {
		main.findViewById(buttonId).performClick();
		return waitForNextActivity(main);
	}

	/** 屏幕把播放画面的surface建好(界面等它才打开片源) */
	private static void surfacesUp(View v) {
		if (v instanceof VideoView) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
				callback.surfaceCreated(holder);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				surfacesUp(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int items(Activity a, int id) {
		return ((AdapterView<?>) a.findViewById(id)).getAdapter().getCount();
	}

	private static String lastToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	/** 界面里(软解或硬解的)播放画面有一个在播 */
	private static boolean playing(View v) {
		if (v instanceof VideoView) {
			return ((VideoView) v).isPlaying();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (playing(((ViewGroup) v).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** 入口界面的“点播”：这部剧的详情、剧集、评论；发一条评论后列表里有它，空评论被拒 */
	@Test
	public void onDemandVideoShowsDetailEpisodesAndPostedComment() throws Exception {
		PlayVideoActivity play = open(press(mainScreen(), R.id.diandian));
		settle(30);
		assertEquals("人世间", text(play, R.id.playVideoName));
		assertEquals("李路", text(play, R.id.playVideoDirectorName));
		assertEquals("剧集", text(play, R.id.videoSeriesText));
		assertTrue(items(play, R.id.videoSeriesGv) > 0);
		assertEquals(0, items(play, R.id.videoDetailsList));
		// 播放地址插件(替身)把第一集的链接变成播放地址，播放器打开它
		surfacesUp(play.getWindow().getDecorView());
		settle(10);
		assertTrue(played.contains(DataSource.toDataSource("http://media.example/media/47422_sina_1.mp4")));
		assertTrue(playing(play.getWindow().getDecorView()));

		play.findViewById(R.id.videoDetailsFilmCritic).performClick();
		PostCommentDialog dialog = (PostCommentDialog) ShadowDialog.getLatestDialog();
		dialog.videoDetailsFilmCriticEdit.setText("光字片的故事真好看");
		dialog.findViewById(R.id.videoDetailsSubmit).performClick();
		settle(20);
		assertEquals("评论成功", lastToast());
		assertEquals(1, items(play, R.id.videoDetailsList));

		dialog.videoDetailsFilmCriticEdit.setText("   ");
		dialog.findViewById(R.id.videoDetailsSubmit).performClick();
		settle(20);
		assertEquals("添加评论失败", lastToast());
		assertEquals(1, items(play, R.id.videoDetailsList));
	}

	/** 收藏正在看的剧：它进了收藏列表，再点只提示已经收藏 */
	@Test
	public void collectingAVideoAddsItToTheCollectList() throws Exception {
		PlayVideoMainActivity main = mainScreen();
		press(main, R.id.diandian);
		GotoPlayUtil.goPlayOnDemand(main, "T", "T2001");
		PlayVideoActivity play = open(shadowOf(main).getNextStartedActivity());
		settle(30);
		int before = DBCollectManager.getIntance(play).queryALLData().size();
		play.findViewById(R.id.videoCollectionBtn).performClick();
		assertEquals("收藏成功", lastToast());
		List<VideoDetailInfo> collected = DBCollectManager.getIntance(play).queryALLData();
		assertEquals(before + 1, collected.size());
		boolean found = false;
		for (VideoDetailInfo info : collected) {
			found |= "大江大河".equals(info.title);
		}
		assertTrue(found);
		play.findViewById(R.id.videoCollectionBtn).performClick();
		assertEquals("已经收藏", lastToast());
		assertEquals(before + 1, DBCollectManager.getIntance(play).queryALLData().size());
	}

	/** 离线缓存的片子：播放器打开选中的片源，播完经IPlayerCallback收尾 */
	@Test
	public void playerPlaysTheChosenSourceToTheEnd() throws Exception {
		PlayVideoMainActivity main = mainScreen();
		Intent intent = press(main, R.id.lixian);
		PlayVideoActivity_Local player = open(intent);
		surfacesUp(player.getWindow().getDecorView());
		settle(10);
		assertTrue(played.contains(DataSource.toDataSource(intent.getStringExtra("url"))));
		assertTrue(playing(player.getWindow().getDecorView()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(player.isFinishing());
	}

	/** 打开播放器不改音量：音量条按当前音量摆好，不把音量调低一格 */
	@Test
	public void openingThePlayerKeepsTheVolume() throws Exception {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		open(press(mainScreen(), R.id.lixian));
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** 资讯：入口界面的"焦点新闻"，列出条目并播第一条(插件凭视频id向后台的video.play要播放地址) */
	@Test
	public void featureVideoListsItsItemsAndPlaysTheFirst() throws Exception {
		PlayVideoMainActivity main = mainScreen();
		press(main, R.id.diandian); // 库先取了应用参数(其中有video.play)
		PlayVideoFeatureActivity feature = open(press(main, R.id.yuyuyu));
		surfacesUp(feature.getWindow().getDecorView());
		settle(30);
		assertEquals(1, items(feature, R.id.playVideoFeatureListView));
		assertTrue(text(feature, R.id.videoLandPlayName).startsWith("舌尖上的中国"));
		assertTrue(played.contains(DataSource.toDataSource("http://media.example/media/D5001_sina_1.mp4")));
		assertTrue(playing(feature.getWindow().getDecorView()));
	}

	/** 入口界面的“直播”（江苏卫视）：播它的直播流、显示正在播的节目；换到下一个频道，两者都换 */
	@Test
	public void liveChannelPlaysWithItsProgrammeAndSwitches() throws Exception {
		PlayOnliveVideoActivity live = open(press(mainScreen(), R.id.zhizhi));
		surfacesUp(live.getWindow().getDecorView());
		settle(30);
		assertEquals("江苏卫视", text(live, R.id.videoPortraitOnliveName));
		assertTrue(played.contains(DataSource.toDataSource("http://media.example/live/jiangsu.m3u8")));
		assertTrue(playing(live.getWindow().getDecorView()));
		String programme = text(live, R.id.videoLandPlayName);
		assertTrue(programme.length() > 0);

		live.findViewById(R.id.videoOnliveForward).performClick();
		Intent switched = shadowOf(live).getNextStartedActivity();
		String channel = switched.getStringExtra("childChannelID");
		assertFalse("jiangsu".equals(channel));
		PlayOnliveVideoActivity next = open(switched);
		surfacesUp(next.getWindow().getDecorView());
		settle(30);
		assertFalse("江苏卫视".equals(text(next, R.id.videoPortraitOnliveName)));
		assertFalse(programme.equals(text(next, R.id.videoLandPlayName)));
		assertTrue(played.contains(DataSource.toDataSource("http://media.example/live/" + channel + ".m3u8")));
		assertTrue(playing(next.getWindow().getDecorView()));
	}

	/** 频道列表交来的频道缺了json源一栏(后台没给)：直接地址的源照样播 */
	@Test
	public void aChannelWithoutJsonSourcesPlaysItsDirectAddress() throws Exception {
		ChannelClassifyEpgInfo.ChildChannel channel = new ChannelClassifyEpgInfo.ChildChannel();
		channel.channelId = "jiangsu";
		channel.zh_name = "江苏卫视";
		channel.m3u8 = "[\"http://media.example/live/jiangsu.m3u8\"]";
		Intent intent = new Intent(app, PlayOnliveVideoActivity.class).putExtra("childChannelID", "jiangsu")
				.putExtra("childChannel", channel).putExtra("childID", "0").putExtra("onliveinfotype", "SATELLITE");
		PlayOnliveVideoActivity live = open(intent);
		surfacesUp(live.getWindow().getDecorView());
		settle(30);
		assertTrue(played.contains(DataSource.toDataSource("http://media.example/live/jiangsu.m3u8")));
	}

	/** 手机存储里的一个视频文件：本地视频扫到它，点开就播 */
	@Test
	public void localVideoFoundOnStoragePlays() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final File movie = new File(Environment.getExternalStorageDirectory(), "Movies/trip.mp4");
		movie.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(movie);
		out.write(new byte[2048]);
		out.close();
		Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
		MediaFiles.movie = movie;

		PlayVideoMainActivity main = mainScreen();
		final boolean[] scanned = new boolean[1];
		LoadLocalFile files = LoadLocalFile.getInstance(0);
		files.addLoadFilesEndListener(new LoadLocalFile.LoadFilesEndListener() {
			public void loadEnd() {
				scanned[0] = true;
			}
		});
		files.StartLocalFiles(0);
		for (int i = 0; i < 100 && !scanned[0]; i++) {
			settle(1);
		}
		assertEquals(movie.getPath(), files.getVideos().get(0).getFilePath());

		LocalVideoActivity local = open(press(main, R.id.bendi));
		surfacesUp(local.getWindow().getDecorView());
		settle(10);
		assertTrue(played.contains(DataSource.toDataSource(movie.getPath())));
		assertTrue(playing(local.getWindow().getDecorView()));
	}

	/** 存储上的媒体库：只认得测试放进去的那一个视频 */
	public static class MediaFiles extends ContentProvider {
		static File movie;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA});
			if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) && projection != null) {
				HashMap<String, Object> row = new HashMap<String, Object>();
				row.put(MediaStore.Video.Media._ID, 1);
				row.put(MediaStore.Video.Media.TITLE, "trip");
				row.put(MediaStore.Video.Media.DATA, movie.getPath());
				row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
				row.put(MediaStore.Video.Media.SIZE, movie.length());
				row.put(MediaStore.Video.Media.DURATION, 60000);
				row.put(MediaStore.Video.Media.DISPLAY_NAME, "trip.mp4");
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					values[i] = row.get(projection[i]);
				}
				c.addRow(values);
			}
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** 绑定了分享服务的界面把一条视频交给它，分享出去的正是这条 */
	@Test
	public void shareServiceHandsItsEntityToTheBoundClient() throws Exception {
		ServiceController<ShareEntitiesService> service = Robolectric.buildService(ShareEntitiesService.class).create();
		shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
				new ComponentName(app, ShareEntitiesService.class), service.get().onBind(null));
		BaseMainLibActivity main = mainScreen();
		settle(1);
		assertNotNull(main.shareEntities);

		final List<HashMap<String, Object>> shared = new ArrayList<HashMap<String, Object>>();
		ShareSDK.initSDK(app);
		ShareSDK.getPlatform(WechatMoments.NAME).setPlatformActionListener(new PlatformActionListener() {
			public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
				shared.add(params);
			}
			public void onError(Platform platform, int action, Throwable t) {
			}
			public void onCancel(Platform platform, int action) {
			}
		});
		assertEquals(0, main.shareEntities.getShareId(0, "山海情", "T", "T2002", "http://img.example/t2002.jpg"));
		assertEquals(1, shared.size());
		assertTrue(((String) shared.get(0).get("url")).contains("Id=T2002&classId=T"));
		assertTrue(((String) shared.get(0).get("text")).contains("山海情"));
		service.destroy();
	}
}
