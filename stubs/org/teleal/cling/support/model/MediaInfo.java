// Stand-in for org.teleal.cling.support.model.MediaInfo (Cling UPnP library, not served by any registry):
// answer of GetMediaInfo.
package org.teleal.cling.support.model;

public class MediaInfo {

	private final String mediaDuration;

	public MediaInfo(String mediaDuration) {
		this.mediaDuration = mediaDuration;
	}

	public String getMediaDuration() {
		return mediaDuration;
	}
}
