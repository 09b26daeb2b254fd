package com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.obvivex.yjr.kit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	PullToRefreshListView list;
	int refreshes;
	int loads;

	@Before
	public void setUp() {
		list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setPullToRefreshListViewListener(new PullToRefreshListView.IPullToRefreshListViewListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loads++;
			}
		});
	}

	void pull(float distance) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, distance, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, distance, 0));
	}

	void tapFooter() {
		ListAdapter adapter = list.getAdapter();
		// row 0 is the header, then the two items, then the footer
		assertEquals(4, adapter.getCount());
		View footer = adapter.getView(3, null, list);
		footer.findViewById(R.id.pulltorefresh_listview_footer_content).performClick();
	}

	@Test
	public void pullingPastTheHeaderRefreshesAShortPullDoesNot() {
		pull(50);
		assertEquals(0, refreshes);
		pull(300);
		assertEquals(1, refreshes);
		// no second refresh while one is running
		pull(300);
		assertEquals(1, refreshes);
		list.stopRefresh();
		pull(300);
		assertEquals(2, refreshes);
	}

	@Test
	public void footerLoadsMoreOnceAtATimeUntilThereIsNoMore() {
		tapFooter();
		tapFooter();
		assertEquals(1, loads);
		list.stopLoadMore();
		tapFooter();
		assertEquals(2, loads);
		list.setNoMore("没有更多了");
		tapFooter();
		assertEquals(2, loads);
		// a refresh starts the pages again
		list.stopRefresh();
		tapFooter();
		assertEquals(3, loads);
	}
}
