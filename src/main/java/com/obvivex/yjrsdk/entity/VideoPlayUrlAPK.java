/*
 * Holds two strings, apk_type and apk_url, assigned and read through plain accessors without any
 * checks.
 */
package com.obvivex.yjrsdk.entity;

public class VideoPlayUrlAPK {
    private String apk_type;
    private String apk_url;

    public String getApk_type() {
        return apk_type;
    }

    public void setApk_type(String apk_type) {
        this.apk_type = apk_type;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

}
