package com.obvivex.adsdk2.iter;

/**
 * 识别结果回调（在主线程调用）
 */
public interface IADRecognitionListener {

	/**
	 * @param result 识别服务应答的JSON，网络错误时为null
	 */
	void onRecognizeResults(String result);
}
