package com.obvivex.video.util.lib;

/**
 * apk下载描述记录类
 *
 *
 */
class DownLoadApkVersion {
    public String apk_type;
    public String apk_url;
    public String apk_version;
}
