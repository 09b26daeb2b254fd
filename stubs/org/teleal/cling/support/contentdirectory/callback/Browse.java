// Stand-in for org.teleal.cling.support.contentdirectory.callback.Browse (Cling UPnP library, not served by
// any registry): the ContentDirectory Browse action; the answer's DIDL content goes to received().
package org.teleal.cling.support.contentdirectory.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {

	public enum Status {
		NO_CONTENT, LOADING, OK
	}

	public Browse(Service service, String objectID, BrowseFlag flag, String filter, long firstResult,
			Long maxResults, SortCriterion... orderBy) {
		super(service, "Browse");
		actionInvocation.setInput("ObjectID", objectID);
		actionInvocation.setInput("BrowseFlag", flag);
		actionInvocation.setInput("Filter", filter);
		actionInvocation.setInput("StartingIndex", firstResult);
		actionInvocation.setInput("RequestedCount", maxResults == null ? 999L : maxResults);
		actionInvocation.setInput("SortCriteria", orderBy);
	}

	@Override
	public void run() {
		updateStatus(Status.LOADING);
		super.run();
	}

	@Override
	public void success(ActionInvocation invocation) {
		DIDLContent didl = (DIDLContent) invocation.getOutput("Result");
		if (didl == null) {
			didl = new DIDLContent();
		}
		received(invocation, didl);
		updateStatus(didl.getContainers().isEmpty() && didl.getItems().isEmpty() ? Status.NO_CONTENT : Status.OK);
	}

	public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

	public abstract void updateStatus(Status status);
}
