package com.download.obvivex.playvideo.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The local playback server over a downloaded folder: playlist, segment from a Range offset, 404s. */
public class MiniServerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MiniServer server;

	@Before
	public void setUp() throws Exception {
		File root = tmp.newFolder("202T1");
		Files.write(new File(root, "list.m3u8").toPath(), "#EXTM3U\n#EXTINF:10,\nseg0\n#EXT-X-ENDLIST\n".getBytes("UTF-8"));
		Files.write(new File(root, "seg0").toPath(), new byte[] { 0x47, 1, 2, 3, 4, 5, 6, 7 });
		Files.write(new File(tmp.getRoot(), "secret").toPath(), "x".getBytes("UTF-8"));
		server = new MiniServer(0, root.getAbsolutePath());
		new Thread(new Runnable() {
			public void run() {
				server.start();
			}
		}).start();
	}

	@After
	public void tearDown() {
		server.close();
	}

	@Test
	public void servesPlaylistAndSegmentsUnderItsRootOnly() throws Exception {
		String[] playlist = get("/list.m3u8", null);
		assertTrue(playlist[0], playlist[0].startsWith("HTTP/1.1 200 OK"));
		assertEquals("#EXTM3U\n#EXTINF:10,\nseg0\n#EXT-X-ENDLIST\n", playlist[1]);

		// a player resuming at byte 4 gets the rest of the segment
		byte[] raw = getBytes("/seg0", "bytes=4-");
		byte[] body = Arrays.copyOfRange(raw, indexOfBody(raw), raw.length);
		assertArrayEquals(new byte[] { 4, 5, 6, 7 }, body);

		assertTrue(get("/missing.ts", null)[0].startsWith("HTTP/1.1 404"));
		assertTrue(get("/../secret", null)[0].startsWith("HTTP/1.1 404"));
		assertTrue(get("/", null)[0].startsWith("HTTP/1.1 404"));
	}

	@Test
	public void playerAskingForAClosedRangeGetsThatPart() throws Exception {
		byte[] raw = getBytes("/seg0", "bytes=4-7");
		assertTrue(new String(raw, "UTF-8").startsWith("HTTP/1.1 206"));
		byte[] body = Arrays.copyOfRange(raw, indexOfBody(raw), raw.length);
		assertArrayEquals(new byte[] { 4, 5, 6, 7 }, body);
	}

	/** Head and body of the answer (the server ends its header lines with the platform newline). */
	private String[] get(String path, String range) throws Exception {
		byte[] raw = getBytes(path, range);
		int b = indexOfBody(raw);
		return new String[] { new String(raw, 0, Math.min(b, raw.length), "UTF-8"), new String(raw, b, raw.length - b, "UTF-8") };
	}

	private byte[] getBytes(String path, String range) throws Exception {
		Socket s = new Socket("127.0.0.1", server.getLocalPort());
		OutputStream out = s.getOutputStream();
		out.write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n"
				+ (range == null ? "" : "Range: " + range + "\r\n") + "\r\n").getBytes("UTF-8"));
		out.flush();
		InputStream in = s.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		s.close();
		return bos.toByteArray();
	}

	private static int indexOfBody(byte[] raw) {
		for (int i = 0; i + 1 < raw.length; i++) {
			if (raw[i] == '\n' && raw[i + 1] == '\n') {
				return i + 2;
			}
		}
		return raw.length;
	}
}
