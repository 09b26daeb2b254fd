/*
 * Represents one stream source as an m3u8 URI and its m3u8Json text, both kept non-null: the
 * fields start empty and the setters turn null into an empty string.
 */
package com.obvivex.video.entities.lib;

import java.io.Serializable;

public class OnliveSource implements Serializable{
	private static final long serialVersionUID = 256494846846184941L;
	private String m3u8Uri = "";
	private String m3u8Json = "";
	public String getM3u8Uri() {
		return m3u8Uri;
	}
	public void setM3u8Uri(String m3u8Uri) {
		if (m3u8Uri==null) {
			this.m3u8Uri="";
		}else {
			this.m3u8Uri = m3u8Uri;
		}
	}
	public String getM3u8Json() {
		return m3u8Json;
	}
	public void setM3u8Json(String m3u8Json) {
		if (m3u8Json==null) {
			this.m3u8Json="";
		}else {
			this.m3u8Json = m3u8Json;
		}
	}
	/**
	 * Two sources are equal when both strings match exactly; because neither field can be null,
	 * the equals calls on them cannot throw. For example, a source set with ("a", "") equals one
	 * set with ("a", null).
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof OnliveSource))
			return false;
		OnliveSource cat = (OnliveSource) o;
		if(!this.getM3u8Json().equals(cat.getM3u8Json()))
			return false;
		return this.getM3u8Uri().equals(cat.getM3u8Uri())?true:false;
	}
	
}
