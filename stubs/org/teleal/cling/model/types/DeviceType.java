// Stand-in for org.teleal.cling.model.types.DeviceType (Cling UPnP library, not served by any registry):
// urn:namespace:device:type:version.
package org.teleal.cling.model.types;

public class DeviceType {

	private final String namespace;
	private final String type;
	private final int version;

	public DeviceType(String namespace, String type, int version) {
		this.namespace = namespace;
		this.type = type;
		this.version = version;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":device:" + type + ":" + version;
	}
}
