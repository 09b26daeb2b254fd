// Stand-in for org.teleal.cling.support.model.container.Container (Cling UPnP library, not served by any
// registry): a folder of a content directory.
package org.teleal.cling.support.model.container;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;

public class Container extends DIDLObject {

	public Container(String id, String parentID, String title, String creator) {
		super(id, parentID, title, creator, "object.container", new Res[0]);
	}
}
