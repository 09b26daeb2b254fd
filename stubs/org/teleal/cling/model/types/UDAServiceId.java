// Stand-in for org.teleal.cling.model.types.UDAServiceId (Cling UPnP library, not served by any registry): a
// service id of the UPnP forum namespace.
package org.teleal.cling.model.types;

public class UDAServiceId extends ServiceId {

	public static final String DEFAULT_NAMESPACE = "upnp-org";

	public UDAServiceId(String id) {
		super(DEFAULT_NAMESPACE, id);
	}
}
