package com.syvorix.mediaserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.syvorix.manager.DLNAManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.teleal.cling.support.model.BrowseFlag;

@RunWith(RobolectricTestRunner.class)
public class HttpServerTest {

	@Test
	public void theMediaServerHandsOutASharedFilesBytes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DLNAManager.getInstance(app);
		// this machine's wifi address is the loopback here
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		File file = new File(app.getFilesDir(), "my clip.mp4");
		FileOutputStream out = new FileOutputStream(file);
		out.write("0123456789".getBytes("UTF-8"));
		out.close();

		HttpServerUtil.PORT = 38620;
		MediaServer server = new MediaServer(app);
		try {
			String link = HttpServerUtil.createLinkWithId(URLEncoder.encode(file.getAbsolutePath(), "utf-8"));
			assertEquals("http://127.0.0.1:38620/", link.substring(0, 23));
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			assertEquals(200, conn.getResponseCode());
			assertEquals("0123456789", read(conn.getInputStream()));

			// renderers seek with byte ranges
			conn = (HttpURLConnection) new URL(link).openConnection();
			conn.setRequestProperty("Range", "bytes=4-");
			assertEquals(206, conn.getResponseCode());
			assertEquals("456789", read(conn.getInputStream()));

			conn = (HttpURLConnection) new URL(link + "x").openConnection();
			assertEquals(404, conn.getResponseCode());

			// a file on the device that was never shared is not handed out
			File other = new File(app.getFilesDir(), "private.txt");
			out = new FileOutputStream(other);
			out.write("secret".getBytes("UTF-8"));
			out.close();
			conn = (HttpURLConnection) new URL("http://127.0.0.1:38620/" + URLEncoder.encode(other.getAbsolutePath(), "utf-8")).openConnection();
			assertEquals(404, conn.getResponseCode());
		} finally {
			server.stopHttpServer();
		}
	}

	@Test
	public void aRendererAskingForAllEntriesSeesTheMediaFolders() throws Exception {
		// a requested count of 0 means all entries
		assertEquals(3, new LocalContentDirectoryService().browse("0", BrowseFlag.DIRECT_CHILDREN, "*", 0, 0, null).getContainers().size());
	}

	private static String read(InputStream in) throws Exception {
		StringBuilder sb = new StringBuilder();
		int c;
		while ((c = in.read()) != -1) {
			sb.append((char) c);
		}
		in.close();
		return sb.toString();
	}
}
