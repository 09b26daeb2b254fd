// Stand-in for org.teleal.cling.support.model.item.VideoItem (Cling UPnP library, not served by any
// registry): a DIDL item of class object.item.videoItem.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.Res;

public class VideoItem extends Item {

	public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
		super(id, parentID, title, creator, "object.item.videoItem", resources);
	}
}
