/*
 * Callback receiving a boolean result flag together with a VideoPlayUrl object.
 */
package com.obvivex.yjrsdk.inter;

import com.obvivex.yjrsdk.entity.VideoPlayUrl;

/**
 * 获取视频播放资源地址（针对客户端）
 *
 */
public interface IVideoPlayUrlAPKListener {
    void onVideoPlayUrlAPKResults(boolean result, VideoPlayUrl urlAPK);
}
