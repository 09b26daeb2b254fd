/*
 * Runs a shake-or-tap flow that listens to TV audio through ADRecognizer and turns the recognized
 * channel into a result screen or a random consolation prize. A shake (onSensorChanged) or the
 * listen button calls startAnim, which starts the recognizer, the ring animations and a 10-second
 * timeout. onRecognizeResults maps the first channel id and launches MyTask1, whose ad response is
 * routed by doResults to a result activity. When recognition fails, times out or returns nothing
 * usable, randomFaction picks either a score request (MyTask0) or a hot-play video lookup
 * (doTask2), each ending in a bottom sheet held by the single shared boomdialog. currentStatus
 * drives the button and views, two flags gate the fallback, and systime marks which score request
 * is still current.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.MyBookActivity;
import com.obvivex.ad.dst.activities.MyHistoryActivity;
import com.obvivex.ad.dst.activities.MyShopActivity;
import com.obvivex.ad.dst.activities.RecognizeADActivity;
import com.obvivex.ad.dst.activities.RecognizeProgrameDetailActivity;
import com.obvivex.ad.dst.activities.UserLoginActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.ad.dst.utills.GotoPlayUtil;
import com.obvivex.ad.dst.utills.MyChannelIDUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyDialog;
import com.obvivex.ad.dst.view.ShakeErrorDialog;
import com.obvivex.adsdk2.ADRecognizer;
import com.obvivex.adsdk2.iter.IADRecognitionListener;
import com.obvivex.video.async.lib.AsyncGetVideoDetail;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.dialog.BoomDialog;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.obvivex.yjrsdk.entity.ADResults;
import com.obvivex.yjrsdk.entity.ADSDKResStatus;
import com.obvivex.yjrsdk.entity.ADSDKResults;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.MetaInfo;
import com.obvivex.yjrsdk.entity.Programe;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetADResultsInfo;
import com.obvivex.yjrsdk.response.GetADSDKResultsInfo;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.obvivex.yjrsdk.utils.DstLog;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

import java.util.ArrayList;
import java.util.Random;

import obvivex.android.umeng.UMengStatistics;

/**
 * Listens for its own recognizer callbacks, accelerometer events and clicks, so register and
 * unregister calls pass this fragment itself as the listener.
 */
public class HomeAdRecognizeFragmentNew extends BaseFragment implements
		IADRecognitionListener, SensorEventListener, OnClickListener {

	MyTask1 mTask1;
	private MyTask0 mTask0;
	private Context context;
	private SensorManager mSensorManager;
	private ImageView ivShake, ivRecording, ivRecording2;
	private TextView tvListenState, tvListenState2;
	private TextView btnListen;
	View view;
	private String channelId;
	private String channelName;
	private TopBar topBar;
	private LinearLayout llbg;
	private RelativeLayout rll;
	private HomeActivity activity;
	private Vibrator vibrator;
	private MediaPlayer mp;
	/**
	 * The three status codes are both the values of currentStatus and the arguments of setView;
	 * onClick switches on them to decide whether the button starts or stops listening.
	 */
	private final int BEFORE_LISTEN = 111;
	private final int IS_LISTEN = 222;
	private final int STOP_LISTEN = 333;
	/**
	 * Timeout in milliseconds: 1000 * 10 = 10000, so a recognition with no callback after ten
	 * seconds falls back to randomFaction.
	 */
	private final int RECOGNIZE_TIME = 1000 * 10;
	/**
	 * Starts at BEFORE_LISTEN from initData, becomes IS_LISTEN in startAnim and STOP_LISTEN in
	 * stopAnim.
	 */
	private int currentStatus;
	MyDialog dialog;
	ShakeErrorDialog dialogError;
	BoomDialog boomdialog;
	private ArrayList<ADInfo> ADInfoList;
	private ArrayList<ADInfo> pushAdList;
	private boolean isListen;
	private long getStart, getEnd;
	ADRecognizer adrecognizer;
	private long allTimeStart, allTimeEnd;
	private long musicStart, musicEnd;
	/**
	 * Set when doResults opens a result activity and cleared in onResume; while true,
	 * randomFaction does nothing.
	 */
	private boolean recognizeFlag = false;
	/**
	 * True while a score, error or video sheet is being shown; each sheet's dismiss listener
	 * resets it so the fallback can run again.
	 */
	private boolean noRecognizeFlag = false; // 没有是否摇到广告图
	Programe programe;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The recognizer is created after the view is inflated because it needs the view's
		// context, and initView must run before any sensor use since initSensorManager reads
		// boomdialog.
		view = inflater.inflate(R.layout.fragment_home_ad_recognize, null);
		context = view.getContext();
		activity = (HomeActivity) getActivity();
		
		adrecognizer = new ADRecognizer(context, this);
		initView();
		initData();
		return view;
	}

	/**
	 * start sensor listener
	 */
	private void initSensorManager() {
		// Shake detection is not armed while the bottom sheet is visible, so a shake cannot start
		// a new recognition on top of a shown result; the sheet's dismiss listener calls this
		// again.
		if (!boomdialog.isShowing()) {
			// init sensor manager
			if (mSensorManager == null) {
				// The sensor manager and vibrator are fetched lazily on the first call only;
				// onSensorChanged uses the vibrator, so both must be set before any event arrives.
				mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			
			}
			// SENSOR_DELAY_FASTEST delivers events as often as the device allows, which keeps
			// short shake peaks from being missed.
			mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_FASTEST);
		}
	}

	/**
	 * @Title: initView
	 * @Description: find view
	 */
	private void initView() {
		topBar = (TopBar) view.findViewById(R.id.topBar);
		topBar.btnLeft.setOnClickListener(this);
		topBar.btnRight.setOnClickListener(this);

		llbg = (LinearLayout) view.findViewById(R.id.llbg);
		rll = (RelativeLayout) view.findViewById(R.id.rl1);
		ivShake = (ImageView) view.findViewById(R.id.ivShake);
		ivRecording = (ImageView) view.findViewById(R.id.ivRecording);
		ivRecording2 = (ImageView) view.findViewById(R.id.ivRecording2);
		tvListenState = (TextView) view.findViewById(R.id.tvListenState);
		tvListenState2 = (TextView) view.findViewById(R.id.tvListenState2);
		btnListen = (TextView) view.findViewById(R.id.btnListen);
		btnListen.setOnClickListener(this);
		
		// One BoomDialog instance is reused for every sheet; setData, setsroceDialog and
		// errorDialogShow each replace its layout and its dismiss listener, so only the most
		// recently set listener runs.
		boomdialog = new BoomDialog(getActivity(), R.style.ActionSheet);
		//点击view以外区域响应的
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Default dismiss behaviour until a result sheet installs its own listener: re-arm
				// shake detection.
				initSensorManager();
			}
		});
	}

	/**
	 * @Title: setView
	 * @Description: set sign view
	 * @param sign
	 */
	public void setView(int sign) {
		// Before listening: prompt text, shake icon and the first background; the rotating rings
		// in rll are hidden.
		if (sign == BEFORE_LISTEN) {
			tvListenState.setVisibility(View.VISIBLE);
			tvListenState.setText(getResources().getString(
					R.string.home_fragment2_listen_before_shake));
			llbg.setBackgroundResource(R.drawable.bg_ad_recognize_first);
			tvListenState2.setVisibility(View.VISIBLE);
			ivShake.setVisibility(View.VISIBLE);
			rll.setVisibility(View.GONE);
			btnListen.setText("开始倾听");
		} else if (sign == IS_LISTEN) {
			tvListenState.setVisibility(View.VISIBLE);
			tvListenState.setText(getResources().getString(
					R.string.home_fragment2_listen_state_ing));
			tvListenState2.setVisibility(View.GONE);
			llbg.setBackgroundResource(R.drawable.bg_ad_recognize);
			ivShake.setVisibility(View.GONE);
			rll.setVisibility(View.VISIBLE);
			btnListen.setText("停止倾听");
		} else if (sign == STOP_LISTEN) {
			tvListenState.setVisibility(View.GONE);
			tvListenState.setText(getResources().getString(
					R.string.home_fragment2_listen_state_ing));
			tvListenState2.setVisibility(View.GONE);
			llbg.setBackgroundResource(R.drawable.bg_ad_recognize);
			ivShake.setVisibility(View.GONE);
			rll.setVisibility(View.VISIBLE);
			btnListen.setText("开始倾听");
		}
	}

	/**
	 * Routes an ad response by its status: program statuses open RecognizeADActivity with
	 * pushAdList, RESULT_AD opens RecognizeProgrameDetailActivity with the program and ADInfoList,
	 * and any other status goes to the random fallback.
	 */
	public void doResults(ADResults results) {
		if (results.getStatus() == Constant.RESULT_PROGRAME || results.getStatus() == Constant.RESULT_PROGRAME_AD_URL) {
			// Setting the flag before navigating stops a pending timeout or later fallback from
			// showing a prize sheet behind the result screen.
			recognizeFlag = true;
			Intent it = new Intent();
			it.putExtra("ADInfoList", pushAdList);
			it.putExtra("tvName", channelName);
			IntentUtils.gotoNextActivity(context, RecognizeADActivity.class, it);
			
		} else if (results.getStatus() == Constant.RESULT_AD) {
			recognizeFlag = true;
			Bundle bundle = new Bundle();
			bundle.putString("tvName", channelName);
			bundle.putSerializable("programe", programe);
			bundle.putSerializable("pushAdList", ADInfoList);
			DstLog.i("ADInfoList="+ADInfoList);
			IntentUtils.gotoNextActivity(context, RecognizeProgrameDetailActivity.class, bundle);
		} else {
			// Still subject to the flags, so if a sheet is already up this call does nothing.
			randomFaction();
		}
		
		
	}

	/**
	 * @Title: initData
	 * @Description: initial data
	 */
	public void initData() {
		currentStatus = BEFORE_LISTEN;
	}

	@Override
	public void onPause() {
		Log.d("echo", "onPause()======");
		// Refreshing the token here makes every score request started before the pause fail the
		// time == systime check in MyTask0.onPostExecute, so its result is ignored.
		systime = System.currentTimeMillis();
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = null;
		}
		if (mTask1 != null) {
			mTask1.cancel(true);
			mTask1 = null;
		}
		if(dialogError != null){
			dialogError.dismiss();
			dialogError = null;
		}
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
		// Removing the timeout keeps randomFaction from firing while the fragment is paused.
		if(handlerRecgnizes != null){
			handlerRecgnizes.removeCallbacks(recgnizeDaly);
		}
		stopAnim();
		stopSensorManager();
		// Runs this fragment's onDestroy cleanup as part of pausing: both tasks are cancelled and
		// both handlers are set to null, and startAnim recreates the handlers on the next listen.
		onDestroy();
		super.onPause();
		
	}

	@Override
	public void onResume() {
		// Clearing the flag re-enables the fallback after returning from a result activity.
		recognizeFlag = false;
		// Shake sensing and the initial view are restored only when the fragment is visible, so a
		// hidden fragment does not react to shakes.
		if (isVisible()) {
			initSensorManager();
			setView(BEFORE_LISTEN);
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * @Title: startAnim
	 * @Description: start listen
	 */
	public void startAnim() {
		// The accelerometer is released first so that shaking while listening does not retrigger
		// startAnim.
		stopSensorManager();
		setView(IS_LISTEN);
		currentStatus = IS_LISTEN;
		adrecognizer.start();
		rotateImpl(ivRecording);
		if (handler == null) {
			handler = new Handler();
		}
		// The second ring starts 2000 ms after the first so the two rotations are offset.
		handler.postDelayed(animDaly, 2000);

		if(handlerRecgnizes == null){
			handlerRecgnizes = new Handler();
		}
		// Schedules the 10-second timeout; onRecognizeResults and stopAnim remove it, so it only
		// fires if no result arrived.
		handlerRecgnizes.postDelayed(recgnizeDaly, RECOGNIZE_TIME);

	}

	Handler handler = new Handler();
	/**
	 * Starts the delayed rotation of the second ring once; removing its own callback keeps it from
	 * running again on the same handler.
	 */
	Runnable animDaly = new Runnable() {

		@Override
		public void run() {
			rotateImpl(ivRecording2);
			handler.removeCallbacks(animDaly);
		}
	};

	Handler handlerRecgnizes = new Handler();
	/**
	 * Timeout path: no recognizer callback arrived within RECOGNIZE_TIME, so a consolation prize
	 * is tried instead.
	 */
	Runnable recgnizeDaly = new Runnable() {

		@Override
		public void run() {
			// 定时识别任务
			handlerRecgnizes.removeCallbacks(recgnizeDaly);
			randomFaction();
		}
	};

	/**
	 * @Title: stopAnim
	 * @Description: stop listen
	 */
	private void stopAnim() {
		// Both handlers are nulled after their callbacks are removed; onPause, onRecognizeResults
		// and onDestroy check for null before use, and startAnim rebuilds them.
		if (handler != null) {
			handler.removeCallbacks(animDaly);
			handler = null;
		}
		if(handlerRecgnizes != null){
			handlerRecgnizes.removeCallbacks(recgnizeDaly);
			handlerRecgnizes = null;
		}
		
		// Stops the recognizer before resetting the animations and status, so the next start
		// begins a fresh recognition.
		adrecognizer.cancel();
		rotateEnd(ivRecording);
		rotateEnd(ivRecording2);
		tvListenState.setVisibility(View.GONE);
		currentStatus = STOP_LISTEN;
		setView(STOP_LISTEN);
	}

	// 识别结果返回方法
	@Override
	public void onRecognizeResults(String result) {
		Log.i("hello", "摇到的结果为" + result);
		// A result arrived, so the pending timeout is cancelled first to keep it from also calling
		// randomFaction.
		if(handlerRecgnizes != null){
			handlerRecgnizes.removeCallbacks(recgnizeDaly);
		}
		
		// The raw result string is parsed into ADSDKResults; a null parse, a missing status or an
		// unknown code all end in the random fallback followed by stopAnim.
		ADSDKResults recognize = GetADSDKResultsInfo.getADSDKResultsInfo4Response(result);
		Log.i("hello", "result= " + result);
		if (recognize != null) {
			ADSDKResStatus status = recognize.getStatus();
			if (status != null) {
				if (status.getCode() == 0) {

					// Code 0 means recognized: only the first MetaInfo's channel id is used,
					// mapped by MyChannelIDUtil.
					channelId = MyChannelIDUtil.getChannelId(((MetaInfo) recognize
							.getMetaInfoList().get(0)).getChannel_id());
					System.out.println("====摇到111"+channelId);
					// The mapper returns this exact text for channels it cannot handle; the flow
					// stops with a toast instead of querying ads.
					if (channelId.equals("目前暂不支持此频道识别")) {
						UIController.ToastTextLong("目前暂不支持此频道的识别，请试试其他频道", context);
						stopAnim();
						return;
					}
					// Listening UI keeps running while MyTask1 fetches the ad data; its
					// onPostExecute stops the animation.
					doTask1();

				} else if (status.getCode() == 2000) {//未打开录音权限
					stopAnim();
					UIController.ToastTextLong("请打开录音权限", context);
					return;
				}else{
					randomFaction();
					stopAnim();
					//其他情况
					return;
				}

			} else {
				randomFaction();
				stopAnim();
				return;
			}

		} else {
			randomFaction();
			stopAnim();
			return;
		}
	}
	
	@Override
	public void onClick(View v) {

		DstLog.i("--------------------------------");
		DstLog.i("currentStatus=" + currentStatus);
		// The button acts as a toggle driven by currentStatus; starting requires a network check
		// and leaves the button selected.
		if (v == btnListen) {
			switch (currentStatus) {
			case BEFORE_LISTEN:

				DstLog.i("in BEFORE_LISTEN");
				UMengStatistics.shakeTV(context);
				stopSensorManager();
				if (NetCheckUtil.checkNet(context)) {
					v.setSelected(true);
					startAnim();
				} else {
					UIController.ToastTextLong("请检查网络！", context);
				}
				break;
			// Stopping by hand also re-arms shake detection, which startAnim had released.
			case IS_LISTEN:

				DstLog.i("in IS_LISTEN");
				stopAnim();
				initSensorManager();
				break;
			// Starting again after a stop; setView(IS_LISTEN) here is repeated by startAnim
			// itself.
			case STOP_LISTEN:

				DstLog.i("in STOP_LISTEN");
				UMengStatistics.shakeTV(context);
				if (NetCheckUtil.checkNet(context)) {
					v.setSelected(true);
					setView(IS_LISTEN);
					startAnim();
				} else {
					UIController.ToastTextLong("请检查网络！", context);
				}

				break;
			}
		} else if (v == topBar.btnLeft) {// 我的图书

			IntentUtils.gotoNextActivity(context, MyBookActivity.class);
		} else if (v == topBar.btnRight) {// 我的历史
			IntentUtils.gotoNextActivity(context, MyHistoryActivity.class);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Plays the success sound when flag is true and the failure sound otherwise, releasing any
	 * previous player first so only one MediaPlayer is held at a time.
	 */
	private void resultSound(boolean flag) {
		if (flag) {
			if (mp != null) {
				mp.release();
				mp = null;
				mp = MediaPlayer.create(context, R.raw.result);
				mp.start();

			} else {
				mp = MediaPlayer.create(context, R.raw.result);
				mp.start();
			}
		} else {
			if (mp != null) {
				mp.release();
				mp = null;
				mp = MediaPlayer.create(context, R.raw.failed);
				mp.start();
			} else {
				mp = MediaPlayer.create(context, R.raw.failed);
				mp.start();
			}
		}

	}

	/**
	 * Same release-then-create pattern as resultSound, using the shake sound.
	 */
	private void shakeSound() {
		if (mp != null) {
			mp.release();
			mp = null;
			mp = MediaPlayer.create(context, R.raw.shake);
			mp.start();
		} else {
			mp = MediaPlayer.create(context, R.raw.shake);
			mp.start();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		
		 // Shakes are ignored while the side menu of HomeActivity is open.
		 if(!HomeActivity.mResideMenu.isOpenFlag){

		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			// A shake counts only when both the X and Z readings exceed 14 in magnitude at the
			// same time, well above the roughly 9.8 m/s² of gravity on one axis at rest, so
			// holding the phone still never triggers it.
			if ((Math.abs(values[0]) > 14 && Math.abs(values[2]) > 14)) {
				// 摇到
				UMengStatistics.shakeTV(context);
				// While already listening a shake does nothing, in addition to the sensor being
				// unregistered in startAnim.
				if (currentStatus != IS_LISTEN) {
					// 摇一摇成功进行震动
					long[] pattern = { 0, 1000, 0, 0 }; // OFF/ON/OFF/ON...
					vibrator.vibrate(pattern, -1);
					shakeSound();
					if (NetCheckUtil.checkNet(context)) {
						startAnim();
					} else {
						UIController.ToastTextLong("请检查网络！", context);
					}
				}
			}
		}
		 }
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	public void rotateImpl(View view) {
		Animation rotateAnimation = AnimationUtils.loadAnimation(context,
				R.anim.rotate_demo);
		view.startAnimation(rotateAnimation);
	}

	public void rotateEnd(View view) {
		
		if (view.getAnimation() != null) {
			view.getAnimation().cancel();
		}
	}

	/**
	 * Token for the latest score request: each caller stores System.currentTimeMillis() here and
	 * passes the same value to MyTask0, which acts only if it still matches.
	 */
	private long systime = 0;
	/**
	 * Requests a reward score in the background, using the stored uuid when present and the
	 * not-logged-in request otherwise, then shows a score sheet or an error sheet.
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		String uuid;

		long time;

		public MyTask0(long time) {
			this.time = time;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response rp = null;
			uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			if (StringUtils.isEmpty(uuid)) {
				rp = GetScoreInfo.pushScoreNoLogin4Response();
			} else {
				rp = GetScoreInfo.pushScore4Response(uuid);
			}
			return rp;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// Only the newest request acts: if systime was refreshed by onPause or a later doTask0
			// call, this result is dropped silently.
			if (time == systime) {
				if (isVisible()) {
					// A positive dataInt is the number of points awarded; null or zero or less is
					// treated as no prize.
					if (result != null && result.dataInt > 0) {
						stopAnim();
						// The success sheet is skipped if the task was cancelled after the
						// background work finished.
						if (!isCancelled()) {
							resultSound(true);
							setsroceDialog(uuid, result.dataInt);
						}

					} else {
						stopAnim();
						resultSound(false);
						errorDialogShow();
					}
				} else {
					stopAnim();
					stopSensorManager();

				}
			}
		}
	}

	/**
	 * shake success dialog show
	 * 
	 * @param uuid
	 * @param score
	 */
	public void shakeSuccessDialogShow(final String uuid, final int score) {
		// Credits the score to the stored "score" and "up" counters when either button is pressed
		// by a logged-in user, then opens the shop or just closes; a user without uuid is sent to
		// login with the score in the bundle.
		if (isVisible()) {

				stopSensorManager();
				dialog = new MyDialog(context, R.style.DialogScore);
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);

				String str_login = "登录领取";
				String str_score = "看不上";

				if (!StringUtils.isEmpty(uuid)) { // 用户已登录
					str_login = "去兑换";
					str_score = "继续摇";
				}

				dialog.setDialog("恭喜您", "摇一摇有惊喜", score + "", "特赠积分，以示鼓励", str_login, str_score);
				dialog.btnOk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						initSensorManager();
						if (StringUtils.isEmpty(uuid)) {
							Bundle bundle = new Bundle();
							bundle.putInt("score", score);
							IntentUtils.gotoNextActivity(context, UserLoginActivity.class, bundle);
						} else {
							// Both counters are read, increased by score and written back; with a
							// stored score of 50 and a reward of 10, "score" becomes 60.
							int infoScore = score+ MyUserData.getSharedPreferences4int(context, "score");
							int infoUp = score+ MyUserData.getSharedPreferences4int(context, "up");
							MyUserData.setSharedPreferences4int(context, "score", infoScore);
							MyUserData.setSharedPreferences4int(context, "up", infoUp);
							IntentUtils.gotoNextActivity(context, MyShopActivity.class);
						}
					}
				});

				dialog.btnCancle.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 不存分数，不兑换，则不登录。退出Dialog。
						initSensorManager();
						dialog.dismiss();
						if (!StringUtils.isEmpty(uuid)) {
							int infoScore = score+ MyUserData.getSharedPreferences4int(context, "score");
							int infoUp = score+ MyUserData.getSharedPreferences4int(context, "up");
							MyUserData.setSharedPreferences4int(context, "score", infoScore);
							MyUserData.setSharedPreferences4int(context, "up", infoUp);
						}
					}
				});

		}

	}

	/**
	 * Safe to call before the manager exists; unregisterListener(this) removes this fragment from
	 * every sensor it was registered for.
	 */
	private void stopSensorManager() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	/**
	 * Cancels any running ad lookup before starting a new one, so mTask1 always refers to the
	 * latest request.
	 */
	public void doTask1() {
		if (mTask1 != null) {
			mTask1.cancel(true);
			mTask1 = new MyTask1();
			mTask1.execute();
		} else {
			mTask1 = new MyTask1();
			mTask1.execute();

		}
	}

	/**
	 * Fetches the ad, program and push lists for channelId and decides between a result screen and
	 * the random fallback.
	 */
	class MyTask1 extends AsyncTask<Object, Object, Response> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {

			Response rp = GetADResultsInfo.getADInfoList4Response(channelId);
			return rp;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);

			// When the fragment is not visible, the result is discarded and listening and shake
			// sensing are stopped.
			if (isVisible()) {
				if (result != null) {
					ADResults info = (ADResults) result.data;
					channelName = info.getTvName();
					// ADInfoList and pushAdList are cleared first and set only from this response,
					// so the checks below never see lists from an earlier recognition.
					ADInfoList = null;
					pushAdList = null;
					if (info.getAdDemoList() != null) {
						ADInfoList = info.getAdDemoList();
					}
					
					if (info.getPushADList() != null) {
						pushAdList = info.getPushADList();
					}

					
					if (info.getPrograme() != null) {
						programe = info.getPrograme();
						programe.setChannelId(channelId);
					}
					
					
					
					// Any one of program info, push ads or demo ads is enough to count as a hit;
					// each hit plays the success sound, stops the animation and hands off to
					// doResults.
					if (info.getPrograme() != null) {//节目信息
						resultSound(true);
						stopAnim();
						doResults(info);
						return;
					} else {
						if (pushAdList != null) {
							resultSound(true);
							stopAnim();
							doResults(info);
							return;
						} else if (ADInfoList != null){
							resultSound(true);
							stopAnim();
							doResults(info);
							return;
						}	
					}
				}
				// Reached on a null response or when the response carries none of the three lists.
				randomFaction();
			} else {
				stopAnim();
				stopSensorManager();
			}
		}
	}

	/**
	 * Cancels both tasks and clears both handlers; also called from onPause.
	 */
	@Override
	public void onDestroy() {
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = null;
		}
		if (mTask1 != null) {
			mTask1.cancel(true);
			mTask1 = null;
		}
		if (handler != null) {
			handler.removeCallbacks(animDaly);
			handler = null;
		}
		if(handlerRecgnizes != null){
			handlerRecgnizes.removeCallbacks(recgnizeDaly);
			handlerRecgnizes = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// The player is released with the view so no sound resource outlives it.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroyView();
	}

	/**
	 * Looks up details for one hot-play video and shows it as a recommendation; an empty list or a
	 * null detail falls back to a score request.
	 */
	private void doTask2(int posotion) {
		if (MyUserData.hotPlayInfoList.size() > 0) {
			// The modulo keeps the index in range: with a position of 4 and three items, item 4 %
			// 3 = 1 is used.
			HotPlayInfo item = MyUserData.hotPlayInfoList.get(posotion % MyUserData.hotPlayInfoList.size());
			String videoId = item.getVideo().getVideoId();
			String classId = item.getVideo().getClassId();
			String clumnType = Constants.VideoClassIdType.getVideoType(classId);
			AsyncGetVideoDetail mTask = new AsyncGetVideoDetail(context,clumnType, videoId, new Inter.OnVideoDetailInter() {

				@Override
				public void back(VideoDetailInfo data) {

					if (data != null) {
						stopAnim();
						resultSound(true);
						setData(data);
					} else {
						// A new token is taken so the score request started here is the current
						// one.
						systime = System.currentTimeMillis();
						doTask0(systime);
					}
				}
			});
			mTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		} else {
			systime = System.currentTimeMillis();
			doTask0(systime);
		}
	}

	/**
	 * Fills the video recommendation sheet, using the placeholder text for any empty field, and
	 * shows it in the shared bottom sheet.
	 */
	private void setData(final VideoDetailInfo videoDetailInfo) {
		noRecognizeFlag = true;
		View sroceNew = LayoutInflater.from(getActivity()).inflate(
				R.layout.video_rec_layout, null);
		TextView playVideoName = (TextView) sroceNew
				.findViewById(R.id.playVideoName_ad);
		TextView playVideoDirectorName = (TextView) sroceNew
				.findViewById(R.id.playVideoDirectorName_ad);
		TextView playVideoWritersName = (TextView) sroceNew
				.findViewById(R.id.playVideoWritersName_ad);
		TextView playVideoStarName = (TextView) sroceNew
				.findViewById(R.id.playVideoStarName_ad);
		TextView playVideoTypeName = (TextView) sroceNew
				.findViewById(R.id.playVideoTypeName_ad);
		TextView playVideoYearName = (TextView) sroceNew
				.findViewById(R.id.playVideoYearName_ad);
		TextView playVideoBranchName = (TextView) sroceNew
				.findViewById(R.id.playVideoBranchName_ad);
		TextView videoDetailsPlotIntroduced = (TextView) sroceNew
				.findViewById(R.id.videoDetailsPlotIntroduced_ad);
		ImageView playVideoNameImg = (ImageView) sroceNew
				.findViewById(R.id.playVideoNameImg_ad);
		ImageView video_rec_layout_iv_close = (ImageView) sroceNew
				.findViewById(R.id.video_rec_layout_iv_close);
		Button video_rec_layout_conti_btn = (Button) sroceNew
				.findViewById(R.id.video_rec_layout_conti_btn);
		Button video_rec_layout_see_btn = (Button) sroceNew
				.findViewById(R.id.video_rec_layout_see_btn);

		playVideoName
				.setText(TextUtils.isEmpty(videoDetailInfo.title) ? "暂无"
						: videoDetailInfo.title);
		playVideoDirectorName
				.setText(TextUtils.isEmpty(videoDetailInfo.director) ? "暂无"
						: videoDetailInfo.director);
		playVideoWritersName
				.setText(TextUtils.isEmpty(videoDetailInfo.origion) ? "暂无"
						: videoDetailInfo.origion);
		playVideoStarName
				.setText(TextUtils.isEmpty(videoDetailInfo.actor) ? "暂无"
						: videoDetailInfo.actor);
		playVideoTypeName
				.setText(TextUtils.isEmpty(videoDetailInfo.type) ? "暂无"
						: videoDetailInfo.type);
		playVideoYearName
				.setText(TextUtils.isEmpty(videoDetailInfo.year) ? "暂无"
						: videoDetailInfo.year);
		playVideoBranchName
				.setText(TextUtils.isEmpty(videoDetailInfo.score) ? "暂无"
						: videoDetailInfo.score);
		videoDetailsPlotIntroduced
				.setText(TextUtils.isEmpty(videoDetailInfo.desc) ? "暂无"
						: videoDetailInfo.desc);
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg,
				playVideoNameImg, videoDetailInfo.bpic, true);
		// Replacing the dismiss listener clears noRecognizeFlag and re-arms shake detection
		// however the sheet is closed.
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				noRecognizeFlag = false;
				initSensorManager();
			}
		});
		boomdialog.setLayout(sroceNew);
		// The show call is skipped if the sheet is already up; the layout has been swapped in
		// either case.
		if (!boomdialog.isShowing()) {
			boomdialog.show();
		}
		video_rec_layout_conti_btn
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						boomdialog.dismiss();
					}
				});

		video_rec_layout_iv_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
			}
		});

		// 播放该视频
		video_rec_layout_see_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				boomdialog.dismiss();
				// The sheet is dismissed before playback starts, so its dismiss listener runs
				// first.
				GotoPlayUtil.goPlayOnDemand(context, videoDetailInfo.classId,videoDetailInfo.id);
			}
		});

	}

	/**
	 * score dialog show
	 * 
	 * @param uuid
	 * @param score
	 */
	private void setsroceDialog(final String uuid, final int score) {
		View sroceNew = LayoutInflater.from(getActivity()).inflate(
				R.layout.sroce_layout_, null);
		TextView jifenshu = (TextView) sroceNew.findViewById(R.id.jifenshu);
		TextView yaoyiyao = (TextView) sroceNew.findViewById(R.id.yaoyiyao);
		TextView songjifen = (TextView) sroceNew.findViewById(R.id.songjifen);
		ImageView dismiss = (ImageView) sroceNew.findViewById(R.id.dismissImg);
		Button sroce_layout_conti_duihuan = (Button) sroceNew.findViewById(R.id.sroce_layout_conti_duihuan);
		Button sroce_layout_conti_btn = (Button) sroceNew.findViewById(R.id.sroce_layout_conti_btn);

		boomdialog.setLayout(sroceNew);
		noRecognizeFlag = true;
		// Every close path ends in a dismiss, so for a logged-in user the score is credited once
		// per sheet here, whichever button was used, and the home screen is refreshed.
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (!StringUtils.isEmpty(uuid)) {
							int infoScore = score+ MyUserData.getSharedPreferences4int(context, "score");
							int infoUp = score+ MyUserData.getSharedPreferences4int(context, "up");
							MyUserData.setSharedPreferences4int(context, "score", infoScore);
							MyUserData.setSharedPreferences4int(context, "up", infoUp);
							// 在此处进行左侧的刷新
							activity.homeRefresh();
							noRecognizeFlag = false;
							initSensorManager();
						} else {
							noRecognizeFlag = false;
							initSensorManager();
						}
					}
				});
		// When the fragment is hidden, the layout and listener are set but the sheet is not shown.
		if (isVisible()) {
			stopSensorManager();
			boomdialog.show();

			String str_login = "登录领取";
			String str_score = "看不上";

			if (!StringUtils.isEmpty(uuid)) { // 用户已登录
				str_login = "去兑换";
				str_score = "继续摇";
			}
			yaoyiyao.setText("恭喜您,摇一摇有惊喜");
			jifenshu.setText(score + "");
			songjifen.setText("特赠积分，以示鼓励");
			sroce_layout_conti_duihuan.setText(str_login);
			sroce_layout_conti_btn.setText(str_score);
			// 关闭功能
			dismiss.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							boomdialog.dismiss();
							initSensorManager();
						}
					});

			// Dismissal runs first, crediting a logged-in user's score through the listener, then
			// a user without uuid goes to login with the score and a logged-in user goes to the
			// shop with the uuid.
			sroce_layout_conti_duihuan.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							boomdialog.dismiss();
							initSensorManager();
							if (StringUtils.isEmpty(uuid)) {
								Bundle bundle = new Bundle();
								bundle.putInt("score", score);
								IntentUtils.gotoNextActivity(context, UserLoginActivity.class, bundle);
							} else {
								Bundle bundle = new Bundle();
								bundle.putString("userId", uuid);
								bundle.putString("dialog", "fromDialog");
								IntentUtils.gotoNextActivity(context,MyShopActivity.class, bundle);
							}
						}
					});

			sroce_layout_conti_btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// 不存分数，不兑换，则不登录。退出Dialog。
							initSensorManager();
							boomdialog.dismiss();
							if (StringUtils.isEmpty(uuid)) {
							}

						}
					});
		}

	}

	/**
	 * Shows the no-prize sheet, with buttons to open the shop or to keep shaking.
	 */
	private void errorDialogShow() {
		noRecognizeFlag = true;
		View erroeView = LayoutInflater.from(getActivity()).inflate(
				R.layout.score_error_layout, null);
		Button btnCancel = (Button) erroeView.findViewById(R.id.btnCancel);
		ImageView score_error_layout_dismiss_iv = (ImageView) erroeView
				.findViewById(R.id.score_error_layout_dismiss_iv);
		Button btnOk = (Button) erroeView.findViewById(R.id.btnOk);

		boomdialog.setLayout(erroeView);
		// Dismissing clears noRecognizeFlag and re-arms shake sensing once the sheet is gone.
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				initSensorManager();
				noRecognizeFlag = false;
			}
		});
		if (isVisible()) {
			stopSensorManager();
			if (!boomdialog.isShowing()) {
				boomdialog.show();
			}
			String str_login = "去兑换";
			String str_score = "继续摇";
			btnCancel.setText(str_score);
			btnOk.setText(str_login);
			// 界面状态
			initSensorManager();

			btnOk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					boomdialog.dismiss();
					initSensorManager();
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
				}
			});

			btnCancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							boomdialog.dismiss();
							initSensorManager();
						}
					});
		}

		// The close icon is wired even when the fragment is not visible.
		score_error_layout_dismiss_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();
			}
		});

	}
	/**
	 * Cancels any running score request and starts one tagged with the given time; only a task
	 * whose time still equals systime acts on its result.
	 */
	public void doTask0(long time) {
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0(time);
			mTask0.execute();
		} else {
			mTask0 = new MyTask0(time);
			mTask0.execute();
		}
	}
	/**
	 * Consolation step after a failed or timed-out recognition; it runs only if no result screen
	 * was opened and no sheet is showing.
	 */
	private void randomFaction() {
		if (!recognizeFlag && !noRecognizeFlag) {
			Random random = new Random();
			// nextInt(2) gives 0 or 1 with equal chance: 0 asks for a reward score, 1 shows a
			// hot-play video recommendation.
			int num = random.nextInt(2);
			System.out.println("====摇到   "+num);
			if (num == 0) {
				systime = System.currentTimeMillis();
				doTask0(systime);
			} else {
				// The position is 0 to 4; doTask2 wraps it into the size of
				// MyUserData.hotPlayInfoList.
				int position = random.nextInt(5);
				doTask2(position);
			}
		}

	}
	

}
