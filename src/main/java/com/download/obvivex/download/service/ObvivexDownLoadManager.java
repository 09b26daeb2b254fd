/*
 * Downloads one video to local storage, either as an M3U8 playlist fetched segment by segment or
 * as an MP4 fetched with HTTP byte ranges, and writes progress to the database so a later run can
 * resume. Callers construct it with the URL and video record and register a BufferSync for
 * progress, speed, low-storage and error callbacks. They then call initM3u8 or initMp4, which set
 * the file name and the segment list or byte ranges, and then download, which starts worker
 * threads. Workers poll the shared state field: pause sets PAUSE and they stop at their next read
 * or segment, and reset returns it to INIT so download can start again. A timer and short-lived
 * sampler threads share timerLength, compeletesize and lastTransferTime to report progress and
 * speed.
 */
package com.download.obvivex.download.service;

import android.content.Context;
import android.text.TextUtils;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.dbhelper.util.DBDownVideoM3U8Manager;
import com.download.obvivex.dbhelper.util.DBDownVideoMP4Manager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.entities.DownloadMp4Info;
import com.download.obvivex.entities.LoadInfo;
import com.download.obvivex.entities.M3u8;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.download.obvivex.m3u8.download.util.BufferSync;
import com.download.obvivex.m3u8.download.util.M3u8TypeUtil;
import com.download.obvivex.m3u8.download.util.NetUtil;
import com.download.obvivex.m3u8.download.util.UrlType;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.SDCardUtil;
import com.obvivex.video.util.lib.UserData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import obvivex.android.common.download.FileDownloader;
import obvivex.android.common.otherapk.IOUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/***
 * 类说明：对于外部关于下载的操作进行管理。
 */

public class ObvivexDownLoadManager {
	
	/**
	 * Receives every callback; most paths call it without a null check, so it must be set through
	 * setUpdateProgress before download.
	 */
	private BufferSync bufferSync;
	
	/**
	 * m3u8文件流
	 */
	private String html = null;
	/**
	 * m3u8视频链接列表
	 */
	private List<M3u8> m3u8List = null;
	
	/**
	 * 下载线程数
	 */
	private int threadcount = 1;
	/**
	 * 文件大小
	 */
	private int fileSize;
	/**
	 * 文件名称
	 */
	private String fileName;
	/**
	 * 视频地址
	 */
	private String urlstr;
	/**
	 * 视频id拼接类型id拼接字幕id
	 */
	private String videoid_classid_subTitleid = "";
	/**
	 * 服务器文件信息
	 */
	private DownLoadVideoInfo downLoadVideoInfo;
	/**
	 * 存储到数据库的文件信息
	 */
	private List<DownloadMp4Info> infos;
	
	/**
	 * INIT, DOWNLOADING and PAUSE are values of state; NODOWN and FILENOTFIND are only passed to
	 * bufferSync.error.
	 */
	public static final int INIT = 1;
	public static final int DOWNLOADING = 2;
	public static final int PAUSE = 3;
	public static final int NODOWN = 4;
	public static final int FILENOTFIND = 5;
	private int state = INIT;
	/**
	 * Set while a sampler thread is in its one-second sleep, so the sampler threads started on
	 * each read skip their work in the meantime.
	 */
	boolean speedUpdating = false;
	/**
	 * Bytes read since the last speed sample; each sampler divides it by elapsed milliseconds and
	 * resets it to 0.
	 */
	int compeletesize = 0;
	/**
	 * Value the timer reports through downProcess: a running byte total for MP4 threads, the
	 * current segment index for M3U8.
	 */
	int timerLength = 0;
	int length = -1;
	long lastTransferTime;
	/**
	 * Starts true so segments are fetched with HttpURLConnection; once a segment reports no
	 * content length (-1) it becomes false and all later segments use HttpClient.
	 */
	private boolean flag = true;
	public Timer timer = null;
	TimerTask task = null;
	/**
	 * Sliding window of the last five codes given to checkNetPuase, newest in currentNetCode.
	 */
	int currentNetCode = 0;
	int previousNetCode1 = 0;
	int previousNetCode2 = 0;
	int previousNetCode3 = 0;
	int previousNetCode4 = 0;
	
	/***
	 * 下载之前，先构造该方法,相关参数
	 * 
	 * @param context
	 * @param urlstr
	 * @param downLoadVideoInfo
	 */
	public ObvivexDownLoadManager(final Context context, String urlstr,
			DownLoadVideoInfo downLoadVideoInfo) {
		this.context = context;
		this.urlstr = urlstr;
		this.downLoadVideoInfo = downLoadVideoInfo;
		// Movies (classId "M") are keyed by source, other videos by subtitle id; the key names the
		// download folder and the database rows, and delete uses the same split.
		if (downLoadVideoInfo.classId.equals("M")) {
			videoid_classid_subTitleid = downLoadVideoInfo.videoId
					+ downLoadVideoInfo.classId + downLoadVideoInfo.source;
		} else {
			videoid_classid_subTitleid = downLoadVideoInfo.videoId
					+ downLoadVideoInfo.classId + downLoadVideoInfo.subTitleId;
		}
	}
	
	private Context context;
	
	public void setUpdateProgress(BufferSync bufferSync){
		this.bufferSync = bufferSync;
	}
	
	/*是否L下载*/
	public boolean isDownLoading(){
		return state == DOWNLOADING;
	}
	
	/*是否暂停*/
	public boolean isPauseing(){
		return state == PAUSE;
	}

	/**是否第一次下载m3u8*/
	private boolean isM3u8First() {
		// Returns whatever isHasInfors reports for this video's key; initM3u8 inserts a fresh row
		// with progress "0" only when it is true.
		return DBDownVideoM3U8Manager.getIntance(context).isHasInfors(videoid_classid_subTitleid);
	}
	
	/**是否第一次下载mp4*/
	private boolean isMp4First() {
		return DBDownVideoMP4Manager.getIntance(context).isHasInfors(videoid_classid_subTitleid);
	}
	
	/**
	 * 初始化m3u8下载文件
	 */
	public LoadInfo initM3u8() {
		// Stays null if fetching or parsing the playlist throws, which leaves m3u8List null so
		// download only logs and starts nothing.
		LoadInfo loadInfo = null;
		try {
			//下载文件M3u8
			fileName = M3u8TypeUtil.md5(urlstr + videoid_classid_subTitleid+ "android");
			DBDownVideoInfoManager.getIntance(context).setUpdateFileName(
					downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
					downLoadVideoInfo.subTitleId, downLoadVideoInfo.source, fileName + ".m3u8");
			try {
				String[] commands = new String[] { "chmod", "777", UserData.path };
				Runtime.getRuntime().exec(commands);
			} catch (IOException e) {
				e.printStackTrace();
			}
			File filed = new File(UserData.path);
			if (!filed.exists()) {
				filed.mkdirs();
			}
			File file = new File(UserData.path + videoid_classid_subTitleid);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Fetches the thumbnail as <fileName>.png into the video's folder.
			FileDownloader.getInstance().download(
					downLoadVideoInfo.imagerUrl,
					UserData.path + videoid_classid_subTitleid,
					fileName + ".png");
			// The .bak copy holds the remote segment list; its presence decides between fetching
			// the playlist from the network and reading the stored copy.
			File file2 = new File(UserData.path + videoid_classid_subTitleid,
					fileName + ".m3u8.bak");
			if (!file2.exists()) {
				try {

					NetUtil netUtil = new NetUtil();
					html = M3u8TypeUtil.getHtml(netUtil.getInputStream(urlstr));
					// The response URL is passed so relative segment entries can be resolved
					// against the final address after redirects.
					m3u8List = M3u8TypeUtil.getVideoList(html, netUtil.getResponseUrl());
					Logger.out("备份m3u8文件中----------------------------");
					FileOutputStream fos = new FileOutputStream(file2);
					OutputStreamWriter opw = new OutputStreamWriter(fos, "utf-8");
					PrintWriter pw = new PrintWriter(opw, true);

					// The backup is written with absolute segment URLs, so a later run can parse
					// it with the one-argument getVideoList and no base URL.
					pw.println("#EXTM3U");
					pw.println("#EXT-X-TARGETDURATION:10000");
					pw.println("#EXT-X-VERSION:3");
					for (M3u8 m3u8 : m3u8List) {
						pw.println(m3u8.getTime());
						pw.println(m3u8.getUrl());
					}
					pw.println("#EXT-X-ENDLIST");
					pw.flush();
					pw.close();
					// Total 100 matches the percent scale m3u8DownLoad reports and stores.
					if(isM3u8First()){
						DBDownVideoM3U8Manager.getIntance(context).InsertDownVideoM3u8Data(videoid_classid_subTitleid, urlstr, "0");
						loadInfo = new LoadInfo(100, 0, urlstr);
					}
					Logger.out("备份m3u8文件完毕----------------------------");
					/*已有m3u8文件时，删除最后一个分片*/
					File fileM3u8 = new File(UserData.path + videoid_classid_subTitleid, fileName+ ".m3u8");
					if (fileM3u8.exists()) {
						List<M3u8> savedList = M3u8TypeUtil.getVideoList(M3u8TypeUtil.getHtml(new FileInputStream(fileM3u8)));
						if (savedList.size() > 0) {
							// Entries in the local .m3u8 are md5 file names of segments, so the
							// last entry names the segment file that was being fetched when
							// writing stopped.
							File file1 = new File(UserData.path+videoid_classid_subTitleid, savedList.get(savedList.size() - 1).getUrl());
							if (file1.exists() ) {
								file1.delete();
							}
						}
						// Completed count is two less than the number of saved entries, e.g. 12
						// entries give 10.
						loadInfo = new LoadInfo(100, savedList.size()-2, urlstr);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} else {
				html = M3u8TypeUtil.getHtml(new FileInputStream(file2));
				m3u8List = M3u8TypeUtil.getVideoList(html);
				int compeleteSizeaa = 0;
				// Empty or missing stored progress is treated as 0; a non-numeric value throws and
				// is caught below, returning null.
				String completeValue = DBDownVideoM3U8Manager.getIntance(context).queryDataComplete(videoid_classid_subTitleid);
				if (!TextUtils.isEmpty(completeValue)) {
					compeleteSizeaa = Integer.parseInt(completeValue);
				}
				loadInfo = new LoadInfo(100,compeleteSizeaa, urlstr);
				// Rewrites the row with the value just read, so progress is kept as it was.
				DBDownVideoM3U8Manager.getIntance(context).InsertDownVideoM3u8Data(videoid_classid_subTitleid, urlstr, compeleteSizeaa + "");
			}
			return loadInfo;
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return loadInfo;
	}
	
	/**
	 * 初始化Mp4下载文件
	 */
	public LoadInfo initMp4() {
		//下载文件Mp4
		if (isMp4First()) {
			// Probes the size, creates the preallocated file and sets fileName; everything below
			// depends on fileSize.
			init();
			// A failed size probe leaves fileSize at 0 or -1. No ranges are saved from it then, so
			// the next start probes again.
			if (fileSize <= 0) {
				return null;
			}
			// Splits the file into threadcount ranges; the last range absorbs the remainder. With
			// fileSize 1000 and 3 threads, range is 333 and the ranges are 0-332, 333-665 and
			// 666-999; with the default single thread it is just 0-999.
			int range = fileSize / threadcount;
			infos = new ArrayList<DownloadMp4Info>();
			for (int i = 0; i < threadcount - 1; i++) {
				DownloadMp4Info info = new DownloadMp4Info(i, i * range,
						(i + 1) * range - 1, 0, videoid_classid_subTitleid);
				infos.add(info);
			}
			DownloadMp4Info info = new DownloadMp4Info(threadcount - 1,
					(threadcount - 1) * range, fileSize - 1, 0, videoid_classid_subTitleid);
			infos.add(info);
			// 保存infos中的数据到数据库
			DBDownVideoMP4Manager.getIntance(context).saveInfos(infos);
			// Total is in bytes here, unlike the fixed 100 of the M3U8 path.
			LoadInfo loadInfo = new LoadInfo(fileSize, 0, urlstr);
			return loadInfo;
		}else{
			// Recomputed because init did not run on this path, and MyMp4Thread opens the file by
			// this name.
			fileName = M3u8TypeUtil.md5(urlstr + videoid_classid_subTitleid
					+ "android");
			infos = DBDownVideoMP4Manager.getIntance(context).getInfos(videoid_classid_subTitleid);
			int size = 0;
			int compeleteSize = 0;
			// Sums per-range progress: ranges 0-499 and 500-999 with 200 and 100 done give size
			// 1000 and complete 300.
			for (DownloadMp4Info info : infos) {
				compeleteSize += info.getCompeleteSize();
				size += info.getEndPos() - info.getStartPos() + 1;
			}
			Logger.out("MP4=" + compeleteSize + "  size=" + size);
			return new LoadInfo(size, compeleteSize, urlstr);
		}
	}

	/**
	 * Called only from initMp4 on the branch that saves new ranges; exceptions are printed and
	 * leave fileSize as far as it was set.
	 */
	private void init() {
		try {
				// 获取视频大小
				URL url = new URL(urlstr);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Reading the content length sends the request; it is -1 when the server gives no
				// length.
				fileSize = conn.getContentLength();
				// movie_path_flag "1" checks free internal memory, "0" free external memory; any
				// other value skips the check.
				if (UserData.getSharedPreferences(context, "movie_path_flag").equals("1")) {
					if (fileSize > SDCardUtil.getAvailableInternalMemorySize1()) {
						if(bufferSync!=null){
							bufferSync.downSdcardLow();
						}
						return;
					}
				} else if (UserData.getSharedPreferences(context, "movie_path_flag").equals("0")) {
					if (fileSize > SDCardUtil.getAExternalMemorySize(context)) {
						if(bufferSync!=null){
							bufferSync.downSdcardLow();
						}
						return;
					}
				}
				// 1,在客户端本地创建一个与服务器端大小相同的文件
				fileName = M3u8TypeUtil.md5(urlstr + videoid_classid_subTitleid+ "android");
				DBDownVideoInfoManager.getIntance(context).setUpdateFileName(
						downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
						downLoadVideoInfo.subTitleId,
						downLoadVideoInfo.source, fileName);
				File fileee = new File(UserData.path+ videoid_classid_subTitleid);
				if (!fileee.exists()) {
					fileee.mkdirs();
				}
				FileDownloader.getInstance().download(downLoadVideoInfo.imagerUrl,UserData.path + videoid_classid_subTitleid, fileName + ".png");
				File file = new File(UserData.path+ videoid_classid_subTitleid,
						fileName);
				if (!file.exists()) {
					file.createNewFile();
				}
				// Setting the full length up front lets each range thread seek to its own offset;
				// "rwd" mode writes content synchronously to the device.
				RandomAccessFile raf = new RandomAccessFile(file, "rwd");
				raf.setLength(fileSize);
				raf.close();
				conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始或继续下载
	 */
	public void download() {
		// Ignored while already downloading, so repeated calls do not start duplicate workers;
		// pause or reset must run first.
		if(state!=DOWNLOADING){
			state = DOWNLOADING;
			ActionUtil.sendBroadCast(context, "refrash", "refrash");
			if (downLoadVideoInfo.videoType.equals(""+ UrlType.M3U8)) {
				// m3u8List is filled by initM3u8, which must have run first.
				if (m3u8List != null) {
					MyM3u8Thread myM3u8Thread = new MyM3u8Thread();
					myM3u8Thread.start();
				} else {
					Logger.out("无法下载");
				}
			}else if (downLoadVideoInfo.videoType.equals(""+ UrlType.OTHER)) {
				
				// infos comes from initMp4, which must have run first. Ranges whose end offset
				// exceeds free space are skipped with a low-storage callback, and if
				// movie_path_flag is neither "1" nor "0" no thread starts.
				for (DownloadMp4Info info : infos) {
					if (UserData.getSharedPreferences(context, "movie_path_flag").equals("1")) {
						if (info.getEndPos() > SDCardUtil.getAvailableInternalMemorySize1()) {
							if(bufferSync!=null){
								bufferSync.downSdcardLow();
							}
							continue;
						}else{
							new MyMp4Thread(info.getThreadId() , info.getStartPos() , info.getEndPos() , info.getCompeleteSize()).start();
						}
					}else if (UserData.getSharedPreferences(context, "movie_path_flag").equals("0")) {
						if (info.getEndPos() > SDCardUtil.getAExternalMemorySize(context)) {
							if(bufferSync!=null){
								bufferSync.downSdcardLow();
							}
							continue;
						}else{
							new MyMp4Thread(info.getThreadId() , info.getStartPos() , info.getEndPos() , info.getCompeleteSize()).start();
						}
					}
				}
				
			}
		
		}
	}

	/**
	 * Runs the whole segment loop on a background thread; exceptions end it after being printed.
	 */
	private class MyM3u8Thread extends Thread {
		@Override
		public void run() {
			try {
				m3u8DownLoad();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches one byte range into the shared file, resuming at startPos + compeleteSize.
	 */
	public class MyMp4Thread extends Thread {
		private int threadId;
		private int startPos;
		private int endPos;
		private int compeleteSize;

		public MyMp4Thread(int threadId, int startPos, int endPos,int compeleteSize) {
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.compeleteSize = compeleteSize;
		}

		@Override
		public void run() {
			// Each range thread starts its own timer and overwrites the timer field.
			timerstart();
			RandomAccessFile raf = null;
			InputStream is = null;
			HttpURLConnection conn = null;
			try {
				URL url = new URL(urlstr);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Inclusive range from the resume point: startPos 0, 300 bytes done and endPos 999
				// give "bytes=300-999", matching the seek below.
				conn.setRequestProperty("RANGE", "bytes="+ (startPos + compeleteSize) + "-" + endPos);
				// Asks for an unencoded body so the bytes counted match the bytes written to the
				// file.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.setRequestProperty("Connection", "Keep-Alive");
				File file = new File(UserData.path+videoid_classid_subTitleid, fileName);
				raf = new RandomAccessFile(file, "rwd");
				raf.seek(startPos + compeleteSize);
				is = conn.getInputStream();
				byte[] buffer = new byte[4096];
				// Resets the shared speed counter for the new transfer.
				compeletesize = 0;
				lastTransferTime = System.currentTimeMillis();
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				while ((length = is.read(buffer)) != -1 ) {
					bout.write(buffer, 0, length);
					// Reads are gathered into at least 4096 bytes before each file write.
					if (bout.size() >= 4096) {
						raf.write(bout.toByteArray());
						bout.reset();
					}
					// compeleteSize is this range's resume count, timerLength the running total
					// for the timer, compeletesize the bytes for the next speed sample.
					compeleteSize += length;
					timerLength += length;
					compeletesize += length;
					// A sampler thread is started on every read; only one that finds no sample
					// running sleeps a second and reports.
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (!speedUpdating && compeletesize != 0) {
								speedUpdating = true;
								try {
									Thread.sleep(1000);  //每隔一秒执行一次	
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								long now = System.currentTimeMillis();
								long duration = now - lastTransferTime;
								// Bytes per millisecond equals roughly kilobytes per second:
								// 2,500,000 bytes in 1000 ms gives 2500, shown as round(25.0)/10.0
								// = "2.5M/s"; 500,000 bytes gives "500kb/s".
								long kiloRate = compeletesize/ (duration == 0 ? 1:duration); //换算成kb每秒
								String percent = Math.round(kiloRate * 1.0f / 1000 * 10) /10.0+"";
								String rate = (int) kiloRate > 1000?(percent + "M/s"):(kiloRate + "kb/s");
								bufferSync.downSpeed(rate);
								bufferSync.downUpdate(compeleteSize);
								lastTransferTime = now;
								compeletesize = 0;
								speedUpdating = false;
							}
						}
					}).start();
					// Progress is saved after every read, so a restart resumes near where this one
					// stopped.
					DBDownVideoMP4Manager.getIntance(context).updateComplete(threadId, compeleteSize,videoid_classid_subTitleid);
					// Pause is checked after each read; the break still falls through to writing
					// the buffered remainder below.
					if (state == PAUSE)
						break;
				}
				// 写入缓冲中剩余的数据
				if (bout.size() > 0) {
					raf.write(bout.toByteArray());
				}
				raf.close();
				is.close();
				bout.close();
				conn.disconnect();
			} catch (FileNotFoundException e) {
				// Raised when the server reports the resource missing or the file cannot be
				// opened; only logged.
				Logger.out("源失效！！");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeSliently(raf);
				IOUtils.closeSliently(is);
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}

	/**
	 * Rewrites the local playlist from the start, adding each segment before fetching it;
	 * previously downloaded segments are skipped by GetDownloadFile, so a restart passes over them
	 * quickly.
	 */
	private void m3u8DownLoad() throws Exception {
		FileOutputStream fos = null;
		OutputStreamWriter opw = null;
		PrintWriter pw = null;
		File file = new File(UserData.path+ videoid_classid_subTitleid, fileName+ ".m3u8");
		fos = new FileOutputStream(file);
		opw = new OutputStreamWriter(fos, "utf-8");
		pw = new PrintWriter(opw, true);
		try {
		pw.println("#EXTM3U");
		pw.println("#EXT-X-TARGETDURATION:10000");
		pw.println("#EXT-X-VERSION:3");
		boolean complete = true;  //是否下载完毕
		// Timer reports timerLength, which this loop sets to the segment index.
		timerstart();
		for (int i = 0; i < m3u8List.size(); i++) {
			// A nested playlist entry cannot be downloaded as a segment, so the run ends with
			// NODOWN.
			if (m3u8List.get(i).getUrl().contains(".m3u8")) {
				bufferSync.error(NODOWN);
				return;
			}
			M3u8 m3u8 = m3u8List.get(i);
			int segmentCount = m3u8List.size();
			pw.println(m3u8.getTime());
			// The local playlist names each segment by the md5 of its URL, the same name
			// GetDownloadFile saves it under.
			pw.println(M3u8TypeUtil.md5(m3u8.getUrl()));
			pw.flush();
			timerLength = i;
			//执行下载
			String s = GetDownloadFile(m3u8.getUrl(), UserData.path+ videoid_classid_subTitleid);
			// null from GetDownloadFile means paused or failed and stops the loop; "downSdcardLow"
			// was already reported there; "filenotfind" is reported here with 5, the value of
			// FILENOTFIND; "yixiazai" means the segment file already exists.
			if (s != null) {
				if (s.equals("downSdcardLow")) {
						return;
				} else if (s.equals("filenotfind")) {
					bufferSync.error(5);
					return;
				} else if (s.equals("yixiazai")) {
				} else {
					String fileNames = M3u8TypeUtil.md5(m3u8.getUrl());
					File newFile = new File(UserData.path+ videoid_classid_subTitleid, fileNames);
						// Percent after finishing segment i of n: with 10 segments, i = 0 gives 1
						// and i = 9 gives 91; 100 is sent only after the loop.
						int percent = (int) (i * (100.0 / segmentCount) + 1.0);
						bufferSync.downUpdate(percent);
						compeletesize = i;
						if(percent<=100){
							DBDownVideoM3U8Manager.getIntance(context).setUpdateDuring(videoid_classid_subTitleid, percent+ "");
						}
					}
			} else {
				complete = false;
				break;
			}
		}
		
		
		// Only a loop that was never broken appends the end tag, so a playlist without it marks an
		// unfinished download.
		if (complete) {
			pw.println("#EXT-X-ENDLIST");
			Logger.out("下载完成--------------------------------------------------");
			bufferSync.downUpdate(100);
			DBDownVideoM3U8Manager.getIntance(context).setUpdateDuring(videoid_classid_subTitleid, "100");
			pw.flush();
			return;
		}
		// Code 3 is sent both when paused and when a segment failed.
		bufferSync.error(3);
		if (state != PAUSE) {
			Logger.out("下载失败--------------------------------------------------");
		} else {
			Logger.out("下载暂停--------------------------------------------------");
			return;
		}
		} finally {
			pw.close();
		}
	}
	

	/**
	 * Downloads one segment to storepath under the md5 of its URL. Returns the absolute path,
	 * "yixiazai" if a non-empty file already exists, "downSdcardLow", "filenotfind", or null when
	 * paused or on any other error.
	 */
	private String GetDownloadFile(String uri, String storepath, Header... headers) {

		// Checking before opening a connection lets a pause between segments stop without network
		// traffic.
		if (state == PAUSE) // 判断是否停止
			return null;
		final String name = M3u8TypeUtil.md5(uri);
		File file = new File(storepath, name);
		// A zero-length file, such as one created before a low-storage exit, counts as not
		// downloaded and is fetched again.
		if (file.exists() && file.length() > 0) {
			try {
				file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "yixiazai";
		}
		HttpClient httpclient = new DefaultHttpClient();
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream os = null;
		ByteArrayOutputStream bout = null;
		try {
			// Spaces in segment URLs are percent-encoded so URL parsing and the request succeed.
			uri = uri.replaceAll(" ", "%20");
			long downSize = 0;
			String storeFname;
			if (flag) {
				URL url=new URL(uri);
				conn = (HttpURLConnection) url.openConnection();//用HttpURLConnection 下载视频也可以
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.setRequestProperty("Connection", "Keep-Alive");
				in =  conn.getInputStream();
				os = new FileOutputStream(file);
				storeFname = file.getAbsolutePath();
				// 视频的总长度
				downSize = conn.getContentLength();
				// The segment with unknown length is still read through this connection; only
				// later segments switch to HttpClient.
				if (downSize == -1) //判断视频长度
					flag = false;
			} else {
				HttpGet httpget = new HttpGet(uri);
				httpget.setHeaders(headers);
				HttpResponse httpes = httpclient.execute(httpget);
				HttpEntity httpEntity = httpes.getEntity();
				in = httpEntity.getContent();
				os = new FileOutputStream(file);
				storeFname = file.getAbsolutePath();
				// 视频的总长度
				downSize = httpEntity.getContentLength();
			}
			// The output file already exists at this point, empty, and stays on disk after this
			// low-storage return.
			if (UserData.getSharedPreferences(context, "movie_path_flag").equals("1")) {
				if (downSize > SDCardUtil.getAvailableInternalMemorySize1()) {
					bufferSync.downSdcardLow();
					os.flush();
					in.close();
					os.close();
					return "downSdcardLow";
				}
			} else if (UserData.getSharedPreferences(context, "movie_path_flag").equals("0")) {
				if (downSize > SDCardUtil.getAExternalMemorySize(context)) {
					bufferSync.downSdcardLow();
					os.flush();
					in.close();
					os.close();
					return "downSdcardLow";
				}
			}
			int len = 0;
			int progress = 0;
			File file_storepath = new File(storepath);
			if (!file_storepath.isDirectory())
				file_storepath.mkdirs();
			byte[] buffer = new byte[1024];
			bout = new ByteArrayOutputStream();
			lastTransferTime = System.currentTimeMillis();
			// The remainder written after the loop must follow the pause check: a paused segment
			// is deleted instead of being kept partial.
			while ((len = in.read(buffer, 0, buffer.length)) != -1) {
				compeletesize += len;
				if (downSize > 0) {
					progress += buffer.length;
					int percent = (int) (progress * 100 / downSize);
				}
				bout.write(buffer, 0, len);
				if (bout.size() >= 1024) {
					os.write(bout.toByteArray());
					bout.reset();
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (!speedUpdating && compeletesize != 0) {
							speedUpdating = true;
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							long now = System.currentTimeMillis();
							long duration = now - lastTransferTime;
							long kiloRate = compeletesize/ (duration == 0 ? 1 : duration);
							String percent = Math.round(kiloRate * 1.0f/ 1000 * 10) / 10.0 + "";
							String rate = (int) kiloRate > 1000 ? (percent+ "M/s"): (kiloRate + "kb/s");
							bufferSync.downSpeed(rate);
							lastTransferTime = now;
							compeletesize = 0;
							speedUpdating = false;
						}
					}
				}).start();
				if (state == PAUSE) {
					bout.flush();
					os.flush();
					bout.close();
					in.close();
					os.close();
					// Removing the partial file makes the next run fetch this segment again
					// instead of treating it as done.
					file.delete();
					return null;
				}
			}
			if (bout.size() > 0) {
				os.write(bout.toByteArray());
			}
			bout.flush();
			os.flush();
			bout.close();
			in.close();
			os.close();
			// A clean close before the advertised length is a cut-off segment, handled as a failed read.
			if (downSize > 0 && file.length() < downSize) {
				throw new IOException("connection closed before segment end");
			}
			return storeFname;
		}  catch (java.io.FileNotFoundException e) {
			if(in!=null){
				try {
					in.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if(os!=null){
				try {
					os.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if(bout!=null){
				try {
					bout.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// The file created for this segment is left in place on this path.
			return "filenotfind";
		} catch (Exception e) {
			e.printStackTrace();
			if(in!=null){
				try {
					in.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if(os!=null){
				try {
					os.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if(bout!=null){
				try {
					bout.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// Deleted so the non-empty check does not mistake a partial segment for a finished
			// one; error code 1 then reports the failure and null is returned below.
			file.delete();
			bufferSync.error(1);
		} finally {
			// Both clients are released whichever branch was taken.
			httpclient.getConnectionManager().shutdown();
			if (conn != null) {
				conn.disconnect();
			}
		}

		return null;
	}
	
	/**
	 * Clears the stored progress data for this video type; with isFinish also marks the video as
	 * downloaded, keyed the same way as in the constructor.
	 */
	public void delete(boolean isFinish) {
		if (downLoadVideoInfo.videoType.equals(""+ UrlType.M3U8)) {
			DBDownVideoM3U8Manager.getIntance(context).clearAllM3U8Data();
		} else if (downLoadVideoInfo.videoType.equals("" + UrlType.OTHER)) {
			DBDownVideoMP4Manager.getIntance(context).clearAllMP4Data();			
		}
		if(isFinish){
			if (downLoadVideoInfo.classId.equals("M")) { // 电影
				DBDownVideoInfoManager.getIntance(context).setUpdateFilmIsDown(
						downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
						downLoadVideoInfo.source, "true");
			} else {
				DBDownVideoInfoManager.getIntance(context).setUpdateIsDown(
						downLoadVideoInfo.videoId, downLoadVideoInfo.classId,
						downLoadVideoInfo.subTitleId, "true");
			}
		}
	}
	
	/**
	 * Workers see PAUSE at their next read or segment check; it also lets download start again.
	 */
	public void pause() {
		state = PAUSE;
		timerstop();
	}
	
	/**
	 * reset and resetStata do the same: return to INIT so download will start workers again, and
	 * stop the timer.
	 */
	public void reset() {
		state = INIT;
		timerstop();
	}
	
	public void resetStata() {
		state = INIT;
		timerstop();
	}
	
	/**
	 * First report comes after one second, then every second until timerstop cancels this timer.
	 */
	public void timerstart() {
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				if (state != PAUSE)
						bufferSync.downProcess(timerLength);
			}
		};
		timer.schedule(task, 1000, 1000);
	}
	
	/**
	 * Cancels only the timer most recently created by timerstart.
	 */
	public void timerstop() {
		if (timer != null)
			timer.cancel();
		if(task!=null)
			task = null;
	}

	/**
	 * Shifts the new code into a five-slot history and returns true only when five consecutive
	 * codes are equal and nonzero. From a fresh manager, calls with 2, 2, 2, 2 return false and
	 * the fifth 2 returns true; a 0 or any different code restarts the count.
	 */
	public boolean checkNetPuase(int netCode) {
		Logger.out("a="+currentNetCode+"  b="+previousNetCode1+"  c="+previousNetCode2+"  d="+previousNetCode3+"  e="+previousNetCode4);
		previousNetCode4 = previousNetCode3;
		previousNetCode3 = previousNetCode2;
		previousNetCode2 = previousNetCode1;
		previousNetCode1 = currentNetCode;
		currentNetCode = netCode;
		return currentNetCode != 0 && currentNetCode == previousNetCode1
				&& currentNetCode == previousNetCode2
				&& currentNetCode == previousNetCode3
				&& currentNetCode == previousNetCode4
				&& previousNetCode1 == previousNetCode2
				&& previousNetCode1 == previousNetCode3
				&& previousNetCode1 == previousNetCode4
				&& previousNetCode2 == previousNetCode3
				&& previousNetCode3 == previousNetCode4
				&& previousNetCode2 == previousNetCode4;
	}
}
