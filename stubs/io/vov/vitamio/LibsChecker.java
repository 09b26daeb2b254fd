// Stand-in for Vitamio's io.vov.vitamio.LibsChecker: the engine here is Android's own media player
// (see Vitamio), so there are no native libraries to check or unpack.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

	/** True when the player engine can be used; Android's MediaPlayer is always present. */
	public static boolean checkVitamioLibs(Activity context) {
		return Vitamio.isInitialized() || Vitamio.initialize(context, 0);
	}
}
