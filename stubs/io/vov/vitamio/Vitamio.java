// Stand-in for Vitamio's io.vov.vitamio.Vitamio: the player engine is Android's own
// android.media.MediaPlayer, so initialising only records that it is ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
	private static boolean sInitialized;

	/** rawId names the packed native libraries of the real engine; none are needed here. */
	public static boolean initialize(Context context, int rawId) {
		sInitialized = true;
		return sInitialized;
	}

	static boolean isInitialized() {
		return sInitialized;
	}
}
