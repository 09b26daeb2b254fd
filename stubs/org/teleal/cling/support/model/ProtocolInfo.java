// Stand-in for org.teleal.cling.support.model.ProtocolInfo (Cling UPnP library, not served by any registry):
// "protocol:network:contentFormat:additional".
package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

public class ProtocolInfo {

	private final String value;

	public ProtocolInfo(String value) {
		this.value = value;
	}

	public ProtocolInfo(MimeType mimeType) {
		this.value = "http-get:*:" + mimeType + ":*";
	}

	@Override
	public String toString() {
		return value;
	}
}
