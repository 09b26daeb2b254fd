// Stand-in for org.teleal.cling.support.avtransport.callback.GetTransportInfo (Cling UPnP library, not served
// by any registry): the renderer's transport state.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {

	public GetTransportInfo(Service service) {
		super(service, "GetTransportInfo");
		actionInvocation.setInput("InstanceID", "0");
	}

	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, new TransportInfo(
				TransportState.valueOf((String) invocation.getOutput("CurrentTransportState"))));
	}

	public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
