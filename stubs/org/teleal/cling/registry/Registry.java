// Stand-in for org.teleal.cling.registry.Registry (Cling UPnP library, not served by any registry): the known
// local and remote devices; every change is told to the listeners.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.UDN;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {

	private final List<RegistryListener> listeners = new CopyOnWriteArrayList<RegistryListener>();
	private final Map<UDN, Device> devices = new LinkedHashMap<UDN, Device>();

	public void addListener(RegistryListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void addDevice(LocalDevice device) {
		synchronized (devices) {
			devices.put(device.getIdentity().getUdn(), device);
		}
		for (RegistryListener listener : listeners) {
			listener.localDeviceAdded(this, device);
		}
	}

	/**
	 * A device already known is updated (its announcement renewed), a new one is discovered and added.
	 */
	public void addDevice(RemoteDevice device) {
		boolean known;
		synchronized (devices) {
			known = devices.containsKey(device.getIdentity().getUdn());
			devices.put(device.getIdentity().getUdn(), device);
		}
		for (RegistryListener listener : listeners) {
			if (known) {
				listener.remoteDeviceUpdated(this, device);
			} else {
				listener.remoteDeviceDiscoveryStarted(this, device);
				listener.remoteDeviceAdded(this, device);
			}
		}
	}

	/**
	 * Returns whether a device with that UDN was known.
	 */
	public boolean removeDevice(UDN udn) {
		Device device;
		synchronized (devices) {
			device = devices.remove(udn);
		}
		if (device == null) {
			return false;
		}
		for (RegistryListener listener : listeners) {
			if (device instanceof LocalDevice) {
				listener.localDeviceRemoved(this, (LocalDevice) device);
			} else {
				listener.remoteDeviceRemoved(this, (RemoteDevice) device);
			}
		}
		return true;
	}

	/**
	 * Every device here is a root device, so rootOnly changes nothing.
	 */
	public Device getDevice(UDN udn, boolean rootOnly) {
		synchronized (devices) {
			return devices.get(udn);
		}
	}

	public void shutdown() {
		for (RegistryListener listener : listeners) {
			listener.beforeShutdown(this);
		}
		synchronized (devices) {
			devices.clear();
		}
		for (RegistryListener listener : listeners) {
			listener.afterShutdown();
		}
		listeners.clear();
	}
}
