/*
 * Checks for a newer app version and, once the user confirms, downloads the APK and starts its
 * installation, reporting progress in a single notification. The constructor copies settings from
 * CheckAndUpdate and starts MyTask0 right away. A type of "1" with a non-empty URL stores the new
 * version and shows a dialog whose confirm button runs MyTask1. MyTask1 creates the notification
 * before downloading, and installAPK, installError and onProgressUpdate all reuse that
 * notification, contentView and notificationManager. Because of this, they rely on
 * MyTask1.onPreExecute having run. Every notify call uses the same id, so each update replaces the
 * previous notification.
 */
package com.obvivex.ad.dst.data;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.RemoteViews;

import com.obvivex.ad.dst.R;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.CheckAndUpdate;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.VersionInfo;
import com.obvivex.yjrsdk.response.GetCheckUpdateInfo;
import com.obvivex.yjrsdk.utils.NetCheckUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 检测更新下载软件
 * 
 */
public class CheckVersionAndUpdate {

	private Context context;// 上下文
	
	private String appName;// 程序名称
	private int appIcon;// 程序图标
	private String path;// 下载保存路径
	private String device;//设备型号
	private String oem;//渠道号
	private String localVersion;//当前版本号
	/**
	 * When true, the "already latest" and network-error toasts are suppressed, so automatic checks
	 * stay silent unless an update is found.
	 */
	boolean isAuto;//是否是自动检查更新
	
	private String settingActivity;//设置界面名
	private String homeActivity;//首页名
	
	private String checkUrl; // 检测更新地址
	
	MyTask0 mTask0;// 更新检测线程
	MyTask1 mTask1;// 下载线程

	private Notification notification;// 通知
	/**
	 * Fixed at 0, so the progress, finished and failed states all overwrite one notification, and
	 * CancelNotification removes it.
	 */
	private int notification_id = 0;
	private PendingIntent pendingIntent;
	private RemoteViews contentView;
	private NotificationManager notificationManager;// 通知控制
	private Intent updateIntent;//通知跳转
	
	private VersionInfo versionInfo;//版本信息
	/**
	 * Written by the download loop and read every second by the Timer thread, which passes it to
	 * publishProgress.
	 */
	int updateSize;//下载进度百分比

	private String pakegeName;//包名
	
	private CheckAndUpdate checkAndUpdate;
	/**
	 * Starts the version check immediately, so a new instance always makes a network request.
	 */
	public CheckVersionAndUpdate(Context context,CheckAndUpdate checkAndUpdate) {
		this.context = context;
		this.checkAndUpdate =checkAndUpdate;
		init();
		//检查更新
		doTask0();
	}

	public void init() {
		appName=checkAndUpdate.getAppName();
		appIcon=checkAndUpdate.getAppIcon();
		path= checkAndUpdate.getPath();
		device=checkAndUpdate.getDevice();
		oem=checkAndUpdate.getOem();
		localVersion=checkAndUpdate.getLocalVersion();
		isAuto=checkAndUpdate.isAuto();
		settingActivity=checkAndUpdate.getSettingActivityName();
		homeActivity=checkAndUpdate.getHomeActivityName();
		pakegeName=checkAndUpdate.getPakegeName();
	}

	/**
	 * 清除notification
	 */
	public void CancelNotification() {
		// Looks up its own NotificationManager, so it works even if createNotification never ran.
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(ns);
		mNotificationManager.cancel(notification_id);
	}
	
	/**
	 * 显示更新对话框
	 * @param contents
	 */
	public void showDialog(String contents){
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle("发现新的版本").setMessage(contents).setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				doTask1();
			}
		}).setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		alert.create().show();
	}
	
	/**
	 * 显示失败对话框
	 */
	public void showErrorDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle("下载失败").setPositiveButton("重试", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				doTask1();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		alert.create().show();
	}
	
	private void installAPK() {
		// When external storage is not mounted, the file is made world-readable with chmod 644 so
		// the package installer can read it from internal storage; a failed exec is only printed.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// 兼容手机内存安装
				String[] cmd = { "chmod", "644", path };
				Runtime.getRuntime().exec(cmd);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Uri uri = Uri.fromFile(new File(path));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// The finished notification opens the same install intent, and the intent is also started
		// at once below.
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification.tickerText = appName + "下载完成，点击安装";
		notification.icon = appIcon;
		contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_item_finish);
		notification.contentView = contentView;
		contentView.setImageViewResource(R.id.notificationfinishImage, appIcon);
		contentView.setTextViewText(R.id.notificationfinishTitle, appName);
		contentView.setTextViewText(R.id.notificationfinishPercent, "下载完成，点击安装");
		notification.contentView = contentView;
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notification_id, notification);
		context.startActivity(intent);
	}

	private void installError() {
		// On failure, tapping the notification opens the home activity named by pakegeName and
		// homeActivity, not the installer.
		ComponentName componetName = new ComponentName(pakegeName, homeActivity);
		Intent it = new Intent();
		it.setComponent(componetName);
		pendingIntent = PendingIntent.getActivity(context, 0, it, 0);
		contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_item_finish);
		notification.contentView = contentView;
		notification.icon = appIcon;
		contentView.setImageViewResource(R.id.notificationfinishImage, appIcon);
		contentView.setTextViewText(R.id.notificationfinishTitle, appName);
		contentView.setTextViewText(R.id.notificationfinishPercent, "下载失败，请重试");

		notification.contentView = contentView;
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notification_id, notification);
		
	}
	
	/**
	 * 创建notification
	 */
	private void createNotification() {
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		// FLAG_AUTO_CANCEL removes the notification when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = appIcon;
		notification.tickerText = "电视通更新";
		contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_item);

		contentView.setTextViewText(R.id.notificationTitle, "正在下载");
		contentView.setTextViewText(R.id.notificationPercent, "0%");
		// Progress runs from 0 to 100, matching the percent values computed in the download loop.
		contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		contentView.setImageViewResource(R.id.notificationImage, appIcon);

		notification.contentView = contentView;
		ComponentName componetName = new ComponentName(pakegeName, homeActivity);
		updateIntent = new Intent();
		updateIntent.setComponent(componetName);
		pendingIntent = PendingIntent.getActivity(context, 0, updateIntent, 0);
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notification_id, notification);
	}

	public void doTask0() {
		if(mTask0 != null){
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		}else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	public  void doTask1(){
		if(mTask1 != null){
			mTask1.cancel(true);
			mTask1 = new MyTask1();
			mTask1.execute();
		}else {
			mTask1 = new MyTask1();
			mTask1.execute();
		}
	}

	/**
	 * 获取信息
	 *
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = GetCheckUpdateInfo.getCheckUpdate4Response(localVersion,device,oem);
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			if(result != null){
				versionInfo =(VersionInfo) result.data;
				String type = versionInfo.getType();
				String updateurl = versionInfo.getUrl();
				String newversion = versionInfo.getNewversion();
				Log.d("echo", "需要升级=="+type);
				//type为1表示需要更新
				if("1".equals(type)){
					// An update with no URL is reported as up to date and nothing is stored.
					if(updateurl == null || "".equals(updateurl)){
						if(!isAuto){
							UIController.ToastTextShort("已经是最新版", context);
						}
						return ;
					}
					//将最新版本暂存至本地
					UserData.setSharedPreferences(context,"newversion", newversion);
					showDialog(versionInfo.getContents());
				}else {
					if(!isAuto){
						UIController.ToastTextShort("已经是最新版", context);
					}
				}
			}else {
				if(!isAuto){
					UIController.ToastTextShort("网络错误", context);
				}
			}
		}

	}
	
	/**
	 * 下载apk文件
	 * 
	 */
	class MyTask1 extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			// Creating the notification here, on the UI thread before the download, sets the
			// fields that onProgressUpdate and the result handlers use.
			createNotification();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			File file = new File(path);
			byte[] buffer = new byte[1024];
			String url = versionInfo.getUrl();
			Log.d("echo", "更新地址"+url);
			Boolean b = true;
			HttpURLConnection httpURLConnection = null;
			InputStream is = null;
			OutputStream os = null;
			Timer timeTask = null;
			try {
				int down_step = 1;// 提示step
				int totalSize, downloadCount = 0;
				int updateCount = 0;

				URL Url = new URL(url);
				httpURLConnection = (HttpURLConnection) Url
						.openConnection();
				httpURLConnection.setConnectTimeout(10000);
				httpURLConnection.setReadTimeout(10000);
				// Read before the response code is checked; it may be -1 when the server sends no
				// length.
				totalSize = httpURLConnection.getContentLength();

				// Only a 404 is checked here; other error codes make getInputStream throw, which
				// the catch turns into a failure.
				if(httpURLConnection.getResponseCode()==404){
					b=false;
				}else {
					// 得到输入流
					is = httpURLConnection.getInputStream();
					// Opens the file with append set to false, so a retry overwrites any partial
					// file at path.
					os = new FileOutputStream(file, false);

					timeTask = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							publishProgress(updateSize);
						}
					};

					// The Timer calls publishProgress from its own thread, first after 1 s and
					// then every 1 s, so updates are not tied to read speed.
					timeTask.schedule(task, 1000, 1000);
					int readsize = 0;
					while ((readsize = is.read(buffer)) != -1) {
						// If NetCheckUtil.checkNet returns false in the middle of a download, the
						// notification shows a paused title and the task ends as a failure.
						if (NetCheckUtil.checkNet(context)) {
							os.write(buffer, 0, readsize);
							downloadCount += readsize;// 时时获取下载到的大小
							// The percentage rises by at most down_step (1) per read; the (long)
							// cast prevents overflow of downloadCount*100. For example, with
							// totalSize 10240 and 1024-byte reads, the first read sets 1 because
							// updateCount is 0, and the second gives 2048*100/10240-1=19 ≥ 1, so
							// it becomes 2.
							if (updateCount == 0
									|| ((long) downloadCount * 100 / totalSize
											- down_step >= updateCount)) {
								updateCount += down_step;
							}
							// 记录下载进度
							setUpdateSize(updateCount);

						} else {
							contentView.setTextViewText(R.id.notificationTitle,
									"暂停下载");
							notificationManager.notify(notification_id,
									notification);
							b = false;
							break;
						}
					}
					task.cancel();
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
					is.close();
					os.close();
				}
			} catch (Exception e) {
				b = false;
				e.printStackTrace();
			} finally {
				// The finally block cancels the Timer and closes the streams and connection again,
				// which covers paths where an exception skipped the close calls in the try.
				if (timeTask != null) {
					timeTask.cancel();
				}
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (os != null) {
						os.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (httpURLConnection != null) {
					httpURLConnection.disconnect();
				}
			}
			return b;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the UI thread; it updates the RemoteViews and calls notify again so the
			// notification shows the new percentage.
			contentView.setTextViewText(R.id.notificationPercent, values[0]+ "%");
			contentView.setProgressBar(R.id.notificationProgress, 100,
					values[0], false);
			notificationManager.notify(notification_id, notification);
			super.onProgressUpdate(values[0]);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				installAPK();
			} else {
				installError();
				// On failure the notification changes to the error layout and a retry dialog is
				// shown, whose retry button calls doTask1 again.
				showErrorDialog();
			}
		}
	}
	
	private  void setUpdateSize(int updateSize) {
		this.updateSize = updateSize;
	}
	
}
