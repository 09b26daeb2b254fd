/*
 * Reports free and total space on storage volumes and chooses the download directory.
 * getpath_reflect finds a writable secondary volume by calling StorageManager's hidden
 * getVolumePaths through reflection, and the external-size methods measure that path with StatFs.
 * As a side effect, each of those methods sets UserData.path to a download folder on that volume.
 * The internal-size methods measure Environment.getExternalStorageDirectory instead, and filesize
 * turns byte counts into a display number and unit.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;

public class SDCardUtil {

	/**
	 * 获取SDCard的可用大小（字节），无外置SD卡时返回-1
	 * 
	 * @param ct
	 */
	public static long getAExternalMemorySize(Context ct) {
		// An empty path from getpath_reflect means no writable secondary volume was found. Since
		// new File("") keeps an empty path, the check skips StatFs and -1 is returned. Block size
		// and count are held as long before multiplying, so the product cannot overflow int.
		File path = new File(getpath_reflect(ct));
		long size = -1;
		if (!path.getPath().equals("")&&path.getPath()!=null) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			size = availableBlocks * blockSize;
		}
		return size;
	}
	
	/**
	 * 获取SDCard的可用大小
	 * 将字节转换为KB,MB
	 * 
	 * @param ct
	 */
	public static String[] getAvailableExternalMemorySize(Context ct) {
		File path = new File(getpath_reflect(ct));
		// {"-1","-1"} is the no-card result, with both value and unit set to "-1". filesize itself
		// never returns "-1" as a unit.
		String[] size = {"-1","-1"};
		if (!path.getPath().equals("")&&path.getPath()!=null) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			long t = availableBlocks * blockSize;
			size = filesize(t);
		}
		return size;
	}
	
	/**
	 * 获取SDCard的总大小（字节），无外置SD卡时返回-1
	 * 
	 * @param ct
	 */
	public static long getTotalExternalMemorySizelong(Context ct) {
		File path = new File(getpath_reflect(ct));
		long totalBlocks;
		long size = -1;
		if (!path.getPath().equals("")&&path.getPath()!=null) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
			size = totalBlocks * blockSize;
		}
		return size;
	}
	
	/**
	 * 获取SDCard的总大小尺寸
	 * 将字节转换为KB,MB
	 * 
	 * @param ct
	 */
	public static String[] getTotalExternalMemorySize(Context ct) {
		File path = new File(getpath_reflect(ct));
		long totalBlocks;
		String[] size = {"-1","-1"};
		if (!path.getPath().equals("")&&path.getPath()!=null) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
			long t = totalBlocks * blockSize;
			size = filesize(t);
		}
		return size;
	}

	/**
	 * 获取手机内部容量，将字节转换为KB,MB
	 */
	public static String[] getTotalInternalMemorySize() {
		File path = Environment.getExternalStorageDirectory(); 
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return filesize(totalBlocks * blockSize);
	}
	/**
	 * 获取手机内部路径
	 * 
	 * @param ct
	 */
	public static String getpath_inner(Context ct) { // 获取内置SD卡路径
		// Choosing internal storage stores "1" under MOVIE_PATH_FLAG and points UserData.path at
		// the app download folder on primary storage. The returned string is the storage root, not
		// that folder.
		UserData.setSharedPreferences(ct, SharedKey.MOVIE_PATH_FLAG, "1");
		UserData.path =  Environment.getExternalStorageDirectory().getPath()+"/Android/data/com.obvivex.video"+File.separator+"ObvivexDownLoad"+File.separator;
		return Environment.getExternalStorageDirectory().getPath();
	}
	/**
	 * 获取手机外部路径
	 * 
	 * @param ct
	 */
	public static String getpath_reflect(Context ct) { // 获取外置SD卡路径
		
		String extSdCard = "";
		StorageManager sm = (StorageManager) ct.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumePaths 为隐藏接口，需通过反射调用
			String[] paths = (String[]) sm.getClass().getMethod("getVolumePaths").invoke(sm);
			String esd = Environment.getExternalStorageDirectory().getPath();
			// Each writable path other than primary storage replaces the previous choice, so the
			// last one in the list wins. If none qualifies, extSdCard stays empty.
			for (int i = 0; i < paths.length; i++) {
				if (!paths[i].equals(esd)) {
					File sdFile = new File(paths[i]);
					if (sdFile.canWrite()) {
						extSdCard = paths[i];
					} 
				}
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// UserData.path is set even when extSdCard is empty, in which case the path begins at
		// "/Android/data".
		UserData.path =  extSdCard+"/Android/data/com.obvivex.video"+File.separator+"ObvivexDownLoad"+File.separator;
		
		return extSdCard+"";
	}
	
	public void name(){
		
	}

	/**
	 * 获取手机内部可用容量，将字节转换为KB,MB
	 */
	public static String[] getAvailableInternalMemorySize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return filesize(availableBlocks * blockSize);
	}
	
	/**
	 * 获取手机内部可用容量（字节）
	 */
	public static long getAvailableInternalMemorySize1() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}
	
	/**
	 * 将字节转换为KB,MB
	 * 
	 * @param size
	 * @return 数值与单位
	 */
	static String[] filesize(long size) {
		String str = "";
		// Divides by 1024 at most twice with integer truncation, so MB is the largest unit and
		// fractions are dropped. For example, 1,536,000 bytes becomes 1500 KB, then 1 MB. Values
		// under 1024, negatives included, keep an empty unit and are shown as plain bytes.
		if (size >= 1024) {
			str = "KB";
			size /= 1024;
			if (size >= 1024) {
				str = "MB";
				size /= 1024;
			}
		}
		// Grouping by three adds the locale's separator to large MB counts; for example, 2048
		// shows as "2,048" under an English locale.
		DecimalFormat formatter = new DecimalFormat();
		formatter.setGroupingSize(3);
		String result[] = {formatter.format(size),str};
		return result;
	}
	
	/**
	 * Divides by 1024 and truncates to one decimal: "1536" gives "1.5G" and "15360" gives "15.0G",
	 * while 100G or more shows no decimal. Values 1
	 * to 1023 give "NM", and 0 or negative give ".G". Non-numeric input throws
	 * NumberFormatException.
	 */
	public static String filesSdSize(String size) {
		String w = "";
		String ws = "";
		if (Integer.parseInt(size) >= 1024) {
			int mb = Integer.parseInt(size);
			w = String.valueOf(mb / 1024);
			if (mb / 1024 >= 100) {
				return w + "G";
			}
			// The remainder is turned into one truncated tenth. For example, 2000 gives 2000/1024
			// = 1 and 976*10/1024 = 9, so the result is "1.9G".
			ws = String.valueOf(mb % 1024 * 10 / 1024);
		}else if (Integer.parseInt(size)< 1024&&Integer.parseInt(size)>0) {
			return size+"M";
		}
		return w + "." + ws + "G";
	}
	
	
}
