package com.obvivex.adsdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvivex.adsdk2.iter.IADRecognitionListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class ADRecognizerTest {

	static final String ANSWER = "{\"status\":{\"code\":0},\"metaInfoList\":[{\"channel_id\":\"T00860000001\"}]}";

	HttpServer server;
	volatile byte[] received;
	CountDownLatch requested = new CountDownLatch(1);
	String result = "none";

	@Before
	public void startService() throws Exception {
		// the recognition service: keeps what it heard and answers a match
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/adsdk2/recognize", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1) {
					body.write(b, 0, n);
				}
				received = body.toByteArray();
				byte[] answer = ANSWER.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
				requested.countDown();
			}
		});
		server.start();
		System.setProperty("adsdk2.recognize.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/adsdk2/recognize");
		// the microphone hears a constant sample 0x0102
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
				for (int i = offsetInBytes; i < offsetInBytes + sizeInBytes; i++) {
					audioData[i] = (byte) ((i % 2 == 0) ? 2 : 1);
				}
				return sizeInBytes;
			}
		});
	}

	@After
	public void stopService() {
		server.stop(0);
		System.clearProperty("adsdk2.recognize.url");
		ShadowAudioRecord.clearSource();
	}

	ADRecognizer recognizer() {
		Application app = RuntimeEnvironment.getApplication();
		return new ADRecognizer(app, new IADRecognitionListener() {
			@Override
			public void onRecognizeResults(String r) {
				result = r;
			}
		});
	}

	void waitForAnswer() throws Exception {
		assertTrue(requested.await(10, TimeUnit.SECONDS));
		for (int i = 0; i < 100 && "none".equals(result); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void recordsFourSecondsSendsThemAndHandsTheAnswerOn() throws Exception {
		recognizer().start();
		waitForAnswer();
		assertEquals(ANSWER, result);
		// 4 s of 16-bit mono at 8 kHz, as recorded
		assertEquals(64000, received.length);
		assertEquals(2, received[0]);
		assertEquals(1, received[1]);
	}

	@Test
	public void cancelledRecognitionDropsTheAnswerAndNoServiceGivesNull() throws Exception {
		ADRecognizer recognizer = recognizer();
		recognizer.start();
		recognizer.cancel();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("none", result);

		server.stop(0);
		recognizer.start();
		for (int i = 0; i < 200 && "none".equals(result); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(result);
	}
}
