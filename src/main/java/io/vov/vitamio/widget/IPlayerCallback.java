package io.vov.vitamio.widget;

/**
 * Callbacks a video player sends to its host; each method's own comment says when it fires.
 */
public interface IPlayerCallback {
	//视频大小监听
	public void onSetVideoViewLayout();
	//播放源有误
	public void onErrorAppeared(Global.VideoPlayerError error);
	//加载异常触发，缓冲二次回调
	public void onVideoTarckBack();
	//第一次播放时触发监听
	public void onPreparedPlayback();
	//视频播放完毕监听
	public void onCompletePlayback();
	//视频播放完成特殊处理
	void onCompleteError();
	//初始化
	void onSurfaceCreated(boolean isCreated);
	//开始缓冲
	void onBufferingStart();
	//结束缓冲
	void onBufferingEnd();
	//缓冲进度
	void onBufferingback(int progress);
}
