package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 识别服务应答状态：0为识别成功
 */
public class ADSDKResStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
