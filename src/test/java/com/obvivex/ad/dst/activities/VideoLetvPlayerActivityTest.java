package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvivex.ad.dst.R;

import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoLetvPlayerActivityTest {
	private static final String URL = "http://video.example/ad.mp4?format=1&tag=mobile";

	@Test
	public void playsTheUrlShowsItsLengthSeeksByPercentAndPauses() throws Exception {
		// a two-minute video at the URL
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(120000, 0));
		Intent intent = new Intent().putExtra("videoUrl", URL);
		ActivityController<VideoLetvPlayerActivity> controller = Robolectric
				.buildActivity(VideoLetvPlayerActivity.class, intent).setup();
		VideoLetvPlayerActivity activity = controller.get();
		TextView total = (TextView) activity.findViewById(R.id.letv_total_times);
		TextView current = (TextView) activity.findViewById(R.id.letv_current_times);

		// prepared -> onPreparedPlayback starts the position timer, whose ticks fill the times
		waitForText(total, "02:00");
		assertEquals("00:00", current.getText().toString());

		// dragging the bar to 25 % and letting go seeks to 30 s
		SeekBar seekbar = (SeekBar) activity.findViewById(R.id.letv_seekbar);
		shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 25, true);
		shadowOf(seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(seekbar);
		waitForText(current, "00:30");

		// the play/pause button pauses and plays again
		View playOrPause = activity.findViewById(R.id.letv_play_or_pause);
		VideoView video = (VideoView) activity.findViewById(R.id.vplayerView);
		assertTrue(video.isPlaying());
		playOrPause.performClick();
		assertFalse(video.isPlaying());
		playOrPause.performClick();
		assertTrue(video.isPlaying());

		controller.pause().stop().destroy();
	}

	// the timer ticks on its own thread; its messages run when the main looper idles
	private static void waitForText(TextView view, String text) throws InterruptedException {
		for (int i = 0; i < 40 && !text.equals(view.getText().toString()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, view.getText().toString());
	}
}
