package com.obvivex.adsdk2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.obvivex.adsdk2.iter.IADRecognitionListener;

/**
 * 电视声音识别客户端：从麦克风录一段声音，发给识别服务，把服务应答的JSON交给监听者。
 * 识别服务地址可用系统属性 adsdk2.recognize.url 改写。
 */
public class ADRecognizer {

	public static final String RECOGNIZE_URL = "http://adsdk.tvportal.example/adsdk2/recognize";

	/** 录音不能开始时交给监听者的应答（未打开录音权限） */
	static final String NO_RECORD_PERMISSION = "{\"status\":{\"code\":2000}}";

	private static final int SAMPLE_RATE = 8000;
	/** 录音时长：4秒，16位单声道 */
	private static final int RECORD_BYTES = SAMPLE_RATE * 2 * 4;
	private static final int TIME_OUT = 8 * 1000;

	private IADRecognitionListener listener;
	private Handler handler;
	private volatile RecognizeThread current;
	/** 同一时刻只允许一个线程占用麦克风 */
	private final Object recordLock = new Object();

	public ADRecognizer(Context context, IADRecognitionListener listener) {
		this.listener = listener;
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 开始录音识别；正在识别时先取消上一次
	 */
	public void start() {
		cancel();
		current = new RecognizeThread();
		current.start();
	}

	/**
	 * 停止录音，丢弃这次识别的结果
	 */
	public void cancel() {
		RecognizeThread t = current;
		current = null;
		if (t != null) {
			t.cancelled = true;
		}
	}

	private class RecognizeThread extends Thread {

		volatile boolean cancelled;

		@Override
		public void run() {
			byte[] pcm;
			synchronized (recordLock) {
				pcm = record();
			}
			String result;
			if (pcm == null) {
				result = NO_RECORD_PERMISSION;
			} else if (cancelled) {
				return;
			} else {
				result = send(pcm);
			}
			deliver(result);
		}

		private byte[] record() {
			int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			if (bufferSize <= 0) {
				bufferSize = 2048;
			}
			AudioRecord recorder;
			try {
				recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			} catch (Exception e) {
				return null;
			}
			try {
				if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
					return null;
				}
				recorder.startRecording();
				if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
					return null;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[bufferSize];
				while (!cancelled && out.size() < RECORD_BYTES) {
					int n = recorder.read(buffer, 0, Math.min(buffer.length, RECORD_BYTES - out.size()));
					if (n < 0) {
						return null;
					}
					out.write(buffer, 0, n);
				}
				recorder.stop();
				return out.toByteArray();
			} catch (Exception e) {
				return null;
			} finally {
				recorder.release();
			}
		}

		/**
		 * 把录音（16位PCM）POST给识别服务，返回应答内容；失败返回null
		 */
		private String send(byte[] pcm) {
			HttpURLConnection conn = null;
			try {
				String url = System.getProperty("adsdk2.recognize.url", RECOGNIZE_URL);
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(TIME_OUT);
				conn.setReadTimeout(TIME_OUT);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "audio/L16; rate=" + SAMPLE_RATE + "; channels=1");
				OutputStream os = conn.getOutputStream();
				os.write(pcm);
				os.close();
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				in.close();
				return new String(bos.toByteArray(), "UTF-8");
			} catch (Exception e) {
				return null;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		private void deliver(final String result) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (!cancelled && current == RecognizeThread.this) {
						current = null;
						listener.onRecognizeResults(result);
					}
				}
			});
		}
	}
}
