package com.download.obvivex.entities;

import java.io.Serializable;

/**
 * 下载对象
 */
public class DownLoadVideoInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable. Changing it, or
	 * changing the field layout incompatibly, breaks reading them back.
	 */
	private static final long serialVersionUID = 2868571560417285505L;
	public String videoId; // 视频ID
	public String videoType;// 媒资类型
	public String imagerUrl;// 视频截图地址
	public String urlString;// 视频下载地址
	public String title;// 视频名字
	public String isStatus; // 下载状态
	public String isDown; // 是否下载
	private int lenght; // 已下载的百分比
	private int Totallenght; // 总长度
	public String filename;//本地文件名
	public String breakpoint;//断点长度
	public String classId;//分类标识id
	public String subTitle;//子分类
	public String source;//媒资源编码
	public String subTitleId;
}
