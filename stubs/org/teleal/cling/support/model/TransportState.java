// Stand-in for org.teleal.cling.support.model.TransportState (Cling UPnP library, not served by any
// registry): the states of an AVTransport.
package org.teleal.cling.support.model;

public enum TransportState {
	STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
