// Stand-in for org.teleal.cling.support.avtransport.callback.Stop (Cling UPnP library, not served by any
// registry): the AVTransport Stop action.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {

	public Stop(Service service) {
		super(service, "Stop");
		actionInvocation.setInput("InstanceID", "0");
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
