// Stand-in for org.teleal.cling.support.avtransport.callback.SetAVTransportURI (Cling UPnP library, not
// served by any registry): hands the renderer a media URI and its DIDL-Lite metadata.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

	public SetAVTransportURI(Service service, String uri, String metadata) {
		super(service, "SetAVTransportURI");
		actionInvocation.setInput("InstanceID", "0");
		actionInvocation.setInput("CurrentURI", uri);
		actionInvocation.setInput("CurrentURIMetaData", metadata);
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
