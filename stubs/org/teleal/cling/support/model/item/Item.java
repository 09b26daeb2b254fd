// Stand-in for org.teleal.cling.support.model.item.Item (Cling UPnP library, not served by any registry): a
// media item of a content directory.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;

public class Item extends DIDLObject {

	protected Item(String id, String parentID, String title, String creator, String upnpClass, Res[] resources) {
		super(id, parentID, title, creator, upnpClass, resources);
	}
}
