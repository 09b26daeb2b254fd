package com.obvivex.ad.dst.utills;

/**
 * <p>description:对接超级播放器的apk包，这里有apk的类型、apk的下载地址、apk的版本号<br>
 */
class DownLoadApkVersion {
	/**
	 * <p>description:apk的类型<br>
	 */
	public String apk_type;
	/**
	 * <p>description:apk的下载地址 <br>
	 */
	public String apk_url;
	/**
	 * <p>description:apk的版本号 <br>
	 */
	public String apk_version;
}
