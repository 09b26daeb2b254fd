// Stand-in for org.teleal.cling.support.model.Res (Cling UPnP library, not served by any registry): a
// resource (URL) of a DIDL object.
package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

public class Res {

	private final ProtocolInfo protocolInfo;
	private final Long size;
	private final String value;
	private String duration;

	public Res(MimeType mimeType, Long size, String value) {
		this(new ProtocolInfo(mimeType), size, value);
	}

	public Res(ProtocolInfo protocolInfo, Long size, String value) {
		this.protocolInfo = protocolInfo;
		this.size = size;
		this.value = value;
	}

	public ProtocolInfo getProtocolInfo() {
		return protocolInfo;
	}

	public Long getSize() {
		return size;
	}

	public String getValue() {
		return value;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
