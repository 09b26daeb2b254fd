/*
 * Downloads one file over HTTP on whatever thread runs it, writing to the target name with "_dw"
 * appended and renaming that file to the target name once the body has been read. Progress and
 * completion go to an optional listener. Empty input, a non-200 reply, an exception or a short
 * body end the task with no callback. A file already on disk with the reported length counts as
 * finished without reading the body.
 */
package obvivex.android.common.download;

import android.text.TextUtils;

import com.obvivex.android.utils.ObviVexLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
	private static final String TAG = DownloadTask.class.getSimpleName();

	private IOnDownLoadLisenter mOnDownloadLisenter;
	private String mFileUrl;// 文件下载路径
	private String mPath;// 文件保存路径
	private String mName;// 保存文件名

	/**
	 * The listener may be null; every callback is guarded against that.
	 */
	public DownloadTask(String fileUrl, String path, String name, IOnDownLoadLisenter onDownloadLisenter) {
		mFileUrl = fileUrl;
		mPath = path;
		mName = name;
		mOnDownloadLisenter = onDownloadLisenter;
	}

	@Override
	public void run() {
		download();
	}

	/**
	 * 下载文件
	 */
	private void download() {
		if (TextUtils.isEmpty(mFileUrl)) {
			ObviVexLog.d(TAG, "文件下载地址不能为空!");
			return;
		}

		ObviVexLog.d(TAG, "downloadPath : " + mFileUrl);

		if (TextUtils.isEmpty(mPath)) {
			ObviVexLog.d(TAG, "文件保存路径不能为空!");
			return;
		}

		if (TextUtils.isEmpty(mName)) {
			ObviVexLog.d(TAG, "文件保存名称不能为空!");
			return;
		}

		File file = new File(mPath);
		// A missing directory is created here; a plain file already at this path is caught by the
		// next check and stops the task.
		if (!file.exists()) {
			file.mkdirs();
		}

		if (file.exists() && !file.isDirectory()) {
			ObviVexLog.d(TAG, "指定路径为文件,不是文件夹!");
			return;
		}

		ObviVexLog.d(TAG, "Start download!");

		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection client = null;
		File tmpFile = null;

		try {
			URL url = new URL(mFileUrl);
			client = (HttpURLConnection) url.openConnection();
			client.connect();

			if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 获取文件大小，和判断文件是否存在
				int fileSize = client.getContentLength();
				String filePath = mPath + File.separator + mName;
				ObviVexLog.d(TAG, "FilePath : " + filePath);
				File filerealsize = new File(filePath);
				// An unknown length (-1) never equals a file length, so in that case the file is
				// always fetched again.
				if (filerealsize.exists() && filerealsize.length() == fileSize) {
					if (mOnDownloadLisenter != null) {
						mOnDownloadLisenter.onFinish();
						ObviVexLog.d(TAG, "File exists local!");
					}
					return;
				}
				// 总体下载大小
				long downloadSize = 0;
				// 临时下载文件名
				filePath += "_dw";
				tmpFile = new File(filePath);
				input = client.getInputStream();
				output = new FileOutputStream(filePath);

				byte[] buffer = new byte[4 * 1024];
				int readSize = 0;
				while ((readSize = input.read(buffer)) != -1) {
					downloadSize += readSize;
					if (fileSize > 0) {
						if (mOnDownloadLisenter != null) {
							// The percent is computed in long arithmetic, e.g. 2048 of 8192 bytes
							// gives 25; with an unknown size no progress is sent.
							mOnDownloadLisenter.onProgress((int) (downloadSize * 100L / fileSize));
						}
					}
					output.write(buffer, 0, readSize);
				}
				// A clean close before the advertised length leaves the download unfinished.
				if (downloadSize < fileSize) {
					return;
				}
			} else {
				return;
			}
		} catch (Exception e) {
			return;
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException e) {
			}
			if (client != null) {
				client.disconnect();
			}
		}

		// Reached only when the loop read at least the advertised length, or the length was
		// unknown, so the temporary file takes the target name.
		if (tmpFile != null) {
			File newFile = new File(mPath + File.separator + mName);
			tmpFile.renameTo(newFile);
		}

		if (mOnDownloadLisenter != null) {
			mOnDownloadLisenter.onFinish();
			ObviVexLog.d(TAG, "Finish download!");
		}
	}
}
