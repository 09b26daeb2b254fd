/*
 * Static helpers for the player screens: styled toasts built from one inflated layout, one shared
 * loading dialog, a decoding-error dialog that can send a report in the background, network
 * checks, handing a URL to an external player, ImageView color filters, score rounding and press
 * animations for remote-control buttons. A report starts at the error dialog's positive button,
 * which calls commitSuggestion. commitSuggestion gathers device, version and saved token values,
 * runs an AsyncAutoCommitSuggestion on UserData's shared executor and shows the outcome through
 * ToastTextShort. getLoadingInstance and dismissLoading share the static dialog field, so
 * dismissLoading acts only on the dialog created most recently.
 */
package com.obvivex.video.util.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.video.async.lib.AsyncAutoCommitSuggestion;
import com.obvivex.yjr.kit.view.dialog.LoadingDialog;
import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UIController {
	
	/**
	 * Holds only the dialog from the latest getLoadingInstance call; each call overwrites it.
	 */
	static LoadingDialog dialog = null;
	
	/**
	 *Toast提示
	 */
	public static void ToastTextShort(Context context, Toast toast, String msg) {
		// The layout is inflated afresh on every call, so each toast gets its own view with the
		// text, white color, rounded background and 30 px side padding set below.
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		// A Toast created here for a null argument exists only inside this call, because Java
		// passes the reference by value; the caller's variable stays null and cannot later be
		// given to ToastCancel.
		if (toast == null) {
			toast = new Toast(context);
		}
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		// 0 is the value of Toast.LENGTH_SHORT.
		toast.setDuration(0);
		toast.show();
	}
	
	/**
	 * Does nothing for a null toast.
	 */
	public static void ToastCancel(Toast toast) {
		if (toast != null) {
			toast.cancel();
		}
	}
	
	/**
	 *Toast提示
	 */
	public static void ToastTextShort(Context context, Toast toast, int msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(0);
		toast.show();
	}
	
	
	/**
	 * Same styling as the short String version but shown with LENGTH_LONG; toast must be non-null.
	 */
	public static void ToastTextLong(Context context, Toast toast, String msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
		
	}
	
	/**
	 * Resolves msg as a string resource and also sets the text size, which the other toast helpers
	 * leave at the layout's value.
	 */
	public static void ToastTextLong(Context context, Toast toast, int msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(context.getResources().getString(msg));
		text.setTextColor(Color.WHITE);
		// getDimension returns a value already converted to pixels, so it is applied with
		// COMPLEX_UNIT_PX to avoid scaling it a second time.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_measure_15dp));
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
	
	/**
	 * Returns a new dialog without showing it; the caller shows it. The previous instance is
	 * replaced in the field but not dismissed.
	 */
	public static LoadingDialog getLoadingInstance(Context context) {
			dialog = null;
			dialog = new LoadingDialog(context, R.style.dialog2);
			return dialog;
		}
		
		public static void dismissLoading(Context context) {
			// The isShowing check skips a dialog that was never shown or is already closed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

	/**
	 * 软解错误弹出框
	 */
	public static void showSoftErrorDialog(final Toast toast,final Activity paramActivity,final String title, final String source, final String code,final String link){
		// The dialog can be cancelled. The negative button has no listener and only closes it. The
		// positive button passes the report fields unchanged to commitSuggestion.
		new AlertDialog.Builder(paramActivity).setTitle("视频解码异常").setMessage("请切换视频源").setCancelable(true)  
		.setPositiveButton("提交报告", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				commitSuggestion(toast,paramActivity,title,source,code,link);
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * 提交反馈处理类
	 */
	public static void commitSuggestion(final Toast toast,final Activity context, String title, String source, String code, String link) {
	    // The token comes from the shared preferences file, and is an empty string if it was never
	    // saved.
	    String device = AttriExtractor.getMobileModel();
		String token = UserData.getSharedPreferences(context, "token");
		String version = String.valueOf(AttriExtractor.getClientVersionName(context));
		String mark = "无法播放";
	    // The channel "phone" and the mark text are fixed. Only title, source, code and link vary
	    // per call. The callback receives the task's result.
	    AsyncAutoCommitSuggestion mAsyncCommitSuggestion = new AsyncAutoCommitSuggestion(context, "phone", title, source, version, device, code, link, mark, token, new Inter.OnCommitSuggestionInter() {
			@Override
			public void back(BaseInfo baseInfo) {
				// A null result is shown as a network error. A result whose code is "SCC_002" is
				// shown as success, and any other code as failure.
				if(baseInfo!=null){
					if(baseInfo.code.equals("SCC_002")){
						ToastTextShort(context, toast, "提交成功");
					}else{
						ToastTextShort(context, toast, "提交失败");
					}
				}else{
					ToastTextShort(context, toast, "网络错误");
				}
			}
		});
		// The task runs on UserData's fixed pool of five threads, shared with any other work
		// submitted to that executor.
		mAsyncCommitSuggestion.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * 是否有网络
	 * @param mActivity
	 * @return 
	 */
    public static boolean isNetworkAvailable(Context mActivity) {
    	// Starts false, so a null context or a missing ConnectivityManager both give "no network".
    	boolean flag = false;
		if(mActivity!=null){
			Context context = mActivity.getApplicationContext();
	        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
	        ConnectivityManager connectivityManager
	                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (connectivityManager == null) {
	        	//终端无网卡
	        } else {
	            // 获取网络连接管理的对象
	            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
	            // An active network that is connected or connecting counts as available. Otherwise
	            // the result is whether the Wi-Fi hotspot is enabling or enabled.
	            if (info != null && info.isConnectedOrConnecting()) {
	            	flag = true; 
	            }else{
	            	flag = isWifiApAvailable(context);
	            }
	        }
		}
		return flag;
    }
    
	/**
	 * Wifi热点是否可用
	 * @param context
	 * @return
	 */
	public static boolean isWifiApAvailable(Context context) {
		// Any reflection failure, such as a missing method or field or a rejected call, is caught
		// and leaves the result false.
		boolean flag = false;
		if(context != null){
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wm != null){
				try {
					// getWifiApState is looked up by name on the runtime WifiManager class and
					// called reflectively.
					Method method = wm.getClass().getMethod("getWifiApState");
					int state = (Integer) method.invoke(wm);
					// The two state constants are read from the same class, so the comparison uses
					// the running platform's values rather than numbers fixed in this code.
					Field field = wm.getClass().getDeclaredField("WIFI_AP_STATE_ENABLING");
					int enabling = field.getInt(wm);
					field = wm.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
					int enabled = field.getInt(wm);
					if (state == enabling || state == enabled) {
						flag =  true;
					}
				} catch (Exception e) {
				}
			}
		}
		return flag;
	}
	
	/**
	 * 判断是否有GPRS网络连接
	 */
	public static boolean isMobileNetworkAvailable(Activity mActivity) {
		  // Checks only the mobile-type network. A null activity or a missing manager gives false.
		  boolean flag = false;
		  if(mActivity!=null){
			  Context context = mActivity.getApplicationContext();
		      ConnectivityManager connectivityManager
		              = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		      if (connectivityManager != null) {
		          NetworkInfo netWorkInfo  = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		          if (netWorkInfo != null && netWorkInfo.isConnectedOrConnecting()) {
		        	  flag = true; 
		          }
		      }
		  }
		  return flag;
	}
	
	 /** 
     * 判断网络是否存在 
    */  
   public static boolean isNetworkIsAvailable(Context context){  
       // There is no null check here, so context must be non-null.
       boolean flag = false;
       ConnectivityManager connectivityManager  
               = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);//获取当前网络的管理对象  
       if (connectivityManager != null) {  
           //获取所有 网络接口 的 信息  
           NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();  
           if (networkInfo != null && networkInfo.length > 0) {  
               // Returns true at the first interface that is CONNECTED. An interface that is only
               // connecting does not count, unlike in isNetworkAvailable.
               for (int i = 0; i < networkInfo.length; i++) {  
                   //判断 当前网络 是否已经 连接  
                   if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {  
                       flag = true;  
                       break;  
                   }  
               }  
           }  
      }  
      return flag;  
   }
    
    /**
     * 调用第三方
     * @param toast
     * @param cActivity
     * @param enUrl
     */
    public static void toThridApp (Toast toast,Activity cActivity,String enUrl){
		// A VIEW intent with type video/mpeg lets the system choose an installed app for that
		// type. If none matches, startActivity throws, and the catch below asks the user to
		// download a third-party player.
		try {
			Intent intent = new Intent (Intent.ACTION_VIEW);
			String type = "video/mpeg";
			Uri uri = Uri.parse(enUrl);
			intent.setDataAndType(uri, type);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			cActivity.startActivity(intent);
		} catch (Exception e) {
			ToastTextShort(cActivity, toast, "请下载第三方播放器!");
		}
	}
	
	/**
	 * 亮度调节
	 * 
	 * @param imageview
	 *            ：ImageView控件
	 * @param brightness
	 *            : 亮度强度
	 */
	public static void changeLight(ImageView imageview, int brightness) {
		ColorMatrix matrix = new ColorMatrix();
		// Each color row keeps its channel at factor 1 and adds brightness as an offset, while
		// alpha is unchanged. For example, brightness 40 turns (100,100,100) into (140,140,140),
		// with results clamped to 0–255.
		matrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
		imageview.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	/** 对ImageView的设置变化模块显示 **/
	public static void changeMix(ImageView imageView) {

		ColorMatrix cm = new ColorMatrix();

		// Saturation 0 renders the image in grayscale.
		cm.setSaturation(0);

		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);

		imageView.setColorFilter(cf);

	}
	
	
	/**
	 * 截取4.5这种字符串score
	 */
	public static String getStringScore(String Score) {
		// Rounds to one decimal place. "4.56" becomes 45.6, rounds to 46, then 4.6, giving "4.6".
		// "4" gives "4.0". Text that is not a number throws NumberFormatException.
		Double db = Double.parseDouble(Score);
		Double db1 = Math.round(db * 10) / 10.0;
		return db1.toString();
	}
	
	/**
	 * 播放器键值映射动画
	 * true为放大淡出动画
	 * false为缩小淡出动画
	 */
	public static void AnimationTO(final ImageView view,final boolean flag){
		AnimationSet animationSet = new AnimationSet(true);
		// true grows the view to 1.3× and false shrinks it to 0 on both axes, pivoting on the
		// view's center. Both cases fade from opaque to transparent.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,flag?1.3f:0.0f, 1.0f,!flag?0.0f:1.3f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		// Growing takes 200 ms and shrinking 100 ms. The final state is kept only when shrinking,
		// so a grown view snaps back while a shrunk view stays scaled to zero and transparent.
		animationSet.setDuration(flag?200:100);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setFillAfter(!flag);
		view.startAnimation(animationSet);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				// At start, a known button id switches to its pressed image. The touch buttons
				// reuse the remote drawables, and any other id keeps its image.
				int id = view.getId();
				if (id==R.id.remote_iv_back) {	
					view.setImageResource(R.drawable.remote_back2_press);
				}else if (id==R.id.remote_iv_home) {
					view.setImageResource(R.drawable.remote_home_press);
				}else if (id==R.id.remote_iv_menu) {
					view.setImageResource(R.drawable.remote_menu_press);
				}else if (id==R.id.remote_iv_volumdown) {
					view.setImageResource(R.drawable.remote_voice_down_press);
				}else if (id==R.id.remote_iv_volumno) {
					view.setImageResource(R.drawable.remote_voicex_press);
				}else if (id==R.id.remote_iv_volumup) {
					view.setImageResource(R.drawable.remote_voice_up_press);
				}else if (id==R.id.remote_control_ok) {
					view.setImageResource(R.drawable.remote_ok_press);
				}else if (id==R.id.touch_iv_home) {
					view.setImageResource(R.drawable.remote_home_press);
				}else if (id==R.id.touch_iv_back) {
					view.setImageResource(R.drawable.remote_back2_press);
				}else if (id==R.id.touch_iv_menu) {
					view.setImageResource(R.drawable.remote_menu_press);
				}
				
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				// At the end, the same ids get their normal image back.
				int id = view.getId();
				if (id==R.id.remote_iv_back) {	
					view.setImageResource(R.drawable.image_remote_back);
				}else if (id==R.id.remote_iv_home) {
					view.setImageResource(R.drawable.image_remote_home);
				}else if (id==R.id.remote_iv_menu) {
					view.setImageResource(R.drawable.image_remote_menu);
				}else if (id==R.id.remote_iv_volumdown) {
					view.setImageResource(R.drawable.image_voice_down);
				}else if (id==R.id.remote_iv_volumno) {
					view.setImageResource(R.drawable.image_voice_no);
				}else if (id==R.id.remote_iv_volumup) {
					view.setImageResource(R.drawable.image_voice_up);
				}else if (id==R.id.remote_control_ok) {
					view.setImageResource(R.drawable.remote_ok_normal);
				}else if (id==R.id.touch_iv_home) {
					view.setImageResource(R.drawable.image_remote_home);
				}else if (id==R.id.touch_iv_back) {
					view.setImageResource(R.drawable.image_remote_back);
				}else if (id==R.id.touch_iv_menu) {
					view.setImageResource(R.drawable.image_remote_menu);
				}
			}
		});
	}
}
