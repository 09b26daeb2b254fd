package com.obvivex.ad.dst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

	@Test
	public void appResourcesReachTheCodeUnderEveryRPackage() {
		assertEquals("电视伴侣", RuntimeEnvironment.getApplication().getString(R.string.app_name));
		// the extra packages share the same ids
		assertEquals(R.layout.activity_jump_url, com.obvivex.video.player.R.layout.activity_jump_url);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = LayoutInflater.from(activity).inflate(R.layout.activity_jump_url, null);
		assertNotNull((TextView) view.findViewById(R.id.jump_textURl));
	}
}
