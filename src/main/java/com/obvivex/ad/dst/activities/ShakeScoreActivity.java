/*
 * Shake-for-points screen: while the screen is resumed it listens to the accelerometer, and a
 * strong shake vibrates the phone, plays a sound, shakes ivSmall and starts a background request
 * for a score. The request result either opens the score layout or the error layout in the shared
 * boomdialog, and the shake animation stops either way. The sensor listener is unregistered while
 * a result dialog is up and registered again when it is dismissed, so a new shake cannot start a
 * request behind an open dialog. When the user has a stored uuid, the score dialog's buttons add
 * the points to the stored "score" and "up" integers.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyDialog;
import com.obvivex.ad.dst.view.ShakeErrorDialog;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.dialog.BoomDialog;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

/**
 *	摇一摇积分 
 */
public class ShakeScoreActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {
	/** 声明 */
	private Context context;
	/**
	 * ivSmall is the view that runs the shake animation.
	 */
	private ImageView ivSmall, ivBig, ivShake;
	private TextView tvTips;
	/**
	 * While dialog or dialogError is showing, a detected shake still vibrates but plays no sound
	 * and sends no request.
	 */
	private MyDialog dialog;
	private ShakeErrorDialog dialogError;
	/**
	 * Holds the request in flight. doTask0 replaces it, and onPause cancels it and clears it.
	 */
	private MyTask0 mTask0;
	private LinearLayout llbg;
	private RelativeLayout rll;
	/**
	 * A single dialog instance is built in initView and reused for both the score layout and the
	 * error layout, and setLayout swaps its content.
	 */
	private BoomDialog boomdialog;
	private boolean noRecognizeFlag = false; // 未识别摇动
	
	private SensorManager mSensorManager;
	private Vibrator vibrator;// 震动对象
	/**
	 * Set to true when the animation and the request start. It goes back to false when the request
	 * finishes or the screen pauses, and while it is true further shakes start no request.
	 */
	private boolean isShaking; // 摇一摇积分图片震动中
	
	/**
	 * Holds the shake sound. The old player is released before each new one is created, and again
	 * in onDestroy.
	 */
	private MediaPlayer mp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shake_score);

		LinearLayout shake_score_LinearLayout = (LinearLayout) findViewById(R.id.shake_score_LinearLayout);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout
				.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
					@Override
					public void onSildingFinish() {
						finish();
					}
				});
        mSildingFinishLayout.setTouchView(shake_score_LinearLayout);
		
		// The context field must be set before onResume runs initSensorManager, which reads it for
		// the system services.
		context = this;
		initView();
	}
	
	/******************** 传感器监听摇动开始 ********************/
	/** 初始化 mSensorManager vibrator */
	private void initSensorManager(){
		
		// The two services are looked up only once. Registration runs on every call, so callers
		// use this method to resume listening after stopSensorManager.
		if (null == mSensorManager) {
			mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
		// SENSOR_DELAY_FASTEST delivers samples as often as the device allows, so one physical
		// shake produces many qualifying events.
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;

		if (sensorType == Sensor.TYPE_ACCELEROMETER) {

			// A shake counts only when both the X and the Z acceleration exceed 14 m/s² in
			// absolute value. For example, {15, 3, -16} passes and {15, 3, 9} does not. Gravity
			// alone is about 9.8, so a phone at rest never triggers it.
			if ((Math.abs(values[0]) > 14 && Math.abs(values[2]) > 14)) {
				// The pattern starts at once, vibrates for 1000 ms, then has a zero-length pause
				// and a zero-length pulse, and -1 means it does not repeat. This runs for every
				// qualifying sample, even while a dialog is open.
				vibrator.vibrate(new long[] { 0, 1000, 0, 0 }, -1);// 第一个参数是节奏数组，
																// 第二个参数是重复下标，-1为不重复
				// 已有积分对话框显示时不再响应
				if ( ( null == dialog || !dialog.isShowing() ) && ( null == dialogError || !dialogError.isShowing() ) ) {
					// The previous player is released so that only one MediaPlayer is held at a
					// time.
					if (mp != null) {
						mp.release();
						mp = null;
					}
					mp = MediaPlayer.create(context, R.raw.shake);
					mp.start();
					// Without a network connection, the shake gives only the sound and a toast,
					// and no request is sent.
					if (NetCheckUtil.checkNet(context)) {
						// Because fast sampling yields many qualifying events per shake, this
						// guard keeps each of them from restarting the animation and sending a
						// duplicate request.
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
	/******************** 传感器监听摇动结束 ********************/
	
	/** 我要摇动画 */
	public void douyidou(View v) {
		// 屏幕永亮标记
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		isShaking = true;
		v.clearAnimation();
		
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.dou_yi_dou);
		// Fill-after keeps the animated view at its last frame until douyidouEnd cancels the
		// animation.
		shake.setFillAfter(true);
		v.startAnimation(shake);
		// The request's onPostExecute calls douyidouEnd, so the animation ends when the result
		// arrives.
		doTask0();
	}

	/** 结束动画 */
	public void douyidouEnd(View v) {
		// Clearing the flag lets the next shake send a request again.
		isShaking = false;
		if (null != v.getAnimation()) {
			v.getAnimation().cancel();
		}
	}
	
	/** 初始化 */
	private void initView() {
		ivSmall = (ImageView) findViewById(R.id.ivSmall);
		boomdialog = new BoomDialog(this, R.style.ActionSheet);
		ivShake = (ImageView) findViewById(R.id.ivShake);
		tvTips = (TextView) findViewById(R.id.tvTips);
	}

	@Override
	public void onClick(View v) {}

	@Override
	public void onPause() {
		// The screen stops the animation, unregisters the sensor and cancels the request. A task
		// cancelled this way skips onPostExecute, so no dialog opens after the pause.
		douyidouEnd(ivSmall);
		stopSensorManager();
		if(null!=mTask0){
			mTask0.cancel(true);
			mTask0=null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// This pairs with stopSensorManager in onPause, so the sensor is only listened to while
		// the screen is in the foreground.
		initSensorManager();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}
	
	/** 摇一摇积分: 表现积分 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		
		/**
		 * The uuid is read in the background and kept on the task, so onPostExecute hands the same
		 * value to the dialog.
		 */
		String uuid;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			uuid = MyUserData.getSharedPreferences4str(context,"uuid");
			Response response;
			
			// An empty uuid means no user is logged in, so the request is sent without a user.
			if (StringUtils.isEmpty(uuid)) {
				response = GetScoreInfo.pushScoreNoLogin4Response();
			} else {
				response = GetScoreInfo.pushScore4Response(uuid);
			}
			return response;
		}

		@Override
		protected void onProgressUpdate(Object... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			
            douyidouEnd(ivSmall);
            // A null result or a dataInt of 0 or less opens the error dialog. A dataInt of 5, for
            // example, opens the score dialog showing "5".
            if (result != null && result.dataInt >0 ) {
            	setsroceDialog(uuid, result.dataInt);
            } else {
            	errorDialogShow();
            }
		}
	}
	
	/** 请求摇一摇积分 */
	public void doTask0() {
		// Any running request is cancelled first, and both branches then start a fresh task, so
		// only the newest request reaches onPostExecute.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	private void stopSensorManager() {
		if (null != mSensorManager) {
			
			// Unregistering the activity removes it from every sensor it listens to.
			mSensorManager.unregisterListener(this);
		}
	}

	
	/** 摇动dialog */
	public void shakeSuccessDialogShow(final String uuid, final int score) {
		// Sensor events stop while this dialog is up. Both buttons register the sensor again
		// before they dismiss it.
		stopSensorManager();
		dialog = new MyDialog(context, R.style.DialogScore);
		dialog.show();
		
		String ok;
		String cancle;
		
		// A user who is not logged in is offered a login to claim the points, and a logged-in user
		// is offered the shop.
		if (StringUtils.isEmpty(uuid)) {
			ok = "登录领取";
			cancle = "看不上";
		} else {
			ok = "去兑换";
			cancle = "继续摇";
		}
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setDialog("恭喜您", "摇一摇有惊喜", score + "", "特赠积分，以示鼓励", ok, cancle);
		
		dialog.btnOk.setOnClickListener(new View.OnClickListener() {
			        
			@Override
			public void onClick(View v) {
				initSensorManager();
				dialog.dismiss();

				if (StringUtils.isEmpty(uuid)) {
					// 登陆领取
					Bundle bundle = new Bundle();
					bundle.putInt("score", score);
					IntentUtils.gotoNextActivity(context, UserLoginActivity.class, bundle);
				} else {
					// 去兑换 
					MyUserData.setSharedPreferences4int(context, "score",score+ MyUserData.getSharedPreferences4int(context,"score"));
					MyUserData.setSharedPreferences4int(context, "up",score+ MyUserData.getSharedPreferences4int(context,"up"));
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
				}
			}
		});

		dialog.btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initSensorManager();
				dialog.dismiss();

				// Keep shaking still credits a logged-in user, so both buttons add the points.
				if (!StringUtils.isEmpty(uuid)) {
					MyUserData.setSharedPreferences4int(context, "score", score + MyUserData.getSharedPreferences4int(context, "score"));
					MyUserData.setSharedPreferences4int(context, "up", score + MyUserData.getSharedPreferences4int(context, "up"));
				}
			}
		});
	}
	
	/** 未识别摇动dialog */
	private void errorDialogShow() {
		
		noRecognizeFlag = true;
		
		//自定义加载
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout=inflater.inflate(R.layout.score_error_layout, null);
		
		Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);
		ImageView score_error_layout_dismiss_iv = (ImageView) layout.findViewById(R.id.score_error_layout_dismiss_iv);
		Button btnOk = (Button) layout.findViewById(R.id.btnOk);
		
		boomdialog.setLayout(layout);
		// The dismiss listener registers the sensor again. The buttons also call initSensorManager
		// after dismiss, so one press registers the sensor twice.
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				initSensorManager();
				noRecognizeFlag = false;
			}
		});
		// The sensor is unregistered before the dialog is shown, so the shake that caused this
		// error cannot queue another request.
		stopSensorManager();
		// Because boomdialog is shared, it may already be showing with the previous layout. In
		// that case only its content is swapped.
		if(!boomdialog.isShowing()){
			boomdialog.show();
		}
		// The error dialog shows the same two labels whether or not a user is logged in.
		String ok = "去兑换";
		String cancle = "继续摇";
		btnCancel.setText(cancle);
		btnOk.setText(ok);
		
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();
				IntentUtils.gotoNextActivity(context, MyShopActivity.class);
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();
			}
		});
		score_error_layout_dismiss_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();
			}
		});
	}

	/** 摇动dialog */
	private void setsroceDialog(final String uuid, final int score) {
		
		//自定义加载
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout=inflater.inflate(R.layout.sroce_layout_, null);
		TextView jifenshu = (TextView) layout.findViewById(R.id.jifenshu);
		TextView yaoyiyao = (TextView) layout.findViewById(R.id.yaoyiyao);
		TextView songjifen = (TextView) layout.findViewById(R.id.songjifen);
		ImageView dismissImg = (ImageView) layout.findViewById(R.id.dismissImg);
		Button sroce_layout_conti_duihuan = (Button) layout.findViewById(R.id.sroce_layout_conti_duihuan);
		Button sroce_layout_conti_btn = (Button) layout.findViewById(R.id.sroce_layout_conti_btn);
		
		// The dialog's content is replaced with the score layout before it is shown.
		boomdialog.setLayout(layout);
		noRecognizeFlag = true;
		if(!boomdialog.isShowing()){
			boomdialog.show();
		}
		boomdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			// Runs on every dismissal, including those triggered by the buttons below; the buttons
			// add the score to the stored values.
			@Override
			public void onDismiss(DialogInterface dialog) {
				noRecognizeFlag = false;
				initSensorManager();
			}
		});
		// The sensor stays off while the points are on screen. Dismissal through any path
		// registers it again through the listener above.
		stopSensorManager();
		boomdialog.show();
		
		String ok;
		String cancle;
		if (StringUtils.isEmpty(uuid)) {
			ok = "登录领取";
			cancle = "看不上";
		} else {
			ok = "去兑换";
			cancle = "继续摇";
		}
		yaoyiyao.setText("恭喜您,摇一摇有惊喜");
		jifenshu.setText(score + "");
		songjifen.setText("特赠积分，以示鼓励");
		sroce_layout_conti_duihuan.setText(ok);
		sroce_layout_conti_btn.setText(cancle);
		
		dismissImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();
			}
		});
		
		sroce_layout_conti_duihuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boomdialog.dismiss();
				initSensorManager();

				// A user who is not logged in goes to the login screen with the points in the
				// "score" extra, and nothing is stored here.
				if (StringUtils.isEmpty(uuid)) {
					// 登陆领取
					Bundle bundle = new Bundle();
					bundle.putInt("score", score);
					IntentUtils.gotoNextActivity(context, UserLoginActivity.class, bundle);
				} else {
					// 去兑换 
					MyUserData.setSharedPreferences4int(context, "score",score + MyUserData.getSharedPreferences4int(context, "score"));
					MyUserData.setSharedPreferences4int(context, "up",score + MyUserData.getSharedPreferences4int(context, "up"));
					IntentUtils.gotoNextActivity(context, MyShopActivity.class);
				}
			}
		});
		
		sroce_layout_conti_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initSensorManager();
				boomdialog.dismiss();
				// Keep shaking also credits a logged-in user, and a user who is not logged in gets
				// nothing stored.
				if (!StringUtils.isEmpty(uuid)) {
					MyUserData.setSharedPreferences4int(context, "score", score + MyUserData.getSharedPreferences4int(context, "score"));
					MyUserData.setSharedPreferences4int(context, "up", score + MyUserData.getSharedPreferences4int(context, "up"));
				}
			}
		});
	}
}
