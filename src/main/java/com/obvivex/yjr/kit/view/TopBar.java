package com.obvivex.yjr.kit.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.yjr.kit.R;

/**
 * 顶部栏：左按钮（默认返回）、标题、左右切换标签、搜索框、右按钮
 */
public class TopBar extends LinearLayout {

	public View btnLeft;
	public View btnRight;
	public ImageView ivLeft;
	public ImageView ivRight;
	public TextView tvLeft;
	public TextView tvRight;
	public TextView tvTitle;
	public LinearLayout llTab;
	public TextView tvTabLeft;
	public TextView tvTabRight;
	public SearchBar searchBar;

	public TopBar(Context context) {
		this(context, null);
	}

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.color.kit_top_bar_bg);
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.kit_top_bar_height));
		LayoutInflater.from(context).inflate(R.layout.top_bar, this, true);
		btnLeft = findViewById(R.id.llLeft);
		btnRight = findViewById(R.id.llRight);
		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		tvLeft = (TextView) findViewById(R.id.tvLeft);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		llTab = (LinearLayout) findViewById(R.id.llTab);
		tvTabLeft = (TextView) findViewById(R.id.tvTabLeft);
		tvTabRight = (TextView) findViewById(R.id.tvTabRight);
		searchBar = new SearchBar((EditText) findViewById(R.id.et_searchbar));
		// 布局里给出左右按钮的文字；中间的标签和搜索框只在布局要求时显示
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
		if (a.hasValue(R.styleable.TopBar_topBar_tvLeftText)) {
			tvLeft.setText(a.getText(R.styleable.TopBar_topBar_tvLeftText));
		}
		tvRight.setText(a.getText(R.styleable.TopBar_topBar_tvRightText));
		llTab.setVisibility(a.getBoolean(R.styleable.TopBar_topBar_centerTabBtnShow, false) ? VISIBLE : GONE);
		searchBar.etSearch.setVisibility(a.getBoolean(R.styleable.TopBar_topBar_centerSearchBarShow, false) ? VISIBLE : GONE);
		a.recycle();
		// 左按钮默认关闭当前页面，页面可另设监听
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
	}

	/**
	 * 顶部栏中的搜索框
	 */
	public static class SearchBar {

		public EditText etSearch;

		SearchBar(EditText etSearch) {
			this.etSearch = etSearch;
		}
	}
}
