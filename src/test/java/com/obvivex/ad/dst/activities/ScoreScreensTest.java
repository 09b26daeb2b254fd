package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.obvivex.yjrsdk.response.GetScoreInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 积分：侧边菜单“赚积分”进今日任务 -> 摇一摇得积分、每日签到；“土豪榜”积分排行。
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

	private Application app;
	private String uuid;

	/** 测试自己登录种子用户“电视迷”（剩余300，累计800），像登录页那样存下用户资料 */
	@Before
	public void signIn() throws Exception {
		BackendServer.start(80);
		RecognizeScreensTest.playableSounds();
		app = RuntimeEnvironment.getApplication();
		User user = (User) GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl("13800138000", "abc123")).data;
		MyUserData.setSharedPreferencesUserData(app, user);
		uuid = user.getUuid();
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private static void pause() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 侧边菜单“赚积分”打开的今日任务页，等任务列表载入 */
	private ScoreTodayWorkActivity todayWork() throws InterruptedException {
		Intent it = new Intent(app, ScoreTodayWorkActivity.class);
		it.putExtra("goScoreTodayWorkActivity", 1);
		ScoreTodayWorkActivity work = Robolectric.buildActivity(ScoreTodayWorkActivity.class, it).setup().get();
		TextView qiandao = (TextView) work.findViewById(R.id.btnQiandao);
		for (int i = 0; i < 200 && qiandao.getText().length() == 0; i++) {
			pause();
		}
		assertEquals("+2积分", ((TextView) work.findViewById(R.id.tvQiandaoScore)).getText().toString());
		return work;
	}

	private static String toastText() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	private int serverScore() {
		return ((ScoreStore) GetScoreInfo.getScore4Response(uuid).data).getRemainScore();
	}

	@Test
	public void aShakeAddsItsScoreAndTheNewTotalIsStored() throws Exception {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		ScoreTodayWorkActivity work = todayWork();
		work.findViewById(R.id.btnYaoYiYao).performClick();
		Intent next = shadowOf(work).getNextStartedActivity();
		assertEquals(ShakeScoreActivity.class.getName(), next.getComponent().getClassName());
		ShakeScoreActivity shake = Robolectric.buildActivity(ShakeScoreActivity.class, next).setup().get();

		// 手机在X、Z两个方向都超过14 m/s²才算摇了一下
		SensorManager sm = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {15f, 0f, -16f}).build());
		Dialog shown = null;
		for (int i = 0; i < 200 && shown == null; i++) {
			pause();
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing() && d.findViewById(R.id.jifenshu) != null) {
				shown = d;
			}
		}
		assertNotNull(shown);
		int score = Integer.parseInt(((TextView) shown.findViewById(R.id.jifenshu)).getText().toString());
		assertEquals(300 + score, serverScore());
		// “继续摇”：新积分记下，侧边菜单显示它
		shown.findViewById(R.id.sroce_layout_conti_btn).performClick();
		pause();
		assertEquals(300 + score, MyUserData.getSharedPreferences4int(app, "score"));
		assertEquals(800 + score, MyUserData.getSharedPreferences4int(app, "up"));
	}

	@Test
	public void signingInTodayAddsItsScoreOnce() throws Exception {
		ScoreTodayWorkActivity work = todayWork();
		assertEquals("去完成", ((TextView) work.findViewById(R.id.btnQiandao)).getText().toString());
		work.findViewById(R.id.btnQiandao).performClick();
		for (int i = 0; i < 200 && toastText() == null; i++) {
			pause();
		}
		assertEquals("签到成功，+2积分!", toastText());
		assertEquals(302, MyUserData.getSharedPreferences4int(app, "score"));

		ShadowToast.reset();
		work.findViewById(R.id.btnQiandao).performClick();
		for (int i = 0; i < 200 && toastText() == null; i++) {
			pause();
		}
		assertEquals("已经签到过了", toastText());
		assertEquals(302, MyUserData.getSharedPreferences4int(app, "score"));
		assertEquals(302, serverScore());
	}

	@Test
	public void rankingsListUsersByScore() throws Exception {
		// 用户详情页“土豪榜”打开的排行榜
		ScoreOfRankingsActivity rankings = Robolectric.buildActivity(ScoreOfRankingsActivity.class,
				new Intent(app, ScoreOfRankingsActivity.class)).setup().get();
		ListView lv = (ListView) rankings.findViewById(R.id.lv);
		for (int i = 0; i < 200 && lv.getAdapter() == null; i++) {
			pause();
		}
		ListAdapter rows = lv.getAdapter();
		// 表头是自己的名次
		TextView mine = (TextView) rows.getView(0, null, lv).findViewById(R.id.tvRankingsValue);
		assertEquals("2", mine.getText().toString());
		int first = lv.getHeaderViewsCount();
		assertEquals(first + 2, rows.getCount());
		TextView top = (TextView) rows.getView(first, null, lv).findViewById(R.id.tvUserName);
		TextView second = (TextView) rows.getView(first + 1, null, lv).findViewById(R.id.tvUserName);
		assertEquals("追剧达人", top.getText().toString());
		assertEquals("电视迷", second.getText().toString());
		assertEquals("1200", ((TextView) rows.getView(first, null, lv).findViewById(R.id.tvUserScoreValue)).getText().toString());
	}
}
