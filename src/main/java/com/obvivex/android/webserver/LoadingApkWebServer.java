package com.obvivex.android.webserver;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import obvivex.android.common.downloadfile.DownloadTask;
import obvivex.android.common.otherapk.FileUtils;

public class LoadingApkWebServer {
	private final static String APK_NAME = "ObvivexPlayerUrl.apk";
	private Application mContext;
	private LoadingApkEndListener mLoadingApkEndListener;
	private LoadingMethodEndListener mLoadingMethodEndListener;

	public LoadingApkWebServer(Application context) {
		mContext = context;
	}

	public void dowloadingApk(String url,LoadingApkEndListener loadingApkEndListener) {
		mLoadingApkEndListener = loadingApkEndListener;
		DownLoadingApkAsynctask task = new DownLoadingApkAsynctask();
		task.execute(url);
	}

	class DownLoadingApkAsynctask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			String apk_PathString = mContext.getFilesDir().getAbsolutePath() + File.separator + "apk" + File.separator;
			File apk_File = new File(apk_PathString);
			if (!apk_File.exists()) {
				apk_File.mkdirs();
			}
			boolean isDownloaded = downloadingApkFromService(params[0], APK_NAME, apk_File);
			String isLoaded = "";
			if (isDownloaded) {
				isLoaded = "true";
			} else {
				isLoaded = "false";
			}
			return isLoaded;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("true".equals(result)) {
				mLoadingApkEndListener.end(true);
				Log.i("LoadingApk", "Download success");
			} else {
				mLoadingApkEndListener.end(false);
				Log.i("LoadingApk", "Download fail");
			}
		}
	}

	public interface LoadingApkEndListener {
		void end(boolean isLoadingSuccess);
	}
	/**
	 * 从assets拷贝APP文件
	 * 
	 * @param apkFilePath
	 *            安装包的路径
	 * @param apkFileName
	 *            安装包名称
	 * @param apkFileType
	 *            未使用
	 * @return 1 文件已存在，0 拷贝成功，-1 拷贝失败
	 */
	public int downFile(String apkFilePath, String apkFileName, String apkFileType) {
		int state = -1;
		InputStream inputstream = null;
		try {
			FileUtils fileUtils = new FileUtils(mContext);
			if (fileUtils.isFileExist(apkFilePath + apkFileName)) {
				return 1;
			}
			inputstream = getFromAssets(apkFileName);
			File resultFile = fileUtils.writeToSDFromInput(apkFilePath, apkFileName, inputstream);
			if (resultFile == null) {
				return state;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return state;
		}finally {
			try {
				inputstream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}

	public InputStream getFromAssets(String fileName) {
		InputStream inputStream = null;
		try {
			inputStream = mContext.getResources().getAssets().open(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public boolean downloadingApkFromService(String URL, String APKName, File apk_File) {
		File new_APK_File = new File(apk_File, APKName);
		File apk_TempFile = new File(apk_File, "_temp");
		DownloadTask downloadManager = new DownloadTask(new_APK_File, apk_TempFile, URL, 0L);
		downloadManager.setSleepSeconds(5L);
		downloadManager.setHandler(null);
		return downloadManager.download();
	}

	public interface LoadingMethodEndListener {
		void end(String mPlayerUrl);
	}
	public void loadingApkRunMethod(String videoURL,LoadingMethodEndListener loadingMethodEndListener) {
		mLoadingMethodEndListener = loadingMethodEndListener;
		String apk_PathString = mContext.getFilesDir().getAbsolutePath() + File.separator + "apk" + File.separator;
		LoaidngMethodAsyncTask task = new LoaidngMethodAsyncTask(videoURL,apk_PathString,APK_NAME);
		task.execute("");
	}
	
	class LoaidngMethodAsyncTask extends AsyncTask<String, String, String> {
		Object methodActivity;
		Method getMethod;
		boolean isLoaded;
		String url;
		LoaidngMethodAsyncTask(String url,String apk_PathString,String APK_NAME){
			this.url = url;
			isLoaded = loadingApkFromLocationAndRunMethod(apk_PathString,APK_NAME);
		}
		private boolean loadingApkFromLocationAndRunMethod(String apk_PathString,String APK_NAME) {
			// APK文件的存放路径
			String dexPathString = apk_PathString + APK_NAME;
			// dex缓存路径
			String cachePathString = mContext.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath();
			// 创建dexClassLoader
			@SuppressLint("NewApi")
			DexClassLoader mDexClassLoader = new DexClassLoader(dexPathString, cachePathString, null,
					mContext.getClassLoader());
			try {
				Class<?> mLoadClass = mDexClassLoader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
				Constructor<?> constructor = mLoadClass.getConstructor();
				methodActivity = (Object) constructor.newInstance();
				getMethod = mLoadClass.getMethod("getPlayerWebserver", String.class);
				getMethod.setAccessible(true);
				return true;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			return false;
			
		}
		@Override
		protected String doInBackground(String... params) {
			String s = null;
			if(isLoaded) {
				try {
					Object obj = getMethod.invoke(methodActivity,url);
					s = obj.toString();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			return s;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(mLoadingMethodEndListener!=null){
				mLoadingMethodEndListener.end(result);
			}
		}
	}
}
