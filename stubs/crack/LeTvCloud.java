// Stand-in for the LeTV cloud's play-URL lookup (crack.LeTvCloud): the cloud can't be reached
// here, so the play address is derived from the given video address itself.
package crack;

import android.net.Uri;

import com.obvivex.ad.dst.iter.Inter;

public class LeTvCloud {

	/**
	 * Answers on the calling thread: an http(s) address gets the mobile play parameters added;
	 * anything else has no play URL and is answered with "".
	 */
	public static void getPlayVideoPlayUrl(String videoUrl, Inter.leTvCallback callback) {
		String playUrl = "";
		if (videoUrl != null) {
			Uri uri = Uri.parse(videoUrl.trim());
			String scheme = uri.getScheme();
			if (("http".equals(scheme) || "https".equals(scheme)) && uri.getHost() != null) {
				playUrl = uri.buildUpon().appendQueryParameter("format", "1")
						.appendQueryParameter("tag", "mobile").build().toString();
			}
		}
		callback.leTVSuccess(playUrl);
	}
}
