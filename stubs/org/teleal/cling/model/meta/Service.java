// Stand-in for org.teleal.cling.model.meta.Service (Cling UPnP library, not served by any registry): a
// service of a device with its actions; subclasses run an invocation locally or on the remote device.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Service {

	private final ServiceType serviceType;
	private final ServiceId serviceId;
	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();
	private Device device;

	protected Service(ServiceType serviceType, ServiceId serviceId, String[] actionNames) {
		this.serviceType = serviceType;
		this.serviceId = serviceId;
		for (String name : actionNames) {
			actions.put(name, new Action(name, this));
		}
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public ServiceId getServiceId() {
		return serviceId;
	}

	/**
	 * null when the service has no action of that name.
	 */
	public Action getAction(String name) {
		return actions.get(name);
	}

	public Device getDevice() {
		return device;
	}

	void setDevice(Device device) {
		this.device = device;
	}

	/**
	 * Runs the invocation, filling its output; throws when the action fails.
	 */
	public abstract void execute(ActionInvocation invocation) throws Exception;
}
