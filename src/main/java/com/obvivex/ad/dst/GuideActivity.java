package com.obvivex.ad.dst;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.config.Config;
import com.obvivex.ad.dst.view.GuideFisrtView;
import com.obvivex.ad.dst.view.GuideSecondView;
import com.obvivex.ad.dst.view.GuideThirdView;

import java.util.ArrayList;

/**
 * 首次启动的引导页：三张全屏图片左右滑动，最后一页的按钮进入HomeActivity。
 * WelcomeActivity只在第一次启动时打开这里。
 */
public class GuideActivity extends BaseActivity {

	private ArrayList<View> pages = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		LayoutInflater inflater = LayoutInflater.from(this);
		View first = inflater.inflate(R.layout.guide_fisrt_layout, null);
		View second = inflater.inflate(R.layout.guide_second_layout, null);
		View third = inflater.inflate(R.layout.guide_third_layout, null);
		// 图片按屏幕大小铺满，Config.WIDTH/HEIGHT已在BaseActivity.onCreate里量好
		new GuideFisrtView(this, first, Config.WIDTH, Config.HEIGHT);
		new GuideSecondView(this, second, Config.WIDTH, Config.HEIGHT);
		new GuideThirdView(this, third, Config.WIDTH, Config.HEIGHT);
		pages.add(first);
		pages.add(second);
		pages.add(third);

		ViewPager viewPager = (ViewPager) findViewById(R.id.guideViewPager);
		viewPager.setAdapter(new GuidePagerAdapter());

		third.findViewById(R.id.guideStartBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, HomeActivity.class));
				finish();
			}
		});
	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
