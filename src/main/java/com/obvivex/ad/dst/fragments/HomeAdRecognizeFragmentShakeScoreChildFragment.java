/*
 * Shows a shake-to-win screen: while the fragment is resumed it listens to the accelerometer, and
 * a strong enough shake vibrates the phone and plays a sound. If the network is up and no shake is
 * already in progress, it also animates ivSmall and starts a background score request. `isShaking`
 * links these steps: it is set when the animation and request start and cleared when the request
 * finishes or the fragment pauses, so one shake yields one request. A positive score opens a
 * dialog whose buttons depend on whether a "uuid" is stored, and `onPause` undoes everything
 * `onResume` and a shake set up.
 */
package com.obvivex.ad.dst.fragments;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.MyShopActivity;
import com.obvivex.ad.dst.activities.UserLoginActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyDialog;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

public class HomeAdRecognizeFragmentShakeScoreChildFragment extends BaseFragment implements SensorEventListener {
	View view;
	private Context context;
	private SensorManager mSensorManager;
	private MediaPlayer mp;
	private ImageView ivBig, ivSmall, ivShake;
	private LinearLayout llbg;
	private RelativeLayout rll;
	private Vibrator vibrator;
	private TextView tvTips;
	MyDialog dialog;
	/**
	 * True from `douyidou` until `douyidouEnd`; while it is set, further shakes still vibrate and
	 * play the sound but start no new animation or request.
	 */
	private boolean isShaking;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_home_ad_recognize_shake_score_child, null);
		context = view.getContext();
		initView();
		return view;
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	/**
	 * The system services are looked up only once, but the listener is registered on every call;
	 * it is called from `onResume` and matched by the unregister in `onPause`.
	 */
	private void initSensorManager() {
		if (mSensorManager == null) {
			mSensorManager = (SensorManager) context
					.getSystemService(context.SENSOR_SERVICE);
			vibrator = (Vibrator) context
					.getSystemService(context.VIBRATOR_SERVICE);
		}
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
	}

	private void initView() {
		ivSmall = (ImageView) view.findViewById(R.id.ivSmall);
		ivShake = (ImageView) view.findViewById(R.id.ivShake);
		
		tvTips = (TextView) view.findViewById(R.id.tvTips);
	}

	private MyTask0 mTask0;
	/**
	 * Clearing first restarts the animation from its start; fill-after keeps the view at the last
	 * frame until `douyidouEnd` cancels it.
	 */
	public void douyidou(View v) {
		isShaking=true;
		v.clearAnimation();
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.dou_yi_dou);
		animation.setFillAfter(true);
		v.startAnimation(animation);
		doTask0();
	}
	
	public void douyidouEnd(View v) {
		isShaking=false;
		// The null check lets `onPause` call this before any shake has started an animation.
		if (v.getAnimation()!=null) {
			
			v.getAnimation().cancel();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 传入的参数为一个SensorEvent对象
		int sensorType = event.sensor.getType();
		// values holds x, y, z acceleration; for example (15, 3, -16) passes the test below, while
		// (20, 0, 5) does not because |z| is only 5.
		float[] values = event.values;
		// x 与 z 方向的加速度都超过 14 时视为摇晃手机
		if (sensorType == Sensor.TYPE_ACCELEROMETER
				&& (Math.abs(values[0]) > 14 && Math.abs(values[2]) > 14)) {
			// No delay, then 1000 ms of vibration, then zero-length off and on segments; a repeat
			// index of -1 plays the pattern once.
			long[] pattern = { 0, 1000, 0, 0 };
			vibrator.vibrate(pattern, -1); 
			// While the score dialog is visible, a shake only vibrates: no sound, animation or
			// request.
			if (dialog != null && dialog.isShowing()) {
			} else {

				// The previous player is released before a new one is created, so each shake plays
				// the sound from the start and only one player is held.
				if (mp != null) {
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(context, R.raw.shake);
				mp.start();
				if (NetCheckUtil.checkNet(context)) {

					if (!isShaking) {
						douyidou(ivSmall);
					}
				} else {
					com.obvivex.yjr.kit.utils.UIController.ToastTextLong("请检查网络！", context);
				}
			}
		}
	}

	@Override
	public void onPause() {
		// Stopping the animation also clears `isShaking`, so the first shake after resuming can
		// start a request again.
		douyidouEnd(ivSmall);
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}
		if (mTask0 != null) {
			// A cancelled AsyncTask does not reach `onPostExecute`, so no score dialog appears
			// after the fragment has paused.
			mTask0.cancel(true);
			mTask0=null;
		}
		super.onPause();
		onDestroy();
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
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
    	
		super.onDestroy();
	}
    @Override
    public void onDestroyView() {
    	
    	super.onDestroyView();
    }
    @Override
    public void onDetach() {
    	super.onDetach();
    }
    
    /**
     * Both branches start a fresh task; any task still running is cancelled first, so only the
     * newest request delivers a result.
     */
    public void doTask0() {
    	if (mTask0 != null) {
    		mTask0.cancel(true);
    		mTask0=new MyTask0();
    		mTask0.execute();
    	}else{
    		mTask0=new MyTask0();
    		mTask0.execute();
    	}
    	
    }
    class MyTask0 extends AsyncTask<Object, Object, Response> {
    	/**
    	 * Set in the background step and read later by `onPostExecute` and the OK click listener
    	 * to pick button labels and targets.
    	 */
    	String uuid;
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    	}
    	@Override
    	protected Response doInBackground(Object... params) {
    		uuid = MyUserData.getSharedPreferences4str(context, "uuid");
    		// No stored uuid means the user is not logged in, so the no-login variant of the score
    		// call is used.
    		if (StringUtils.isEmpty(uuid)) {
    			return GetScoreInfo.pushScoreNoLogin4Response();
    		}else{
    			return GetScoreInfo.pushScore4Response(uuid);
    		}
    		
    	}
    	@Override
    	protected void onProgressUpdate(Object... values) {
    		super.onProgressUpdate(values);
    	}
    	@Override
    	protected void onPostExecute(final Response result) {
    		super.onPostExecute(result);
    		// Ending the animation here clears `isShaking` whatever the result, including null, so
    		// the next shake can request again.
    		douyidouEnd(ivSmall);
    		if (result != null) {
    			// A positive dataInt is the awarded score. Anything else shows the response code
    			// text as a toast.
    			if (result.dataInt>0) {
    				douyidouEnd(ivSmall);
    				// Stored in the field that `onSensorChanged` checks to ignore shakes while
    				// this dialog is showing.
    				dialog = new MyDialog(context, R.style.DialogScore);
    				dialog.show();

    				String left = null,right=null;
    				if (StringUtils.isEmpty(uuid)) {
    					left="登录领取";
    					right="看不上";
    				}else{
    					left="去兑换";
    					right="继续摇";
    				}
    				
    				dialog.setDialog("恭喜您", "摇一摇有惊喜", result.dataInt+"", "特赠积分，以示鼓励",left,right);
    				dialog.btnOk.setOnClickListener(new View.OnClickListener() {									
    					@Override
    					public void onClick(View arg0) {
    						
    						// A user who is not logged in is sent to login with the won score
    						// under the "score" key; a logged-in user goes to the shop.
    						if (StringUtils.isEmpty(uuid)) {
    							
    							Bundle bundle = new Bundle();
    							bundle.putInt("score", result.dataInt);
    							IntentUtils.gotoNextActivity(context, UserLoginActivity.class, bundle);
    						}else{
    							IntentUtils.gotoNextActivity(context, MyShopActivity.class);
    						}
    						
    						
    					}
    				});
    				dialog.btnCancle.setOnClickListener(new View.OnClickListener() {
    					
    					@Override
    					public void onClick(View arg0) {
    						
    						dialog.dismiss();
    					}
    				});

    			}else{
    				// Zero, negative or missing scores only toast the response code text.
    				UIController.ToastTextShort(result.getResponseCode(), context);
    			}
    		}
    	}
    }
}
