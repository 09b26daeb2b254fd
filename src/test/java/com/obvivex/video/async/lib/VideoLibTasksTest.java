package com.obvivex.video.async.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.os.Looper;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.UserData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class VideoLibTasksTest {

	private HttpServer server;
	private String base;
	private Context context;
	private volatile String lastQuery;
	private volatile String lastBody;
	private volatile String lastMethod;
	private final Object[] result = new Object[2];
	private volatile boolean called;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws java.io.IOException {
				lastMethod = ex.getRequestMethod();
				lastQuery = ex.getRequestURI().getRawQuery();
				lastBody = read(ex.getRequestBody());
				String path = ex.getRequestURI().getPath();
				int status = 200;
				String answer;
				if (path.endsWith("/broken.json")) {
					status = 500;
					answer = "down";
				} else if (path.endsWith("/liveCate.json")) {
					answer = "{\"obvivex\":{\"list\":[{\"zh_name\":\"卫视\",\"channels\":[{\"channelId\":\"hn\",\"zh_name\":\"湖南卫视\","
							+ "\"m3u8\":[\"http://live/hn.m3u8\"],\"m3u8Json\":[],\"epgs\":[]}]}]}}";
				} else {
					answer = "{\"responseStatus\":{\"code\":\"SCC_002\",\"msg\":\"ok\"}}";
				}
				byte[] bytes = answer.getBytes("UTF-8");
				ex.sendResponseHeaders(status, bytes.length);
				OutputStream os = ex.getResponseBody();
				os.write(bytes);
				os.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	private void runAndWait(AsyncTaskBase task) throws InterruptedException {
		task.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		long end = System.currentTimeMillis() + 5000;
		while (!called && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("callback not called", called);
	}

	@Test
	public void addCommentSendsTheCommentAndReportsTheServersCode() throws Exception {
		UserData.setSharedPreferences(context, "video.addComment", base + "video/addComment.json");
		runAndWait(new AsyncAddComment(context, "42", "M", "很好看", "tok", new Inter.OnAddCommentInter() {
			@Override
			public void back(BaseInfo info) {
				result[0] = info;
				called = true;
			}
		}));
		assertEquals("GET", lastMethod);
		assertTrue(lastQuery.contains("videoId=42&columnType=M"));
		assertEquals("很好看", URLDecoder.decode(lastQuery.split("content=")[1].split("&")[0], "UTF-8"));
		assertEquals("SCC_002", ((BaseInfo) result[0]).code);
	}

	@Test
	public void feedbackIsPostedAsAForm() throws Exception {
		UserData.setSharedPreferences(context, "analyse.addFeedBack", base + "analyse/addFeedBack.json");
		runAndWait(new AsyncCommitSuggestion(context, "me@example.com", "卡", "dev", "2", "tok",
				new Inter.OnCommitSuggestionInter() {
					@Override
					public void back(BaseInfo info) {
						result[0] = info;
						called = true;
					}
				}));
		assertEquals("POST", lastMethod);
		assertTrue(lastBody.startsWith("appKey=YOUR_APP_KEY&appScrect=YOUR_APP_SECRET&feedbackJson="));
		assertEquals("SCC_002", ((BaseInfo) result[0]).code);
	}

	@Test
	public void channelClassesComeBackWithTheCallersTime() throws Exception {
		UserData.setSharedPreferences(context, "epg.liveCate", base + "epg/liveCate.json");
		runAndWait(new AsyncChannelClassifyEpg(context, "2", 777L, new Inter.OnChannelClassifyEpgInter() {
			@Override
			public void back(ChannelClassifyEpgInfo info, long time) {
				result[0] = info;
				result[1] = time;
				called = true;
			}
		}));
		assertEquals("typeIds=2", lastQuery.substring(lastQuery.lastIndexOf('&') + 1));
		assertEquals(777L, result[1]);
		ChannelClassifyEpgInfo info = (ChannelClassifyEpgInfo) result[0];
		assertEquals("湖南卫视", info.parentChannelList.get(0).childChannelList.get(0).zh_name);
	}

	@Test
	public void aServerErrorGivesNullWithTheTime() throws Exception {
		UserData.setSharedPreferences(context, "epg.liveCate", base + "epg/broken.json");
		runAndWait(new AsyncChannelClassifyEpg(context, "2", 5L, new Inter.OnChannelClassifyEpgInter() {
			@Override
			public void back(ChannelClassifyEpgInfo info, long time) {
				result[0] = info;
				result[1] = time;
				called = true;
			}
		}));
		assertNull(result[0]);
		assertEquals(5L, result[1]);
	}
}
