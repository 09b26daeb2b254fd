/*
 * Turns a shake of the device into a request for bonus points. The accelerometer listener is
 * registered in onResume and removed in onPause. When any axis passes the threshold and no dialog
 * is open, a sound plays. If the network is up and no shake is already running, the small image
 * animates and MyTask0 asks for a score, either anonymously or with the stored uuid. The task's
 * result stops the animation and opens the success or the error dialog. In the success dialog,
 * logged-in users have the score added to the stored counters, and anonymous users are sent to
 * login with it.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyDialog;
import com.obvivex.ad.dst.view.ShakeErrorDialog;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

import obvivex.android.umeng.UMengStatistics;

public class ScoreShakeActivity extends BaseActivity implements SensorEventListener {
	private Context context;
	private ImageView ivSmall, ivShake;
	private TextView tvTips;
	private LinearLayout llbg;
	private RelativeLayout rll;
	private MediaPlayer mp;
	/**
	 * Holds the latest request; doTask0 cancels it before replacing it, and onDestroy cancels it.
	 */
	private MyTask0 mTask0;

	// 重力感应控制相关
	private SensorManager mSensorManager;
	private Vibrator vibrator;
	private ImageView ivBig;
	/**
	 * Set by douyidou and cleared by douyidouEnd, so repeated sensor events during one request do
	 * not restart the animation or send another request.
	 */
	private boolean isShaking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_home_ad_recognize_shake_score_child);
		// The screen stays on while this screen is used; onDestroy clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		context = this;
		initView();
	}

	/**
	 * The managers are fetched once, but registration runs on every resume because onPause
	 * unregisters the listener.
	 */
	private void initSensorManager() {

		if (mSensorManager == null) {
			mSensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
		}
		// 注册监听器
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
	}

	private void initView() {
		ivSmall = (ImageView) findViewById(R.id.ivSmall);
		ivShake = (ImageView) findViewById(R.id.ivShake);
		tvTips = (TextView) findViewById(R.id.tvTips);
	}

	/**
	 * clearAnimation first makes a running animation restart from its start; setFillAfter keeps
	 * the last frame shown until douyidouEnd cancels it.
	 */
	public void douyidou(View iv) {
		isShaking = true;
		iv.clearAnimation();
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.dou_yi_dou);
		anim.setFillAfter(true);
		iv.startAnimation(anim);
		doTask0();
	}

	/**
	 * getAnimation is null when nothing was started, hence the check before cancel.
	 */
	public void douyidouEnd(View iv) {
		isShaking = false;
		if (iv.getAnimation() != null) {
			iv.getAnimation().cancel();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		float[] values = event.values;
		 /*x,y,z轴的三个加速数据 。*/  
		if (sensorType == Sensor.TYPE_ACCELEROMETER){
			
		// 任一轴加速度超过阈值即视为摇了一摇
		if (   (Math.abs(values[0]) >14 || Math.abs(values[1]) >14 || Math.abs(values[2]) >14 )) {
			// Recorded for every reading over the threshold, even while a dialog is showing. For
			// example, values (3, 15.2, 9.8) pass because the y axis exceeds 14, while gravity
			// alone (about 9.8) does not.
			UMengStatistics.shakeScore(context) ; 
			// Sound, animation and request fire only while neither dialog is showing.
			// The player is released and recreated on each qualifying event so the sound restarts
			// from the beginning.
			if ((dialog == null || !dialog.isShowing()) && (dialogError == null || !dialogError.isShowing())) {
				if (mp != null) {
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(context, R.raw.shake);
				mp.start();
				// The sound has already played at this point, so without a network the user only
				// gets a toast and no request is sent.
				if (NetCheckUtil.checkNet(context)) {
					// 未在抖动时才开启抖动
					if (!isShaking) {
						douyidou(ivSmall);
					}
				} else {
					UIController.ToastTextLong("请检查网络！", context);
				}
			}
		}
		}

	}

	@Override
	public void onPause() {
		// Stops the animation and the sensor; a request already running is not cancelled here, so
		// its dialog may still appear.
		douyidouEnd(ivSmall);
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		initSensorManager();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Frees the player and cancels the request with interruption, so onPostExecute does not
		// run after destruction.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = null;
		}

	}

	/**
	 * Read by onSensorChanged; while it is showing, shakes are ignored apart from the statistics
	 * event.
	 */
	MyDialog dialog;

	class MyTask0 extends AsyncTask<Object, Object, Response> {
		/**
		 * Kept on the task so onPostExecute passes the dialog the same uuid used for the request.
		 */
		String uuid;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... arg0) {
			Response res = null;
			// An empty uuid means no login, so the endpoint without a user is called.
			uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			if (StringUtils.isEmpty(uuid)) {
				res = GetScoreInfo.pushScoreNoLogin4Response();
			} else {
				res = GetScoreInfo.pushScore4Response(uuid);
			}
			return res;
		}

		@Override
		protected void onProgressUpdate(Object... other) {
			super.onProgressUpdate(other);
		}

		@Override
		protected void onPostExecute(final Response pushScore) {
			super.onPostExecute(pushScore);
			// A null response or a score of zero or less shows the error dialog; either outcome
			// stops the animation here.
			if (pushScore != null && pushScore.dataInt > 0) {
				douyidouEnd(ivSmall);
				shakeSuccessDialogShow(uuid, pushScore.dataInt);
			} else {
				douyidouEnd(ivSmall);
				errorDialogShow();
			}
		}
	}

	/**
	 * Both branches start a fresh task; when one exists it is cancelled first, which has no effect
	 * if it already finished.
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

	/**
	 * 摇一摇成功对话框
	 * 
	 * @param score
	 */

	public void shakeSuccessDialogShow(final String uuid, final int score) {
		// A new dialog each time; the field is replaced so the sensor check sees the current one.
		dialog = new MyDialog(context, R.style.DialogScore);
		dialog.show();
		String btn1, btn2;
		// The empty-uuid case picks the labels that lead to login.
		if (StringUtils.isEmpty(uuid)) {
			btn1 = "登录领取";
			btn2 = "看不上";
		} else {
			btn1 = "去兑换";
			btn2 = "继续摇";
		}
		dialog.setDialog("恭喜您", "摇一摇有惊喜", score + "", "特赠积分，以示鼓励",
				btn1, btn2);
		dialog.btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// An anonymous user's score is not saved here; it goes to the login screen in the
				// bundle under "score".
				if (StringUtils.isEmpty(uuid)) {
					Bundle b = new Bundle();
					b.putInt("score", score);
					IntentUtils.gotoNextActivity(context,
							UserLoginActivity.class, b);
				} else {
					// Adds the score to both stored counters; with a stored score of 120 and a
					// score of 30, "score" becomes 150, and "up" grows by 30 too.
					MyUserData.setSharedPreferences4int(context, "score",
							MyUserData.getSharedPreferences4int(context,
									"score") + score);
					MyUserData.setSharedPreferences4int(context, "up",
							MyUserData.getSharedPreferences4int(context, "up")
									+ score);
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
				}

			}
		});
		dialog.btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Cancel also credits a logged-in user, while an anonymous user's score is
				// dropped.
				if (!StringUtils.isEmpty(uuid)) {
					MyUserData.setSharedPreferences4int(context, "score",
							MyUserData.getSharedPreferences4int(context,
									"score") + score);
					MyUserData.setSharedPreferences4int(context, "up",
							MyUserData.getSharedPreferences4int(context, "up")
									+ score);
				}
			}
		});
	}

	ShakeErrorDialog dialogError;

	public void errorDialogShow() {
		// Touching outside cannot close it; OK opens the shop and cancel only dismisses.
		dialogError = new ShakeErrorDialog(context, R.style.DialogScore);
		dialogError.show();
		String btn1, btn2;
		btn1 = "去兑换";
		btn2 = "继续摇";

		dialogError.setDialog(btn1, btn2);
		dialogError.setCanceledOnTouchOutside(false);
		dialogError.btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialogError.dismiss();
				IntentUtils.gotoNextActivity(context, MyShopActivity.class);

			}
		});
		dialogError.btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialogError.dismiss();
			}
		});
	}

}
