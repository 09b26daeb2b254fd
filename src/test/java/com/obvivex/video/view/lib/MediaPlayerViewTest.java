package com.obvivex.video.view.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerViewTest {

	private int prepared;
	private Global.VideoPlayerError error;

	private IPlayerCallback callback = new IPlayerCallback() {
		public void onSetVideoViewLayout() {}
		public void onErrorAppeared(Global.VideoPlayerError e) { error = e; }
		public void onVideoTarckBack() {}
		public void onPreparedPlayback() { prepared++; }
		public void onCompletePlayback() {}
		public void onCompleteError() {}
		public void onSurfaceCreated(boolean isCreated) {}
		public void onBufferingStart() {}
		public void onBufferingEnd() {}
		public void onBufferingback(int progress) {}
	};

	@Test
	public void opensOnlyOnOpenMediaFileThenPlaysPausesAndStops() {
		Context context = RuntimeEnvironment.getApplication();
		Uri uri = Uri.parse("http://127.0.0.1/film.mp4");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(90000, 0));
		MediaPlayerView view = new MediaPlayerView(context, null);
		view.setOnActivityCallBack(callback);

		view.setVideoURI(uri);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, prepared);
		assertTrue(view.isStopped());

		view.openMediaFile();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, prepared);
		view.play();
		assertTrue(view.isPlaying());
		assertEquals(90000, view.getDuration());

		view.pause();
		assertTrue(view.isPauseFlag());
		assertFalse(view.isPlaying());

		view.stopPlayback();
		assertTrue(view.isStopped());
		assertEquals(0, view.getDuration());
		assertEquals(null, error);
	}
}
