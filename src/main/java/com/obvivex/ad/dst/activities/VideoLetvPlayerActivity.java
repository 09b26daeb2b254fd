/*
 * Plays a video from the intent's "videoUrl" extra in a Vitamio VideoView and draws its own
 * controls. These are a play/pause toggle, a seek bar that works in percent, and labels for the
 * current and total time. When the player reports that playback is prepared, a Timer is started
 * that sends FOR_SLIDE to a main-thread Handler once a second, and the handler reads the position
 * and duration to refresh the labels and seek bar. Tapping the video area toggles the top and
 * bottom control bars, and buffering updates drive a ProgressWheel. The player is released on the
 * back key or in onDestroy, and the static isDestory is true from onCreate until onDestroy.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.view.ProgressWheel;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;
import io.vov.vitamio.widget.VideoView;

import java.util.Timer;
import java.util.TimerTask;

public class VideoLetvPlayerActivity extends Activity implements IPlayerCallback {
	private VideoView vplayerView;
	private TextView letv_current_times;
	private TextView letv_total_times;
	private ImageView letv_play_or_pause;
	private ProgressWheel progress;
	private LinearLayout letv_up;
	private RelativeLayout letv_down;
	private ImageView letv_back;
	private RelativeLayout video_relative;
	private SeekBar seekbar;
	private SetPositionTimer setPositionTimer;
	private long total_times;
	private long current_times;
	/**
	 * Holds the target seek position in milliseconds, computed from the user's last drag and used
	 * when the touch ends.
	 */
	private long index;
	/**
	 * Starts false, so the first tap hides the control bars.
	 */
	private boolean isVisiablity = false;
	public static final int FOR_SLIDE = 1;
	private boolean isRun = true;
	public static boolean isDestory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letv_player_activity);
		LibsChecker.checkVitamioLibs(this);

		vplayerView = (VideoView) findViewById(R.id.vplayerView);
		video_relative = (RelativeLayout) findViewById(R.id.video_relative);
		letv_current_times = (TextView) findViewById(R.id.letv_current_times);
		letv_total_times = (TextView) findViewById(R.id.letv_total_times);

		letv_play_or_pause = (ImageView) findViewById(R.id.letv_play_or_pause);
		progress = (ProgressWheel) findViewById(R.id.progress_bar_one);
		letv_up = (LinearLayout) findViewById(R.id.letv_up);
		letv_down = (RelativeLayout) findViewById(R.id.letv_down);
		letv_back = (ImageView) findViewById(R.id.letv_back);

		seekbar = (SeekBar) findViewById(R.id.letv_seekbar);
		// A maximum of 100 makes progress a percentage of the duration.
		seekbar.setMax(100);
		vplayerView.setVideoChroma(0);
		// Other code can read this static flag to tell whether a player screen has been created
		// and not yet destroyed.
		isDestory = true;

		letv_play_or_pause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (vplayerView.isPlaying()) {
					vplayerView.pause();
					letv_play_or_pause.setBackgroundResource(R.drawable.letv_play_icon);
				} else {
					vplayerView.start();
					letv_play_or_pause.setBackgroundResource(R.drawable.letv_pause_icon);
				}
			}
		});

		letv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (setPositionTimer != null) {
					setPositionTimer.stop();
				}
				finish();
			}
		});

		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeking happens only once, on release, instead of on every drag step.
				vplayerView.seekTo((int) index);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser == true) {
					// Example: a drag to 25 on a 200000 ms video gives index 25 * 200000 / 100 =
					// 50000 ms. Timer-driven progress changes are ignored here because fromUser is
					// false for them.
					index = progress * vplayerView.getDuration() / 100;
				}
			}
		});
		String videoUrl = getIntent().getStringExtra("videoUrl");
		Uri uri = Uri.parse(videoUrl);
		vplayerView.setVideoURI(uri);
		vplayerView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// Every buffering update re-shows the wheel, and onBufferingEnd hides it and
				// resets it to 0.
				progress.setVisibility(View.VISIBLE);
				progress.setProgressPercent(percent);
				progress.incrementProgress();

			}
		});

		video_relative.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isVisiablity) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setVisivityLayout();
						// Each ACTION_UP flips the flag, so taps alternate between hiding and
						// showing both bars.
						isVisiablity = !isVisiablity ? true : false;
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setGoneLayout();
						isVisiablity = !isVisiablity ? true : false;
					}
				}
				// Consuming every event, including ACTION_DOWN, is what lets the listener go on to
				// receive ACTION_UP.
				return true;
			}
		});

	}

	/**
	 * Built when the activity is constructed on the main thread, so timer ticks from the Timer
	 * thread end up running here, where views may be touched.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FOR_SLIDE:
				try {
					// If either call throws, the previous values stay and the display repeats the
					// last reading.
					total_times = vplayerView.getDuration();
					current_times = vplayerView.getCurrentPosition();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Example: a position of 30000 ms in a 120000 ms video gives 30000 * 100 / 120000
				// = 25, and a zero duration avoids the division and shows 0.
				long seek_bar = total_times > 0 ? (current_times * 100) / total_times : 0;
				letv_current_times.setText(toTime(current_times));
				letv_total_times.setText(toTime(total_times));
				seekbar.setProgress((int) seek_bar);
				seekbar.invalidate();
				break;
			default:
				break;
			}
		}

	};

	public void setVisivityLayout() {
		letv_down.setVisibility(View.VISIBLE);
		letv_up.setVisibility(View.VISIBLE);
	}

	public void setGoneLayout() {
		letv_down.setVisibility(View.GONE);
		letv_up.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Setting the view to null afterwards makes onDestroy skip a second release.
		if (keyCode == KeyEvent.KEYCODE_BACK && vplayerView != null) {
			vplayerView.stopPlayback();
			vplayerView.stopPlaybackAgain();
			vplayerView.release(true);
			vplayerView = null;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestory = false;
		if (setPositionTimer != null) {
			setPositionTimer.stop();
		}
		if (vplayerView != null) {
			vplayerView.stopPlayback();
			vplayerView.stopPlaybackAgain();
			vplayerView.release(true);
			vplayerView = null;
		}
	}

	@Override
	public void onBufferingEnd() {
		progress.setVisibility(View.GONE);
		progress.setProgress(0);
	}

	@Override
	public void onBufferingStart() {
	}

	@Override
	public void onBufferingback(int value) {

	}

	@Override
	public void onCompleteError() {

	}

	@Override
	public void onCompletePlayback() {
		// Waits one second on the calling thread before stopping the refresh timer and closing the
		// screen.
		SystemClock.sleep(1000);
		setPositionTimer.stop();
		VideoLetvPlayerActivity.this.finish();
	}

	@Override
	public void onErrorAppeared(Global.VideoPlayerError error) {

	}

	@Override
	public void onPreparedPlayback() {
		int videoWidth = vplayerView.getVideoWidth();
		int videoHeight = vplayerView.getVideoHeight();
		System.out.println("Go to the=" + videoWidth + "--------" + videoHeight);
		// The timer exists only after this callback, which is why the other stop calls check for
		// null first. A cancelled java.util.Timer cannot be scheduled again, so each start needs a
		// new instance.
		setPositionTimer = new SetPositionTimer();
		setPositionTimer.start();
	}

	@Override
	public void onSetVideoViewLayout() {

	}

	@Override
	public void onSurfaceCreated(boolean arg0) {
	}

	@Override
	public void onVideoTarckBack() {

	}

	/**
	 * Formats milliseconds as minutes and seconds with the hours left out. Example: 3725000 ms
	 * gives 3725 s, 5 s and (3725 / 60) % 60 = 2 min, so the result is "02:05".
	 */
	public String toTime(long time) {
		long totalSeconds = time / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		return String.format("%02d:%02d", minutes, seconds);
	}

	private class SetPositionTimer {
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = FOR_SLIDE;
				handler.sendMessage(msg);
			}
		};

		public void start() {
			// The first tick fires at once and then every 1000 ms until stop cancels the Timer.
			timer.schedule(task, 0, 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}
}
