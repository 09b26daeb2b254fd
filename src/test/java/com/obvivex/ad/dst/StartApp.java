package com.obvivex.ad.dst;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvorix.upnpserver.DlnaUpnpService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;

/**
 * 启动应用（README里的启动命令用它，不属于测试集）：起后端替身，从启动页WelcomeActivity开始，
 * 跟着应用自己的跳转走到首页，打印每个界面上显示的内容。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer.start(80);
		ServiceController<DlnaUpnpService> dlna = null;
		try {
			Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
			show(welcome);
			Intent next = waitForNext(welcome);
			if (next != null && GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
				Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
				show(guide);
				System.out.println("(翻到引导页最后一页，点它的按钮)");
				android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide
						.findViewById(R.id.guideViewPager);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				settle();
				guide.findViewById(R.id.guideStartBtn).performClick();
				next = shadowOf(guide).getNextStartedActivity();
			}
			if (next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
				// 首页绑定DLNA服务；Robolectric不自己建服务，这里建好并登记它的binder
				ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).create();
				Application app = RuntimeEnvironment.getApplication();
				dlna = Robolectric.buildService(DlnaUpnpService.class);
				shadowOf(app).setComponentNameAndServiceForBindService(
						new ComponentName(app, DlnaUpnpService.class), dlna.get().onBind(null));
				dlna.create();
				Activity screen = home.start().postCreate(null).resume().visible().get();
				settle();
				show(screen);
			}
		} finally {
			if (dlna != null) {
				dlna.destroy();
			}
			BackendServer.stop();
		}
	}

	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(100);
		}
	}

	private static Intent waitForNext(Activity activity) throws InterruptedException {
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

	private static void show(Activity activity) {
		System.out.println("===== " + activity.getClass().getSimpleName() + " =====");
		print(activity.getWindow().getDecorView(), activity, "");
	}

	private static void print(View view, Activity activity, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = view.getId() > 0 ? resourceName(activity, view.getId()) : "";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": "
					+ ((TextView) view).getText());
		} else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": "
					+ ((AdapterView<?>) view).getAdapter().getCount() + " items");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), activity, indent + "  ");
			}
		}
	}

	private static String resourceName(Activity activity, int id) {
		try {
			return activity.getResources().getResourceEntryName(id);
		} catch (Exception e) {
			return "";
		}
	}
}
