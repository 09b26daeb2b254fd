// Stand-in for org.teleal.cling.controlpoint.ControlPoint (Cling UPnP library, not served by any registry):
// runs action callbacks on a thread pool and searches for devices. No SSDP goes on the network: a search
// finds the stand-in renderers of org.teleal.cling.standin.StandInNetwork and the registry announces them.
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.message.header.UDNHeader;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.standin.StandInNetwork;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ControlPoint {

	private final Registry registry;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public ControlPoint(Registry registry) {
		this.registry = registry;
	}

	public Future<?> execute(ActionCallback callback) {
		return executor.submit(callback);
	}

	/**
	 * Every renderer on the stand-in network answers; the registry adds it, or updates it when known.
	 */
	public void search() {
		executor.submit(new Runnable() {
			public void run() {
				for (RemoteDevice device : StandInNetwork.devices()) {
					registry.addDevice(device);
				}
			}
		});
	}

	/**
	 * Only the renderer with the header's UDN answers.
	 */
	public void search(final UDNHeader header) {
		executor.submit(new Runnable() {
			public void run() {
				for (RemoteDevice device : StandInNetwork.devices()) {
					if (device.getIdentity().getUdn().equals(header.getValue())) {
						registry.addDevice(device);
					}
				}
			}
		});
	}
}
