// Stand-in for org.teleal.cling.model.meta.Device (Cling UPnP library, not served by any registry): identity,
// type, details and services of a UPnP device; equal by UDN.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

public abstract class Device {

	private final DeviceIdentity identity;
	private final DeviceType type;
	private final DeviceDetails details;
	private final Service[] services;

	protected Device(DeviceIdentity identity, DeviceType type, DeviceDetails details, Service[] services) {
		this.identity = identity;
		this.type = type;
		this.details = details;
		this.services = services;
		for (Service service : services) {
			service.setDevice(this);
		}
	}

	public DeviceIdentity getIdentity() {
		return identity;
	}

	public DeviceType getType() {
		return type;
	}

	public DeviceDetails getDetails() {
		return details;
	}

	public Service findService(ServiceId serviceId) {
		for (Service service : services) {
			if (service.getServiceId().equals(serviceId)) {
				return service;
			}
		}
		return null;
	}

	public Service findService(ServiceType serviceType) {
		for (Service service : services) {
			if (service.getServiceType().equals(serviceType)) {
				return service;
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Device && identity.getUdn().equals(((Device) o).identity.getUdn());
	}

	@Override
	public int hashCode() {
		return identity.getUdn().hashCode();
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") Identity: " + identity.getUdn() + ", Root: true";
	}
}
