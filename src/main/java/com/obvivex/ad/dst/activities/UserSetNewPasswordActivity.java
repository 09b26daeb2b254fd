/*
 * Sets a new password as the last step of password recovery, for an account named either by phone
 * number or by email. The isByPhone flag from the intent extras decides which identifier is read
 * and which FindPassword request is sent. The two password fields are checked locally first, and
 * only then does an AsyncTask send the request off the UI thread. Its result code is turned into a
 * toast, and on "200" the screen moves to UserLoginActivity and finishes.
 */
package com.obvivex.ad.dst.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.FindPassword;

public class UserSetNewPasswordActivity extends BaseActivity {
	private EditText etNewPassword, etReNewPassword;
	private Button btnNext;
	private RelativeLayout loading;
	private String newPassword, reNewPassword, phoneNum, emailNum;
	private boolean oneclick = false;
	private boolean isByPhone = false;

	private void getExtra() {
		Bundle bundle = getIntent().getExtras();
		// Only the identifier matching the flag is read, so the other field stays null for the
		// life of the screen.
		isByPhone = bundle.getBoolean("isByPhone");
		if (isByPhone)
			phoneNum = bundle.getString("phoneNum");
		else
			emailNum = bundle.getString("emailNum");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_new_password);
		getExtra();
		loading = (RelativeLayout) findViewById(R.id.loading);
		etNewPassword = (EditText) findViewById(R.id.etNewPassword);
		etReNewPassword = (EditText) findViewById(R.id.etReNewPassword);
		btnNext = (Button) findViewById(R.id.btnNext);

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				newPassword = etNewPassword.getText().toString().trim();
				reNewPassword = etReNewPassword.getText().toString().trim();
				// Checks run in order: both fields are non-empty, the first password passes
				// StringUtils.checkPass with bounds 6 and 16, and then the two match. A mismatch
				// is therefore only reported once the format check passes.
				if (TextUtils.isEmpty(newPassword)) {
					UIController.ToastTextShort("新密码为空", UserSetNewPasswordActivity.this);
				} else if (TextUtils.isEmpty(reNewPassword)) {
					UIController.ToastTextShort("请再次输入密码", UserSetNewPasswordActivity.this);
				} else if (!StringUtils.checkPass(newPassword, 6, 16)) {
					UIController.ToastTextShort("密码格式有误或有空格，需输入6-16位字母和数字的组合，不可用特殊字符", UserSetNewPasswordActivity.this);
				} else if (!reNewPassword.equals(newPassword)) {
					UIController.ToastTextShort("两次输入密码不一致", UserSetNewPasswordActivity.this);
				} else {
					// The fields read above are what the background task sends, so they must be
					// set before the task starts.
					doTask0();
				}
			}
		});

	}

	private MyTask0 mTask0;

	/**
	 * A running task is cancelled before a new one starts. A cancelled AsyncTask does not get
	 * onPostExecute, so only the newest request updates the screen.
	 */
	public void doTask0() {
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	class MyTask0 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			loading.setVisibility(View.VISIBLE);
			// The button stays unclickable until onPostExecute, which blocks repeat submissions
			// while a request is in flight.
			btnNext.setClickable(false);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = null;
			// Runs off the UI thread and reads newPassword and reNewPassword as they were captured
			// by the click handler.
			if (isByPhone)
				response = FindPassword.getResponse(FindPassword.setPasswordByPhone(phoneNum, newPassword, reNewPassword));
			else
				response = FindPassword.getResponse(FindPassword.setPasswordByEmail(emailNum, newPassword, reNewPassword));
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loading.setVisibility(View.GONE);
			btnNext.setClickable(true);
			// A null response or an empty code falls through to the generic network-error toast.
			if (null != result && !TextUtils.isEmpty(result.getResponseCode())) {
				String code = result.getResponseCode();
				if (code.equals("500")) {
					UIController.ToastTextShort("服务器错误", UserSetNewPasswordActivity.this);
				} else if (code.equals("200")) {
					UIController.ToastTextShort("修改成功", UserSetNewPasswordActivity.this);
					IntentUtils.gotoNextActivity(UserSetNewPasswordActivity.this, UserLoginActivity.class, true);
					finish();
				} else if (code.equals("201")) {
					UIController.ToastTextShort("邮箱为空", UserSetNewPasswordActivity.this);
				} else if (code.equals("202")) {
					UIController.ToastTextShort("邮箱格式错误", UserSetNewPasswordActivity.this);
				} else if (code.equals("203")) {
					UIController.ToastTextShort("邮箱未注册", UserSetNewPasswordActivity.this);
				} else if (code.equals("204")) {
					UIController.ToastTextShort("验证码为空", UserSetNewPasswordActivity.this);
				} else if (code.equals("205")) {
					UIController.ToastTextShort("验证码已失效", UserSetNewPasswordActivity.this);
				} else if (code.equals("206")) {
					UIController.ToastTextShort("验证码错误", UserSetNewPasswordActivity.this);
				} else if (code.equals("209")) {
					UIController.ToastTextShort("原密码错误", UserSetNewPasswordActivity.this);
				} else {
					UIController.ToastTextShort("网络错误", UserSetNewPasswordActivity.this);
				}
			} else {
				UIController.ToastTextShort("网络错误", UserSetNewPasswordActivity.this);
			}
		}
	}

}
