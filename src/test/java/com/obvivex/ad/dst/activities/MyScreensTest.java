package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.JumpURLActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.RecognizeProgrameDetailEpgListLvAdapter;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.db.DBManagerADHistory;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.ad.dst.service.OnliveBookService;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.db.DBCollectManager;
import com.obvivex.video.db.DBHistoryManagerofAd;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 侧边菜单里“我的”各屏，对着后端替身：收藏、浏览历史、直播提醒、设置里的检查更新和意见反馈。
 * 用户用种子账号登录（登录界面存下的就是这些用户数据）。
 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

	private ServiceController<DlnaUpnpService> dlna;
	private Application app;

	@Before
	public void startBackendAndLogin() throws Exception {
		BackendServer.start(80);
		app = RuntimeEnvironment.getApplication();
		// 每个测试是一次新的应用进程：数据库单例重新打开本次的库
		for (Class<?> db : new Class<?>[] { DBManagerADBook.class, DBManagerADHistory.class, DBManagerADOnliveBook.class }) {
			clearStatic(db, "instance");
		}
		clearStatic(DBCollectManager.class, "singleton");
		clearStatic(DBHistoryManagerofAd.class, "singleton");
		User user = (User) GetRegisterResponseInfo.login4Response(
				GetRegisterResponseInfo.getLoginUrl("13800138000", "abc123")).data;
		MyUserData.setSharedPreferencesUserData(app, user);
	}

	@After
	public void stop() {
		if (dlna != null) {
			dlna.destroy();
		}
		BackendServer.stop();
	}

	@Test
	public void bookedAdAndProgrammeShowInMyBookingsAndCanBeCancelled() {
		bookAd(7, "碧生源减肥茶");
		DBCollectManager.getIntance(app).InsertCollectData("M1001", "M", "流浪地球", "吴京", "郭帆", "");

		MyBookActivity book = openFromMenu(startHome(), R.id.llMyBook, MyBookActivity.class);
		ListView ads = visibleList(book, R.id.main_fragment);
		View row = ads.getAdapter().getView(0, null, ads);
		assertEquals("碧生源减肥茶", text(row, R.id.linear_item_my_book_ad_list_tv));
		assertEquals("今天", text(row, R.id.tvDate));
		row.findViewById(R.id.llLeft).performClick();
		assertEquals(0, ads.getAdapter().getCount());
		assertTrue(DBManagerADBook.getInstance(app).find().isEmpty());

		// “影视”标签：收藏的节目
		((TopBar) book.findViewById(R.id.topBar)).tvTabRight.performClick();
		settle();
		ListView programmes = visibleList(book, R.id.main_fragment);
		row = programmes.getAdapter().getView(0, null, programmes);
		assertEquals("流浪地球", text(row, R.id.tvName));
		assertEquals("郭帆", text(row, R.id.tvDirector));
		row.findViewById(R.id.ivBookCancel).performClick();
		assertEquals(0, programmes.getAdapter().getCount());
		assertTrue(DBCollectManager.getIntance(app).queryALLData().isEmpty());
	}

	@Test
	public void openedAdAndWatchedProgrammeShowInHistory() {
		bookAd(8, "清风原木纸巾");
		// 播放器的“history”行为记下的节目
		DBHistoryManagerofAd.getIntance(app).InsertADHistoryData("M1001", "M", "流浪地球", "吴京", "郭帆", "");
		HomeActivity home = startHome();

		// 在收藏里点“购买”：记入浏览历史并打开商品页
		MyBookActivity book = openFromMenu(home, R.id.llMyBook, MyBookActivity.class);
		ListView ads = visibleList(book, R.id.main_fragment);
		ads.getAdapter().getView(0, null, ads).findViewById(R.id.llRight).performClick();
		Intent goods = shadowOf(book).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, goods.getAction());
		assertEquals("http://ad.vendor.example/item/8", goods.getDataString());
		// 装了淘宝（欢迎页扫描已装应用时记下）：经JumpURLActivity交给淘宝打开
		MyUserData.setSharedPreferences4Boolean(app, true);
		ads.getAdapter().getView(0, null, ads).findViewById(R.id.llRight).performClick();
		Intent jump = shadowOf(book).getNextStartedActivity();
		assertEquals(JumpURLActivity.class.getName(), jump.getComponent().getClassName());
		JumpURLActivity jumper = Robolectric.buildActivity(JumpURLActivity.class, jump).setup().get();
		settle();
		Intent taobao = shadowOf(jumper).getNextStartedActivity();
		assertEquals("com.taobao.taobao", taobao.getPackage());
		assertEquals("http://ad.vendor.example/item/8", taobao.getDataString());
		assertTrue(jumper.isFinishing());

		MyHistoryActivity history = openFromMenu(home, R.id.llMyHistory, MyHistoryActivity.class);
		ListView seen = visibleList(history, R.id.main_fragment);
		assertEquals(1, seen.getAdapter().getCount());
		assertEquals("清风原木纸巾", text(seen.getAdapter().getView(0, null, seen), R.id.linear_item_my_book_ad_list_tv));
		((TopBar) history.findViewById(R.id.topBar)).tvTabRight.performClick();
		settle();
		ListView watched = visibleList(history, R.id.main_fragment);
		assertEquals("流浪地球", text(watched.getAdapter().getView(0, null, watched), R.id.tvName));
	}

	@Test
	public void reminderForProgrammeStartingNowRaisesItsNotificationOnTheTimeTick() throws Exception {
		// ObvivexADApp启动直播提醒服务
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(OnliveBookService.ACTION, started.getAction());
		ServiceController<OnliveBookService> service = Robolectric.buildService(OnliveBookService.class, started).create();

		// 首页（它取回视频接口地址）之后，在节目单里点“预约”：今天此刻开始的节目
		HomeActivity home = startHome();
		waitForFreshMinute();
		String now = new SimpleDateFormat("HH:mm").format(new Date());
		EPG epg = new EPG();
		epg.setTitle("流浪地球");
		epg.setStartTime(now);
		epg.setVideoId("M1001");
		epg.setClassId("M");
		epg.setChaneseName("CCTV-1 综合");
		epg.setEnglishName("CCTV1");
		ArrayList<EPG> list = new ArrayList<EPG>();
		list.add(epg);
		ListView lv = new ListView(home);
		RecognizeProgrameDetailEpgListLvAdapter adapter = new RecognizeProgrameDetailEpgListLvAdapter(home, list, lv, 1, -1, "CCTV");
		adapter.getView(0, null, lv).findViewById(R.id.ivOrder).performClick();
		assertEquals("预约成功", lastToast());

		// 节目详情取回后存库；我的预约今天的标签里有它
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		for (int i = 0; i < 50 && DBManagerADOnliveBook.getInstance(app).findALLByDate(today).isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		MyOrderActivity order = openFromMenu(home, R.id.llMyOrder, MyOrderActivity.class);
		ListView reminders = visibleList(order, R.id.fl);
		View row = reminders.getAdapter().getView(reminders.getHeaderViewsCount(), null, reminders);
		assertEquals("流浪地球", text(row, R.id.my_order_currentAdapter_name));
		assertEquals("吴京,屈楚萧", text(row, R.id.my_order_currentAdapter_actor2));
		assertEquals(today + " " + now, text(row, R.id.my_order_currentAdapter_actor1));

		// 到点：时间广播触发通知
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(nm).getNotification(0));
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(nm).getNotification(0);
		assertNotNull(n);
		assertEquals("流浪地球  到点了", n.tickerText.toString());
		service.destroy();
	}

	@Test
	public void updateCheckReportsTheNewerVersionAndUpToDateWhenEqual() throws Exception {
		HomeActivity home = startHome();
		MySettingsActivity settings = openFromMenuForResult(home, R.id.llMySettings, MySettingsActivity.class);
		settings.findViewById(R.id.rlAboutUs).performClick();
		Intent about = shadowOf(settings).getNextStartedActivity();
		assertEquals(MySettingsAboutUsActivity.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(MySettingsAboutUsActivity.class, about).setup();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		settings.findViewById(R.id.rlUpdate).performClick();
		AlertDialog offer = waitForNewDialog(before);
		assertEquals("发现新的版本", shadowOf(offer).getTitle().toString());
		assertEquals("1.识别速度提升\n2.积分商城改版", shadowOf(offer).getMessage().toString());

		// 已装的就是2.1.0
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
		settings.findViewById(R.id.rlUpdate).performClick();
		for (int i = 0; i < 50 && !"已经是最新版".equals(lastToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("已经是最新版", lastToast());
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void feedbackWithTextReachesTheBackendAndNoContactIsRefused() throws Exception {
		MySettingsActivity settings = openFromMenuForResult(startHome(), R.id.llMySettings, MySettingsActivity.class);
		settings.findViewById(R.id.rlHelp).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();

		feedback.findViewById(R.id.feedBackSubmit).performClick();
		assertEquals("联系方式不能为空！", lastToast());

		feedback.findViewById(R.id.faultBtn).performClick();
		((EditText) feedback.findViewById(R.id.contactInformationEdt)).setText("13800138000");
		((EditText) feedback.findViewById(R.id.descriptionEdt)).setText("识别台标太慢了");
		feedback.findViewById(R.id.feedBackSubmit).performClick();
		for (int i = 0; i < 50 && !"反馈提交成功".equals(lastToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("反馈提交成功", lastToast());
		assertEquals("", ((EditText) feedback.findViewById(R.id.descriptionEdt)).getText().toString());
		assertEquals(1, BackendServer.feedbackReceived().size());
		assertEquals("识别台标太慢了", BackendServer.feedbackReceived().get(0));
	}

	// ---- helpers

	private static void clearStatic(Class<?> c, String field) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	/** 收藏一条广告（识别结果页“收藏”存的也是这些字段） */
	private void bookAd(int id, String title) {
		ADInfo ad = new ADInfo();
		ad.setId(id);
		ad.setAdTbTit(title);
		ad.setUrl("http://ad.vendor.example/item/" + id);
		ad.setSystemTime(System.currentTimeMillis());
		DBManagerADBook.getInstance(app).add(ad);
	}

	/** 首页绑定DLNA服务；Robolectric不自己建服务，这里建好并登记它的binder（同AppStartTest） */
	private HomeActivity startHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		settle();
		return home;
	}

	/** 点侧边菜单的一项，打开它启动的界面 */
	private static <T extends Activity> T openFromMenu(HomeActivity home, int item, Class<T> screen) {
		home.getWindow().getDecorView().findViewById(item).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		settle();
		return activity;
	}

	private static <T extends Activity> T openFromMenuForResult(HomeActivity home, int item, Class<T> screen) {
		home.getWindow().getDecorView().findViewById(item).performClick();
		Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		settle();
		return activity;
	}

	/** 容器里最后加入（即当前标签）的Fragment里的列表 */
	private static ListView visibleList(android.support.v4.app.FragmentActivity activity, int container) {
		View root = activity.getSupportFragmentManager().findFragmentById(container).getView();
		View list = root.findViewById(R.id.stickyListView);
		return (ListView) (list != null ? list : root.findViewById(R.id.pulltorefreshlistview));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void settle() {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static AlertDialog waitForNewDialog(AlertDialog before) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d != before) {
				return d;
			}
			Thread.sleep(100);
		}
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		return null;
	}

	/** 提醒按分钟比对：离下一分钟太近时等到新的一分钟，预约和时间广播落在同一分钟里 */
	private static void waitForFreshMinute() throws InterruptedException {
		while (Calendar.getInstance().get(Calendar.SECOND) > 40) {
			Thread.sleep(500);
		}
	}

	private static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
	}
}
