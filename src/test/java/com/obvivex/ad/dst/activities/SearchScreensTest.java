package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.yjr.kit.view.TopBar;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 搜索：首页右上角的搜索（输入、语音、历史）和直播标签右上角的频道/节目搜索。
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

	private ServiceController<DlnaUpnpService> dlna;

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stop() {
		if (dlna != null) {
			dlna.destroy();
		}
		BackendServer.stop();
	}

	private HomeActivity startHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		settle();
		return home;
	}

	private static void settle() {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T to = Robolectric.buildActivity(screen, next).setup().get();
		settle();
		return to;
	}

	private static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	private static String shown(GridView grid) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			sb.append(((TextView) cell.findViewById(R.id.search_tvName)).getText()).append(' ');
		}
		return sb.toString().trim();
	}

	/** 从首页热播标签右上角的搜索按钮进入搜索页 */
	private HomeSearchActivity openSearch() {
		HomeActivity home = startHome();
		((TopBar) home.findViewById(R.id.topBar)).btnRight.performClick();
		return follow(home, HomeSearchActivity.class);
	}

	private static String firstHistory(HomeSearchActivity search) {
		search.findViewById(R.id.homeHistorySearch).performClick();
		settle();
		return (String) ((ListView) search.findViewById(R.id.historySearchLv)).getAdapter().getItem(0);
	}

	@Test
	public void typedSearchShowsMatchesAndLandsInHistory() {
		HomeSearchActivity search = openSearch();
		// 热搜：后端的热词按十个一组成行
		assertEquals(1, ((ListView) search.findViewById(R.id.hotSearchLv)).getAdapter().getCount());

		EditText box = (EditText) search.findViewById(R.id.homeSearchInputBox);
		box.setText("孔笙");
		settle();
		ListView suggestions = (ListView) search.findViewById(R.id.searchListAuto);
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		assertEquals(2, suggestions.getAdapter().getCount());
		search.findViewById(R.id.homeSearchBtn).performClick();
		assertTrue(search.isFinishing());
		HomeSearchDetailsActivity details = follow(search, HomeSearchDetailsActivity.class);
		// 孔笙导演的两部剧
		assertEquals("大江大河 山海情", shown((GridView) details.findViewById(R.id.HomeSearchDetailsGv)));
		details.findViewById(R.id.homeSearchDetailsMovie).performClick();
		settle();
		assertEquals("", shown((GridView) details.findViewById(R.id.HomeSearchDetailsGv)));
		assertEquals("没有数据", lastToast());

		HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
		assertEquals("孔笙", firstHistory(again));
		// 空的搜索只提示，不跳转；空框时右边的按钮是“取消”
		((EditText) again.findViewById(R.id.homeSearchInputBox)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("没有搜索内容", lastToast());
		assertEquals(null, shadowOf(again).getNextStartedActivity());
		again.findViewById(R.id.homeSearchBtn).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void spokenSearchSearchesTheSameWords() {
		HomeSearchActivity search = openSearch();
		search.findViewById(R.id.voiceSearch).performClick();
		// 语音替身的对话框：文字框里“说”的话，按“说完了”交出
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) content.getChildAt(0)).setText("熊出没");
		((Button) content.getChildAt(1)).performClick();
		HomeSearchDetailsActivity details = follow(search, HomeSearchDetailsActivity.class);
		assertEquals("熊出没", ((EditText) details.findViewById(R.id.homeSearchDetailsInputBox)).getText().toString());
		assertEquals("熊出没", shown((GridView) details.findViewById(R.id.HomeSearchDetailsGv)));
		assertEquals("熊出没", firstHistory(Robolectric.buildActivity(HomeSearchActivity.class).setup().get()));
	}

	/** 结果页“今天”标签里每行：频道名：节目名 */
	private static String todayRows(SearchVideoOnLiveResultProgrameActivity result) {
		Fragment today = result.getSupportFragmentManager().findFragmentById(R.id.fl);
		ListView lv = (ListView) today.getView().findViewById(R.id.lv);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			sb.append(((TextView) row.findViewById(R.id.tvTvName)).getText()).append(((TextView) row.findViewById(R.id.tvTvPlayName)).getText()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void liveSearchByChannelAndByProgrammeShowsMatches() {
		HomeActivity home = startHome();
		home.findViewById(R.id.ll3).performClick();
		settle();
		Fragment channels = home.getSupportFragmentManager().findFragmentById(R.id.Home_content);
		((TopBar) channels.getView().findViewById(R.id.topBar)).btnRight.performClick();
		SearchVideoOnLiveActivity live = follow(home, SearchVideoOnLiveActivity.class);
		TopBar bar = (TopBar) live.findViewById(R.id.topBar);

		bar.btnRight.performClick();
		assertEquals("没有搜索内容", lastToast());
		// 四个卫视快捷入口：第一个是湖南卫视
		live.findViewById(R.id.ll1).performClick();
		Intent play = shadowOf(live).getNextStartedActivity();
		assertEquals("hunan", play.getStringExtra("childChannelID"));
		assertEquals("SATELLITE", play.getStringExtra("onliveinfotype"));

		// 按频道名：湖南卫视今天的节目单，第一档是天天向上重播
		bar.searchBar.etSearch.setText("湖南");
		bar.btnRight.performClick();
		settle();
		assertEquals("湖南卫视：天天向上重播", todayRows(follow(live, SearchVideoOnLiveResultProgrameActivity.class)));

		// 按节目名（键盘的搜索键）：今天播熊出没的两个台
		bar.searchBar.etSearch.setText("熊出没");
		bar.searchBar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		SearchVideoOnLiveResultProgrameActivity result = follow(live, SearchVideoOnLiveResultProgrameActivity.class);
		assertEquals("湖南卫视：熊出没 东方卫视：熊出没 安徽卫视：熊出没", todayRows(result));
		ListView lv = (ListView) result.getSupportFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.lv);
		lv.performItemClick(null, 0, 0);
		play = shadowOf(result).getNextStartedActivity();
		assertEquals("SATELLITE", play.getStringExtra("onliveinfotype"));
		assertEquals("HUNAN", play.getStringExtra("childChannelID"));
	}
}
