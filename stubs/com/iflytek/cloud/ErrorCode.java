// Stand-in for iFlytek's com.iflytek.cloud.ErrorCode: the codes the stand-in reports.
package com.iflytek.cloud;

public class ErrorCode {
	public static final int SUCCESS = 0;
	/** SpeechUtility.createUtility was not called with an app id */
	public static final int ERROR_ENGINE_INIT_FAIL = 1;
}
