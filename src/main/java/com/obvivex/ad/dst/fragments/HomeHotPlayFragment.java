/*
 * Shows a cinema page with a top bar and two child fragments that swap inside one container,
 * R.id.main_fragment. onCreateView inflates the layout and wires the top-bar buttons. On a fresh
 * start it also selects tab 0, and the two tab buttons later call setTabSelection with 0 or 1. The
 * two child fields cache the children, and setTabSelection hides both before adding or showing the
 * chosen one, so at most one is visible. onResume reloads the user icon into the bar each time the
 * fragment resumes.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.HomeSearchActivity;
import com.obvivex.ad.dst.activities.WebViewActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.MyTopBarUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.view.TopBar;

/**
 * @function 首页的影院的fragment
 *           
 */
public class HomeHotPlayFragment extends BaseFragment {

	private View view;

	private TopBar topBar;

	private ImageView go_shopping_car;

	HomeHotPlayFragmentHotPlayChildFragment homeHotPlayFragmentHotPlayChildFragment;
	HomeHotPlayFragmentSoonPlayChildFragment homeHotPlayFragmentSoonPlayChildFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the root's own layout parameters from the XML are not applied, and
		// the container argument goes unused.
		view = inflater.inflate(R.layout.fragment_home_hot_play, null);
		initTopBar();
		// Tab 0 is chosen only on a first creation; after recreation the child fragment manager
		// restores its children itself, so they keep their own shown or hidden state.
		if (savedInstanceState == null)
			setTabSelection(0);
		return view;
	}

	private void initTopBar() {
		topBar = (TopBar) view.findViewById(R.id.topBar);
		go_shopping_car = (ImageView) view.findViewById(R.id.go_shopping_car);
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// The left button opens the menu held in a static field of HomeActivity, so that
				// activity must have set the field before this click.
				HomeActivity.mResideMenu.openMenu();
			}
		});
		topBar.btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				IntentUtils.gotoNextActivity(view.getContext(),
						HomeSearchActivity.class);
			}
		});
		topBar.tvTabLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// Each tab click first passes its side constant to MyTopBarUtil.tabViewSet, then
				// switches to the child with the matching index: left is 0 and right is 1.
				MyTopBarUtil.tabViewSet(view.getContext(), topBar, Constant.LEFT);
				setTabSelection(0);
			}
		});
		topBar.tvTabRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				MyTopBarUtil.tabViewSet(view.getContext(), topBar,
						Constant.RIGHT);
				setTabSelection(1);
			}
		});

		go_shopping_car.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// Opens WebViewActivity with a fixed address placed under the "url" extra.
				Intent intent = new Intent(getActivity(),
						WebViewActivity.class);
				intent.putExtra("url", "http://ai.m.taobao.com?pid=YOUR_TAOBAO_PID");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示热播，1表示即将播放。
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		FragmentManager fragmentManager = this.getChildFragmentManager();
		// One transaction holds every hide, add and show step, so the switch is applied in a
		// single commit.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// After recreation both fields start null while restored children may still exist, so they
		// are looked up by the tags used when adding them. For example, after a rotation, tapping
		// the right tab finds "soonPlay" if it was added before and shows it rather than adding a
		// second copy.
		if (homeHotPlayFragmentHotPlayChildFragment == null)
			homeHotPlayFragmentHotPlayChildFragment = (HomeHotPlayFragmentHotPlayChildFragment) fragmentManager
					.findFragmentByTag("hotPlay");
		if (homeHotPlayFragmentSoonPlayChildFragment == null)
			homeHotPlayFragmentSoonPlayChildFragment = (HomeHotPlayFragmentSoonPlayChildFragment) fragmentManager
					.findFragmentByTag("soonPlay");
		// Both existing children are hidden first; for an index other than 0 or 1 nothing is shown
		// afterwards, which leaves the container empty.
		hideFragments(transaction);
		switch (index) {
		case 0:
			// Each child is created and added only the first time its tab is chosen; later choices
			// just show it, so its views stay in place.
			if (homeHotPlayFragmentHotPlayChildFragment == null) {
				homeHotPlayFragmentHotPlayChildFragment = new HomeHotPlayFragmentHotPlayChildFragment();
				transaction.add(R.id.main_fragment,
						homeHotPlayFragmentHotPlayChildFragment, "hotPlay");
			} else {
				transaction.show(homeHotPlayFragmentHotPlayChildFragment);
			}

			break;
		case 1:
			if (homeHotPlayFragmentSoonPlayChildFragment == null) {
				homeHotPlayFragmentSoonPlayChildFragment = new HomeHotPlayFragmentSoonPlayChildFragment();
				transaction.add(R.id.main_fragment,
						homeHotPlayFragmentSoonPlayChildFragment, "soonPlay");
			} else {
				transaction.show(homeHotPlayFragmentSoonPlayChildFragment);
			}
			break;
		default:
			break;
		}
		// commit schedules the transaction to run later on the main thread rather than at once.
		transaction.commit();
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Only children that already exist are hidden, so hide is never given null.
		if (homeHotPlayFragmentSoonPlayChildFragment != null) {
			transaction.hide(homeHotPlayFragmentSoonPlayChildFragment);
		}
		if (homeHotPlayFragmentHotPlayChildFragment != null) {
			transaction.hide(homeHotPlayFragmentHotPlayChildFragment);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Reads the stored "usericon" value and loads it into the bar's left image, with
		// R.drawable.user_defualt as the fallback. Appending "?r=" and a random number makes the
		// address differ on every resume, so a cache keyed on the full address cannot return an
		// older picture.
		String userIcon = MyUserData.getSharedPreferences4str(view
				.getContext(), "usericon");
		ImageLoaderConfigUtil.setRouteDisplayImager(R.drawable.user_defualt,
				topBar.ivLeft, userIcon + "?r=" + Math.random(), true);
		super.onResume();
	}

}
