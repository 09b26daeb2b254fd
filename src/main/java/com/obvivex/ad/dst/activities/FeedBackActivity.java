/*
 * Lets the user pick one of five feedback categories, enter a contact and a description, and send
 * them to a server on a worker thread, then shows the reply as a toast. The five boolean flags and
 * their marker images act as a single choice: each category click clears every flag and marker,
 * then sets one. On submit, the chosen flag becomes a numeric type code and the text fields go
 * into a SuggestionInfo. commitSuggestion sends that with the app version code, device model, SDK
 * level and WiFi IP address. The handler brings the reply back to the main thread, where the
 * description field is emptied.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.video.async.lib.AsyncCommitSuggestion;
import com.obvivex.video.entities.lib.SuggestionInfo;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetFeedBackState;

/**
 * 反馈界面
 * 
 */
public class FeedBackActivity extends BaseActivity {
	private Context context;
	private ImageView imSuggestImgPress, faultPress, contentRequirementsImgPress, novicePress, OtherImgPress;
	private RelativeLayout improvementSuggestionsBtn, faultBtn, noviceBtn, OtherBtn, contentRequirementsBtn;
	private EditText descriptionEdt,//
			contactInformationEdt;
	private TextView feedBackSubmit;
	private ScrollView feedback_scrollView;
	/**
	 * Exactly one flag is true at any time: the improvement suggestion starts selected, and each
	 * category click resets all five and sets one, so getSuggestionType always finds a match.
	 */
	private boolean isImSuggestImg = true, isFault = false, isContentRequirements = false, isNovice = false, isOtherImg = false;
	/**
	 * Holds the type code "1" to "5" that getSuggestionType writes just before each submit.
	 */
	private String typeString = "";
	private AsyncCommitSuggestion mAsyncCommitSuggestion;
	/**
	 * Written on the worker thread in commitSuggestion; each submit overwrites it.
	 */
	Response response = null;

	/**
	 * Built while the activity is constructed on the main thread, so the handler is bound to the
	 * main looper and handleMessage runs there; this is how the worker thread's reply reaches the
	 * views.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Code 1 is the only one commitSuggestion posts; any other code is ignored.
			if (msg.what == 1) {
				descriptionEdt.setText("");
				String str = msg.obj.toString();
				UIController.ToastTextShort(str, FeedBackActivity.this);
			}
			// Returning false lets the Handler's own handleMessage run as well; nothing more is
			// done with the message here.
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback_layout);
		context = this;
		feedback_scrollView = (ScrollView) findViewById(R.id.feedback_scrollView);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {
				FeedBackActivity.this.finish();
			}
		});

		mSildingFinishLayout.setTouchView(feedback_scrollView);
		// init has to run first, since initOnClickLsn registers listeners on the views that init
		// looks up; in the other order those fields would still be null.
		init();
		initOnClickLsn();
	}

	@Override
	public void init() {
		improvementSuggestionsBtn = (RelativeLayout) findViewById(R.id.improvementSuggestionsBtn);
		imSuggestImgPress = (ImageView) findViewById(R.id.imSuggestImgPress);

		faultBtn = (RelativeLayout) findViewById(R.id.faultBtn);
		faultPress = (ImageView) findViewById(R.id.faultPress);

		contentRequirementsBtn = (RelativeLayout) findViewById(R.id.contentRequirementsBtn);
		contentRequirementsImgPress = (ImageView) findViewById(R.id.contentRequirementsImgPress);

		noviceBtn = (RelativeLayout) findViewById(R.id.noviceBtn);
		novicePress = (ImageView) findViewById(R.id.novicePress);

		OtherBtn = (RelativeLayout) findViewById(R.id.OtherBtn);
		OtherImgPress = (ImageView) findViewById(R.id.OtherImgPress);

		feedBackSubmit = (TextView) findViewById(R.id.feedBackSubmit);

		contactInformationEdt = (EditText) findViewById(R.id.contactInformationEdt);
		descriptionEdt = (EditText) findViewById(R.id.descriptionEdt);
	}

	/**
	 * 设置监听
	 */
	private void initOnClickLsn() {
		// One listener instance serves all six views and branches on the view id.
		setFeedBackOnClickLsn mOnClickListener = new setFeedBackOnClickLsn();
		improvementSuggestionsBtn.setOnClickListener(mOnClickListener);
		faultBtn.setOnClickListener(mOnClickListener);
		contentRequirementsBtn.setOnClickListener(mOnClickListener);
		noviceBtn.setOnClickListener(mOnClickListener);
		OtherBtn.setOnClickListener(mOnClickListener);
		feedBackSubmit.setOnClickListener(mOnClickListener);
	}

	/**
	 * 点击时全部设置为false
	 */
	private void initClearState() {
		isContentRequirements = false;
		isFault = false;
		isImSuggestImg = false;
		isNovice = false;
		isOtherImg = false;
	}

	/**
	 * 点击时全部不可见
	 */
	private void initClearPress() {
		OtherImgPress.setVisibility(View.GONE);
		novicePress.setVisibility(View.GONE);
		contentRequirementsImgPress.setVisibility(View.GONE);
		faultPress.setVisibility(View.GONE);
		imSuggestImgPress.setVisibility(View.GONE);
	}

	/**
	 * 内部类监听
	 * 
	 */
	class setFeedBackOnClickLsn implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Every category case uses the same order: clear all flags, hide all markers, then
			// show one marker and set its flag, which keeps the single-choice rule.
			case R.id.improvementSuggestionsBtn:
				setFalse();
				initClearPress();
				initClearState();
				imSuggestImgPress.setVisibility(View.VISIBLE);
				isImSuggestImg = true;
				break;

			case R.id.faultBtn:
				setFalse();
				initClearPress();
				initClearState();
				faultPress.setVisibility(View.VISIBLE);
				isFault = true;
				break;
			case R.id.contentRequirementsBtn:
				setFalse();
				initClearPress();
				initClearState();
				contentRequirementsImgPress.setVisibility(View.VISIBLE);
				isContentRequirements = true;
				break;
			case R.id.noviceBtn:
				setFalse();
				initClearPress();
				initClearState();
				novicePress.setVisibility(View.VISIBLE);
				isNovice = true;
				break;
			case R.id.OtherBtn:
				setFalse();
				initClearPress();
				initClearState();
				OtherImgPress.setVisibility(View.VISIBLE);
				isOtherImg = true;
				break;
			case R.id.feedBackSubmit:
				// Has to run before info.setType reads typeString.
				getSuggestionType();
				String contactWay = contactInformationEdt.getText().toString().trim();
				String suggestionContent = descriptionEdt.getText().toString().trim();
				SuggestionInfo info = new SuggestionInfo();
				info.setType(typeString);

				// The contact is trimmed, so a blank or spaces-only contact stops the submit with
				// a toast; the description may be empty and is still sent.
				if (TextUtils.isEmpty(contactWay)) {

					UIController.ToastTextShort("联系方式不能为空！", context);
					break;
				} else if (!TextUtils.isEmpty(contactWay)) {
					info.setContact(contactWay);
				}
				info.setContent(suggestionContent);

				commitSuggestion(info);

				break;

			default:
				break;
			}
		}
	}

	/**
	 * 提交反馈
	 */
	public void commitSuggestion(SuggestionInfo info) {
		final SuggestionInfo suggestionInfo = info;
		// Read on the UI thread before the worker starts; the version code is what is passed as
		// the device argument.
		final String device = String.valueOf(AttriExtractor.getClientVersionCode(this));

		// The network call runs off the main thread; getClientID is also called from inside this
		// worker.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Build.MODEL and Build.VERSION.SDK are passed as strings; SDK is the API level in
				// string form.
				response = GetFeedBackState.getFeedBackResponse(suggestionInfo.getType(), suggestionInfo.getContent(),
						suggestionInfo.getContact(), device, new StringBuilder(String.valueOf(Build.MODEL)).toString(), new StringBuilder(
								String.valueOf(Build.VERSION.SDK)).toString(), getClientID());
				// The reply text travels as msg.obj with code 1, which the handler shows as a
				// toast after clearing the description.
				Message.obtain(handler, 1, response.dataStr).sendToTarget();
			}
		}).start();
	}

	/**
	 * 判断提交反馈的类型
	 */
	private void getSuggestionType() {
		// Flags are checked in a fixed order and the first true one wins. The mapping is
		// improvement 1, fault 2, content 3, novice 4, other 5.
		if (isImSuggestImg) { //改进建议
			typeString = "1"; 
		}
		else if (isFault) { //产品故障
			typeString = "2";
		}
		else if (isContentRequirements) { // 内容需求
			typeString = "3";
		}
		else if (isNovice) { // 新手上路
			typeString = "4";
		}
		else if (isOtherImg) {
			typeString = "5";
		}
	}

	/**
	 * 初始化全为false
	 */
	private void setFalse() {

		isImSuggestImg = false;
		isFault = false;
		isContentRequirements = false;
		isNovice = false;
		isOtherImg = false;
	}

	/**
	 * 以WiFi的IP地址作为客户端ID
	 */
	public String getClientID() {
		WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
		if (!wm.isWifiEnabled()) {
			wm.setWifiEnabled(true);
		}
		// 取得WifiInfo对象
		WifiInfo info = wm.getConnectionInfo();
		// 得到一个整形的IP地址
		int ipAddress = info.getIpAddress();
		// 把整形地址转换成“*.*.*.*”地址
		String ip = "";
		ip = intToIp(ipAddress);
		return ip;
	}

	/**
	 * 转化成IP地址
	 */
	private String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
	}

}
