/*
 * Declares the callbacks through which the remote player reports failures, position and volume
 * updates, and playing, paused, stopped and end-of-track changes to its caller.
 */
package com.syvorix.remote.processer;

import org.teleal.cling.model.message.UpnpResponse;

public class RemoteImpl {
    public interface RemoteBackListener {
        public void fireOnFailEvent(UpnpResponse operation, String defaultMsg);
        public void fireUpdatePositionEvent(long nowSecond, long durationSecond);
        public void fireOnPlayingEvent();
        public void fireOnPausedEvent();
        public void fireOnEndTrackEvent();
        public void fireOnMiddleEndEvent();
        public void fireOnStopedEvent();
        public void fireBackVolumeEvent(int volume);
    }
}
