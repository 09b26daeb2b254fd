/*
 * Downloads one URL in parallel segments into toFile, keeping a binary record of each segment's
 * range and position in tmpFile so that an interrupted run can resume. download() probes the
 * length if none was given, then plans or reloads the segments through setThreadBreakpoint. It
 * hands each range to a ChildTask on a cached pool and waits on a latch sized to the segment
 * count. Workers get this object and can reach statusError, updateProgressBar and getURL through
 * it; progress goes to an optional Handler as SHOW_PROGRESS messages carrying a "progress"
 * percentage.
 */
package obvivex.android.common.downloadfile;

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

import obvivex.android.common.otherapk.IOUtils;

/**
 * 文件下载工具类
 */
public class DownloadTask {
	/**
	 * The Message.what value of every progress message sent to the handler.
	 */
	private final static int SHOW_PROGRESS = 0xFFFF;

	private int threadNum = 8;

	private URL url = null;

	private File toFile;
	private File tmpFile;

	private long contentLength = 0;
	private long threadLength = 0;

	private String urlStr = "";
	private String fileName = "";

	private RandomAccessFile toAccessFile = null;
	private RandomAccessFile tmpAccessFile = null;

	/**
	 * Set by a failed plan or by setStatusError; volatile so that a value written on one thread is
	 * seen by download() after the wait.
	 */
	private volatile boolean statusError = false;

	private long sleepSeconds = 5;

	private Handler handler;

	private int progress = 0;

	public DownloadTask(File toFile, File tmpFile, String urlStr) {
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = urlStr;
		this.contentLength = 0;
		this.threadNum = 8;
	}

	public DownloadTask(File toFile, File tmpFile, String urlStr, int threadNum) {
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = urlStr;
		this.contentLength = 0;
		this.threadNum = threadNum;
	}

	public DownloadTask(File toFile, File tmpFile, String urlStr, long fileSize) {
		this.toFile = toFile;
		this.tmpFile = tmpFile;
		this.urlStr = urlStr;
		this.contentLength = fileSize;
		this.threadNum = 8;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean download() {
		statusError = false;
		CountDownLatch latch = new CountDownLatch(threadNum);
		ChildTask[] threads = new ChildTask[threadNum];
		long[] startPos = new long[threadNum];
		long[] endPos = new long[threadNum];

		try {
			fileName = urlStr.substring(0,
					urlStr.lastIndexOf("?") > 0 ? urlStr.lastIndexOf("?") : urlStr.length());
			fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

			fileName = "".equalsIgnoreCase(fileName) ? UUID.randomUUID().toString() : fileName;

			url = new URL(urlStr);

			// When no size was given, the size comes from the content length of an opened
			// connection; an unknown length (-1) fails the download.
			if (contentLength == 0) {
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				contentLength = con.getContentLength();
				con.disconnect();
				if (contentLength < 0) {
					contentLength = 0;
					return false;
				}
				// The split uses integer division: 1003 bytes over 8 segments gives 125 each, and
				// the last segment takes the remainder in setThreadBreakpoint.
				threadLength = contentLength / threadNum;
			} else {
				threadLength = contentLength / threadNum;
			}

			boolean isSet = setThreadBreakpoint(startPos, endPos);

			if (statusError) {
				return false;
			}

			// false means the saved record shows every segment complete, so no worker is started.
			if (!isSet) {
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
				ChildTask thread = new ChildTask(this, toAccessFile, tmpAccessFile, latch, i, startPos[i], endPos[i]);
				threads[i] = thread;
				exec.execute(thread);
			}

			try {
				latch.await();
				exec.shutdown();
				long downloadFileSize = toFile.length();

				// Success needs toFile to reach contentLength with no failed segment. tmpFile is kept
				// otherwise, so a later call can resume.
				if (downloadFileSize == contentLength && !statusError) {
					tmpFile.delete();
					return true;
				} else {
					return false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return false;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			IOUtils.closeSliently(toAccessFile);
			IOUtils.closeSliently(tmpAccessFile);
		}
	}

	/**
	 * 设置下载断点
	 */
	private boolean setThreadBreakpoint(long[] startPos, long[] endPos) {
		RandomAccessFile tmpRandomFile = null;

		try {
			if (toFile.exists() && tmpFile.exists()) {

				tmpRandomFile = new RandomAccessFile(tmpFile, "rw");

				// Record layout is a 4-byte segment count, then 24 bytes per segment (first start,
				// end, current start), then the total length and the UTF name. So segment i's end
				// sits at i*24+12 and its current start at i*24+20.
				for (int i = 0; i < threadNum; i++) {
					// endPos
					tmpRandomFile.seek(i * 24 + 4 + 8);
					endPos[i] = tmpRandomFile.readLong();
					// startPos
					tmpRandomFile.seek(i * 24 + 4 + 8 * 2);
					startPos[i] = tmpRandomFile.readLong();
				}

				// After the loop the pointer sits just past the last segment's current start,
				// which is where the length field begins.
				long hasFileContentLength = tmpRandomFile.readLong();
				String hasFileName = tmpRandomFile.readUTF();

				// Resumes only when the name and length match the saved record. Otherwise both
				// files are recreated from scratch.
				// The segments are written in parallel, so the file can reach its full length before
				// every segment is done: each segment's own position tells whether it still has bytes.
				if (fileName.equals(hasFileName) && contentLength == hasFileContentLength) {
					for (int i = 0; i < threadNum; i++) {
						if (startPos[i] <= endPos[i]) {
							return true;
						}
					}
					return false;
				}
			}

			// With no usable record both files are recreated. Segment i covers threadLength*i up
			// to the next boundary minus one, and the last one ends at contentLength-1.
			if (toFile.exists()) {
				toFile.delete();
			}
			toFile.createNewFile();

			if (tmpFile.exists()) {
				tmpFile.delete();
			}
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
				// The start is written twice; this third long is the position read back on resume.
				tmpRandomFile.writeLong(startPos[i]);
			}

			tmpRandomFile.writeLong(contentLength);
			tmpRandomFile.writeUTF(fileName);

		} catch (IOException e) {
			e.printStackTrace();
			tmpFile.delete();
			// download() checks this flag right after the call and returns false, even though this
			// method still returns true.
			statusError = true;
		} finally {
			if (tmpRandomFile != null) {
				try {
					tmpRandomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	public void updateProgressBar() {
		if (handler != null) {
			try {
				// toFile's length as a percent of contentLength, e.g. 512 of 1024 gives 50. A
				// message goes out only when this rises above the last value sent.
				int percentage = (int) (toAccessFile.length() * 100L / contentLength);
				if (progress <= percentage - 1) {
					progress = percentage;
					Bundle data = new Bundle();
					data.putInt("progress", percentage);
					Message msg = new Message();
					msg.setData(data);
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

	public synchronized void setStatusError(boolean statusError) {
		this.statusError = statusError;
	}

	public URL getURL() {
		return url;
	}
}
