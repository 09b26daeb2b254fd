/*
 * Edits one profile field. The caller passes the field key, its display title and its current
 * value as extras, and the value is put into the text box. The top bar's right button validates
 * the text and sends it to the server in a background task along with the stored uuid. When the
 * response code is "200", the activity returns the new value and the field key with result code
 * 100 and finishes. getExtra must run before initView and initTopBar, because both read the fields
 * it fills.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.FindPassword;

/**
 * 配置会员信息
 *
 */
public class UpdateUserInfoActivity extends BaseActivity{

	private ImageView ivUpdate;
	private EditText etUpdate;
	private TopBar topBar;
	private RelativeLayout loading;
	private Context context;
	private MyTask1 mTask1;
	/**
	 * paramName is the field key sent to the server, and paramNameZN is the title shown in the top
	 * bar. paramValue starts as the current value and is overwritten by the edited text on save.
	 */
	private String paramName;
	private String paramNameZN;
	private String paramValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update_user_info);
		loading = (RelativeLayout) findViewById(R.id.loading);
		context = this;

		LinearLayout update_user_info_LinearLayout = (LinearLayout) findViewById(R.id.update_user_info_LinearLayout);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
        mSildingFinishLayout.setTouchView(update_user_info_LinearLayout);
		
		getExtra();
		initView();
		initTopBar();
	}

	/** 获取跳转参数 */
	private void getExtra() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, all three fields stay null and no title or value is shown.
		if (bundle != null) {
			paramName = bundle.getString("paramName");
			paramNameZN = bundle.getString("paramNameZN");
			paramValue = bundle.getString("paramValue");
		}
	}

	/** 初始化 */
	private void initView() {
		ivUpdate = (ImageView) findViewById(R.id.ivUpdate);
		etUpdate = (EditText) findViewById(R.id.etUpdate);
		etUpdate.setText(paramValue);		
	}

	/** 初始化topBar */
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.tvTitle.setText(paramNameZN);
		
		topBar.btnRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The trimmed text replaces paramValue before validation, so the background task
				// sends the trimmed value.
				paramValue = etUpdate.getText().toString().trim(); // 检验昵称
				if (!StringUtils.isEmpty(paramName)) {
					// Only the field "nickName" is checked: it must be non-empty and at most 12
					// characters, so a 13-character nickname is rejected. Every other field is
					// sent as typed.
					if (paramName.equals("nickName")) {
	
						if (StringUtils.isEmpty(paramValue)) {
							UIController.ToastTextShort("昵称不能为空", context);
							return;
						} else if (paramValue.length() > 12) {
							UIController.ToastTextShort("昵称太长，不能超过24个字符", context);
							return;
						}
					}
				}
				
				doTask1();
			}
		});
	}

	/** 提交修改. */
	class MyTask1 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			// This runs on the UI thread before the background work, so the loading overlay
			// appears at once.
			loading.setVisibility(View.VISIBLE); 
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			// paramName and paramValue are read from the activity fields when the task runs, so
			// they carry the values set by the last save press.
			Response response = FindPassword.getResponse(FindPassword.updateUser(uuid, paramName, paramValue));
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);

			if (result != null) {
				// The overlay is hidden as soon as any non-null answer arrives, before its code is
				// checked.
				loading.setVisibility(View.GONE); 
				// Codes are compared as strings. A code not listed below shows no message, and an
				// answer with no code (no connection) shows a network error.
				if(result.getResponseCode()!=null){
					if(result.getResponseCode().equals("500")){
						UIController.ToastTextShort("服务器错误", context);
					}else if(result.getResponseCode().equals("200")){
						UIController.ToastTextShort("修改成功", context);
						
						// The intent hands the new value and the field key back to the activity
						// that started this screen, through setResult with code 100.
						Intent intent = new Intent(context, UserDetailActivity.class);
						intent.putExtra("paramValue", paramValue);
						intent.putExtra("paramName", paramName);
						setResult(100, intent);
						finish();
					}else if(result.getResponseCode().equals("201")){
						UIController.ToastTextShort("用户唯一识别码为空", context);
						
					}else if(result.getResponseCode().equals("202")){
						UIController.ToastTextShort("参数字段为空", context);
						
					}else if(result.getResponseCode().equals("203")){
						UIController.ToastTextShort("昵称更新失败", context);
					}else if(result.getResponseCode().equals("204")){
						UIController.ToastTextShort("性别更新失败", context);
					}else if(result.getResponseCode().equals("205")){
						UIController.ToastTextShort("出生日期更新失败", context);
					}else if(result.getResponseCode().equals("206")){
						UIController.ToastTextShort("地址更新失败", context);
					}else if(result.getResponseCode().equals("207")){
						UIController.ToastTextShort("参数名称有误", context);
					}else if(result.getResponseCode().equals("208")){
						UIController.ToastTextShort("用户唯一编码不存在或错误", context);
					}
				}else{
					UIController.ToastTextShort("网络错误", context);
				}
			}
		}
	}
	
	/** 提交修改 */
	private void doTask1() {
		// Any running submit is cancelled before a new one starts, and a cancelled AsyncTask skips
		// onPostExecute, so only the latest submit's result is shown.
		if (mTask1 != null) {
			mTask1.cancel(true);
			mTask1 = new MyTask1();
			mTask1.execute();
		} else {
			mTask1 = new MyTask1();
			mTask1.execute();
		}
	}
}
