package com.obvivex.yjrsdk.entity;

import java.util.List;

/**
 * 接口应答：结果码和解析出的数据
 */
@SuppressWarnings("rawtypes")
public class Response {

	private String responseCode;
	/** 解析出的对象 */
	public Object data;
	/** 解析出的列表 */
	public List dataList;
	/** 应答原文或字符串结果 */
	public String dataStr;
	/** 整数结果（如积分、排名） */
	public int dataInt;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
}
