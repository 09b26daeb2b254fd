package com.obvivex.video.view.lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

/**
 * 播放界面：内含一个Vitamio VideoView，播放状态经IPlayerCallback报给宿主Activity。
 * setVideoURI只记下地址，openMediaFile才打开；准备好后宿主收到onPreparedPlayback再调play。
 * isPauseFlag表示被用户(或宿主)暂停，isStopped表示已停止播放。
 */
public class MediaPlayerView extends RelativeLayout {

	private VideoView mVideoView;
	private Uri mUri;
	private boolean mPauseFlag;
	private boolean mStopped = true;

	public MediaPlayerView(Context context) {
		this(context, null);
	}

	public MediaPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mVideoView = new VideoView(context, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(mVideoView, params);
	}

	public void setOnActivityCallBack(IPlayerCallback callback) {
		if (mVideoView != null) {
			mVideoView.setOnActivityCallBack(callback);
		}
	}

	public SurfaceView getSurfaceView() {
		return mVideoView;
	}

	public void setVideoURI(Uri uri) {
		mUri = uri;
	}

	/** 打开setVideoURI给的地址，开始准备 */
	public void openMediaFile() {
		if (mVideoView != null && mUri != null) {
			mPauseFlag = false;
			mStopped = false;
			mVideoView.setVideoURI(mUri);
		}
	}

	/** 显示画面，并按本View的大小摆放视频 */
	public void setDisPlay() {
		if (mVideoView == null) {
			return;
		}
		mVideoView.setVisibility(View.VISIBLE);
		if (getWidth() > 0 && getHeight() > 0) {
			mVideoView.setVideoLayout(1, 0, getWidth(), getHeight());
		}
	}

	public void play() {
		if (mVideoView != null) {
			mVideoView.start();
			mPauseFlag = false;
			mStopped = false;
		}
	}

	public void pause() {
		if (mVideoView != null) {
			mVideoView.pause();
			mPauseFlag = true;
		}
	}

	public boolean isPauseFlag() {
		return mPauseFlag;
	}

	public boolean isStopped() {
		return mStopped;
	}

	public boolean isPlaying() {
		return mVideoView != null && mVideoView.isPlaying();
	}

	public void seekTo(long msec) {
		if (mVideoView != null) {
			mVideoView.seekTo(msec);
		}
	}

	public int getDuration() {
		return mVideoView == null ? 0 : mVideoView.getDuration();
	}

	public int getCurrentPosition() {
		return mVideoView == null ? 0 : mVideoView.getCurrentPosition();
	}

	public int getVideoWidth() {
		return mVideoView == null ? 0 : mVideoView.getVideoWidth();
	}

	public int getVideoHeight() {
		return mVideoView == null ? 0 : mVideoView.getVideoHeight();
	}

	public void stopPlayback() {
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}
		mStopped = true;
	}

	/** 停止并释放播放器，移除画面；之后本View不再播放 */
	public void uninitVideoView() {
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			removeView(mVideoView);
			mVideoView = null;
		}
		mStopped = true;
	}
}
