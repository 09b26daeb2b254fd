/*
 * Plays one local media item at a time through a shared MediaPlayer and keeps a seek bar, a time
 * label and a remote break-point record in step with playback. startPlay stores the views and the
 * listener and attaches a surface callback; for a new item it creates a player and prepares it
 * asynchronously. onPrepared then seeks to the item's saved position, starts playback and launches
 * a one-second timer that drives the UI. stop releases the player, cancels the timer and forgets
 * the item, so the same item can be started again later.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvorix.dms.node.MediaBase;
import com.syvorix.remote.processer.RemoteUtils;
import com.obvivex.video.view.lib.MediaPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class LocalMediaPlay {
	public MediaPlayer m_player;
	private static LocalMediaPlay mLocalMediaPlay;
	private boolean isPlaying=false;
	private boolean isPrepared=false;
	private SurfaceHolder holder;
	private Context context;
	private SeekBar mSeekBar;
	private TextView mCurrentDuration;
	private long duration;
	private SHCallback mCallback;
	private PlayStatueListener mPlayStatueListener;
	private MediaPlayerView mediaPlayerView;
	private SetPositionTimer mSetPositionTimer;
	public RemoteUtils remoteUtils;
	/**
	 * The item now loaded; startPlay compares it with equals to decide whether to reload, and stop
	 * clears it.
	 */
	private MediaBase playItem;
	
	
	private LocalMediaPlay() {
	}
	
	
	public boolean getPlayStatu() {
		return this.isPlaying;
	}

	public boolean getPlayPrepared() {
		return this.isPrepared;
	}

	public static LocalMediaPlay getInstance() {
		if (mLocalMediaPlay == null) {
			mLocalMediaPlay = new LocalMediaPlay();
		}
		return mLocalMediaPlay;
	}

	public void setView(SeekBar seekBar, TextView currentDuration, MediaPlayerView mediaPlayerView) {
		this.mSeekBar = seekBar;
		this.mCurrentDuration = currentDuration;
		this.mediaPlayerView = mediaPlayerView;
	}

	/**
	 * The seek bar's max is set to the duration in milliseconds, so progress values and player
	 * positions share one scale. A new surface callback replaces the earlier one, so only one of
	 * them attaches the display. Passing the item already loaded only rebinds the views and the
	 * listener; a different item stops the old player and loads the new one.
	 */
	public void startPlay(Context context, MediaBase item, SurfaceHolder holder, SeekBar seekBar, TextView currentDuration,
			PlayStatueListener playStatueListener) {
		this.holder = holder;
		this.mSeekBar = seekBar;
		this.context = context;
		remoteUtils=new RemoteUtils(this.context);
		this.mCurrentDuration = currentDuration;
		this.mPlayStatueListener = playStatueListener;
		duration = item.getDuration();
		mSeekBar.setMax((int) duration);
		if (holder != null) {
			if (mCallback != null) {
				this.holder.removeCallback(mCallback);
			}
			mCallback = new SHCallback();
			this.holder.addCallback(mCallback);
		}
		if (item != null && !item.equals(playItem) ) {
			if (m_player != null) {
				stop();
				// stop() clears holder, so the holder just passed in is put back before the new
				// player is prepared.
				this.holder = holder;
			}
			playItem=item;
			mediaPlay();
		}
	}

	/**
	 * If setting the source or starting preparation fails, the player is released and the listener
	 * is told to stop.
	 */
	private void mediaPlay() {
		initMediaPlay();
		try {
			m_player.setDataSource(playItem.getFilePath());
			m_player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			stop();
			if (mPlayStatueListener != null) {
				mPlayStatueListener.stop();
			}
		}
		
	}
	
	private void initMediaPlay() {
		m_player = new MediaPlayer();
		m_player.setOnPreparedListener(new MediaPreparedListener());
		m_player.setOnCompletionListener(new MediaCompletionListener());
		m_player.setOnErrorListener(null);
		m_player.setScreenOnWhilePlaying(true);
		m_player.setOnSeekCompleteListener(null);
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so each start gets a new SetPositionTimer after
	 * the old one is cancelled.
	 */
	private void getPosition() {
		if (mSetPositionTimer != null) {
			mSetPositionTimer.stop();
		}
		mSetPositionTimer = new SetPositionTimer();
		mSetPositionTimer.start();
	}

	/**
	 * Resumes the existing player; with no player but a remembered item, it prepares that item
	 * again.
	 */
	public void start() {
		if (m_player != null) {
			m_player.start();
			isPlaying = true;
		}else if (playItem != null){
			mediaPlay();
		}
	}

	public void pause() {
		if (m_player != null) {
			m_player.pause();
			isPlaying = false;
		}
	}

	/**
	 * MediaPlayer.stop is called only while playing; reset and release run in either case, and
	 * setting m_player to null lets start() and the callbacks see that no player exists.
	 */
	public void stop() {
		if (m_player != null) {
			if (m_player != null) {
				if (isPlaying) {
					m_player.stop();
				}
				m_player.reset();
				m_player.release();
				m_player = null;
				this.isPlaying = false;
				this.isPrepared = false;
				this.playItem=null;
				this.holder=null;
			}
			if(mSetPositionTimer != null){
				mSetPositionTimer.stop();
				mSetPositionTimer=null;
			}
		}
	}

	/**
	 * Shows whole minutes and whole seconds: the remainder within the minute is padded to five
	 * digits and its first two digits are the seconds. For 125000 ms the minutes 2 become "02" and
	 * the remainder 5000 becomes "05000", which gives "02:05"; 0 gives "00:00".
	 */
	public static String formatTime(long mliSec) {
		String minS = new StringBuilder(String.valueOf(mliSec / 60000)).toString();
		String miliSec = new StringBuilder(String.valueOf(mliSec % 60000)).toString();
		if (minS.length() < 2) {
			minS = "0" + mliSec / 60000;
		} else {
			minS = new StringBuilder(String.valueOf(mliSec / 60000)).toString();
		}
		if (miliSec.length() == 4) {
			miliSec = "0" + mliSec % 60000;
		} else if (miliSec.length() == 3) {
			miliSec = "00" + mliSec % 60000;
		} else if (miliSec.length() == 2) {
			miliSec = "000" + mliSec % 60000;
		} else if (miliSec.length() == 1) {
			miliSec = "0000" + mliSec % 60000;
		}
		String formatTime = minS + ":" + miliSec.trim().substring(0, 2);
		return formatTime;
	}

	public SeekBar getmSeekBar() {
		return mSeekBar;
	}

	public MediaPlayerView getmMediaPlayerView() {
		return mediaPlayerView;
	}

	public TextView getmCurrentDuration() {
		return mCurrentDuration;
	}
	
	/**
	 * Stores the current position in the listener and in the item; onPrepared seeks to the stored
	 * value the next time this item is loaded.
	 */
	public void setPlayPosition() { 
		if (playItem!=null && m_player!= null && 
				mPlayStatueListener!=null && playItem!=null  && 
				m_player!= null && mPlayStatueListener!=null && m_player.getCurrentPosition()>=0 ){
			mPlayStatueListener.setPlayPosition(m_player.getCurrentPosition());
			playItem.setPlayPosition(m_player.getCurrentPosition());
		}
	}
	

	/**
	 * Acts only when the item's saved position is zero or more; it then seeks, starts and reports,
	 * and calls surfaceCreated by hand so that a surface which already exists receives the
	 * display.
	 */
	private class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
		@Override
		public void onPrepared(MediaPlayer mediaPlayer) {
			if (playItem!=null  && playItem.getPlayPosition() >= 0) {
				long miliSec = playItem.getPlayPosition();
				m_player.seekTo((int) miliSec);
				mediaPlayer.start();
				mPlayStatueListener.startPlay();
				if (mCallback != null) {
					mCallback.surfaceCreated(holder);
				}
				isPlaying=true;
				isPrepared=true;
				getPosition();
			}
		}
	}

	/**
	 * Releases the player and resets the label and the seek bar to the start before it tells the
	 * listener.
	 */
	private class MediaCompletionListener implements
			MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			stop();
			mCurrentDuration.setText(formatTime(0));
			mSeekBar.setProgress(0);
			isPlaying=false;
			mPlayStatueListener.complete();
		}
	}

	private class SHCallback implements SurfaceHolder.Callback {

		@Override
		public void surfaceDestroyed(SurfaceHolder arg0) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
			if (m_player != null) {
				m_player.setDisplay(paramSurfaceHolder);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder paramSurfaceHolder,
				int paramInt1, int paramInt2, int paramInt3) {
			if (m_player != null) {
				m_player.setDisplay(paramSurfaceHolder);
			}
		}

	}

	@SuppressWarnings("unused")
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (m_player != null) {
				m_player.seekTo(seekBar.getProgress());
				Logger.out("seekBar:"+seekBar.getProgress());
			}
		}
	}

	/**
	 * The Timer thread only posts message 1; the Handler, bound to the thread that builds this
	 * object, reads the player and updates the views. The break point is sent in whole seconds, so
	 * 65432 ms gives 65.
	 */
	private class SetPositionTimer {

		Timer timer = new Timer();

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (m_player != null && m_player.isPlaying()) {
						int miliSec = m_player.getCurrentPosition();
						mCurrentDuration.setText(formatTime(miliSec));
						mSeekBar.setProgress(miliSec);
						
						if (remoteUtils!=null) {
							remoteUtils.setRemoteBreakPosition(playItem.getTitle(),miliSec/1000);
						}
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		TimerTask task = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message); 
			}
		};

		public void start() {
			// The first tick comes after one second, then one comes every second.
			timer.schedule(task, 1 * 1000, 1 * 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}

	public interface PlayStatueListener {
		public void start();

		public void pause();

		public void stop();

		public void complete();

		public void startPlay();

		public void setPlayPosition(long playPosition);
	}
}
