package com.obvivex.yjrsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 识别服务应答
 */
public class ADSDKResults implements Serializable {

	private static final long serialVersionUID = 1L;

	private ADSDKResStatus status;
	private List<MetaInfo> metaInfoList;

	public ADSDKResStatus getStatus() {
		return status;
	}

	public void setStatus(ADSDKResStatus status) {
		this.status = status;
	}

	public List<MetaInfo> getMetaInfoList() {
		return metaInfoList;
	}

	public void setMetaInfoList(List<MetaInfo> metaInfoList) {
		this.metaInfoList = metaInfoList;
	}
}
