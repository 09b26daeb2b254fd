package com.obvivex.video.view.lib;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class VideoListViewsTest {

	private final ArrayList<Object> clicks = new ArrayList<Object>();

	private static void layout(View v, int w, int h) {
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void horizontalListShowsTheSelectedPageFirstAndTapsPickTheItemUnderTheFinger() {
		final Context context = RuntimeEnvironment.getApplication();
		ArrayList<String> pages = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			pages.add((i * 20 + 1) + "-" + (i * 20 + 20));
		}
		HorizontalListView list = new HorizontalListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, 0, pages) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
				tv.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
				tv.setText(getItem(position));
				return tv;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicks.add(parent.getAdapter().getItem(position));
			}
		});
		layout(list, 300, 50);
		list.setSelection(3);
		layout(list, 300, 50);
		assertEquals(3, list.getChildCount());
		assertEquals("61-80", ((TextView) list.getChildAt(0)).getText().toString());

		touch(list, MotionEvent.ACTION_DOWN, 150, 20);
		touch(list, MotionEvent.ACTION_UP, 150, 20);
		assertEquals(1, clicks.size());
		assertEquals("81-100", clicks.get(0));

		// the last page can not scroll past the end
		list.setSelection(9);
		layout(list, 300, 50);
		assertEquals("141-160", ((TextView) list.getChildAt(0)).getText().toString());
	}

	@Test
	public void pullingDownFarEnoughRefreshesOnceUntilComplete() {
		Context context = RuntimeEnvironment.getApplication();
		PullToRefreshView pull = new PullToRefreshView(context);
		pull.addView(new View(context), new ViewGroup.LayoutParams(300, 400));
		pull.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				clicks.add("refresh");
			}
		});
		layout(pull, 300, 400);

		// a short pull only shows the header
		touch(pull, MotionEvent.ACTION_DOWN, 50, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 50, 40);
		touch(pull, MotionEvent.ACTION_UP, 50, 40);
		assertEquals(0, clicks.size());

		touch(pull, MotionEvent.ACTION_DOWN, 50, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 50, 200);
		touch(pull, MotionEvent.ACTION_UP, 50, 200);
		assertEquals(1, clicks.size());

		// while refreshing, another pull does nothing
		touch(pull, MotionEvent.ACTION_DOWN, 50, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 50, 200);
		touch(pull, MotionEvent.ACTION_UP, 50, 200);
		assertEquals(1, clicks.size());

		pull.onHeaderRefreshComplete();
		touch(pull, MotionEvent.ACTION_DOWN, 50, 10);
		touch(pull, MotionEvent.ACTION_MOVE, 50, 200);
		touch(pull, MotionEvent.ACTION_UP, 50, 200);
		assertEquals(2, clicks.size());
	}
}
