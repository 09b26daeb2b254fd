/*
 * Groups two callbacks: one receives a code string on success, the other receives whether an APK
 * download succeeded.
 */
package com.obvivex.ad.dst.iter;

public class Inter {

    public interface leTvCallback {
        void leTVSuccess(String code);
    }

    // 下载apk的接口
    public static interface DowlondApkCallback {
        public void success(boolean issuccess);
    }
}
