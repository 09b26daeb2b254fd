// Stand-in for org.teleal.cling.support.avtransport.callback.Pause (Cling UPnP library, not served by any
// registry): the AVTransport Pause action.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {

	public Pause(Service service) {
		super(service, "Pause");
		actionInvocation.setInput("InstanceID", "0");
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
