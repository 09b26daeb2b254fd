// Stand-in for Vitamio's io.vov.vitamio.widget.Global: the error kinds VideoView reports to
// IPlayerCallback.onErrorAppeared.
package io.vov.vitamio.widget;

public class Global {

	public enum VideoPlayerError {
		/** the engine stopped (android MEDIA_ERROR_SERVER_DIED) */
		SERVER_DIED,
		/** the source could not be read (file or network) */
		IO,
		/** any other failure */
		UNKNOWN
	}
}
