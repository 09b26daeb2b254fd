package com.obvivex.ad.dst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obvivex.ad.dst.activities.MyOrderActivity;
import com.obvivex.ad.dst.fragments.HomeAdRecognizeFragmentNew;
import com.obvivex.ad.dst.fragments.HomeChannelFragment1;
import com.obvivex.ad.dst.fragments.HomeHotPlayFragment;
import com.obvivex.ad.dst.fragments.MyOrderDate1Fragment;
import com.obvivex.ad.dst.utills.MyUserData;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * 启动流程（欢迎页 -> 首次引导 -> 首页）、首页三个标签切换、侧边菜单“我的预约”链接。
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private ServiceController<DlnaUpnpService> dlna;

	/**
	 * 首页onCreate里DLNAManager记下上下文并绑定DLNA服务；Robolectric不会自己建服务，
	 * 这里在onCreate之后建好服务，让随后的绑定拿到它的binder。
	 */
	private HomeActivity startHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	@After
	public void stopDlnaService() {
		if (dlna != null) {
			dlna.destroy();
		}
	}

	/** 欢迎页在Vitamio初始化（后台任务）完成并停留一秒后才跳转，这里等到它发出跳转 */
	private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void firstRunGoesThroughGuideToHomeAndSecondRunGoesStraightHome() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = waitForNextActivity(welcome);
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		// 引导页翻到最后一页，点“立即体验”进入首页
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guideViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.guideStartBtn).performClick();
		assertEquals(HomeActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// 第二次启动不再显示引导页
		WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		next = waitForNextActivity(second);
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void leavingTheSplashBeforeItMovesOnOpensNothing() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// 欢迎页停留的那一秒内按返回键
		welcome.onBackPressed();
		assertNull(waitForNextActivity(welcome));
	}

	@Test
	public void homeTabsSwitchTheirFragments() {
		HomeActivity home = startHome();
		Fragment hot = home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		assertTrue(hot instanceof HomeHotPlayFragment);
		assertTrue(hot.isVisible());

		home.findViewById(R.id.ll3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment channel = home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		assertTrue(channel instanceof HomeChannelFragment1);
		assertTrue(channel.isVisible());
		assertTrue(hot.isHidden());

		home.findViewById(R.id.ll2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment recognize = home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		assertTrue(recognize instanceof HomeAdRecognizeFragmentNew);
		assertTrue(channel.isHidden());

		// 回到第一个标签：热播重新显示，识别页被拆下
		home.findViewById(R.id.ll1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(hot.isHidden());
		assertTrue(recognize.isDetached());
	}

	@Test
	public void sideMenuOpensMyOrderWithTodaysReminders() {
		HomeActivity home = startHome();
		home.getWindow().getDecorView().findViewById(R.id.llMyOrder).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());

		MyOrderActivity order = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("今天", ((TextView) order.findViewById(R.id.tv1)).getText().toString());
		Fragment today = order.getSupportFragmentManager().findFragmentById(R.id.fl);
		assertNotNull(today);
		assertTrue(today instanceof MyOrderDate1Fragment);
	}

	@Test
	public void checkInIsOfferedAgainAfterLoggingOutAndBackIn() {
		HomeActivity home = startHome();
		View checkIn = home.getWindow().getDecorView().findViewById(R.id.ivQiandao);
		// 已登录且今天签过到：菜单里的签到按钮不可点
		MyUserData.setSharedPreferences4str(home, "uuid", "u1");
		MyUserData.setSharedPreferences(home, "qianDao", true);
		HomeActivity.mResideMenu.openMenu();
		assertFalse(checkIn.isEnabled());

		// 退出登录、再登录后打开菜单，又能签到
		MyUserData.clearSharedPreferencesUserData(home);
		HomeActivity.mResideMenu.openMenu();
		MyUserData.setSharedPreferences4str(home, "uuid", "u1");
		HomeActivity.mResideMenu.openMenu();
		assertTrue(checkIn.isEnabled());
	}
}
