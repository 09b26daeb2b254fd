// Stand-in for org.teleal.cling.support.model.TransportInfo (Cling UPnP library, not served by any registry):
// answer of GetTransportInfo.
package org.teleal.cling.support.model;

public class TransportInfo {

	private final TransportState currentTransportState;

	public TransportInfo(TransportState currentTransportState) {
		this.currentTransportState = currentTransportState;
	}

	public TransportState getCurrentTransportState() {
		return currentTransportState;
	}
}
