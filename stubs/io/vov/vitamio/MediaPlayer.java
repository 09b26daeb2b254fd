// Stand-in for Vitamio's io.vov.vitamio.MediaPlayer: wraps the android.media.MediaPlayer that
// io.vov.vitamio.widget.VideoView plays with, and holds the listener types the app implements.
package io.vov.vitamio;

import android.media.PlaybackParams;

public class MediaPlayer {
	private final android.media.MediaPlayer mPlayer;

	public MediaPlayer(android.media.MediaPlayer player) {
		mPlayer = player;
	}

	public void setPlaybackSpeed(float speed) {
		PlaybackParams params = new PlaybackParams();
		params.setSpeed(speed);
		mPlayer.setPlaybackParams(params);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}
}
