package com.obvivex.playvideolib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * 启动视频库的入口界面（README里的启动命令用它，不属于测试集）：起后端替身，按清单里的MAIN入口
 * 打开PlayVideoMainActivity，打印它的按钮，逐个按下并打印各自打开的播放界面。
 */
@RunWith(RobolectricTestRunner.class)
public class StartVideoLib {

	@Test
	public void start() throws Exception {
		BackendServer.start(80);
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
					PlayVideoMainActivity.class.getName());
			System.out.println("清单里的入口: " + RuntimeEnvironment.getApplication().getPackageManager()
					.resolveActivity(launch, 0).activityInfo.name);
			Activity main = Robolectric.buildActivity(PlayVideoMainActivity.class, launch).setup().get();
			ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
			for (int i = 0; i < buttons.getChildCount(); i++) {
				View b = buttons.getChildAt(i);
				if (b instanceof Button) {
					b.performClick();
					Intent next = null;
					for (int j = 0; j < 100 && next == null; j++) {
						shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
						next = shadowOf(main).getNextStartedActivity();
						Thread.sleep(30);
					}
					System.out.println("按钮 " + ((Button) b).getText() + " -> "
							+ (next == null ? "(没有跳转)" : next.getComponent().getClassName() + " " + new java.util.TreeSet<String>(next.getExtras().keySet())));
				}
			}
		} finally {
			BackendServer.stop();
		}
	}
}
