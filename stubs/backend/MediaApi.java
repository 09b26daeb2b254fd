// Part of the back-end stand-in (see BackendServer): the update check and player plug-in info (XML of
// client.*.example/IService), APK files, the ad log report (T2O-API), ad goods pages, images under /adsync/image/ and media files
// (MP4, live and on-demand M3U8 playlists with their segments), all made from the seed and the request.
package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class MediaApi {

	/** Ad log reports received, and the count per ad. */
	static final List<String> reports = new ArrayList<String>();
	static final Map<String, Integer> reportCount = new HashMap<String, Integer>();

	static synchronized Object handle(BackendServer.Req r) throws Exception {
		String p = r.path;
		String name = p.substring(p.lastIndexOf('/') + 1);
		JsonObject seed = BackendServer.seed;
		if (p.equals("/IService/IService_update.do")) {
			r.contentType = "text/xml;charset=UTF-8";
			JsonObject u = seed.getAsJsonObject("update");
			if (compare(str(u, "newversion"), r.s("version")) <= 0) {
				// no newer version: type 0 (the client updates only on type 1)
				return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><upgrade newversion=\"" + xml(str(u, "newversion")) + "\" type=\"0\"/></response>";
			}
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><upgrade");
			for (String k : new String[] {"newversion", "type", "url", "url2", "changes", "contents"}) {
				sb.append(' ').append(k).append("=\"").append(xml(str(u, k))).append('"');
			}
			return sb.append("/></response>").toString();
		} else if (p.equals("/IService/IService_getAdsInfo.do")) {
			r.contentType = "text/xml;charset=UTF-8";
			JsonObject a = seed.getAsJsonObject("playerApk");
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + (r.s("position").equals("apk") ? "<Apk apk_type=\"" + str(a, "apk_type")
					+ "\" apk_url=\"" + xml(str(a, "apk_url")) + "\" version=\"" + str(a, "version") + "\"/>" : "") + "</response>";
		} else if (p.equals("/T2O-API/api/v1/log/report.xml")) {
			r.contentType = "text/xml;charset=UTF-8";
			String ad = r.s("adID");
			reports.add(r.s("deviceId") + " " + r.s("actionType") + " " + ad);
			reportCount.put(ad, reportCount.containsKey(ad) ? reportCount.get(ad) + 1 : 1);
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><code>" + (ad.isEmpty() ? 1 : 0) + "</code><adID>" + xml(ad)
					+ "</adID><count>" + reportCount.get(ad) + "</count></response>";
		} else if (p.endsWith(".apk") && (seed.toString().contains("/" + name + "\"") || seed.getAsJsonArray("downloads").toString().contains('"' + name + '"'))) {
			r.contentType = "application/vnd.android.package-archive";
			return apk(name);
		} else if (p.matches("/item/\\d+") && AccountApi.find(TvApi.ads, "id", name) != null) {
			r.contentType = "text/html;charset=UTF-8";
			JsonObject ad = AccountApi.find(TvApi.ads, "id", name);
			return "<html><head><title>" + xml(str(ad, "adTbTit")) + "</title></head><body><img src=\"" + TvApi.IMG + str(ad, "picUrl")
					+ "\"/><h1>" + xml(str(ad, "adTbTit")) + "</h1><p>" + xml(str(ad, "content")) + "</p><p>¥" + str(ad, "amout") + "</p></body></html>";
		} else if (p.startsWith("/adsync/image/") && knownImage(name)) {
			r.contentType = "image/png";
			return png(name);
		} else if (p.startsWith("/media/") && p.endsWith(".mp4") && TvApi.video(name.split("_")[0]) != null) {
			r.contentType = "video/mp4";
			return mp4(name);
		} else if (p.matches("/live/[^/]+\\.m3u8") && TvApi.channel(name.substring(0, name.length() - 5)) != null) {
			r.contentType = "application/vnd.apple.mpegurl";
			long seq = System.currentTimeMillis() / 10000;
			StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
			for (long i = seq; i < seq + 3; i++) {
				sb.append("#EXTINF:10.0,\n").append(name.substring(0, name.length() - 5)).append('/').append(i).append(".ts\n");
			}
			return sb.toString();
		} else if (p.equals("/playerCode2.0/source/api.m3u8") || p.startsWith("/media/") && p.endsWith(".m3u8")) {
			r.contentType = "application/vnd.apple.mpegurl";
			String base = p.startsWith("/media/") ? name.substring(0, name.length() - 5) : "api";
			StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
			for (int i = 0; i < 3; i++) {
				sb.append("#EXTINF:10.0,\n").append(base).append('/').append(i).append(".ts\n");
			}
			return sb.append("#EXT-X-ENDLIST\n").toString();
		} else if (p.endsWith(".ts") && (p.startsWith("/live/") || p.startsWith("/media/") || p.startsWith("/playerCode2.0/"))) {
			r.contentType = "video/mp2t";
			return ts(p);
		}
		return null;
	}

	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	static int number(String s) {
		String digits = s.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	static String xml(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace("\n", "&#10;");
	}

	/** Image names the seed uses (goods, shop ads, ads, channel icons) and each video's and star's picture. */
	static boolean knownImage(String name) {
		Matcher m = Pattern.compile("\"([\\w.-]+\\.(png|jpg))\"").matcher(BackendServer.seed.toString());
		while (m.find()) {
			if (m.group(1).equals(name)) {
				return true;
			}
		}
		String id = name.replaceAll("\\.jpg$", "");
		return name.endsWith(".jpg") && (TvApi.video(id) != null || AccountApi.find(TvApi.stars, "id", id) != null);
	}

	/** A 64x64 PNG in a colour made from the name, so each picture differs. */
	static byte[] png(String name) throws Exception {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = name.hashCode() & 0xffffff;
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The file of that name in the stand-in's files/ folder when there is one (e.g. a plug-in), else an APK-shaped zip naming itself. */
	static byte[] apk(String name) throws Exception {
		File f = new File(BackendServer.DIR, "files/" + name);
		if (f.isFile()) {
			FileInputStream in = new FileInputStream(f);
			byte[] b = BackendServer.readAll(in);
			in.close();
			return b;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("assets/release.txt"));
		zip.write(("name=" + name + "\n").getBytes("UTF-8"));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}

	/** An MP4 of a size made from the name: an ftyp box, then an mdat box of filler bytes. */
	static byte[] mp4(String name) throws Exception {
		int size = 32 * 1024 + (name.hashCode() & 0x7fff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
		int mdat = size - 24;
		out.write(new byte[] {(byte) (mdat >>> 24), (byte) (mdat >>> 16), (byte) (mdat >>> 8), (byte) mdat, 'm', 'd', 'a', 't'});
		for (int i = 8; i < mdat; i++) {
			out.write((i * 31 + name.length()) & 0xff);
		}
		return out.toByteArray();
	}

	/** A transport-stream segment: 188-byte packets with the sync byte, carrying the path. */
	static byte[] ts(String path) throws Exception {
		byte[] label = path.getBytes("UTF-8");
		byte[] b = new byte[188 * 20];
		for (int i = 0; i < b.length; i++) {
			b[i] = i % 188 == 0 ? 0x47 : label[i % label.length];
		}
		return b;
	}
}
