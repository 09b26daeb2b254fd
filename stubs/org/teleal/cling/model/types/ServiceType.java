// Stand-in for org.teleal.cling.model.types.ServiceType (Cling UPnP library, not served by any registry):
// urn:namespace:service:type:version, equal by namespace and type (any version matches).
package org.teleal.cling.model.types;

public class ServiceType {

	private final String namespace;
	private final String type;
	private final int version;

	public ServiceType(String namespace, String type) {
		this(namespace, type, 1);
	}

	public ServiceType(String namespace, String type, int version) {
		this.namespace = namespace;
		this.type = type;
		this.version = version;
	}

	public String getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ServiceType)) {
			return false;
		}
		ServiceType other = (ServiceType) o;
		return namespace.equals(other.namespace) && type.equals(other.type);
	}

	@Override
	public int hashCode() {
		return namespace.hashCode() * 31 + type.hashCode();
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":service:" + type + ":" + version;
	}
}
