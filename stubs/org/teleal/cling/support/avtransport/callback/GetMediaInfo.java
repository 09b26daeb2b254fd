// Stand-in for org.teleal.cling.support.avtransport.callback.GetMediaInfo (Cling UPnP library, not served by
// any registry): the duration of the loaded media.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.MediaInfo;

public abstract class GetMediaInfo extends ActionCallback {

	public GetMediaInfo(Service service) {
		super(service, "GetMediaInfo");
		actionInvocation.setInput("InstanceID", "0");
	}

	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, new MediaInfo((String) invocation.getOutput("MediaDuration")));
	}

	public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);
}
