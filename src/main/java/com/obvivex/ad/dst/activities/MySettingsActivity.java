/*
 * Settings screen with rows for feedback, about-us, a version check and logout. Logout starts only
 * when a uuid is stored: MyTask0 disables the logout button, calls the logout service with that
 * uuid off the main thread, and on code 200 or 203 clears the stored user data and hides the
 * button. onResume re-derives the button's state from the stored uuid each time the screen
 * returns. Both the top-bar back button and the back key finish with result code 100 for the
 * calling screen.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.CheckVersionUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;

/**
 * 设置界面
 */
public class MySettingsActivity extends BaseActivity implements View.OnClickListener{

	private Context context;
	private TopBar topBar;
	private RelativeLayout rlHelp;//帮助
	private RelativeLayout rlAboutUs;//关于我们
	private RelativeLayout rlUpdate;//检查更新
	private TextView tvCurrentVersion;//当前版本
	private TextView tvNewVersion;//最新版本
	private TextView tvExit;//退出登录
	
	/**
	 * At most one logout task is referenced: doTask0 cancels the old one before replacing it, and
	 * onDestroy cancels it.
	 */
	MyTask0 mTask0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_my_settings);
		context = this;
		initView();
		initTopBar();
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {// 滑动退出事件
			@Override
			public void onSildingFinish() {
				MySettingsActivity.this.finish();
			}
		});
		mSildingFinishLayout.setTouchView(mSildingFinishLayout);
	}

	private void initView(){
		rlHelp = (RelativeLayout) findViewById(R.id.rlHelp);
		rlAboutUs = (RelativeLayout) findViewById(R.id.rlAboutUs);
		rlUpdate = (RelativeLayout) findViewById(R.id.rlUpdate);
		tvCurrentVersion = (TextView) findViewById(R.id.tvCurrentVersion);//当前版本
		tvNewVersion = (TextView) findViewById(R.id.tvNewVersion);//最新版本
		tvExit = (TextView) findViewById(R.id.tvExit);//退出登录
		rlHelp.setOnClickListener(this);
		rlAboutUs.setOnClickListener(this);
		rlUpdate.setOnClickListener(this);
		tvExit.setOnClickListener(this);
	}
	
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent resultIntent = new Intent(context, HomeActivity.class);
			    // Result code 100 with an Intent naming HomeActivity reaches the caller's
			    // onActivityResult; the back-key path below sends the same code.
			    setResult(100, resultIntent);  
			    finish();
			}
		});
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rlHelp://帮助
			// The help row opens the feedback screen, not MySettingsHelpActivity.
			IntentUtils.gotoNextActivity(context, FeedBackActivity.class);//意见反馈
			break;
		case R.id.rlAboutUs://关于我们
			IntentUtils.gotoNextActivity(context, MySettingsAboutUsActivity.class);//关于我们
			break;
		case R.id.rlUpdate://检查更新
			// Only constructs a CheckVersionUtil with the context and false; no reference is kept.
			new CheckVersionUtil(context, false);
			break;
		case R.id.tvExit://退出登录
			// With no stored uuid the click does nothing, and return skips the code after the
			// switch.
			if(!StringUtils.isEmpty(MyUserData.getSharedPreferences4str(context, "uuid"))){
				doTask0();
			}
			return;
		}
		
		TextView tvTabLeft = topBar.tvTabLeft;
		TextView tvTabRight = topBar.tvTabRight;
	}
	
	public void doTask0() {
		if (mTask0 != null) {
			// A cancelled logout skips onPostExecute, so only the latest task's result reaches the
			// views.
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	class MyTask0 extends AsyncTask<Object, Object, Response>{

		@Override
		protected void onPreExecute() {
			// Disabling the button before the request blocks repeat taps while the call runs; it
			// is enabled again only by onResume.
			tvExit.setBackgroundResource(R.drawable.login_normal);
			tvExit.setClickable(false);//将按钮设成不可点击状态
			tvExit.setEnabled(false);//将按钮设成不可点击状态
			super.onPreExecute();
		}
		
		@Override
		protected Response doInBackground(Object... params) {
			
			// Read on the worker thread when the task runs, so it is the uuid stored at that
			// moment, not at click time.
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			Response response = GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.loginOut(uuid));
			
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			
			if(result != null){
				if(!TextUtils.isEmpty(result.getResponseCode())){
					// Both 200 and 203 are reported as a successful logout and clear stored user
					// data; only 200 also sets "qianDao" to false. Other codes show no message and
					// leave the button disabled.
					if(result.getResponseCode().equals("200")){
						
						UIController.ToastTextShort("退出成功", context);
						tvExit.setBackgroundResource(R.drawable.login_normal);
						tvExit.setClickable(false);//将按钮设成不可点击状态
						tvExit.setEnabled(false);//将按钮设成不可点击状态
						tvExit.setVisibility(View.GONE);
						//删除用户信息
						MyUserData.clearSharedPreferencesUserData(context);
						MyUserData.setSharedPreferences(context, "qianDao", false);
						
					}else if(result.getResponseCode().equals("203")){
						
						UIController.ToastTextShort("退出成功", context);
						tvExit.setBackgroundResource(R.drawable.login_normal);
						tvExit.setClickable(false);//将按钮设成不可点击状态
						tvExit.setEnabled(false);//将按钮设成不可点击状态
						tvExit.setVisibility(View.GONE);
						//删除用户信息
						MyUserData.clearSharedPreferencesUserData(context);
					}
				}else{
					// An empty response code is reported the same way as a null response.
					UIController.ToastTextShort("网络错误", context);
				}
			}else{
				UIController.ToastTextShort("网络错误", context);
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling here keeps a pending logout from running onPostExecute against the views of a
		// destroyed screen.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = null;
		}
		super.onDestroy();
	}
	
	
	@Override
	protected void onResume() {
		
		// Recomputed each time the screen comes to the front, so the logout button follows
		// whatever uuid is stored at that moment.
		if(StringUtils.isEmpty(MyUserData.getSharedPreferences4str(context, "uuid"))){
			tvExit.setBackgroundResource(R.drawable.login_normal);
			tvExit.setClickable(false);//将按钮设成不可点击状态
			tvExit.setEnabled(false);//将按钮设成不可点击状态
			tvExit.setVisibility(View.GONE);
		}else{
			tvExit.setBackgroundResource(R.drawable.login_press);
			tvExit.setClickable(true);//将按钮设成可点击状态
			tvExit.setEnabled(true);//将按钮设成可点击状态
			tvExit.setVisibility(View.VISIBLE);
		}

		super.onResume();
	}
	
	/**
	 * 捕获返回键,关闭当前界面并返回结果
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {


		boolean flag;
		// Every back-key event, both press and release, is consumed here without calling super, so
		// setResult and finish replace the default back handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回键

			Intent resultIntent = new Intent(context, HomeActivity.class);
		    setResult(100, resultIntent);  
		    finish();
		    
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);

		}
		return flag;
	}
	
}
