// Stand-in for org.teleal.cling.model.types.UDADeviceType (Cling UPnP library, not served by any registry): a
// device type of the UPnP forum namespace.
package org.teleal.cling.model.types;

public class UDADeviceType extends DeviceType {

	public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

	public UDADeviceType(String type, int version) {
		super(DEFAULT_NAMESPACE, type, version);
	}
}
