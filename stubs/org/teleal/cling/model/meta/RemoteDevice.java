// Stand-in for org.teleal.cling.model.meta.RemoteDevice (Cling UPnP library, not served by any registry): a
// device found on the network.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.DeviceType;

public class RemoteDevice extends Device {

	public RemoteDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, RemoteService[] services) {
		super(identity, type, details, services);
	}
}
