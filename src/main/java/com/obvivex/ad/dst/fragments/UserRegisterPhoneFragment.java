/*
 * Runs a phone-number sign-up screen. The user first asks for an SMS verification code, then
 * registers with phone, password and code. After a successful registration the fragment logs in
 * with the same credentials. If the hosting intent carried a positive score, it credits that score
 * before opening UserDetailActivity. The network calls run in three AsyncTask subclasses chained
 * through onPostExecute: MyTask0 (code request or registration, chosen by its sign), then MyTask5
 * (login), then MyTask6 (score update). A Timer posts message 1 each second to the UI-thread
 * handler, which counts the shared id field down; the oneclick flag blocks a new code request
 * while a countdown runs.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.obvivex.video.util.lib.AttriExtractor;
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

public class UserRegisterPhoneFragment extends BaseFragment {

	private RelativeLayout loadDialog;
	private TextView register_book_tv;
	private ImageView register_book_image;
	/**
	 * Read once from the activity intent's "score" extra; a positive value makes a successful
	 * login go through MyTask6 to credit it.
	 */
	private int score;
	private Context context;
	private EditText etPhoneNum, etPhoneVir, etPhonePass;
	private TextView tvPhoneCity;
	private User user;
	private Button btnPhoneVir, btnRegister;
	/**
	 * Lifetime of a requested code in seconds, which is also the starting value of the countdown.
	 */
	private final int TIME_VIRIFY = 300;
	/**
	 * Seconds left on the countdown, shown on the code button and decremented once per tick; -2
	 * marks an expired code until a new request resets it.
	 */
	private int id = TIME_VIRIFY;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * True from a valid code request until the countdown ends or the server rejects the request;
	 * while true, code-button clicks do nothing.
	 */
	private boolean oneclick = false;

	private MyTask0 mTask0;
	MyTask5 mTask5;
	MyTask6 mTask6;

	/**
	 * Values passed as MyTask0's sign to pick which request it sends.
	 */
	private static final int PHONE_GET_VIRIFY = 222;
	private static final int PHONE_USER_REGISTER = 333;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragement_user_register_phone,
				null);
		context = getActivity();
		getExtra();
		tvPhoneCity = (TextView) view.findViewById(R.id.tvPhoneCity);
		etPhoneNum = (EditText) view.findViewById(R.id.etPhoneNum);
		etPhoneVir = (EditText) view.findViewById(R.id.etPhoneVirify);
		etPhonePass = (EditText) view.findViewById(R.id.etPhonePass);
		btnPhoneVir = (Button) view.findViewById(R.id.btnPhoneVirify);
		btnRegister = (Button) view.findViewById(R.id.btnRegister);
		register_book_image = (ImageView) view
				.findViewById(R.id.register_book_image);
		register_book_tv = (TextView) view.findViewById(R.id.register_book_tv);
		timer = new Timer();
		// Only the phone number read on the next line is used; it is pre-filled only when
		// StringUtils.isNumeric accepts it, otherwise the field is left empty.
		AttriExtractor.getSIMCard(getActivity());
		String ss = AttriExtractor.getPhoneNumber(getActivity());
		etPhoneNum.setText(StringUtils.isNumeric(ss) ? ss : "");
		loadDialog = (RelativeLayout) view.findViewById(R.id.loading);

		btnPhoneVir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
					UIController.ToastTextShort("手机号码为空", context);
					return;
				}
				if (!StringUtils.isPhone(etPhoneNum.getText().toString()
						.trim())) {
					UIController.ToastTextShort("请输入正确的手机号！", context);
					return;
				}
				// Starts only one countdown at a time; repeated taps during the countdown neither
				// restart the timer nor send another SMS request.
				if (!oneclick) {
					oneclick = true;
					id = TIME_VIRIFY;
					// A fresh Timer is needed because setVirifyData cancels the previous one, and
					// a cancelled java.util.Timer throws IllegalStateException on schedule.
					timer = new Timer();
					timerTask = new TimerTask() {
						@Override
						public void run() {
							handler.sendEmptyMessage(1);
						}
					};
					// First tick after one second, then one per second. Ticks run on the Timer
					// thread, so they only post a message and leave view updates to the handler.
					timer.schedule(timerTask, 1000, 1000);
					btnPhoneVir
							.setBackgroundResource(R.drawable.identifying_normal);
					doTask0(PHONE_GET_VIRIFY);
				}
			}
		});

		btnRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored before validation so that MyTask5 can log in with exactly what was
				// registered; each tap overwrites them.
				userName = etPhoneNum.getText().toString().trim();
				password = etPhonePass.getText().toString().trim();
				if (!StringUtils.checkPass(etPhonePass.getText().toString(), 6,
						16)) {
					UIController.ToastTextShort(
							"密码格式有误或有空格，需输入6-16位字母和数字的组合，不可用特殊字符",
							context);
				} else if (TextUtils.isEmpty(etPhoneNum.getText().toString()
						.trim())) {
					UIController.ToastTextShort("手机号不能为空！", context);
				} else if (!StringUtils.isPhone(etPhoneNum.getText().toString()
						.trim())) {
					UIController.ToastTextShort("请输入正确的手机号！", context);
				} else if (TextUtils.isEmpty(etPhoneVir.getText().toString()
						.trim())) {
					UIController.ToastTextShort("验证码为空", context);
				} else {
					// Registration is sent only after the password, phone and code checks pass, in
					// that order, and only the first failing check is reported.
					doTask0(PHONE_USER_REGISTER);
				}
			}
		});

		return view;
	}

	@Override
	public void onDestroy() {
		// Stops the countdown thread and drops any queued tick, so no tick reaches the button
		// after the fragment is gone.
		if (timer != null) {
			timer.cancel();
		}
		handler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * One task class serves both requests, and sign selects the URL and the result handler. Both
	 * buttons are disabled from onPreExecute until onPostExecute.
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {

		int sign;
		boolean expired;

		public MyTask0(int sign) {
			this.sign = sign;
		}

		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			btnRegister.setClickable(false);
			btnPhoneVir.setClickable(false);
			// Computed on the UI thread, where id is changed, so the background work and the
			// result handling both see one snapshot.
			expired = sign == PHONE_USER_REGISTER && id == -2;
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			// Left empty when the code has expired; onPostExecute returns on expired before it
			// looks at the result.
			Response responses = new Response();
			if (sign == PHONE_USER_REGISTER) {
				// -2 is the value the countdown reaches when it expires; expired is read from it in
				// onPreExecute, and only then is the registration request skipped.
				if (expired) {
					// Reported in onPostExecute on the UI thread.
				} else {
					String url = GetRegisterResponseInfo.getPhoneUrl(
							etPhoneNum.getText().toString().trim(),
							etPhonePass.getText().toString().trim(),
							etPhoneVir.getText().toString().trim());
					responses = GetRegisterResponseInfo.getResponse(url);
				}
			} else if (sign == PHONE_GET_VIRIFY) {
				String url = GetRegisterResponseInfo.getPhoneNumberUrl(etPhoneNum
						.getText().toString().trim());
				responses = GetRegisterResponseInfo.getResponse(url);
			}
			return responses;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			btnRegister.setClickable(true);
			btnPhoneVir.setClickable(true);
			// A missing response, or one with an empty code, is reported as a network error;
			// otherwise the code goes to virify or register depending on sign.
			if (expired) {
				UIController.ToastTextShort("验证码失效", context);
				return;
			}
			if (result != null) {
				if (!TextUtils.isEmpty(result.getResponseCode())) {
					if (sign == PHONE_GET_VIRIFY) {
						virify(result.getResponseCode());
					} else if (sign == PHONE_USER_REGISTER) {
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
	 * 注册返回后的处理
	 * 
	 * @param resultCode
	 */
	private void register(String resultCode) {
			// Maps server codes to messages; a code not listed here shows nothing. On "200" the
			// activity is finished and MyTask5 logs in with the stored userName and password.
			if (resultCode.equals("500")) {
				UIController.ToastTextShort("服务器错误", context);
			} else if (resultCode.equals("200")) {
				UIController.ToastTextShort("注册成功", context);
				getActivity().finish();
				doTask5();
			} else if (resultCode.equals("201")) {
				UIController.ToastTextShort("注册手机号码或密码为空", context);
			} else if (resultCode.equals("202")) {
				UIController.ToastTextShort("验证码为空", context);
			} else if (resultCode.equals("203")) {
				UIController.ToastTextShort("手机号码有误", context);
			} else if (resultCode.equals("204")) {
				UIController.ToastTextShort("手机号已注册", context);
			} else if (resultCode.equals("205")) {
				UIController.ToastTextShort("验证码已失效", context);
			} else if (resultCode.equals("206")) {
				UIController.ToastTextShort("验证码错误", context);
			} else if (resultCode.equals("208")) {
				UIController.ToastTextShort("手机注册失败", context);
			}

	}

	/**
	 * 手机验证获取后的处理
	 * 
	 * @param responseCode
	 */
	private void virify(String responseCode) {
		// On "200" the countdown keeps running. Each listed error code resets the button through
		// setVirifyData so the user can ask again, while unlisted codes leave the countdown
		// running.
		if (responseCode.equals("200")) {
			UIController.ToastTextShort("短信发送成功", context);
		} else if (responseCode.equals("201")) {
			UIController.ToastTextShort("手机号码为空", context);
			setVirifyData();
		} else if (responseCode.equals("202")) {
			UIController.ToastTextShort("手机号码有误", context);
			setVirifyData();
		} else if (responseCode.equals("203")) {
			UIController.ToastTextShort("该手机号已注册", context);
			setVirifyData();
		} else if (responseCode.equals("404")) {
			UIController.ToastTextShort("服务器错误", context);
			setVirifyData();
		}
	}

	/**
	 * Ends a countdown: clears oneclick, restores the button's look and label, empties the entered
	 * code, cancels the timer and sets id back to the full lifetime.
	 */
	private void setVirifyData() {
		oneclick = false;
		btnPhoneVir.setBackgroundResource(R.drawable.identifying_press);
		btnPhoneVir.setText("获取验证码");
		etPhoneVir.setText("");
		timer.cancel();
		id = 300;
	}

	/**
	 * Created with the fragment on the main thread, so handleMessage runs on the UI thread and can
	 * touch views; only message 1, the timer tick, does anything.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setVirifyBtn();
				break;

			default:
				break;
			}
		}
	};

	private void setVirifyBtn() {
		// The value is shown and then decremented. Starting at 300, ticks show 300 down to 0. The
		// tick that shows -1 drops id to -2, and that label is replaced at once by setVirifyData.
		btnPhoneVir.setText(String.valueOf(id--) + "秒");
		if (id == -2) {
			setVirifyData();
			// Kept at -2 so that a registration attempt sees the code as expired.
			id = -2;
		}
	}

	private void getExtra() {
		score = getActivity().getIntent().getExtras().getInt("score");
		// Starts as an empty User and is replaced by the one returned from login in MyTask5.
		user = new User();
	}

	/**
	 * AsyncTask.cancel stops the earlier task's onPostExecute from running, so only the newest
	 * request updates the screen and re-enables the buttons.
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

	class MyTask5 extends AsyncTask<Object, Object, Response> {
		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String url = GetRegisterResponseInfo.getLoginUrl(userName, password);
			Response response = GetRegisterResponseInfo.login4Response(url);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			// On "200" the returned user is saved to shared preferences. A positive score leads to
			// MyTask6. Otherwise UserDetailActivity opens with fromRegist set to 1.
			if (result != null) {
				if (!TextUtils.isEmpty(result.getResponseCode())) {
					if (result.getResponseCode().equals("200")) {
						user = (User) result.data;
						MyUserData.setSharedPreferencesUserData(context, user);
						if (score > 0) {
							doTask6();
						} else {
							Bundle bundle = new Bundle();
							bundle.putInt("fromRegist", 1);
							bundle.putSerializable("user", user);
							IntentUtils.gotoNextActivity(context,
									UserDetailActivity.class, bundle, true);
						}
					} else if (result.getResponseCode().equals("500")) {
						UIController.ToastTextShort("服务器错误", context);
					} else if (result.getResponseCode().equals("201")) {
						UIController.ToastTextShort("用户名或密码为空", context);
					} else if (result.getResponseCode().equals("202")) {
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

	private String userName, password;

	private void doTask5() {
		if (mTask5 != null) {
			mTask5.cancel(true);
			mTask5 = new MyTask5();
			mTask5.execute();
		} else {
			mTask5 = new MyTask5();
			mTask5.execute();
		}

	}

	class MyTask6 extends AsyncTask<Object, Object, Response> {
		@Override
		protected void onPreExecute() {
			loadDialog.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = null;
			// Uses the "uuid" read from shared preferences, which MyTask5 has just updated through
			// setSharedPreferencesUserData.
			String UUID = MyUserData.getSharedPreferences4str(context, "uuid");
			response = UpdateScoreInfo.updateScore4Response(UUID, score, 17);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loadDialog.setVisibility(View.GONE);
			// Whatever the outcome, the user then goes to UserDetailActivity. On "200" the
			// remaining and total scores from ScoreStore are copied into user and into the "score"
			// and "up" preferences; other codes are shown as raw text.
			if (result != null && !TextUtils.isEmpty(result.getResponseCode())) {
				if (result.getResponseCode().equals("200")) {
					ScoreStore score = (ScoreStore) result.data;
					user.setScore(score.getRemainScore());
					user.setUp(score.getTotalScore());
					Log.d("wanshan", "登录时领取未登录积分" + user.getScore());
					MyUserData.setSharedPreferences4int(context, "score",
							score.getRemainScore());
					MyUserData.setSharedPreferences4int(context, "up",
							score.getTotalScore());
				} else {
					UIController
							.ToastTextShort(result.getResponseCode(), context);
				}

			} else {
				UIController.ToastTextShort("网络错误", context);
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("user", user);
			IntentUtils
					.gotoNextActivity(context, UserDetailActivity.class, bundle);
			// The fragment may already be detached when this runs, in which case getActivity
			// returns null.
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	/**
	 * Like doTask0 and doTask5, it cancels any earlier instance before starting a new one, so only
	 * the newest run delivers a result.
	 */
	public void doTask6() {
		if (mTask6 != null) {
			mTask6.cancel(true);
			mTask6 = new MyTask6();
			mTask6.execute();
		} else {
			mTask6 = new MyTask6();
			mTask6.execute();
		}

	}

}
