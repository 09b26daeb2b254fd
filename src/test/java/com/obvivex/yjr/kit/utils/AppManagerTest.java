package com.obvivex.yjr.kit.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

	public static class First extends Activity {
	}

	public static class Second extends Activity {
	}

	@Test
	public void finishingByClassAndExitCloseTheRegisteredScreens() {
		AppManager manager = AppManager.getAppManager();
		Activity first = Robolectric.buildActivity(First.class).create().get();
		Activity second = Robolectric.buildActivity(Second.class).create().get();
		manager.addActivity(first);
		manager.addActivity(second);
		assertSame(second, manager.currentActivity());

		manager.finishActivity(Second.class);
		assertTrue(second.isFinishing());
		assertFalse(manager.IsAppActivity(Second.class));
		assertTrue(manager.IsAppActivity(First.class));

		manager.AppExit(first);
		assertTrue(first.isFinishing());
		assertFalse(manager.IsAppActivity(First.class));
	}
}
