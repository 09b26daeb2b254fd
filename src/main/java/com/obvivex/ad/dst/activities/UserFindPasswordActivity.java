/*
 * Drives a two-tab screen for recovering a password by phone number or by email. The user requests
 * a verification code, types it in, and on success moves to UserSetNewPasswordActivity. Each
 * network call runs in a MyTask0 AsyncTask chosen by an integer sign: 222 or 444 sends a code, and
 * 111 or 333 checks it. The response code returns to the shared handler as a Message whose what is
 * that sign, and the same handler also receives once-a-second ticks (what 1) from a Timer that
 * counts down on the code button. The click listeners fill phoneNum, emaiNum and virifyNum before
 * calling doTask0, because the background task reads them.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.FindPassword;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户找回密码
 */
public class UserFindPasswordActivity extends BaseActivity {

	/**
	 * Request code for the latest MyTask0: 222 or 444 sends a code by SMS or email, and 111 or 333
	 * verifies it by phone or email. It also becomes the Message what, which stays distinct from
	 * the tick code 1.
	 */
	private int sign = -1;
	private Context context;
	private String phoneNum;
	private String emaiNum;
	private String virifyNum;
	private TopBar topBar;
	private TextView tvPhoneHeader;
	private EditText etPhone;
	private EditText etEmail;
	private EditText etVirify;
	private Button btnVirify;
	private Button btnNext;
	private MyTask0 mTask0;
	private LinearLayout llPhone, llEmail;
	RelativeLayout loading;
	/**
	 * True while the phone tab is active; both buttons read it to pick the validation and the
	 * sign, and the tab listeners flip it.
	 */
	private boolean isByPhone = true;
	private TimerTask timerTask;
	private Timer timer;
	/**
	 * Set when a countdown starts and cleared by every reset, so repeated taps on the code button
	 * during a countdown send no further request.
	 */
	private boolean oneclick = false;
	/**
	 * Seconds shown on the code button; the tick handler displays the value and then decrements
	 * it, and every reset restores it to TIME_VIRIFY.
	 */
	int virifyTime = 300;
	private final int TIME_VIRIFY = 300;

	/**
	 * Ends a countdown so the user can ask again; it is called when the countdown runs out and
	 * when the server rejects a send request, and it also clears the typed code.
	 */
	private void resetVrifyView() {
		oneclick = false;
		btnVirify.setText("获取验证码");
		btnVirify.setBackgroundResource(R.drawable.identifying_press);
		etVirify.setText("");
		timer.cancel();
		virifyTime = TIME_VIRIFY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_find_password);
		context = this;
		isByPhone = true;
		LinearLayout user_find_password_LinearLayout =(LinearLayout) findViewById(R.id.user_find_password_LinearLayout);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				UserFindPasswordActivity.this.finish();
			}
		});
		mSildingFinishLayout.setTouchView(user_find_password_LinearLayout);
		loading = (RelativeLayout) findViewById(R.id.loading);
		topBar = (TopBar) findViewById(R.id.topBar);
		tvPhoneHeader = (TextView) findViewById(R.id.tvPhoneHeader);
		etPhone = (EditText) findViewById(R.id.etPhoneNum);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etVirify = (EditText) findViewById(R.id.etVirify);
		btnVirify = (Button) findViewById(R.id.btnVirify);
		btnNext = (Button) findViewById(R.id.btnNext);
		llPhone = (LinearLayout) findViewById(R.id.llPhone);
		llEmail = (LinearLayout) findViewById(R.id.llEmail);
		llPhone.setVisibility(View.VISIBLE);
		llEmail.setVisibility(View.GONE);
		// Created here so that tab switches and onDestroy can call cancel before any countdown has
		// started.
		timer = new Timer();
		AttriExtractor.getSIMCard(this);
		String phone = AttriExtractor.getPhoneNumber(this);
		// Prefills the phone field only when the device-reported number passes isNumeric;
		// otherwise the field starts empty.
		etPhone.setText(StringUtils.isNumeric(phone) ? phone : "");

		btnVirify.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each validation failure returns before the countdown block, so bad input starts
				// no timer and no request.
				if (isByPhone) {
					phoneNum = etPhone.getText().toString().trim();
					sign = 222;//发送验证码
					if (TextUtils.isEmpty(phoneNum)) {
						UIController.ToastTextShort("手机号不能为空！",context);
						return;
					} 
					if (!StringUtils.isPhone(phoneNum)) {
						UIController.ToastTextShort("请输入正确的手机号！",context);
						return;
					}
				} else {
					sign = 444;//发送验证码
					emaiNum = etEmail.getText().toString().trim();
					if (TextUtils.isEmpty(emaiNum)) {
						UIController.ToastTextShort("邮箱为空",context);
						return;
					} 
					if (!StringUtils.isEmail(emaiNum)) {
						UIController.ToastTextShort("邮箱格式错误",context);
						return;
					}
				}
				// 验证码倒计时
				if (!oneclick) {
					oneclick = true;
					virifyTime = TIME_VIRIFY;
					// A new Timer is made each time, because a cancelled java.util.Timer rejects
					// further schedule calls.
					timer = new Timer();
					timerTask = new TimerTask() {
						@Override
						public void run() {
							// The timer thread must not touch views, so each tick is posted to the
							// main-thread handler as what 1.
							handler.sendEmptyMessage(1);
						}
					};
					// The first tick comes after one second and then one every second; the send
					// request starts right after the countdown does.
					timer.schedule(timerTask, 1000, 1000);
					btnVirify.setBackgroundResource(R.drawable.identifying_normal);
					doTask0(sign);
				}
			}
		});
		btnNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads all three fields whatever the tab; the task later uses only the ones that
				// match its sign.
				phoneNum = etPhone.getText().toString().trim();
				emaiNum = etEmail.getText().toString().trim();
				virifyNum = etVirify.getText().toString().trim();
				// The code is checked first, so an empty code is reported even when the phone or
				// email is also missing.
				if (TextUtils.isEmpty(virifyNum)) {
					UIController.ToastTextShort("验证码为空",context);
					return;
				}
				if (isByPhone) {
					if (TextUtils.isEmpty(phoneNum)) {
						UIController.ToastTextShort("手机号不能为空！",context);
						return;
					}
					if (!StringUtils.isPhone(phoneNum)) {
						UIController.ToastTextShort("请输入正确的手机号！",context);
						return;
					} 
					sign = 111;//验证页面验证码是否正确，手机号
				} else {
					if (TextUtils.isEmpty(emaiNum)) {
						UIController.ToastTextShort("邮箱为空",context);
						return;
					} 
					if (!StringUtils.isEmail(emaiNum)) {
						UIController.ToastTextShort("邮箱格式错误",context);
						return;
					}
					sign = 333;//验证页面验证码是否正确，发送邮箱
				}
				// Sent whether or not a countdown is running; verification does not depend on
				// oneclick.
				doTask0(sign);
			}
		});
		/**
		 * 标题栏
		 */
		initTopBar();
	}

	@Override
	protected void onDestroy() {
		// Stops the ticks and drops queued tick messages, so the handler does not update views
		// after the activity is destroyed.
		timer.cancel();
		handler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTopBar() {
		topBar.tvTabLeft.setText("手机找回");
		topBar.tvTabRight.setText("邮箱找回");
		// 默认为手机找回
		topBar.llTab.setBackgroundResource(R.drawable.top_tab_left_big);
		topBar.tvTabLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				topBar.llTab.setBackgroundResource(R.drawable.top_tab_left_big);
				topBar.tvTabLeft.setTextColor(Color.parseColor("#ffffff"));
				topBar.tvTabRight.setTextColor(Color.parseColor("#815cbf"));
				llPhone.setVisibility(View.VISIBLE);
				llEmail.setVisibility(View.GONE);
				//倒计时重置
				oneclick = false;
				timer.cancel();
				virifyTime = TIME_VIRIFY;
				btnVirify.setText("获取验证码");
				btnVirify.setBackgroundResource(R.drawable.identifying_press);
				isByPhone = true;
			}
		});
		topBar.tvTabRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				topBar.llTab.setBackgroundResource(R.drawable.top_tab_right_big);
				topBar.tvTabLeft.setTextColor(Color.parseColor("#815cbf"));
				topBar.tvTabRight.setTextColor(Color.parseColor("#ffffff"));
				llPhone.setVisibility(View.GONE);
				llEmail.setVisibility(View.VISIBLE);
				//倒计时重置
				oneclick = false;
				timer.cancel();
				virifyTime = TIME_VIRIFY;
				btnVirify.setText("获取验证码");
				btnVirify.setBackgroundResource(R.drawable.identifying_press);
				isByPhone = false;
			}
		});
	}

	/**
	 * 启动线程
	 */
	public void doTask0(int sign) {
		// A task still in progress is cancelled before the new one starts, so mTask0 always refers
		// to the latest request; a cancelled AsyncTask gets onCancelled instead of onPostExecute.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		} else {
			mTask0 = new MyTask0(sign);
			mTask0.execute();
		}
	}

	/**
	 * 线程
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		/**
		 * Copy of the request code taken at construction, so a later change to the activity's sign
		 * field does not alter what this task sends.
		 */
		int sign;

		public MyTask0(int sign) {
			this.sign = sign;
		}

		@Override
		protected void onPreExecute() {
			// Shows the loading overlay and blocks both buttons until onPostExecute re-enables
			// them, so clicks cannot start overlapping requests.
			loading.setVisibility(View.VISIBLE);
			btnNext.setClickable(false);
			btnVirify.setClickable(false);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response res;
			// Runs off the main thread and reads phoneNum, emaiNum and virifyNum as the click
			// listeners set them just before doTask0.
			if (sign == 222) {
				res = FindPassword.getResponse(FindPassword.getVirifyByPhone(phoneNum));
			} else if (sign == 444) {
				res = FindPassword.getResponse(FindPassword.getVirifyByEmail(emaiNum));
			} else if (sign == 111) {
				res = FindPassword.getResponse(FindPassword.findPasswordByPhone(phoneNum, virifyNum));
			} else if (sign == 333) {
				res = FindPassword.getResponse(FindPassword.findPasswordByEmail(emaiNum, virifyNum));
			} else {
				res = new Response();
			}
			return res;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loading.setVisibility(View.GONE);
			// 恢复点击
			btnVirify.setClickable(true);
			btnNext.setClickable(true);
			// A null result or an empty response code shows a network error and leaves any
			// countdown running; otherwise the code goes to the handler under this task's sign.
			if (result != null) {
				if (!TextUtils.isEmpty(result.getResponseCode())) {
					Message msg = Message.obtain();
					msg.obj = result.getResponseCode();
					msg.what = sign;
					handler.sendMessage(msg);
				} else {
					UIController.ToastTextShort("网络错误",context);
				}
			} else {
				UIController.ToastTextShort("网络错误",context);
			}
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * for both timer ticks and task results.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The value is shown first and decremented after: from 300 the button shows 300, 299
			// and so on down to -1. After that tick virifyTime is -2 and the view resets, about
			// 302 seconds after the first click.
			case 1:
				btnVirify.setText(String.valueOf(virifyTime--) + "秒");
				if (virifyTime == -2) {
					resetVrifyView();
				}
				break;
			case 222:
				// 短信发送结果的回调
				String resCodeSms = (String) msg.obj;
				// For a send request only 200 keeps the countdown; each listed failure code resets
				// it so the user can retry, and an unlisted code leaves it running.
				if (resCodeSms.equals("200")) {
					UIController.ToastTextShort("短信发送成功",context);
				} else if (resCodeSms.equals("201")) {
					UIController.ToastTextShort("手机号码为空",context);
					resetVrifyView();
				} else if (resCodeSms.equals("202")) {
					UIController.ToastTextShort("手机号码有误",context);
					resetVrifyView();
				} else if (resCodeSms.equals("203")) {
					UIController.ToastTextShort("该手机号未注册",context);
					resetVrifyView();
				} else if (resCodeSms.equals("204")) {
					UIController.ToastTextShort("手机注册验证码发送失败",context);
					resetVrifyView();
				} else if (resCodeSms.equals("404")) {
					UIController.ToastTextShort("uid或key为空或uid或key错误",context);
					resetVrifyView();
				} else if (resCodeSms.equals("500")) {
					UIController.ToastTextShort("服务器错误",context);
					resetVrifyView();
				}
				break;
			case 444:
				// 邮箱发送结果的回调
				String resCodeEml = (String) msg.obj;
				// Same rule as the SMS case but with the email codes; there is no 204 branch here.
				if (resCodeEml.equals("200")) {
					UIController.ToastTextShort("邮件已发送",context);
				} else if (resCodeEml.equals("201")) {
					UIController.ToastTextShort("邮箱为空",context);
					resetVrifyView();
				} else if (resCodeEml.equals("202")) {
					UIController.ToastTextShort("邮箱格式错误",context);
					resetVrifyView();
				} else if (resCodeEml.equals("203")) {
					UIController.ToastTextShort("邮箱未注册",context);
					resetVrifyView();
				} else if (resCodeEml.equals("500")) {
					UIController.ToastTextShort("服务器错误",context);
					resetVrifyView();
				}
				break;
			case 111:
				// 手机找回结果的回调
				String resCode = (String) msg.obj;
				// For a verification request the failure codes only show a toast and leave the
				// countdown running. On 200, the channel flag and the phone number are passed to
				// UserSetNewPasswordActivity.
				if (resCode.equals("500")) {
					UIController.ToastTextShort("服务器错误",context);
				} else if (resCode.equals("200")) {
					UIController.ToastTextShort("验证通过",context);
					Bundle mBundle = new Bundle();
					mBundle.putBoolean("isByPhone", true);// 手机找回密码
					mBundle.putString("phoneNum", phoneNum);// 手机号码
					IntentUtils.gotoNextActivity(context, UserSetNewPasswordActivity.class, mBundle, true);
				} else if (resCode.equals("201")) {
					UIController.ToastTextShort("手机号码为空",context);
				} else if (resCode.equals("202")) {
					UIController.ToastTextShort("手机格式有误",context);
				} else if (resCode.equals("203")) {
					UIController.ToastTextShort("手机号未注册",context);
				} else if (resCode.equals("204")) {
					UIController.ToastTextShort("验证码为空",context);
				} else if (resCode.equals("205")) {
					UIController.ToastTextShort("验证码已失效",context);
				} else if (resCode.equals("206")) {
					UIController.ToastTextShort("验证码错误",context);
				}
				break;
			case 333:
				// 邮箱找回结果的回调
				String resCodeEmail = (String) msg.obj;
				// Mirrors case 111 for email; on 200 the address goes under the key emailNum with
				// isByPhone false.
				if (resCodeEmail.equals("500")) {
					UIController.ToastTextShort("服务器错误",context);
				} else if (resCodeEmail.equals("200")) {
					UIController.ToastTextShort("验证通过",context);
					Bundle mBundle = new Bundle();
					mBundle.putBoolean("isByPhone", false);// 邮箱找回密码
					mBundle.putString("emailNum", emaiNum);// 邮箱地址
					IntentUtils.gotoNextActivity(context, UserSetNewPasswordActivity.class, mBundle, true);
				} else if (resCodeEmail.equals("201")) {
					UIController.ToastTextShort("邮箱为空",context);
				} else if (resCodeEmail.equals("202")) {
					UIController.ToastTextShort("邮箱格式错误",context);
				} else if (resCodeEmail.equals("203")) {
					UIController.ToastTextShort("邮箱未注册",context);
				} else if (resCodeEmail.equals("204")) {
					UIController.ToastTextShort("验证码为空",context);
				} else if (resCodeEmail.equals("205")) {
					UIController.ToastTextShort("验证码已失效",context);
				} else if (resCodeEmail.equals("206")) {
					UIController.ToastTextShort("验证码错误",context);
				}
				break;
			}
		}
	};
}
