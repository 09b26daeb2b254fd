/*
 * Serializable group with an id, a name and profile text that owns a list of StarDetailInfo
 * entries, which starts empty.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;
import java.util.ArrayList;

public class StarProfileGroup implements Serializable {

	private static final long serialVersionUID = -974254642711600709L;
	public String id;
	public String name;
	public String starProFile;
	public ArrayList<StarDetailInfo> starDetailInfos = new ArrayList<StarDetailInfo>();

}
