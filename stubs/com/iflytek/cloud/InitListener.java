// Stand-in for iFlytek's com.iflytek.cloud.InitListener: told once a recognizer or dialog is ready
// (ErrorCode.SUCCESS) or not.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
