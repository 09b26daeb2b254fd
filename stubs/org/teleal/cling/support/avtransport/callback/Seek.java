// Stand-in for org.teleal.cling.support.avtransport.callback.Seek (Cling UPnP library, not served by any
// registry): the AVTransport Seek action; without a mode the target is a REL_TIME "HH:MM:SS".
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.SeekMode;

public abstract class Seek extends ActionCallback {

	public Seek(Service service, String relativeTimeTarget) {
		this(service, SeekMode.REL_TIME, relativeTimeTarget);
	}

	public Seek(Service service, SeekMode mode, String target) {
		super(service, "Seek");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("Unit", mode.name());
		actionInvocation.setInput("Target", target);
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
