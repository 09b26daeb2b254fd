/*
 * Serializable profile for one person: id, name, birthday, image link, region, profile text and
 * sex, all strings.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;

public class StarDetailInfo implements Serializable {

	private static final long serialVersionUID = 4250176413932477005L;
	public String id;
	public String name;
	public String birthday;
	public String imageLink;
	public String region;
	public String profile;
	public String sex;

}
