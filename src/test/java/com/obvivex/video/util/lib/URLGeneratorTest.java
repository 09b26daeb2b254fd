package com.obvivex.video.util.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class URLGeneratorTest {

	private static final String SIGN = "?appKey=YOUR_APP_KEY&appScrect=YOUR_APP_SECRET";
	private Context context;
	private URLGenerator generator;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// the paths come from the init answer, stored by key
		UserData.setSharedPreferences(context, "video.addComment", "http://api2.videohub.example/api/v1/video/addComment.json");
		UserData.setSharedPreferences(context, "epg.liveCate", "http://api2.videohub.example/api/v1/epg/liveCate.json");
		UserData.setSharedPreferences(context, "analyse.addFeedBack", "http://api2.videohub.example/api/v1/analyse/addFeedBack.json");
		generator = URLGenerator.getInstance(context);
	}

	@Test
	public void getUrlsAreSignedAndEncodeFreeText() throws Exception {
		assertEquals("http://api2.videohub.example/api/v1/video/addComment.json" + SIGN
				+ "&videoId=42&columnType=M&content=%E5%A5%BD+%26+ok&token=t%2B1",
				generator.getAddCommentURL("42", "M", "好 & ok", "t+1"));
		assertEquals("http://api2.videohub.example/api/v1/epg/liveCate.json" + SIGN + "&typeIds=1,2",
				generator.getChannelClassifyEpgURL("1,2"));
	}

	@Test
	public void feedbackIsPostedAsUrlAndBodyWithOnlyTheGivenFields() throws Exception {
		String[] post = generator.getCommitSuggestionURL("me@example.com", "卡顿", "", "2", "tok");
		assertEquals("http://api2.videohub.example/api/v1/analyse/addFeedBack.json", post[0]);
		assertTrue(post[1].startsWith("appKey=YOUR_APP_KEY&appScrect=YOUR_APP_SECRET&feedbackJson="));
		assertTrue(post[1].endsWith("&feedBackType=client&token=tok"));
		String json = URLDecoder.decode(post[1].split("feedbackJson=")[1].split("&")[0], "UTF-8");
		JSONObject feedback = new JSONObject(json);
		assertEquals("卡顿", feedback.getString("content"));
		assertEquals("2", feedback.getString("title"));
		assertEquals(false, feedback.has("device"));

		// the automatic report fills every missing field with its own name
		String[] auto = generator.getAutoCommitSuggestionURL("phone", "Film", "", "1.0", "", "E1", "", "无法播放", "");
		assertEquals("http://api2.videohub.example/api/v1/analyse/addAutoFeedBack.json", auto[0]);
		JSONObject report = new JSONObject(URLDecoder.decode(auto[1].split("feedbackJson=")[1].split("&")[0], "UTF-8"));
		assertEquals("source", report.getString("source"));
		assertEquals("deviceId", report.getString("device"));
		assertEquals("无法播放", report.getString("mark"));
		assertTrue(auto[1].contains("&feedBackType=autoClient&"));
	}
}
