package obvivex.android.common.otherapk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.download.obvivex.LocalFileServer;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;

import obvivex.android.common.downloadfile.DownloadTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingApkTest {
	private LocalFileServer server;
	private Application app;
	private final List<Object> results = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		server = new LocalFileServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void downloadsThePlugInFile() throws Exception {
		byte[] apk = plugInStandIn();
		String url = server.put("/apk/playerurl_v3.apk", apk);
		LoadingApk loadingApk = new LoadingApk(app);
		loadingApk.dowloadingApk(url, listener());
		waitForResults(1);
		assertEquals(Boolean.TRUE, results.get(0));
		File dir = new File(app.getFilesDir(), "apk");
		assertArrayEquals(apk, Files.readAllBytes(new File(dir, "ObvivexPlayerUrl.apk").toPath()));
		assertFalse(new File(dir, "_temp").exists());

		// the plug-in (its stand-in, found by the DexClassLoader through the app's class loader) turns the
		// episode link into play addresses and LoadingApk hands its answer to the listener
		String link = "http://media.example/media/T2002_sina_3.mp4";
		loadingApk.loadingApkRunMethodNew(link, "", "T", "T2002_3", "", "t", new LoadingApk.LoadingMethodEndNewListener() {
			public void end(String result, boolean findNotApk, String time) {
				results.add(findNotApk + "|" + time + "|" + result);
			}
		});
		waitForResults(2);
		assertTrue(((String) results.get(1)).startsWith("true|t|"));
		VideoPlayUrl answer = JsonParsePlayerUrl.parseLocalAPKDataPlay(((String) results.get(1)).substring(7));
		assertEquals(link, answer.videoResourceInfos.get(0).iphone);

		// a missing file on the server is a failed download
		loadingApk.dowloadingApk(server.url("/apk/none.apk"), listener());
		waitForResults(3);
		assertEquals(Boolean.FALSE, results.get(2));
	}

	/** A plug-in download cut off after its last segment was written is taken up again, not counted as done. */
	@Test
	public void anInterruptedDownloadWhoseLastPartCameFirstIsFinished() throws Exception {
		byte[] apk = plugInStandIn();
		String url = server.put("/apk/playerurl_v3.apk", apk);
		File file = new File(app.getFilesDir(), "ObvivexPlayerUrl.apk");
		File record = new File(app.getFilesDir(), "_temp");
		// what the eight segments left behind: only the last one is written, and its position is past its end
		int part = apk.length / 8;
		byte[] written = new byte[apk.length];
		System.arraycopy(apk, 7 * part, written, 7 * part, apk.length - 7 * part);
		Files.write(file.toPath(), written);
		DataOutputStream out = new DataOutputStream(new FileOutputStream(record));
		out.writeInt(8);
		for (int i = 0; i < 8; i++) {
			long end = i == 7 ? apk.length - 1 : (i + 1) * part - 1;
			out.writeLong(i * part);
			out.writeLong(end);
			out.writeLong(i == 7 ? end + 1 : i * part);
		}
		out.writeLong(apk.length);
		out.writeUTF("playerurl_v3.apk");
		out.close();

		assertTrue(new DownloadTask(file, record, url, 0L).download());
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
	}

	private LoadingApk.LoadingApkEndListener listener() {
		return new LoadingApk.LoadingApkEndListener() {
			public void end(boolean isSuccess) {
				results.add(isSuccess);
			}
		};
	}

	private void waitForResults(int n) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (results.size() < n && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(n, results.size());
	}

	/** The plug-in file can't be had: an APK-shaped zip with no code stands in for the downloaded file. */
	private static byte[] plugInStandIn() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("assets/release.txt"));
		zip.write("name=ObvivexPlayerUrl.apk\n".getBytes("UTF-8"));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}
}
