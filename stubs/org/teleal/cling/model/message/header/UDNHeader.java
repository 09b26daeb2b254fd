// Stand-in for org.teleal.cling.model.message.header.UDNHeader (Cling UPnP library, not served by any
// registry): a search target naming one device.
package org.teleal.cling.model.message.header;

import org.teleal.cling.model.types.UDN;

public class UDNHeader {

	private final UDN value;

	public UDNHeader(UDN udn) {
		this.value = udn;
	}

	public UDN getValue() {
		return value;
	}
}
