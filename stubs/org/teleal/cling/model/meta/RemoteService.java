// Stand-in for org.teleal.cling.model.meta.RemoteService (Cling UPnP library, not served by any registry): a
// service of a device elsewhere; its control endpoint stands for the device's control URL.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

public class RemoteService extends Service {

	/**
	 * What answers the control requests sent to the service.
	 */
	public interface ControlEndpoint {
		void control(ActionInvocation invocation) throws Exception;
	}

	private final ControlEndpoint endpoint;

	public RemoteService(ServiceType serviceType, ServiceId serviceId, String[] actionNames, ControlEndpoint endpoint) {
		super(serviceType, serviceId, actionNames);
		this.endpoint = endpoint;
	}

	@Override
	public void execute(ActionInvocation invocation) throws Exception {
		endpoint.control(invocation);
	}
}
