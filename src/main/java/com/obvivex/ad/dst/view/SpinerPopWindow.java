/*
 * Shows a drop-down list in a popup window. The constructor inflates the layout, fixes the size at
 * 240 by 320 pixels, makes the popup focusable over a transparent background, and binds the given
 * strings to a SpinnerPopWindowAdapter that also receives the selection listener. A tap recolors
 * the tapped row, refreshes the adapter and reports the position to the listener.
 */
package com.obvivex.ad.dst.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.SpinnerPopWindowAdapter;
import com.obvivex.ad.dst.iter.IOnPopWindowItemSelectListener;

import java.util.ArrayList;

public class SpinerPopWindow extends PopupWindow implements
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	private Context context;
	private ListView mListView;
	private ArrayList<String> list;
	private IOnPopWindowItemSelectListener mItemSelectListener;
	
	/**
	 * Kept as a field so onItemClick can call notifyDataSetChanged on the same adapter the list
	 * uses.
	 */
	SpinnerPopWindowAdapter adapters ;

	public SpinerPopWindow(Context context, ArrayList<String> list,
			IOnPopWindowItemSelectListener mItemSelectListener) {
		super(context);
		this.context = context;
		this.list = list;
		this.mItemSelectListener = mItemSelectListener;
		init();
	}

	private void init() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.inflate_pop_window, null);
		setContentView(view);
		setWidth(240);
		setHeight(320);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);
		mListView = (ListView) view.findViewById(R.id.lv);
		adapters = new SpinnerPopWindowAdapter(list, context,mItemSelectListener);
		mListView.setAdapter(adapters);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * listview被点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int pos,
			long arg3) {
		// getChildAt takes the index among visible rows, not the adapter position
		TextView tv = (TextView) parentView.getChildAt(pos - parentView.getFirstVisiblePosition()).findViewById(
				R.id.tvSpinner);
		// For example, with first visible position 5 and pos 7 the row is child 2; it is recolored
		// before the refresh and before the listener call.
		tv.setTextColor(context.getResources().getColor(R.color.skin_text_select));
		adapters.notifyDataSetChanged();
		// A null listener is allowed, and the row is still recolored.
		if(mItemSelectListener!=null)
			mItemSelectListener.onItemClick(pos);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View view, int arg2,
			long arg3) {
		view.setSelected(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * 隐藏弹出窗体
	 */
	public void DismissPopWindow() {
		dismiss();
	}

}
