package obvivex.android.common.otherapk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.download.obvivex.LocalFileServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// ObvivexADApp waits on its stand-ins; drop this once it compiles
@Config(application = android.app.Application.class)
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

		loadingApk.loadingApkRunMethodNew("http://www.example/v.html", "", "M", "1", "", "t", new LoadingApk.LoadingMethodEndNewListener() {
			public void end(String result, boolean findNotApk, String time) {
				results.add(result + "|" + findNotApk + "|" + time);
			}
		});
		waitForResults(2);
		// DexClassLoader opens the file but finds no com.obvivex.playerurl.PlayerUrlActivity in it (the
		// stand-in has no dex, and Robolectric's JVM could not define classes from one): no URL, "plug-in missing"
		assertEquals("null|false|t", results.get(1));

		// a missing file on the server is a failed download
		loadingApk.dowloadingApk(server.url("/apk/none.apk"), listener());
		waitForResults(3);
		assertEquals(Boolean.FALSE, results.get(2));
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

	/** The plug-in can't be had: an APK-shaped zip with no code stands in for it. */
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
