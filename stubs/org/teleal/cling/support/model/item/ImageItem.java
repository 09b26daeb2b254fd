// Stand-in for org.teleal.cling.support.model.item.ImageItem (Cling UPnP library, not served by any
// registry): a DIDL item of class object.item.imageItem.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.Res;

public class ImageItem extends Item {

	public ImageItem(String id, String parentID, String title, String creator, Res... resources) {
		super(id, parentID, title, creator, "object.item.imageItem", resources);
	}
}
