// Stand-in for org.teleal.cling.support.renderingcontrol.callback.SetVolume (Cling UPnP library, not served
// by any registry): sets the master volume.
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {

	public SetVolume(Service service, long newVolume) {
		super(service, "SetVolume");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Channel", "Master");
		actionInvocation.setInput("DesiredVolume", String.valueOf(newVolume));
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
