// Stand-in for org.teleal.cling.registry.RegistryListener (Cling UPnP library, not served by any registry):
// what a registry tells its listeners about devices coming and going.
package org.teleal.cling.registry;

import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;

public interface RegistryListener {

	void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device);

	void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex);

	void remoteDeviceAdded(Registry registry, RemoteDevice device);

	void remoteDeviceUpdated(Registry registry, RemoteDevice device);

	void remoteDeviceRemoved(Registry registry, RemoteDevice device);

	void localDeviceAdded(Registry registry, LocalDevice device);

	void localDeviceRemoved(Registry registry, LocalDevice device);

	void beforeShutdown(Registry registry);

	void afterShutdown();
}
