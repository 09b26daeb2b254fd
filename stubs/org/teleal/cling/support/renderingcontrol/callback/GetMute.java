// Stand-in for org.teleal.cling.support.renderingcontrol.callback.GetMute (Cling UPnP library, not served by
// any registry): whether the master channel is muted.
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class GetMute extends ActionCallback {

	public GetMute(Service service) {
		super(service, "GetMute");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Channel", "Master");
	}

	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, "1".equals(invocation.getOutput("CurrentMute")));
	}

	public abstract void received(ActionInvocation actionInvocation, boolean currentMute);
}
