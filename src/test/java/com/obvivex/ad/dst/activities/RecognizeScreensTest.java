package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.obvivex.yjrsdk.entity.ADResults;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.OnliveBook;
import com.obvivex.yjrsdk.entity.Programe;
import com.obvivex.yjrsdk.response.GetADResultsInfo;
import com.obvivex.yjrsdk.response.GetEPGInfo;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;

/**
 * 首页“听”标签识别电视：识别到频道 -> 节目详情（5天节目单、预约）；识别不到 -> 摇积分或推荐视频的兜底。
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeScreensTest {

	private ServiceController<DlnaUpnpService> dlna;

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
		playableSounds();
		// 每个测试是一次新的应用进程：收藏、预约的数据库单例重新打开本次的库
		for (Class<?> db : new Class<?>[] { DBManagerADBook.class, DBManagerADOnliveBook.class }) {
			Field f = db.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** 摇动、识别成功/失败的提示音（res/raw）：Robolectric的MediaPlayer只放登记过的音源 */
	static void playableSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(500, 0);
			}
		});
	}

	@After
	public void stop() {
		BackendServer.stop();
		ShadowAudioRecord.clearSource();
		if (dlna != null) {
			dlna.destroy();
		}
	}

	/** 麦克风录到的声音：该频率的正弦音（种子里每个频道一个音调） */
	private static void playTone(final int hz) {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int sample;

			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				for (int i = offset; i + 1 < offset + size; i += 2) {
					short v = (short) (8000 * Math.sin(2 * Math.PI * hz * sample++ / 8000.0));
					data[i] = (byte) v;
					data[i + 1] = (byte) (v >> 8);
				}
				return size;
			}
		});
	}

	/** 首页切到“听”标签，点“开始倾听” */
	private HomeActivity listenOnHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		idle();
		home.findViewById(R.id.ll2).performClick();
		idle();
		home.findViewById(R.id.btnListen).performClick();
		return home;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pause() throws InterruptedException {
		Thread.sleep(50);
		idle();
	}

	@Test
	public void aRecognisedChannelOpensItsProgrammeAndEpgAndAProgrammeCanBeBooked() throws Exception {
		// 北京卫视的音调（种子里不插播广告的频道，识别结果总是正在播的节目）
		playTone(2500);
		HomeActivity home = listenOnHome();
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			pause();
			next = shadowOf(home).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(RecognizeProgrameDetailActivity.class.getName(), next.getComponent().getClassName());
		Programe programe = (Programe) next.getSerializableExtra("programe");
		assertEquals("beijing", programe.getChannelId());

		ActivityController<RecognizeProgrameDetailActivity> controller = Robolectric
				.buildActivity(RecognizeProgrameDetailActivity.class, next).setup();
		RecognizeProgrameDetailActivity detail = controller.get();
		assertEquals("北京卫视", ((TopBar) detail.findViewById(R.id.topBar)).tvTitle.getText().toString());
		ListView today = waitForEpg(detail);
		// 今天的节目单里带“播放”标记的一行是识别到的正在播的节目
		View playing = null;
		for (int i = 0; i < today.getAdapter().getCount(); i++) {
			View row = today.getAdapter().getView(i, null, today);
			if (row.findViewById(R.id.ivPlay).getVisibility() == View.VISIBLE) {
				playing = row;
			}
		}
		assertNotNull(playing);
		// 点它看直播
		playing.findViewById(R.id.llPlay).performClick();
		Intent live = shadowOf(detail).getNextStartedActivity();
		assertEquals(PlayOnliveVideoActivity.class.getName(), live.getComponent().getClassName());
		assertEquals("BTV", live.getStringExtra("childChannelID"));
		ArrayList<EPG> epg = (ArrayList<EPG>) GetEPGInfo.getEPG4Response("beijing", MyDateUtil.getFiveDate4String(5, 1).get(0)).dataList;
		assertEquals(epg.size(), today.getAdapter().getCount());
		assertEquals(epg.get(0).getTitle(), ((TextView) today.getAdapter().getView(0, null, today).findViewById(R.id.tvTitle)).getText().toString());

		// 切到“明天”，预约第一个节目
		detail.findViewById(R.id.tv2).performClick();
		idle();
		ListView tomorrow = waitForEpg(detail);
		assertTrue(tomorrow != today);
		View row = tomorrow.getAdapter().getView(0, null, tomorrow);
		String title = ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
		String start = ((TextView) row.findViewById(R.id.tvTime)).getText().toString();
		row.findViewById(R.id.ivOrder).performClick();
		String day = MyDateUtil.getFiveDate4String(5, 1).get(1);
		ArrayList<OnliveBook> booked = new ArrayList<OnliveBook>();
		for (int i = 0; i < 200 && booked.isEmpty(); i++) {
			pause();
			booked = DBManagerADOnliveBook.getInstance(detail).findALLByDate(day);
		}
		assertEquals(1, booked.size());
		assertEquals(title, booked.get(0).getTitle());
		assertEquals("北京卫视", booked.get(0).getChaneseName());
		assertEquals(day + " " + start, booked.get(0).getTime());

		// 页面被系统回收后重建：两个节目单页恢复，不再多加一页，今天的节目单照样载入
		controller.recreate();
		detail = controller.get();
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.fl)).getChildCount());
		assertEquals(epg.size(), waitForEpg(detail).getAdapter().getCount());
	}

	/** 当前显示的节目单列表（载入完成后） */
	private static ListView waitForEpg(RecognizeProgrameDetailActivity detail) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			pause();
			ViewGroup fl = (ViewGroup) detail.findViewById(R.id.fl);
			for (int c = 0; c < fl.getChildCount(); c++) {
				if (fl.getChildAt(c).getVisibility() == View.VISIBLE) {
					ListView lv = (ListView) fl.getChildAt(c).findViewById(R.id.lv);
					if (lv.getAdapter() != null && lv.getAdapter().getCount() > 0) {
						return lv;
					}
				}
			}
		}
		throw new AssertionError("节目单没有载入");
	}

	/**
	 * 没有频道用这个音调：识别服务答“未识别”，页面随机给积分或推荐一个热播视频（热播标签载入的列表）；
	 * 再听几次，两种都出现，推荐的视频点“去看看”在播放器里打开
	 */
	@Test
	public void anUnknownSoundFallsBackToAShakeScoreOrAHotVideo() throws Exception {
		playTone(3300);
		HomeActivity home = listenOnHome();
		boolean scored = false;
		Intent suggested = null;
		for (int round = 0; round < 30 && (!scored || suggested == null); round++) {
			// 首页同时可能弹出升级提示，这里找识别页自己的底部弹窗
			Dialog shown = null;
			for (int i = 0; i < 200 && shown == null; i++) {
				pause();
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					if (d.isShowing() && (d.findViewById(R.id.jifenshu) != null || d.findViewById(R.id.playVideoName_ad) != null)) {
						shown = d;
					}
				}
			}
			assertNotNull(shown);
			assertEquals(null, shadowOf(home).getNextStartedActivity());
			TextView score = (TextView) shown.findViewById(R.id.jifenshu);
			if (score != null) {
				assertTrue(Integer.parseInt(score.getText().toString()) > 0);
				scored = true;
				shown.findViewById(R.id.dismissImg).performClick();
			} else {
				String title = ((TextView) shown.findViewById(R.id.playVideoName_ad)).getText().toString();
				boolean hot = false;
				for (HotPlayInfo info : MyUserData.hotPlayInfoList) {
					hot |= title.equals(info.getVideo().getTitle());
				}
				assertTrue(title, hot);
				shown.findViewById(R.id.video_rec_layout_see_btn).performClick();
				suggested = shadowOf(home).getNextStartedActivity();
				assertEquals(PlayVideoActivity.class.getName(), suggested.getComponent().getClassName());
			}
			pause();
			home.findViewById(R.id.btnListen).performClick();
		}
		assertTrue(scored);
		assertNotNull(suggested);
	}

	@Test
	public void inAnAdBreakTheChannelsAdsListAndOneCanBeCollectedAndBought() throws Exception {
		// 识别到广告时段时首页带去的：频道正在播的广告（不在广告时段时同一批广告随节目一起来）
		ADResults ads = (ADResults) GetADResultsInfo.getADInfoList4Response("CCTV1").data;
		ArrayList<ADInfo> onAir = ads.getPushADList() != null ? ads.getPushADList() : ads.getAdDemoList();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), RecognizeADActivity.class);
		it.putExtra("ADInfoList", onAir);
		it.putExtra("tvName", ads.getTvName());
		RecognizeADActivity screen = Robolectric.buildActivity(RecognizeADActivity.class, it).setup().get();
		assertEquals("CCTV-1 综合", ((TextView) screen.findViewById(R.id.tvChannel)).getText().toString());
		ListView lv = (ListView) screen.findViewById(R.id.lsAd);
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("鲜橙汁", ((TextView) row.findViewById(R.id.advert_recognize_product_item_text)).getText().toString());

		// 收藏：按广告链接记进“我的收藏”
		row.findViewById(R.id.advert_and_recognize_layout).performClick();
		assertTrue(DBManagerADBook.getInstance(screen).isExits("http://ad.example/item/102"));
		assertEquals("已收藏", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.advert_recognize_item_text)).getText().toString());
		// 购买：打开商品页
		row.findViewById(R.id.advert_recognize_product_item_btn).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("http://ad.example/item/102", next.getData() != null ? next.getData().toString() : next.getStringExtra("url"));
	}

	@Test
	public void aPushedAdOpensWithTheOtherPushedAdsToChooseFrom() throws Exception {
		// 首页收到电视端推来的广告（send_advert）时建的意图
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AdvertSameAndRecognizeActivity.class);
		it.putExtra("advert_browserUrl", "http://ad.example/item/104");
		it.putExtra("advert_picUrl", "http://ad.example/adsync/image/ad_phone.png");
		it.putExtra("send_advert", "智能手机");
		it.putExtra("advert_video_url", "");
		it.putExtra("recommendUrl", "\"http://ad.tvportal.example/servsys/advert/getPushAdvert?channelId=dongfang\"");
		AdvertSameAndRecognizeActivity screen = Robolectric.buildActivity(AdvertSameAndRecognizeActivity.class, it).setup().get();
		ListView lv = (ListView) screen.findViewById(R.id.advert_and_recongnize_listview);
		for (int i = 0; i < 200 && lv.getAdapter().getCount() == lv.getHeaderViewsCount(); i++) {
			pause();
		}
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount(); i++) {
			titles.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.advert_recognize_product_item_text)).getText().toString());
		}
		// 推来的这条本身不再列出
		assertEquals(3, titles.size());
		assertTrue(!titles.contains("智能手机"));
		assertEquals("智能手机", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.advert_recognize_product_text)).getText().toString());
	}
}
