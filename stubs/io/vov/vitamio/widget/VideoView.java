// Stand-in for Vitamio's io.vov.vitamio.widget.VideoView: a SurfaceView that plays its URI with
// Android's own android.media.MediaPlayer and reports to the host's IPlayerCallback (the one given
// to setOnActivityCallBack, else the Context when it implements IPlayerCallback).
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;

public class VideoView extends SurfaceView {
	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;
	private static final int STATE_PLAYBACK_COMPLETED = 5;

	// setVideoLayout codes as the players send them: 0 original, 1 adaptive, 2 4:3, 3 16:9
	private static final int LAYOUT_ORIGIN = 0;
	private static final int LAYOUT_4_3 = 2;
	private static final int LAYOUT_16_9 = 3;

	/** the state of the player; the hosts set it to 4 (paused) when they go to the background */
	public int mCurrentState = STATE_IDLE;
	private int mTargetState = STATE_IDLE;

	private Uri mUri;
	private long mSeekWhenPrepared;
	private android.media.MediaPlayer mMediaPlayer;
	private MediaPlayer mPlayer;
	private SurfaceHolder mSurfaceHolder;
	private int mVideoWidth;
	private int mVideoHeight;

	private IPlayerCallback mCallback;
	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof IPlayerCallback) {
			mCallback = (IPlayerCallback) context;
		}
		getHolder().addCallback(mSHCallback);
	}

	public void setOnActivityCallBack(IPlayerCallback callback) {
		mCallback = callback;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
		mOnBufferingUpdateListener = l;
	}

	/** 0 draws in RGB 565, any other value in RGBA 8888 */
	public void setVideoChroma(int chroma) {
		getHolder().setFormat(chroma == 0 ? PixelFormat.RGB_565 : PixelFormat.RGBA_8888);
	}

	/** Opens the URI at once; it starts playing when prepared unless paused before. */
	public void setVideoURI(Uri uri) {
		mUri = uri;
		mSeekWhenPrepared = 0;
		mTargetState = STATE_PLAYING;
		openVideo();
	}

	private void openVideo() {
		release(false);
		mMediaPlayer = new android.media.MediaPlayer();
		mPlayer = new MediaPlayer(mMediaPlayer);
		mMediaPlayer.setOnPreparedListener(mPreparedListener);
		mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
		mMediaPlayer.setOnCompletionListener(mCompletionListener);
		mMediaPlayer.setOnErrorListener(mErrorListener);
		mMediaPlayer.setOnInfoListener(mInfoListener);
		mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
		mVideoWidth = 0;
		mVideoHeight = 0;
		try {
			mMediaPlayer.setDataSource(getContext(), mUri);
			if (mSurfaceHolder != null) {
				mMediaPlayer.setDisplay(mSurfaceHolder);
			}
			mMediaPlayer.setScreenOnWhilePlaying(true);
			mMediaPlayer.prepareAsync();
			mCurrentState = STATE_PREPARING;
			// the first load is the first buffering; it ends when the player is prepared
			if (mCallback != null) {
				mCallback.onBufferingStart();
			}
		} catch (IOException e) {
			failOpen();
		} catch (IllegalArgumentException e) {
			failOpen();
		}
	}

	// reported later, as the engine does, so a host that reopens on error does not recurse
	private void failOpen() {
		mCurrentState = STATE_ERROR;
		mTargetState = STATE_ERROR;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mCallback != null) {
					mCallback.onErrorAppeared(Global.VideoPlayerError.IO);
				}
			}
		});
	}

	private boolean isInPlaybackState() {
		return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
				&& mCurrentState != STATE_PREPARING;
	}

	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.start();
			mCurrentState = STATE_PLAYING;
		}
		mTargetState = STATE_PLAYING;
	}

	public void pause() {
		if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mCurrentState = STATE_PAUSED;
		}
		mTargetState = STATE_PAUSED;
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	public boolean canPause() {
		return isInPlaybackState();
	}

	/**
	 * The host leaves this view for another player (state 110889); whatever the state, the view
	 * holds still until started again, so a source still preparing does not start behind it.
	 */
	public void setSTATE_BACK_AGAIN(int state) {
		mTargetState = STATE_PAUSED;
	}

	/** Before the player is prepared the position is kept and sought once it is. */
	public void seekTo(long msec) {
		if (isInPlaybackState()) {
			mMediaPlayer.seekTo((int) msec);
			mSeekWhenPrepared = 0;
		} else {
			mSeekWhenPrepared = msec;
		}
	}

	/** In milliseconds; 0 while nothing is prepared or the source has no length (live). */
	public int getDuration() {
		return isInPlaybackState() ? Math.max(mMediaPlayer.getDuration(), 0) : 0;
	}

	public int getCurrentPosition() {
		return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	/** Stops the player but keeps it and the URI. */
	public void stop() {
		if (isInPlaybackState()) {
			mMediaPlayer.stop();
		}
		mCurrentState = STATE_IDLE;
		mTargetState = STATE_IDLE;
	}

	/** Stops and frees the player. */
	public void stopPlayback() {
		if (isInPlaybackState()) {
			mMediaPlayer.stop();
		}
		release(true);
	}

	/** Forgets the URI and a pending seek, so nothing of the stopped source is played again. */
	public void stopPlaybackAgain() {
		mUri = null;
		mSeekWhenPrepared = 0;
	}

	public void release(boolean clearTargetState) {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mPlayer = null;
		}
		mCurrentState = STATE_IDLE;
		if (clearTargetState) {
			mTargetState = STATE_IDLE;
		}
	}

	/** Lays the view out in the screen's size. */
	public void setVideoLayout(int layout, float aspectRatio) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		setVideoLayout(layout, aspectRatio, dm.widthPixels, dm.heightPixels);
	}

	/**
	 * Sizes the view inside windowWidth x windowHeight: layout 0 keeps the video's own size when it
	 * fits, 1 fits the video's ratio (aspectRatio when above 0), 2 fits 4:3 and 3 fits 16:9.
	 */
	public void setVideoLayout(int layout, float aspectRatio, int windowWidth, int windowHeight) {
		float windowRatio = windowHeight > 0 ? windowWidth / (float) windowHeight : 1f;
		float videoRatio = windowRatio;
		if (aspectRatio > 0) {
			videoRatio = aspectRatio;
		} else if (mVideoWidth > 0 && mVideoHeight > 0) {
			videoRatio = mVideoWidth / (float) mVideoHeight;
		}
		if (layout == LAYOUT_4_3) {
			videoRatio = 4f / 3f;
		} else if (layout == LAYOUT_16_9) {
			videoRatio = 16f / 9f;
		}
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (layout == LAYOUT_ORIGIN && mVideoWidth > 0 && mVideoWidth <= windowWidth
				&& mVideoHeight <= windowHeight) {
			lp.width = mVideoWidth;
			lp.height = mVideoHeight;
		} else if (videoRatio > windowRatio) {
			lp.width = windowWidth;
			lp.height = (int) (windowWidth / videoRatio);
		} else {
			lp.width = (int) (windowHeight * videoRatio);
			lp.height = windowHeight;
		}
		setLayoutParams(lp);
	}

	private final android.media.MediaPlayer.OnPreparedListener mPreparedListener = new android.media.MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(android.media.MediaPlayer mp) {
			mCurrentState = STATE_PREPARED;
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mPlayer);
			}
			if (mCallback != null) {
				mCallback.onBufferingEnd();
				mCallback.onPreparedPlayback();
			}
			if (mSeekWhenPrepared != 0) {
				seekTo(mSeekWhenPrepared);
			}
			if (mTargetState == STATE_PLAYING) {
				start();
			}
		}
	};

	private final android.media.MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new android.media.MediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
			mVideoWidth = width;
			mVideoHeight = height;
			if (width > 0 && height > 0 && mCallback != null) {
				mCallback.onSetVideoViewLayout();
			}
		}
	};

	// A source that ends with no length (a live stream that broke off) did not play to its end.
	private final android.media.MediaPlayer.OnCompletionListener mCompletionListener = new android.media.MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(android.media.MediaPlayer mp) {
			boolean hasLength = getDuration() > 0;
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			mTargetState = STATE_PLAYBACK_COMPLETED;
			if (mCallback != null) {
				if (hasLength) {
					mCallback.onCompletePlayback();
				} else {
					mCallback.onCompleteError();
				}
			}
		}
	};

	private final android.media.MediaPlayer.OnErrorListener mErrorListener = new android.media.MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			Global.VideoPlayerError error = Global.VideoPlayerError.UNKNOWN;
			if (what == android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
				error = Global.VideoPlayerError.SERVER_DIED;
			} else if (extra == android.media.MediaPlayer.MEDIA_ERROR_IO) {
				error = Global.VideoPlayerError.IO;
			}
			if (mCallback != null) {
				mCallback.onErrorAppeared(error);
			}
			// handled: no completion follows the error
			return true;
		}
	};

	// Buffering after the first load is a stall while playing, reported as a track back too.
	private final android.media.MediaPlayer.OnInfoListener mInfoListener = new android.media.MediaPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
			if (mCallback != null) {
				if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
					mCallback.onBufferingStart();
					mCallback.onVideoTarckBack();
				} else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
					mCallback.onBufferingEnd();
				}
			}
			return true;
		}
	};

	private final android.media.MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new android.media.MediaPlayer.OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
			if (mOnBufferingUpdateListener != null) {
				mOnBufferingUpdateListener.onBufferingUpdate(mPlayer, percent);
			}
			if (mCallback != null) {
				mCallback.onBufferingback(percent);
			}
		}
	};

	private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(holder);
			}
			if (mCallback != null) {
				mCallback.onSurfaceCreated(true);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceHolder = null;
			if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(null);
			}
			if (mCallback != null) {
				mCallback.onSurfaceCreated(false);
			}
		}
	};
}
