package obvivex.android.common.otherapk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

import obvivex.android.common.downloadfile.DownloadTask;

public class LoadingApk {
	private Context mContext;
	private LoadingApkEndListener mLoadingApkEndListener;
	private LoadingMethodEndListener mLoadingMethodEndListener;
	private LoadingMethodEndNewListener mLoadingMethodEndNewListener;

	private static final String plugin_package = "com.obvivex.android.common";
	private static final String APK_NAME = "ObvivexPlayerUrl.apk";

	public LoadingApk(Context context) {
		mContext = context;
	}

	public void dowloadingApk(String urlPath,
			LoadingApkEndListener endListener) {
		dowloadingApk(urlPath, endListener, null);
	}

	@SuppressLint("NewApi")
	public void dowloadingApk(String urlPath,LoadingApkEndListener endListener,
		ExecutorService	excecutors) {
		mLoadingApkEndListener = endListener;
		DownLoadingApkAsynctask downLoadingApkAsynctask = new DownLoadingApkAsynctask();
		if(excecutors!=null){
			if(Build.VERSION.SDK_INT<11){
				downLoadingApkAsynctask.execute(urlPath);
			}else{
				downLoadingApkAsynctask.executeOnExecutor(excecutors,urlPath);
			}
		}else{
			downLoadingApkAsynctask.execute(urlPath);
		}
	}

	public void loadingApkRunMethod(String url, String albumId, String classId,
			String classTag,String jsonString, LoadingMethodEndListener endListener) {
		mLoadingMethodEndListener = endListener;
		String tempANdroid = mContext.getFilesDir().getAbsolutePath();
		String dexInternalStoragePath = tempANdroid + File.separator + "apk"
				+ File.separator;
		LoaidngMethodAsyncTask loaidngMethodAsyncTask = new LoaidngMethodAsyncTask(
				url, dexInternalStoragePath ,  APK_NAME,albumId, classId,classTag,jsonString,"");
		loaidngMethodAsyncTask.execute("");
	}
	
	public void loadingApkRunMethodNew(String url, String albumId, String classId,
			String classTag,String jsonString,String time,LoadingMethodEndNewListener endListener) {
		mLoadingMethodEndNewListener = endListener;
		String tempANdroid = mContext.getFilesDir().getAbsolutePath();
		String dexInternalStoragePath = tempANdroid + File.separator + "apk"
				+ File.separator;
		LoaidngMethodAsyncTask loaidngMethodAsyncTask = new LoaidngMethodAsyncTask(
				url, dexInternalStoragePath ,  APK_NAME,albumId, classId,classTag,jsonString,time);
		loaidngMethodAsyncTask.execute("");
	}

	
	public void loadingApkRunOnlive(String paramJson, String time,LoadingMethodEndNewListener endListener) {
		mLoadingMethodEndNewListener = endListener;
		String tempANdroid = mContext.getFilesDir().getAbsolutePath();
		String dexInternalStoragePath = tempANdroid + File.separator + "apk"
				+ File.separator;
		LoaidngOliveMethodAsyncTask loaidngMethodAsyncTask = new LoaidngOliveMethodAsyncTask(
				dexInternalStoragePath +  APK_NAME, "", paramJson,time);
		loaidngMethodAsyncTask.execute("");
	}
	
	
	
	
	public int downFile(String apkPath, String apkName, String saveName) {
		
		int isTrueInt = -1;
		InputStream InputStream = null;
		try {

			FileUtils fileUtils = new FileUtils(mContext);
			if (fileUtils.isFileExist(apkPath + apkName)) {
				isTrueInt = 1;
			} else {

				File writeToSDFromInput = null;
				InputStream = getFromAssets(apkName);
				writeToSDFromInput = fileUtils.writeToSDFromInput(apkPath,
						apkName, InputStream);
				if (writeToSDFromInput == null) {
					isTrueInt = -1;
				} else {
					isTrueInt = 0;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				InputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isTrueInt;
	}
	
	public InputStream getFromAssets(String fileName) {//注意过程中文件的关闭
		InputStream in = null;
		try {
			in = mContext.getResources().getAssets().open(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	class DownLoadingApkAsynctask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String result;
			if(mContext==null){
				result="false";
			}else{
				String tempANdroid = mContext.getFilesDir().getAbsolutePath();
				String path = tempANdroid + File.separator + "apk"
						+ File.separator;
				File pathFile = new File(path);
				if (!pathFile.exists()) {
					pathFile.mkdirs();
				} else {
					deleteAllFileAndFolder(pathFile, false);
					// 重新创建file对象，方便后续内容的重新获取
					pathFile = new File(path);
				}

				boolean isSuccess = downloadingApkFromService(params[0],APK_NAME, pathFile);
				if(isSuccess){
					result="true";
				}else{
					result="false";
				}

			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("true".equals(result)) {
				if (mLoadingApkEndListener != null) {
					mLoadingApkEndListener.end(true);
				}
				Log.i("LoadingApk", "Download success");
			} else {
				if (mLoadingApkEndListener != null) {
					mLoadingApkEndListener.end(false);
				}
				Log.i("LoadingApk", "Download fail");

			}

		}
	}

	class LoaidngMethodAsyncTask extends AsyncTask<String, String, String> {

		String url;
		Object methodActivity;
		String albumId;
		String classId;
		String classTag;
		String jsonString;
		Method getMethod;
		String time;
		boolean isLoaded;
		
		boolean findNotApk = true;

		LoaidngMethodAsyncTask(String url, String dexInternalStoragePath ,String apkName,String albumId,
				String classId, String classTag,String jsonString,String time) {
			this.url = url;
			this.albumId = albumId;
			this.classId = classId;
			this.classTag = classTag;
			this.jsonString=jsonString;
			this.time=time;
			isLoaded = loadingApkFromLocationAndRunMethod(
					dexInternalStoragePath ,  apkName);
		}

		@SuppressLint("NewApi")
		private boolean loadingApkFromLocationAndRunMethod(
				String dexInternalStoragePath ,  String apkName) {

			boolean isSuccess = true;
			DexClassLoader cLoader = new DexClassLoader(dexInternalStoragePath
					+ apkName, mContext
					.getDir("dex", 0).getAbsolutePath(), null,
					mContext.getClassLoader());

			
			try {
				Class<?> mLoadClass = cLoader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
				Constructor<?> mLoadConstructor = mLoadClass.getConstructor();
				methodActivity = mLoadConstructor.newInstance();
				getMethod = mLoadClass.getMethod("getPlayerUrl", String.class,
						String.class,String.class,String.class,String.class,Context.class);
				getMethod.setAccessible(true);
			} catch (ClassNotFoundException e) {
				findNotApk = false;
				e.printStackTrace();
				isSuccess = false;
			} catch (SecurityException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (InstantiationException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				isSuccess = false;
			}

			return isSuccess;

		}




		@Override
		protected String doInBackground(String... params) {
			String result = null;
			if (isLoaded) {
				try {
					result = getMethod
							.invoke(methodActivity, url, albumId, classId, classTag,jsonString,mContext)
							.toString();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (mLoadingMethodEndListener != null) {
				mLoadingMethodEndListener.end(result);
			}
			if (mLoadingMethodEndNewListener != null) {
				mLoadingMethodEndNewListener.end(result,findNotApk,time);
			}
		}
	}
	
	
	
	class LoaidngOliveMethodAsyncTask extends AsyncTask<String, String, String> {

		Object methodActivity;
		String paramJson;
		Method getMethod;
		private String time;
		boolean isLoaded;
		
		boolean findNotApk = true;

		LoaidngOliveMethodAsyncTask(String dexInternalStoragePath ,String apkName, String paramJson,String time) {
			this.paramJson=paramJson;
			this.time=time;
			isLoaded = loadingApkFromLocationAndRunMethod(dexInternalStoragePath, apkName);
		}

		@SuppressLint("NewApi")
		private boolean loadingApkFromLocationAndRunMethod(String dexInternalStoragePath ,  String apkName) {

			boolean isSuccess = true;
			DexClassLoader cLoader = new DexClassLoader(dexInternalStoragePath
					+ apkName, mContext
					.getDir("dex", 0).getAbsolutePath(), null,
					mContext.getClassLoader());

			
			try {
				Class<?> mLoadClass = cLoader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
				Constructor<?> mLoadConstructor = mLoadClass.getConstructor();
				methodActivity = mLoadConstructor.newInstance();
				getMethod = mLoadClass.getMethod("getLiveM3U8Url", String.class,Context.class);
				getMethod.setAccessible(true);
			} catch (ClassNotFoundException e) {
				findNotApk = false;
				e.printStackTrace();
				isSuccess = false;
			} catch (SecurityException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (InstantiationException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				isSuccess = false;
			}

			return isSuccess;

		}




		@Override
		protected String doInBackground(String... params) {
			String result = null;
			if (isLoaded) {
				try {
					result = getMethod.invoke(methodActivity, paramJson,mContext).toString();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (mLoadingMethodEndListener != null) {
				mLoadingMethodEndListener.end(result);
			}
			if (mLoadingMethodEndNewListener != null) {
				mLoadingMethodEndNewListener.end(result,findNotApk,time);
			}
		}
	}
	


	/**
	 * 下载文件
	 * 
	 * @param downLoadPath
	 *            文件下载URl
	 * 
	 * @param localFileName
	 *            保存到本地的文件名
	 * 
	 * @param localFilePath
	 *            文件下载到本地的目录
	 * 
	 * @return 下载结果
	 */
	public boolean downloadingApkFromService(String downLoadPath, String localFileName,
			File localFilePath) {

		File new_APK_File = new File(localFilePath, localFileName);

		// 声明临时文件以供下载未成功的文件用
		File apk_TempFile = new File(localFilePath, "_temp");

		DownloadTask downloadManager = new DownloadTask(new_APK_File,
				apk_TempFile, downLoadPath, 0L);
		downloadManager.setSleepSeconds(5L);
		downloadManager.setHandler(null);
		return downloadManager.download();
	}

	/**
	 * 递归删除文件夹下的文件，如果 <b>isDeleteChild</b> 为true则同时删除该目录本身
	 * 
	 * @param delPath
	 *            删除的目录
	 * @param isDeleteChild
	 *            是否同时删除目录本身（空目录总会被删除）
	 */
	public static void deleteAllFileAndFolder(File delPath, boolean isDeleteChild) {

		if (delPath == null || !delPath.exists()) {
			return;
		}
		if (delPath.isFile()) {
			delPath.delete();
			return;
		}
		String[] fileList = delPath.list();
		if (fileList == null || fileList.length <= 0) {
			delPath.delete();
			return;
		}
		for (String delFileName : fileList) {

			File file = new File(delPath, delFileName);
			if (file.isDirectory()) {
				deleteAllFileAndFolder(file, isDeleteChild);
			} else {
				file.delete();
			}

		}
		if (isDeleteChild) {
			delPath.delete();
		}
	}

	public interface LoadingApkEndListener {
		public void end(boolean isSuccess);

	}
	
	public interface LoadingMethodEndListener {
		public void end(String result);

	}
	
	public interface LoadingMethodEndNewListener {
		public void end(String result,boolean findNotApk,String time);

	}
}
