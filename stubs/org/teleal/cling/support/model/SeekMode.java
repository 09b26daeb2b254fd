// Stand-in for org.teleal.cling.support.model.SeekMode (Cling UPnP library, not served by any registry): the
// unit of a seek target.
package org.teleal.cling.support.model;

public enum SeekMode {
	TRACK_NR, ABS_TIME, REL_TIME
}
