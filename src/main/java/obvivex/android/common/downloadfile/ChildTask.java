package obvivex.android.common.downloadfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.CountDownLatch;

/**
 * 下载一个分段：从startPos到endPos（含）按Range请求，写入目标文件的对应位置，
 * 并把当前位置记入临时文件（第id段的第三个long），供断点续传使用
 */
public class ChildTask implements Runnable {
	private static final int MAX_TRIES = 3;

	private DownloadTask task;
	private RandomAccessFile toAccessFile;
	private RandomAccessFile tmpAccessFile;
	private CountDownLatch latch;
	private int id;
	private long curPos;
	private long endPos;

	public ChildTask(DownloadTask task, RandomAccessFile toAccessFile, RandomAccessFile tmpAccessFile,
			CountDownLatch latch, int id, long startPos, long endPos) {
		this.task = task;
		this.toAccessFile = toAccessFile;
		this.tmpAccessFile = tmpAccessFile;
		this.latch = latch;
		this.id = id;
		this.curPos = startPos;
		this.endPos = endPos;
	}

	@Override
	public void run() {
		try {
			// 传输中断时等待sleepSeconds后从已记录的位置重试，服务器拒绝时不再重试
			for (int tries = 1; curPos <= endPos && !task.getStatusError(); tries++) {
				try {
					fetch();
					break;
				} catch (IOException e) {
					e.printStackTrace();
					if (tries >= MAX_TRIES) {
						task.setStatusError(true);
						break;
					}
					Thread.sleep(task.getSleepSeconds() * 1000);
				}
			}
		} catch (InterruptedException e) {
			task.setStatusError(true);
		} finally {
			latch.countDown();
		}
	}

	private void fetch() throws IOException {
		HttpURLConnection con = (HttpURLConnection) task.getURL().openConnection();
		con.setConnectTimeout(10000);
		con.setReadTimeout(10000);
		con.setRequestProperty("Range", "bytes=" + curPos + "-" + endPos);
		InputStream input = null;
		try {
			int code = con.getResponseCode();
			if (code != HttpURLConnection.HTTP_PARTIAL && !(code == HttpURLConnection.HTTP_OK && curPos == 0)) {
				task.setStatusError(true);
				return;
			}
			input = con.getInputStream();
			long answerEnd = curPos + con.getContentLength();
			byte[] buffer = new byte[8 * 1024];
			int len;
			while (!task.getStatusError() && (len = input.read(buffer)) != -1) {
				synchronized (toAccessFile) {
					toAccessFile.seek(curPos);
					toAccessFile.write(buffer, 0, len);
				}
				curPos += len;
				synchronized (tmpAccessFile) {
					tmpAccessFile.seek(id * 24 + 4 + 8 * 2);
					tmpAccessFile.writeLong(curPos);
				}
				task.updateProgressBar();
			}
			// 连接在应答声明的长度之前正常关闭时，该段并未下完，按中断重试
			if (con.getContentLength() >= 0 && curPos < answerEnd && !task.getStatusError()) {
				throw new IOException("connection closed before segment end");
			}
		} finally {
			if (input != null) {
				input.close();
			}
			con.disconnect();
		}
	}
}
