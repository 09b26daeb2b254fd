// Stand-in for org.teleal.cling.support.model.PositionInfo (Cling UPnP library, not served by any registry):
// answer of GetPositionInfo, times as "HH:MM:SS".
package org.teleal.cling.support.model;

import org.teleal.cling.model.ModelUtil;

public class PositionInfo {

	private final String trackDuration;
	private final String relTime;

	public PositionInfo(String trackDuration, String relTime) {
		this.trackDuration = trackDuration;
		this.relTime = relTime;
	}

	public String getTrackDuration() {
		return trackDuration;
	}

	public String getRelTime() {
		return relTime;
	}

	public long getTrackElapsedSeconds() {
		return seconds(relTime);
	}

	public long getTrackDurationSeconds() {
		return seconds(trackDuration);
	}

	private static long seconds(String time) {
		try {
			return ModelUtil.fromTimeString(time);
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
