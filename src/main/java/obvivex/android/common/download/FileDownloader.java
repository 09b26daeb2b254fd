package obvivex.android.common.download;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This is a shared downloader that runs DownloadTask jobs on a fixed pool of threads.
 */
public class FileDownloader {
	private static final int DEFAULT_POOL_SIZE = 3;

	private static FileDownloader mInstance;

	public static FileDownloader getInstance() {
		// The instance is created lazily on first use.
		mInstance = mInstance == null ? new FileDownloader() : mInstance;
		return mInstance;
	}

	private ThreadPoolExecutor mThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(DEFAULT_POOL_SIZE);

	/**
	 * 下载（不需要下载结果回调情况）
	 * 
	 * @param filePath
	 *            文件下载地址
	 * @param savePath
	 *            文件保存路径
	 * @param fileName
	 *            保存文件名
	 */
	public void download(String filePath, String savePath, String fileName) {
		mThreadPool.submit(new DownloadTask(filePath, savePath, fileName, null));
	}

	/**
	 * 下载
	 * 
	 * @param filePath
	 *            文件下载地址
	 * @param savePath
	 *            文件保存路径
	 * @param fileName
	 *            保存文件名
	 * @param onDownloadLisenter
	 *            下载结果回调
	 */
	public void download(String filePath, String savePath, String fileName, IOnDownLoadLisenter onDownloadLisenter) {
		mThreadPool.submit(new DownloadTask(filePath, savePath, fileName, onDownloadLisenter));
	}

	/**
	 * 设置线程池大小
	 */
	public void setThreadPoolSize(int size) {
		// Core and maximum sizes are changed together; the order keeps the core size
		// from ever exceeding the maximum, which ThreadPoolExecutor rejects.
		if (size > mThreadPool.getMaximumPoolSize()) {
			mThreadPool.setMaximumPoolSize(size);
			mThreadPool.setCorePoolSize(size);
		} else {
			mThreadPool.setCorePoolSize(size);
			mThreadPool.setMaximumPoolSize(size);
		}
	}
}
