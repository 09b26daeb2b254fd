// Stand-in for org.teleal.cling.model.meta.LocalService (Cling UPnP library, not served by any registry): a
// service this app offers; its manager runs the actions on the implementation object.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.DefaultServiceManager;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

public class LocalService<T> extends Service {

	private DefaultServiceManager<T> manager;

	public LocalService(ServiceType serviceType, ServiceId serviceId, String[] actionNames) {
		super(serviceType, serviceId, actionNames);
	}

	public void setManager(DefaultServiceManager<T> manager) {
		this.manager = manager;
	}

	@Override
	public void execute(ActionInvocation invocation) throws Exception {
		if (manager == null) {
			throw new IllegalStateException("no service manager set");
		}
		manager.execute(invocation);
	}
}
