/*
 * Shows the registration screen, where two tabs in the top bar switch between a phone-registration
 * fragment and an email-registration fragment inside the R.id.main_fragment container. Both
 * fragments are held in fields and looked up by the tags "phone" and "email" in onCreate, so ones
 * that the fragment manager restored are reused rather than added again. setTabSelection hides
 * whichever fragments exist, then shows the chosen one or creates and adds it the first time. The
 * close button and the back key both open UserLoginActivity and finish, while a sliding gesture on
 * the layout finishes without opening login.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.fragments.UserRegisterEmailFragment;
import com.obvivex.ad.dst.fragments.UserRegisterPhoneFragment;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.view.TopBar;

public class UserRegisterActivity extends BaseFragementActivity implements View.OnClickListener {
	private TopBar topBar;
	private Context context;
	/**
	 * Stays null until its tab is first selected or a tagged instance is restored, and
	 * hideFragments and setTabSelection rely on that null.
	 */
	private UserRegisterPhoneFragment userRegisterPhoneFragment;
	private UserRegisterEmailFragment userRegisterEmailFragment;
	private ProgressBar loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_register1);
		ScrollView user_register_ScrollView = (ScrollView) findViewById(R.id.user_register_ScrollView);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {
				finish();
			}
		});
		// The scroll view is handed to the sliding layout as its touch view, and a completed slide
		// calls finish().
		mSildingFinishLayout.setTouchView(user_register_ScrollView);
		context = this;
		// Finding by tag picks up fragments restored after recreation, so setTabSelection shows
		// them instead of adding a second copy under the same tag.
		userRegisterPhoneFragment = (UserRegisterPhoneFragment) getSupportFragmentManager().findFragmentByTag("phone");
		userRegisterEmailFragment = (UserRegisterEmailFragment) getSupportFragmentManager().findFragmentByTag("email");
		initTopBar();
		// Opens on the phone tab, matching the left-tab styling set in initTopBar.
		setTabSelection(0);
	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		/* 关闭 */
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 IntentUtils.gotoNextActivity(context,
				 UserLoginActivity.class);
				 finish();
			}
		});

		topBar.tvTabLeft.setText("手机注册");
		topBar.tvTabRight.setText("邮箱注册");

		// Starting state is the left tab highlighted, with white text on the active tab and purple
		// text on the other.
		topBar.llTab.setBackgroundResource(R.drawable.top_tab_left_big);
		topBar.tvTabLeft.setTextColor(Color.parseColor("#ffffff"));
		topBar.tvTabRight.setTextColor(Color.parseColor("#815cbf"));

		topBar.tvTabLeft.setOnClickListener(this);
		topBar.tvTabRight.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity, and each branch restyles both tabs before switching
		// fragments.
		if (v == topBar.tvTabLeft) {
			topBar.llTab.setBackgroundResource(R.drawable.top_tab_left_big);
			topBar.tvTabLeft.setTextColor(Color.parseColor("#ffffff"));
			topBar.tvTabRight.setTextColor(Color.parseColor("#815cbf"));

			setTabSelection(0);
		}
		if (v == topBar.tvTabRight) {
			topBar.llTab.setBackgroundResource(R.drawable.top_tab_right_big);
			topBar.tvTabLeft.setTextColor(Color.parseColor("#815cbf"));
			topBar.tvTabRight.setTextColor(Color.parseColor("#ffffff"));

			setTabSelection(1);
		}
	}

	/**
	 * Index 0 selects phone and 1 selects email, while any other value hides both fragments and
	 * commits with nothing shown.
	 */
	private void setTabSelection(int index) {
		// 开启一个Fragment事务
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		switch (index) {
		case 0:
			if (userRegisterPhoneFragment == null) {
				userRegisterPhoneFragment = new UserRegisterPhoneFragment();
				// This tag must match the lookup in onCreate, or a restored fragment would be
				// missed and duplicated.
				transaction.add(R.id.main_fragment, userRegisterPhoneFragment, "phone");
			} else {
				transaction.show(userRegisterPhoneFragment);
			}
			break;
		case 1:
			if (userRegisterEmailFragment == null) {
				userRegisterEmailFragment = new UserRegisterEmailFragment();
				transaction.add(R.id.main_fragment, userRegisterEmailFragment, "email");
			} else {
				transaction.show(userRegisterEmailFragment);
			}
			break;
		default:
			break;
		}
		// Hiding, showing and adding all take effect together in this single commit.
		transaction.commit();
	}

	/**
	 * Only fragments already created are hidden, because a null fragment was never added to the
	 * transaction.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (userRegisterPhoneFragment != null) {
			transaction.hide(userRegisterPhoneFragment);
		}
		if (userRegisterEmailFragment != null) {
			transaction.hide(userRegisterEmailFragment);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is redirected to the login screen before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			IntentUtils.gotoNextActivity(this, UserLoginActivity.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
