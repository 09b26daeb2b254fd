/*
 * Drives an email sign-up screen in three network steps. First the user requests a verification
 * code, which starts a one-second countdown on the code button. Then the user registers with
 * email, password and code. A successful registration starts a login with the same credentials,
 * which saves the returned user. If the launching intent carried a positive score, MyTask6 then
 * uploads it. The screen then opens UserDetailActivity and finishes the host activity. Shared
 * fields tie the steps together: id and oneclick hold countdown state, userName and password pass
 * credentials to the login, and user carries the logged-in account to the next screen.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.UserDetailActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.obvivex.yjrsdk.response.UpdateScoreInfo;

import java.util.Timer;
import java.util.TimerTask;

public class UserRegisterEmailFragment extends BaseFragment {

	private EditText etEmailNum;
	private EditText etEmailPass;
	private EditText etEmailVir;
	private Button btnEmailVir;
	private Button btnRegister;
	private Context context;
	private User user;

	private ImageView register_book_image;
	private TextView register_book_tv;

	/**
	 * True while a code countdown is running, so a second tap on the code button sends nothing
	 * until setVirifyData clears it.
	 */
	private boolean oneclick = false;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Passed to MyTask0 as its sign to choose which request it sends; the values only need to
	 * differ from each other.
	 */
	private static final int Email_GET_VIRIFY = 0x00de;
	private static final int Email_USER_REGISTER = 0x014d;
	/**
	 * Countdown length in timer ticks; the timer fires once per second, so this gives 300 seconds.
	 */
	private final int TIME_VIRIFY = 300;
	private RelativeLayout loadDialog;
	private MyTask0 mTask0;
	MyTask5 mTask5;
	MyTask6 mTask6;
	/**
	 * Read from the "score" intent extra; after a successful login a value above zero triggers
	 * MyTask6.
	 */
	private int score;
	/**
	 * Remaining countdown value shown on the code button; setVirifyBtn lowers it each tick and
	 * setVirifyData resets it.
	 */
	private int id = TIME_VIRIFY;
	/**
	 * Captured on each register click so MyTask5 can log in with the same values once registration
	 * returns "200".
	 */
	private String userName;
	private String password;

	/**
	 * Maps the registration response code to a toast; only "200" continues, by starting the login
	 * task, and a code not listed here shows nothing.
	 */
	private void register(String responseCode) {
		if (responseCode.equals("500")) {
			UIController.ToastTextShort("服务器错误", context);
		} else if (responseCode.equals("200")) {
			UIController.ToastTextShort("注册成功", context);
			doTask5();

		} else if (responseCode.equals("201")) {
			UIController.ToastTextShort("邮箱为空", context);
		} else if (responseCode.equals("202")) {
			UIController.ToastTextShort("邮箱格式错误", context);

		} else if (responseCode.equals("203")) {
			UIController.ToastTextShort("密码为空", context);
		} else if (responseCode.equals("204")) {
			UIController.ToastTextShort("邮箱已注册", context);

		} else if (responseCode.equals("205")) {
			UIController.ToastTextShort("密码无效，需输入6-16位字母和数字的组合，不可用特殊字符",
					context);
		} else if (responseCode.equals("206")) {
			UIController.ToastTextShort("注册失败", context);
		} else if (responseCode.equals("207")) {
			UIController.ToastTextShort("验证码为空", context);
		} else if (responseCode.equals("208")) {
			UIController.ToastTextShort("验证码已失效", context);
		} else if (responseCode.equals("209")) {
			UIController.ToastTextShort("验证码错误", context);
		}
	}

	/**
	 * Returns the code button to its idle state and clears the entered code; the cancelled Timer
	 * cannot be scheduled again, so the click handler creates a new one.
	 */
	private void setVirifyData() {
		oneclick = false;
		btnEmailVir.setBackgroundResource(R.drawable.identifying_press);
		btnEmailVir.setText("获取验证码");
		etEmailVir.setText("");
		timer.cancel();
		id = TIME_VIRIFY;
	}

	/**
	 * On "200" the countdown keeps running; each listed failure resets the button through
	 * setVirifyData so the user can ask again, while an unlisted code leaves the countdown
	 * running.
	 */
	private void virify(String responseCode) {
		if (responseCode.equals("200")) {// 邮箱可注册且验证码已经发送到该邮箱
			UIController.ToastTextShort("邮件已发送 ", context);
		} else if (responseCode.equals("201")) {
			UIController.ToastTextShort("邮箱为空", context);
			setVirifyData();
			id = TIME_VIRIFY;
		} else if (responseCode.equals("202")) {
			UIController.ToastTextShort("邮箱格式错误", context);
			setVirifyData();
		} else if (responseCode.equals("203")) {// 邮箱已经注册
			UIController.ToastTextShort("此邮箱已被使用", context);
			setVirifyData();
		}

		else if (responseCode.equals("204")) {
			UIController.ToastTextShort("邮件发送失败", context);
			setVirifyData();
		}

		else if (responseCode.equals("500")) {
			UIController.ToastTextShort("服务器错误", context);
			setVirifyData();
		}
	}

	/**
	 * TimerTask runs on the Timer's own thread, so it posts message 1 here and setVirifyBtn
	 * touches the button on the thread whose looper this Handler uses.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				setVirifyBtn();
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Shows id and then decrements it; from 300 the button reads "300秒", "299秒" … "-1秒", and that
	 * last tick makes id -2, which resets the button.
	 */
	private void setVirifyBtn() {
		btnEmailVir.setText(String.valueOf(id--) + "秒");
		if (id == -2) {
			setVirifyData();
		}
	}

	/**
	 * Needs the host activity's intent to carry an extras bundle; a missing "score" key reads as
	 * 0, so no score upload follows the login.
	 */
	private void getExtra() {
		score = getActivity().getIntent().getExtras().getInt("score");
		user = new User();
	}
	
	/**
	 * Cancels any running MyTask0 before starting a new one; a cancelled AsyncTask gets
	 * onCancelled instead of onPostExecute, so only the newest request reaches virify or register.
	 */
	public void doTask0(int sign) {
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
	 * Same cancel-then-start pattern for the login task.
	 */
	private void doTask5() {
		if(mTask5!=null){
			mTask5.cancel(true);
			mTask5 = new MyTask5();
			mTask5.execute();
		}else{
			mTask5 = new MyTask5();
			mTask5.execute();
		}
	} 
	 
	/**
	 * Same cancel-then-start pattern for the score upload task.
	 */
	public void doTask6() {
		if(mTask6!=null){
			mTask6.cancel(true);
			mTask6 = new MyTask6();
			mTask6.execute();
		}else{
			mTask6 = new MyTask6();
			mTask6.execute();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragement_user_register_email,
				null);
		context = getActivity();
		getExtra();
		etEmailNum = (EditText) view.findViewById(R.id.etEmailNum);
		etEmailVir = (EditText) view.findViewById(R.id.etEmailVirify);
		etEmailPass = (EditText) view.findViewById(R.id.etEmailPass);
		btnEmailVir = (Button) view.findViewById(R.id.btnEmailVirify);
		btnRegister = (Button) view.findViewById(R.id.btnRegister);
		register_book_image = (ImageView) view
				.findViewById(R.id.register_book_image);
		register_book_tv = (TextView) view.findViewById(R.id.register_book_tv);
		// Created up front so setVirifyData and onDestroyView have a Timer to cancel even before
		// the first code request.
		timer = new Timer();
		loadDialog = (RelativeLayout) view.findViewById(R.id.loading);

		// Checks the email locally first; only when no countdown is active does it start the
		// ticking timer, with a one-second first delay, and send the code request.
		btnEmailVir.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(etEmailNum.getText().toString().trim())) {
					UIController.ToastTextShort("邮箱号码为空", context);
				} else if (StringUtils.isEmail(etEmailNum.getText().toString()
						.trim()) == false) {
					UIController.ToastTextShort("请输入正确的邮箱号！", context);
				} else {
					if (oneclick == false) {
						oneclick = true;
						id = TIME_VIRIFY;
						timer = new Timer();
						timerTask = new TimerTask() {
							public void run() {
								handler.sendEmptyMessage(1);
							}
						};
						timer.schedule(timerTask, 1000, 1000);
						btnEmailVir
								.setBackgroundResource(R.drawable.identifying_normal);
						doTask0(Email_GET_VIRIFY);
					}
				}
			}
		});

		// Checks in order the code, the password (6–16 characters via checkPass), an empty email
		// and then the email format; the first failure shows a toast and nothing is sent.
		btnRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				userName = etEmailNum.getText().toString().trim();
				password = etEmailPass.getText().toString().trim();
				if (TextUtils.isEmpty(etEmailVir.getText().toString().trim())) {
					UIController.ToastTextShort("验证码为空", context);
				} else if (!StringUtils.checkPass(etEmailPass.getText()
						.toString(), 6, 16)) {
					UIController.ToastTextShort("密码格式有误或有空格，需输入6-16位字母和数字的组合，不可用特殊字符",
							context);
				} else if (TextUtils.isEmpty(etEmailNum.getText().toString()
						.trim())) {
					UIController.ToastTextShort("邮箱不能为空！", context);
				} else if (StringUtils.isEmail(etEmailNum.getText().toString()
						.trim()) == false) {
					UIController.ToastTextShort("请输入正确的邮箱！", context);
				} else {
					doTask0(Email_USER_REGISTER);
				}
			}
		});
		return view;
	}

	/**
	 * Stops the timer and drops queued tick messages so setVirifyBtn does not run against a
	 * destroyed view.
	 */
	@Override
	public void onDestroyView() {
		if (timer != null) {
			timer.cancel();
		}
		handler.removeMessages(1);
		super.onDestroyView();
	}

	/**
	 * One task type for both code and registration requests, chosen by sign; it shows the loading
	 * overlay and disables both buttons until onPostExecute enables them again.
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		int sign;

		public MyTask0(int sign) {
			this.sign = sign;
		}

		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			btnRegister.setClickable(false);
			btnEmailVir.setClickable(false);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response;
			if (sign == Email_USER_REGISTER) {
				if(id==-2){// 倒计时结束 验证码失效
					UIController.ToastTextShort("验证码失效", context);
					response = new Response();
				}else{
					response = GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getEmailUrl(
						etEmailNum.getText().toString().trim(), etEmailPass
								.getText().toString().trim(), etEmailVir
								.getText().toString().trim()));
				}
			} else if (sign == Email_GET_VIRIFY) {
				response = GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getEmailVirify(etEmailNum
						.getText().toString().trim()));
			} else {
				response =new  Response();
			}

			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			btnRegister.setClickable(true);
			btnEmailVir.setClickable(true);

			// A null result or an empty response code counts as a network error; otherwise the
			// code goes to virify or register according to sign.
			if (result != null) {
				if (!TextUtils.isEmpty(result.getResponseCode())) {
					if (sign == Email_GET_VIRIFY) {
						virify(result.getResponseCode());
					} else if (sign == Email_USER_REGISTER) {
						register(result.getResponseCode());
					}
				} else {
					UIController.ToastTextShort("网络错误", context);

				}
			} else {
				UIController.ToastTextShort("网络错误", context);

			}
		}
	}

	/**
	 * Logs in with the credentials saved at the register click; on "200" it saves the returned
	 * User to shared preferences and then either chains the score upload or goes straight to
	 * UserDetailActivity.
	 */
	class MyTask5 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {

			Response res = GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo
					.getLoginUrl(userName, password));

			return res;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			if (result != null) {
				if (!TextUtils.isEmpty(result.getResponseCode())) {
					if (result.getResponseCode().equals("200")) {
						user = (User) result.data;
						MyUserData.setSharedPreferencesUserData(context, user);

						// With a positive score, MyTask6 does the navigation after its upload, so
						// this branch must not also open UserDetailActivity.
						if (score > 0) {
							doTask6();
						} else {
							Bundle b = new Bundle();
							b.putSerializable("user", user);
							IntentUtils.gotoNextActivity(context,
									UserDetailActivity.class, b);
							if (getActivity() != null) {
								getActivity().finish();
							}
						}
					} else if (result.getResponseCode().equals("500")) { // 服务器错误
						UIController.ToastTextShort("服务器错误", context);

					} else if (result.getResponseCode().equals("201")) { // 用户名或密码为空
						UIController.ToastTextShort("用户名或密码为空", context);

					} else if (result.getResponseCode().equals("202")) { // 用户名或密码错误
						UIController.ToastTextShort("用户名或密码错误", context);

					}
				} else {
					UIController.ToastTextShort("网络错误", context);

				}
			} else {
				UIController.ToastTextShort("网络错误", context);

			}
		}
	}

	/**
	 * Uploads the carried score for the account whose uuid is stored in shared preferences under
	 * "uuid"; whatever the outcome, it then opens UserDetailActivity and finishes the host
	 * activity.
	 */
	class MyTask6 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(
					context, "uuid");
			Response res = UpdateScoreInfo.updateScore4Response(uuid,
					score, 17);
			return res;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			// On "200" the returned ScoreStore sets the user's remaining and total score, both in
			// memory and in shared preferences; any other code is shown as raw text.
			if (result != null && !TextUtils.isEmpty(result.getResponseCode())) {
				if (result.getResponseCode().equals("200")) {

					ScoreStore store = (ScoreStore) result.data;
					user.setScore(store.getRemainScore());
					user.setUp(store.getTotalScore());
					Log.d("wanshan", "登录时领取未登录积分" + user.getScore());
					MyUserData.setSharedPreferences4int(context,
							"score", store.getRemainScore());
					MyUserData.setSharedPreferences4int(context, "up",
							store.getTotalScore());
				} else {
					UIController.ToastTextShort(result.getResponseCode(),
							context);
				}
			} else {
				UIController.ToastTextShort("网络错误", context);

			}
			// Runs on success and failure alike, so the user always leaves this screen after the
			// upload attempt, carrying the user as it stands.
			Bundle b = new Bundle();
			b.putSerializable("user", user);
			IntentUtils.gotoNextActivity(context, UserDetailActivity.class, b,
					true);
			if (getActivity() != null) {
				getActivity().finish();
			}
		}

	}
}
