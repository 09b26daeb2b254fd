// Stand-in for org.teleal.cling.model.meta.DeviceIdentity (Cling UPnP library, not served by any registry):
// the UDN and how long an announcement stays valid.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.UDN;

public class DeviceIdentity {

	private final UDN udn;
	private final int maxAgeSeconds;

	public DeviceIdentity(UDN udn) {
		this(udn, 1800);
	}

	public DeviceIdentity(UDN udn, int maxAgeSeconds) {
		this.udn = udn;
		this.maxAgeSeconds = maxAgeSeconds;
	}

	public UDN getUdn() {
		return udn;
	}

	public int getMaxAgeSeconds() {
		return maxAgeSeconds;
	}
}
