// Stand-in for org.teleal.cling.support.renderingcontrol.callback.GetVolume (Cling UPnP library, not served
// by any registry): the renderer's master volume (0-100).
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {

	public GetVolume(Service service) {
		super(service, "GetVolume");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Channel", "Master");
	}

	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, Integer.parseInt((String) invocation.getOutput("CurrentVolume")));
	}

	public abstract void received(ActionInvocation actionInvocation, int currentVolume);
}
