// Stand-in for org.teleal.cling.controlpoint.ActionCallback (Cling UPnP library, not served by any registry):
// one action invocation that the control point runs on its own thread, reporting success or failure.
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {

	protected final ActionInvocation actionInvocation;
	protected final Service service;

	/**
	 * service may be null or lack the action: the run then reports a failure.
	 */
	protected ActionCallback(Service service, String actionName) {
		this.service = service;
		this.actionInvocation = new ActionInvocation(service != null ? service.getAction(actionName) : null, actionName);
	}

	public void run() {
		if (service == null || actionInvocation.getAction() == null) {
			String msg = "Action not available: " + actionInvocation.getActionName();
			failure(actionInvocation, new UpnpResponse(UpnpResponse.INTERNAL_SERVER_ERROR, msg), msg);
			return;
		}
		try {
			service.execute(actionInvocation);
		} catch (Exception e) {
			String msg = "Error: " + e.getMessage();
			failure(actionInvocation, new UpnpResponse(UpnpResponse.INTERNAL_SERVER_ERROR, e.getMessage()), msg);
			return;
		}
		success(actionInvocation);
	}

	public abstract void success(ActionInvocation invocation);

	public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
