// Stand-in for org.teleal.cling.model.types.ServiceId (Cling UPnP library, not served by any registry):
// urn:namespace:serviceId:id, equal by namespace and id.
package org.teleal.cling.model.types;

public class ServiceId {

	private final String namespace;
	private final String id;

	public ServiceId(String namespace, String id) {
		this.namespace = namespace;
		this.id = id;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ServiceId)) {
			return false;
		}
		ServiceId other = (ServiceId) o;
		return namespace.equals(other.namespace) && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return namespace.hashCode() * 31 + id.hashCode();
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":serviceId:" + id;
	}
}
