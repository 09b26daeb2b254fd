// Stand-in for org.teleal.cling.support.avtransport.callback.Play (Cling UPnP library, not served by any
// registry): the AVTransport Play action.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class Play extends ActionCallback {

	public Play(Service service) {
		super(service, "Play");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Speed", "1");
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
