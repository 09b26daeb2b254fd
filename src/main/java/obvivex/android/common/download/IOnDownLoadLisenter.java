/*
 * Receives download percentage updates and a notice when the file is ready.
 */
package obvivex.android.common.download;

public interface IOnDownLoadLisenter {
	public void onProgress(int progress);

	public void onFinish();
}
