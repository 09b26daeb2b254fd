// Stand-in for org.teleal.cling.support.renderingcontrol.callback.SetMute (Cling UPnP library, not served by
// any registry): mutes or unmutes the master channel.
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class SetMute extends ActionCallback {

	public SetMute(Service service, boolean desiredMute) {
		super(service, "SetMute");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Channel", "Master");
		actionInvocation.setInput("DesiredMute", desiredMute ? "1" : "0");
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
