// Stand-in for org.teleal.cling.model.meta.Action (Cling UPnP library, not served by any registry): an action
// a service offers, by name.
package org.teleal.cling.model.meta;

public class Action {

	private final String name;
	private final Service service;

	public Action(String name, Service service) {
		this.name = name;
		this.service = service;
	}

	public String getName() {
		return name;
	}
}
