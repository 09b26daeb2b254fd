// Stand-in for org.teleal.cling.support.model.DIDLObject (Cling UPnP library, not served by any registry): an
// object of a content directory.
package org.teleal.cling.support.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DIDLObject {

	private final String id;
	private final String parentID;
	private final String title;
	private final String creator;
	private final String upnpClass;
	private final List<Res> resources = new ArrayList<Res>();

	protected DIDLObject(String id, String parentID, String title, String creator, String upnpClass, Res[] resources) {
		this.id = id;
		this.parentID = parentID;
		this.title = title;
		this.creator = creator;
		this.upnpClass = upnpClass;
		this.resources.addAll(Arrays.asList(resources));
	}

	public String getId() {
		return id;
	}

	public String getParentID() {
		return parentID;
	}

	public String getTitle() {
		return title;
	}

	public String getCreator() {
		return creator;
	}

	/**
	 * The upnp:class value, e.g. "object.item.videoItem".
	 */
	public String getUpnpClass() {
		return upnpClass;
	}

	public List<Res> getResources() {
		return resources;
	}
}
