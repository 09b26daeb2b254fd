// Stand-in for the local network that an SSDP search would reach: the renderers (TVs) that answer a search of
// Cling's control point. One renderer, "Living Room TV", is on it from the start.
package org.teleal.cling.standin;

import org.teleal.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInNetwork {

	private static final List<StandInRenderer> RENDERERS = new CopyOnWriteArrayList<StandInRenderer>();

	static {
		RENDERERS.add(new StandInRenderer("Living Room TV", "StandIn"));
	}

	/**
	 * The renderers on the network; add or remove to change what a search finds.
	 */
	public static List<StandInRenderer> renderers() {
		return RENDERERS;
	}

	public static List<RemoteDevice> devices() {
		List<RemoteDevice> devices = new ArrayList<RemoteDevice>();
		for (StandInRenderer renderer : RENDERERS) {
			devices.add(renderer.getDevice());
		}
		return devices;
	}
}
