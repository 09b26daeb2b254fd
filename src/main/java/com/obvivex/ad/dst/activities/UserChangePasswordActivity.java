/*
 * Lets a signed-in user change their password. A click handler trims the three input fields and
 * checks them locally, then starts a background task. The task sends the stored uuid with the old,
 * new and repeated passwords to the server. It shows a loading overlay before the request, hides
 * it afterwards and turns the returned response code into a toast. The password fields are shared
 * state between the click handler and the task, so each request uses the values stored by the last
 * click that passed validation.
 */
package com.obvivex.ad.dst.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishRelativeLayout;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.FindPassword;

public class UserChangePasswordActivity extends BaseActivity {
	

	private boolean oneclick = false;
	private RelativeLayout loading;
	private boolean isByPhone = false; 
	private EditText etPassword;
	private EditText etNewPassword;
	private EditText etReNewPassword;
	private Button btnNext;
	
	private String phoneNum;
	private String emailNum;
	
	private String password;
	private String newPassword;
	private String reNewPassword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_change_password);
		LinearLayout user_change_password_LinearLayout = (LinearLayout) findViewById(R.id.user_change_password_LinearLayout);
		SildingFinishRelativeLayout mSildingFinishLayout = (SildingFinishRelativeLayout) findViewById(R.id.sildingFinishRelativeLayout);
		
		// Completing the swipe gesture opens the side menu held statically by HomeActivity and
		// then finishes this screen, so the user lands back on the menu.
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishRelativeLayout.OnSildingFinishListener1() {
			
			@Override
			public void onSildingFinish1() {
				HomeActivity.mResideMenu.openMenu();
				UserChangePasswordActivity.this.finish();
			}
		});
		mSildingFinishLayout.setTouchView(user_change_password_LinearLayout);
		
		loading = (RelativeLayout)findViewById(R.id.loading);
		etPassword = (EditText)findViewById(R.id.etPassword);
		etNewPassword = (EditText)findViewById(R.id.etNewPassword);
		etReNewPassword = (EditText)findViewById(R.id.etReNewPassword);
		btnNext = (Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stored in fields rather than locals because MyTask0.doInBackground reads them
				// later on its worker thread.
				password = etPassword.getText().toString().trim();
				newPassword = etNewPassword.getText().toString().trim();
				reNewPassword = etReNewPassword.getText().toString().trim();
				
				// The checks run in order and only the first failing one shows a toast. For
				// example, an empty old password with mismatched new passwords shows only the
				// first message and sends no request.
				if(TextUtils.isEmpty(password)){
					UIController.ToastTextShort("请输入原密码", UserChangePasswordActivity.this);
				}else if(TextUtils.isEmpty(newPassword)){
					UIController.ToastTextShort("新密码为空", UserChangePasswordActivity.this);
				}else if(TextUtils.isEmpty(reNewPassword)){
					UIController.ToastTextShort("请再次输入密码", UserChangePasswordActivity.this);
				}else if(!StringUtils.checkPass(password, 6, 16)){
					UIController.ToastTextShort("原密码不正确", UserChangePasswordActivity.this);
				}else if(!StringUtils.checkPass(newPassword, 6, 16)){
					UIController.ToastTextShort("新密码格式有误或有空格，需输入6-16位字母和数字的组合，不可用特殊字符", UserChangePasswordActivity.this);
				}else if(!reNewPassword.equals(newPassword)){
					UIController.ToastTextShort("两次输入密码不一致", UserChangePasswordActivity.this);
				}else{
					doTask0();
				}
			}
		});
		
	}
	
	private MyTask0 mTask0;
	/**
	 * An AsyncTask instance can be executed only once, so both branches build a fresh task. An
	 * earlier task is first cancelled with interruption allowed, so only the newest request should
	 * reach onPostExecute.
	 */
	public void doTask0(){
		if(mTask0 != null){
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		}else{
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	
	class MyTask0 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			loading.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			// The uuid is read from shared preferences on the background thread on every attempt,
			// not cached in the activity.
			String uuid = MyUserData.getSharedPreferences4str(UserChangePasswordActivity.this, "uuid");
			Response response = FindPassword.getResponse(FindPassword.changePassword
					(uuid, password, newPassword, reNewPassword));
			return response;
		}
		
		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// The overlay is hidden before the code is inspected, so it disappears even when no
			// toast follows.
			loading.setVisibility(View.GONE);
			// Map the server's response code to a user-facing message
			if(result != null){
				if(!TextUtils.isEmpty(result.getResponseCode())){
					String str = result.getResponseCode();
					// Codes are matched as exact strings. A code outside the listed set, such as
					// "400", falls through every branch and shows no message.
					if(str.equals("500")){
						UIController.ToastTextShort("服务器错误", UserChangePasswordActivity.this);
					}else if(str.equals("200")){
						UIController.ToastTextShort("密码修改成功", UserChangePasswordActivity.this);
						// The success toast is shown before moving to the user detail screen.
						IntentUtils.gotoNextActivity(UserChangePasswordActivity.this, UserDetailActivity.class, true); 
					}else if(str.equals("201")){
						UIController.ToastTextShort("用户唯一编码为空", UserChangePasswordActivity.this);
					}else if(str.equals("202")){
						UIController.ToastTextShort("当前密码为空", UserChangePasswordActivity.this);
					}else if(str.equals("203")){
						UIController.ToastTextShort("新密码为空", UserChangePasswordActivity.this);
					}else if(str.equals("204")){
						UIController.ToastTextShort("确认新密码为空", UserChangePasswordActivity.this);
					}else if(str.equals("205")){
						UIController.ToastTextShort("新密码与确认新密码不一致", UserChangePasswordActivity.this);
					}else if(str.equals("206")){
						UIController.ToastTextShort("当前密码与新密码相同", UserChangePasswordActivity.this);
					}else if(str.equals("207")){
						UIController.ToastTextShort("密码修改失败", UserChangePasswordActivity.this);
					}else if(str.equals("208")){
						UIController.ToastTextShort("6-16位字母和数字的组合，不可用特殊字符", UserChangePasswordActivity.this);
					}else if(str.equals("209")){
						UIController.ToastTextShort("当前密码错误", UserChangePasswordActivity.this);
					}else if(str.equals("300")){
						UIController.ToastTextShort("用户唯一编码不存在或错误", UserChangePasswordActivity.this);
					}
				}else{
					UIController.ToastTextShort("网络错误", UserChangePasswordActivity.this);
				}
			}else{
				UIController.ToastTextShort("网络错误", UserChangePasswordActivity.this);
			}
		}
	}
	
}
