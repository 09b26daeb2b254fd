/*
 * Static Android helpers for user feedback and connection checks, with no shared state between
 * calls. The toast methods inflate toast_layout_textview or build a TextView in code, then style
 * and show it as a custom Toast view. The dialog methods build and show an AlertDialog in one
 * builder chain. Their button listeners either do nothing, finish the activity and kill the
 * process, open the Wi-Fi picker, or send the user to the home screen. isNetworkAvailable falls
 * back to the reflective hotspot check in isWifiApAvailable, and changeLight shifts an ImageView's
 * brightness with a colour matrix.
 */
package com.obvivex.yjr.kit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.yjr.kit.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UIController {

	/**
	 * 短吐司气泡
	 * 
	 */
	public static void ToastTextShort(String msg, Context context) {
		// The view is inflated with no parent, so the layout's root parameters are not applied;
		// the colour, background and padding below are set in code instead.
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		// Padding values are raw pixels, so the horizontal inset looks smaller on dense screens.
		text.setPadding(30, 0, 30, 0);
		Toast toast = new Toast(context);
		toast.setView(v);
		// BOTTOM gravity with a y offset of 100 pixels lifts the toast 100 px above the bottom
		// edge.
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	/**
	 * 短吐司气泡
	 * 
	 */
	public static void ToastTextShort(int msg, Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		// setText(int) reads msg as a string resource ID; a number that is not a valid ID throws
		// Resources.NotFoundException.
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		Toast toast = new Toast(context);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	/**
	 * 长吐司气泡
	 * 
	 */
	public static void ToastTextLong(String msg, Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		Toast toast = new Toast(context);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
	/**
	 * 长吐司气泡
	 * 
	 */
	public static void ToastTextLong(int msg, Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		// Unlike the String overloads, this one resolves the string itself and also sets an
		// explicit text size.
		text.setText(context.getResources().getString(msg));
		text.setTextColor(Color.WHITE);
		// getDimension already returns scaled pixels, so the size is applied with COMPLEX_UNIT_PX
		// to avoid scaling it a second time.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_measure_15dp));
		text.setBackgroundResource(R.drawable.toast_conners_style1);
		text.setPadding(30, 0, 30, 0);
		Toast toast = new Toast(context);
		toast.setView(v);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * 在屏幕顶部显示全宽的提示（index 未使用）
	 */
	public static void Toast(String msg, int index, int length, Context context){

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		// The minimum width is set on the root view to the full screen width in pixels, so the
		// toast spans the screen.
		v.setMinimumWidth(dm.widthPixels);
		text.setText(msg);
		Toast toast = new Toast(context);
		toast.setView(v);
		// length goes straight to Toast.setDuration, so callers pass Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		toast.setDuration(length);
		// The offset is 75 dp converted to pixels and truncated. At density 2.0 it is 150 px below
		// the top; at 1.5 it is 112.5, cast to 112.
		toast.setGravity(Gravity.TOP, 0, (int) (75*dm.density));
		toast.show();

	}

	/**
	 * 在屏幕顶部显示全宽的提示（index 未使用）
	 */
	public static void Toast(int msg, int index, int length, Context context){

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.toast_layout_textview, null);
		TextView text = (TextView) v.findViewById(R.id.toast_tv);
		v.setMinimumWidth(dm.widthPixels);
		// msg is treated as a string resource ID here, unlike the String overload above.
		text.setText(msg);
		Toast toast = new Toast(context);
		toast.setView(v);
		toast.setDuration(length);
		toast.setGravity(Gravity.TOP, 0, (int) (75*dm.density));
		toast.show();

	}

	/**
	 * 用于显示圆角的圆点提示
	 */
	public static void ToastRoundCorner(int text, Context context){
		// The TextView is created in code, not inflated, so this toast uses only the style set
		// here. setTextSize(float) is in sp, so 20 scales with the user's font setting.
		TextView txt = new TextView(context);
		txt.setTextColor(Color.WHITE);
		txt.setTextSize(20f);
		txt.setText(context.getString(text));
		txt.setBackgroundResource(R.drawable.toast_conners_style );
		txt.setPadding(30, 15, 30, 15);
		Toast toast = new Toast(context);
		toast.setView(txt);
		toast.setDuration(2000);
		toast.show();
	}

	/**
	 * 用于显示信息的弹出框
	 * 
	 * @param activity
	 *            弹出框所在页面
	 * @param message
	 *            信息内容
	 * @param exitOnOk
	 *            确定后是否退出程序
	 * @param title
	 *            标题
	 * @param btnOK
	 *            确定按钮上的文字
	 * @param btnCancel
	 *            未使用
	 * @return 弹出框引用
	 */
	public  static AlertDialog showMessageDialog(final Activity activity,
												 int message, final boolean exitOnOk, String title, String btnOK,String btnCancel) {
		AlertDialog alertDialog = null;

		if (alertDialog == null) {
			Builder builders = new AlertDialog.Builder(activity);
			if (activity != null) {
				// The dialog is shown as it is built; the returned reference lets the caller
				// dismiss it later.
				alertDialog = builders
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(btnOK,

								new OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										// With exitOnOk set, the activity is finished and the
										// app's own process is killed, so nothing after this click
										// runs. Otherwise the click only closes the dialog, as a
										// positive button does by default.
										if (exitOnOk) {
											activity.finish();
											android.os.Process
													.killProcess(android.os.Process
															.myPid());
										}
									}

								}).show();
			}

		}

		return alertDialog;
	}

	/**
	 * 用于显示 网络连接信息的弹出框，确定后打开 WLAN 选择页面
	 * 
	 * @param activity
	 *            弹出框所在页面
	 * @param message
	 *            信息内容
	 * @param paramBoolean
	 *            未使用
	 * @param handler
	 *            未使用
	 * @param title
	 *            标题
	 * @param btnOK
	 *            确定按钮上的文字
	 * @param btnCancel
	 *            取消按钮上的文字
	 * @param NeutralBtn
	 *            中立按钮上的文字
	 * @return 弹出框引用
	 */
	public static AlertDialog showMessageDialog(final Activity activity,
										 int message, boolean paramBoolean, final Handler handler,
										 String title, String btnOK, String btnCancel, String NeutralBtn) {
		AlertDialog alertDialog = null;

		if (alertDialog == null) {
			Builder builders = new AlertDialog.Builder(activity);
			if (activity != null) {
				alertDialog = builders
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(btnOK, new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								Intent intent = new Intent();
								// This action opens the system Wi-Fi network picker; startActivity
								// throws ActivityNotFoundException if no activity handles it.
								intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
								activity.startActivity(intent);

							}

						}).setNeutralButton(NeutralBtn, new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// cancel() also fires any cancel listener on the dialog, whereas
								// the negative button's empty listener just lets the dialog
								// dismiss.
								dialog.cancel();

							}

						})
						.setNegativeButton(btnCancel, new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
							}
						}).show();
			}

		}

		return alertDialog;
	}

	/**
	 * Shows a single-button dialog on top of an existing one. Pressing the button closes this
	 * dialog and also dismisses parentAlertDlg if it is still visible, so both close together.
	 */
	public static AlertDialog showAuthorityDialog(Activity activity, final AlertDialog parentAlertDlg, String title, String btnOk, String btnCancel, String message){

		AlertDialog alertDialog = null;
		if (alertDialog == null) {
			Builder builders = new AlertDialog.Builder(activity);
			if (activity != null) {
				alertDialog = builders.setTitle(title)
						.setMessage(message)
						.setPositiveButton(btnOk, new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.cancel();
								// The null and isShowing checks let callers pass no parent, or one
								// that was already closed.
								if(parentAlertDlg != null && parentAlertDlg.isShowing())
									parentAlertDlg.dismiss();

							}

						}).show();
			}

		}

		return alertDialog;
	}

	/**
	 * 显示用户评分的对话框
	 * @param activity 上下文
	 * @param title 对话框标题
	 * @param btnOk 给予评分按钮显示文字
	 * @param btnCancel 不了按钮显示文字
	 * @param message 对话框内容
	 * @param btnNeture 暂时按钮显示文字
	 */
	public static void showScoreDialog(final Activity activity, String title,
									   String btnOk, String btnCancel, String message, String btnNeture) {

		Builder builders = new AlertDialog.Builder(activity);

		// Not cancelable, so the back key and outside taps do not close it; the user must press
		// one of the three buttons.
		builders.setCancelable(false);
		if (activity != null) {
			builders.setTitle(title)
					.setMessage(message)
					.setPositiveButton(btnOk, new OnClickListener() {

						// The positive and negative listeners are empty, so those buttons only
						// dismiss the dialog.
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}

					})
					.setNeutralButton(btnNeture, new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_MAIN with CATEGORY_HOME brings up the launcher, sending the
							// app to the background. The activity is left running rather than
							// finished, and FLAG_ACTIVITY_NEW_TASK starts the launcher in its own
							// task.
							Intent homeIntent = new Intent(Intent.ACTION_MAIN);
							homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							homeIntent.addCategory(Intent.CATEGORY_HOME);
							activity.startActivity(homeIntent);

						}

					}).setNegativeButton(btnCancel, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
	}

	/**
	 * 点击退出时显示的弹出框
	 * 
	 * @param activity
	 *            弹出框所在页面
	 */
	public static void showExitDialog(final Activity activity, String title,
									  String btnOk, String btnCancel, String message, String btnNeture) {

		Builder builders = new AlertDialog.Builder(activity);

		// Same non-cancelable three-button layout as showScoreDialog; again only the neutral
		// button acts, by going to the home screen.
		builders.setCancelable(false);
		if (activity != null) {
			builders.setTitle(title)
					.setMessage(message)
					.setPositiveButton(btnOk, new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}

					})
					.setNeutralButton(btnNeture, new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent homeIntent = new Intent(Intent.ACTION_MAIN);
							homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							homeIntent.addCategory(Intent.CATEGORY_HOME);
							activity.startActivity(homeIntent);

						}

					}).setNegativeButton(btnCancel, new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
	}

	/**
	 * Uses fixed title, message and button texts; both button listeners are empty, so either
	 * button only dismisses the dialog.
	 */
	public static void showDeviceDialog(final Activity activity) {
		Builder builders = new AlertDialog.Builder(activity);
		if (activity != null) {
			builders.setTitle("设备提示")
					.setMessage("设备无法绑定，请检查设备列表或取消推送模式")
					.setPositiveButton(
							"设置",

							new OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {

								}

							}
					)
					.setNegativeButton("返回", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}
	}

	/**
	 * 判断wifi和移动网络是否可用
	 *
	 * @param context
	 * @return true为网络可用
	 */
	public static boolean isNetworkAvailable(final Context context) {
		// Result table: an active network that is connected or connecting gives true. With no such
		// network, the result is true only while the Wi-Fi hotspot is enabling or enabled. For
		// example, no active network plus a hotspot turning on gives true, and a null context
		// gives false.
		boolean isAvailable = false;
		if (context != null) {
			Context ctx = context.getApplicationContext();
			ConnectivityManager systemService = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (systemService != null) {
				NetworkInfo netWorkInfo = systemService.getActiveNetworkInfo();
				if (netWorkInfo == null || !netWorkInfo.isConnectedOrConnecting()) {
					if (isWifiApAvailable(ctx)) {
						isAvailable = true;
					} else {
						isAvailable = false;
					}
				} else{
					isAvailable = true;
				}
			}
		}
		return isAvailable;
	}

	// 通过反射调用WifiManager中隐藏的getWifiApState，判断热点是否正在开启或已开启
	public static boolean isWifiApAvailable(Context paramContext) {
		// Stays false when any reflective step fails; a missing method or field, an access error
		// or a bad cast is caught and swallowed by the empty catch.
		boolean isApEnabled = false;
		if (paramContext != null) {
			WifiManager manager = (WifiManager) paramContext
					.getSystemService(Context.WIFI_SERVICE);
			if (manager != null) {
				try {
					Method isWifiApEnabledmethod;
					// getMethod finds only public methods, and the two constants are read from
					// fields declared on the manager's runtime class, so both must exist there.
					isWifiApEnabledmethod = manager.getClass().getMethod(
							"getWifiApState");
					int WifiApState = (Integer) (isWifiApEnabledmethod
							.invoke(manager));
					Field field = manager.getClass().getDeclaredField(
							"WIFI_AP_STATE_ENABLING");
					int enablingConstant = (Integer) field.getInt(manager);
					Field field2 = manager.getClass().getDeclaredField(
							"WIFI_AP_STATE_ENABLED");
					int enabledConstant = (Integer) field2.getInt(manager);
					// The hotspot counts as available in either of two states. If getWifiApState
					// returns the value held in WIFI_AP_STATE_ENABLED, this is true; a disabled or
					// disabling state gives false.
					isApEnabled = (WifiApState == enablingConstant) || (WifiApState == enabledConstant);
				} catch (Exception e) {
				}
			}
		}
		return isApEnabled;
	}

	/**
	 * 判断GPRS网络是否可用
	 *
	 * @param activity
	 * @return true表示开启
	 */
	public static boolean isMobileNetworkAvailable(Activity activity) {
		boolean isAvailable2 = false;
		if (activity != null) {
			Context appCxt = activity.getApplicationContext();
			ConnectivityManager systemService = (ConnectivityManager) appCxt
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (systemService != null) {
				// Asks for the mobile network specifically, whether or not it is the active one. A
				// device with no mobile network gets null info and a false result.
				NetworkInfo netWorkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (netWorkInfo != null && netWorkInfo.isConnectedOrConnecting()) {
					isAvailable2 = true;
				}
			}
		}
		return isAvailable2;
	}

	/**
	 * 调节亮度
	 */
	public static void  changeLight(ImageView imageview, int brightness) {
		// The matrix adds brightness to the red, green and blue channels and leaves alpha alone;
		// results are clamped to 0–255. With 50, red 100 becomes 150 and red 230 becomes 255; a
		// negative value darkens the image.
		int lightininess = brightness;
		ColorMatrix cMatrix = new ColorMatrix();            
		cMatrix.set(new float[] { 1, 0, 0, 0, lightininess,
				0, 1, 0, 0, lightininess,
				0, 0, 1, 0, lightininess,
				0, 0, 0, 1, 0 }); 
		// setColorFilter replaces any earlier filter, so calls do not stack: 50 followed by 20
		// leaves a +20 shift.
		imageview.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	}
}
