/*
 * Downloads one URL into a local file with several parallel workers, each given its own byte
 * range, and keeps a small record file so an interrupted download can resume. download() finds the
 * total length, then setThreadBreakpoint either reads the saved segment positions from the record
 * or splits the length afresh. Each range goes to a ChildTask on a thread pool, and download()
 * waits on a latch. Success then depends on the file size and on the shared statusError flag,
 * settable through setStatusError; updateProgressBar posts whole-percent steps to an optional
 * Handler.
 */
package com.obvivex.yjrsdk.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTask {

	/**
	 * Message.what value of progress messages; the percentage travels in the data Bundle under the
	 * key "progress".
	 */
	private static final int SHOW_PROGRESS = 0xFFFF;
	private Handler handler;
	private int threadNum = 8;// 开启线程数
	private URL url = null;
	private File toFile;
	private File tmpFile;
	/**
	 * Total bytes to fetch; 0 means unknown, so download() asks the server first.
	 */
	private long contentLength = 0;
	/**
	 * Bytes per segment, contentLength / threadNum rounded down; the last segment also takes the
	 * remainder.
	 */
	private long threadLength = 0;
	private String urlStr = "";
	private String fileName = "";
	private RandomAccessFile toAccessFile = null;
	private RandomAccessFile tmpAccessFile = null;
	/**
	 * Volatile so a value set from a worker thread is seen by download() after the latch opens.
	 */
	private volatile boolean statusError = false;// 下载过程中是否出现错误
	private long sleepSeconds = 5;
	/**
	 * Last percentage posted, so each step is sent at most once and never goes backwards.
	 */
	private int progress = 0;

	public DownloadTask(File toFile, File tmpFile, String uriStr) {// 文件大小从服务器获取
		super();
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = uriStr;
		this.contentLength = 0;
		this.threadNum = 8;
	}

	public DownloadTask(File toFile, File tmpFile, String uriStr, int threadNum) {// 指定线程数
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = uriStr;
		this.contentLength = 0;
		this.threadNum = threadNum;
	}

	public DownloadTask(File toFile, File tmpFile, String uriStr,
			long contentLength) {// 总长度
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = uriStr;
		this.contentLength = contentLength;
		this.threadNum = 8;
	}

	// 监听进度条
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	// 实际下载动作
	public boolean download() {
		statusError = false;
		long[] startPos;
		long[] endPos;
		// Sized to threadNum, so await() returns only after threadNum countdowns, one per worker.
		CountDownLatch latch = new CountDownLatch(threadNum);
		ChildTask[] childThreads = new ChildTask[threadNum];
		startPos = new long[threadNum];
		endPos = new long[threadNum];
		try {
			fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.lastIndexOf("?") > 0 ? urlStr.lastIndexOf("?") : urlStr.length());
			if ("".equalsIgnoreCase(fileName)) {
				fileName = UUID.randomUUID().toString();
			}
			url = new URL(urlStr);
			HttpURLConnection con = null;
			if (contentLength == 0) {
				con = (HttpURLConnection) url.openConnection();
				// A missing length comes back as -1; the reset to 0 makes a later call ask the
				// server again.
				contentLength = con.getContentLength();
				con.disconnect();
				if (contentLength < 0) {
					contentLength = 0;
					return false;
				}
				threadLength = contentLength / threadNum;
			} else {
				threadLength = contentLength / threadNum;
			}
			// Fills startPos/endPos; e.g. 1003 bytes over 8 segments gives threadLength 125,
			// ranges 0-124 … 750-874, and 875-1002 for the last one.
			boolean isSet = setThreadBreakpoint(startPos, endPos);
			if (!isSet) {
				// False here means every recorded segment is already done, so nothing is fetched.
				return true;
			}
			try {
				toAccessFile = new RandomAccessFile(toFile, "rw");
				tmpAccessFile = new RandomAccessFile(tmpFile, "rw");
			} catch (IOException e) {
				e.printStackTrace();
			}
			ExecutorService exec = Executors.newCachedThreadPool();
			for (int i = 0; i < threadNum; i++) {
				ChildTask thread = new ChildTask(this, toAccessFile,
						tmpAccessFile, latch, i, startPos[i], endPos[i]);
				childThreads[i] = thread;
				exec.execute(thread);
			}
			try {
				latch.await();
				exec.shutdown();
				long downloadFileSize = toFile.length();
				// Both conditions are needed: the size alone can match while a worker has flagged
				// an error. Deleting the record makes the next call start from scratch.
				if (downloadFileSize == contentLength && !statusError) {
					tmpFile.delete();
					return true;
				} else {
					return false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}finally{
			IOUtils.closeSliently(toAccessFile);
			IOUtils.closeSliently(tmpAccessFile);
		}
		return false;
	}

	// 读取或重建断点记录，返回 false 表示文件已下载完成
	private boolean setThreadBreakpoint(long[] startPos, long[] endPos) {
		boolean flag = true;
		RandomAccessFile tmpRandomFile = null;
		try {
			if (toFile.exists() && tmpFile.exists()) {
				tmpRandomFile = new RandomAccessFile(tmpFile, "rw");
				for (int i = 0; i < threadNum; i++) {
					// Record layout: an int threadNum, then 24 bytes per segment (start, end,
					// current position), then the content length and the file name; this reads the
					// end and the resume position of segment i.
					tmpRandomFile.seek(i * 24 + 4 + 8);
					endPos[i] = tmpRandomFile.readLong();
					tmpRandomFile.seek(i * 24 + 4 + 16);
					startPos[i] = tmpRandomFile.readLong();
				}
				// After the loop the file pointer sits at 4 + threadNum * 24, where the length and
				// name were written.
				long recordContentLength = tmpRandomFile.readLong();
				String recordToFileName = tmpRandomFile.readUTF();
				// A different name or length means the record describes another download, so both
				// files are recreated and the segments split anew.
				if (!(fileName.equals(recordToFileName) && contentLength == recordContentLength)) {
					if (toFile.exists())
						toFile.delete();
					toFile.createNewFile();
					if (tmpFile.exists())
						tmpFile.delete();
					tmpFile.createNewFile();
					tmpRandomFile.close();
					tmpRandomFile = new RandomAccessFile(tmpFile, "rw");
					tmpRandomFile.writeInt(threadNum);
					for (int i = 0; i < threadNum; i++) {
						startPos[i] = threadLength * i;
						tmpRandomFile.writeLong(startPos[i]);
						if (i == threadNum - 1) {
							// The last segment ends at the last byte and absorbs the division
							// remainder.
							endPos[i] = contentLength - 1;
						} else {
							endPos[i] = threadLength * (i + 1) - 1;
						}
						tmpRandomFile.writeLong(endPos[i]);
						tmpRandomFile.writeLong(startPos[i]);
					}
					tmpRandomFile.writeLong(contentLength);
					tmpRandomFile.writeUTF(fileName);
					flag = true;
				} else {
					// The segments are written in parallel, so the file can reach its full length
					// before every segment is done: each segment's own position tells.
					flag = false;
					for (int i = 0; i < threadNum; i++) {
						if (startPos[i] <= endPos[i]) {
							flag = true;
						}
					}
				}
			} else {
				if (toFile.exists())
					toFile.delete();
				toFile.createNewFile();
				if (tmpFile.exists())
					tmpFile.delete();
				tmpFile.createNewFile();
				tmpRandomFile = new RandomAccessFile(tmpFile, "rw");
				tmpRandomFile.writeInt(threadNum);
				for (int i = 0; i < threadNum; i++) {
					startPos[i] = threadLength * i;
					tmpRandomFile.writeLong(startPos[i]);
					if (i == threadNum - 1) {
						endPos[i] = contentLength - 1;
					} else {
						endPos[i] = threadLength * (i + 1) - 1;
					}
					tmpRandomFile.writeLong(endPos[i]);
					tmpRandomFile.writeLong(startPos[i]);
				}
				tmpRandomFile.writeLong(contentLength);
				tmpRandomFile.writeUTF(fileName);
				flag = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (tmpRandomFile != null) {
				try {
					tmpRandomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}

	// 更新进度条
	public void updateProgressBar() {
		if (handler != null) {
			try {
				// E.g. 512 of 2048 bytes written gives 25; a message is sent only when this is at
				// least one above the last value sent.
				int percentage = (int) ((100 * ((long) toAccessFile.length())) / contentLength);
				if (this.progress <= percentage - 1) {
					this.progress = percentage;
					Bundle bundle = new Bundle();
					bundle.putInt("progress", this.progress);
					Message msg = new Message();
					msg.setData(bundle);
					msg.what = SHOW_PROGRESS;
					handler.sendMessage(msg);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public long getSleepSeconds() {
		return sleepSeconds;
	}

	public void setSleepSeconds(long sleepSeconds) {
		this.sleepSeconds = sleepSeconds;
	}

	public boolean getStatusError() {
		return statusError;
	}

	/**
	 * Synchronized so concurrent workers setting the flag are serialized; reads rely on the field
	 * being volatile.
	 */
	public synchronized void setStatusError(boolean statusError) {
		this.statusError = statusError;
	}

	public URL getURL() {
		return this.url;
	}
}
