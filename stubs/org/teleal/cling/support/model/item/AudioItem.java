// Stand-in for org.teleal.cling.support.model.item.AudioItem (Cling UPnP library, not served by any
// registry): a DIDL item of class object.item.audioItem.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.Res;

public class AudioItem extends Item {

	public AudioItem(String id, String parentID, String title, String creator, Res... resources) {
		super(id, parentID, title, creator, "object.item.audioItem", resources);
	}
}
