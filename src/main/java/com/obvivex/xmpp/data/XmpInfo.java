package com.obvivex.xmpp.data;

public class XmpInfo {
	public String username;
	public String MAC;
	public String password;
	public String uid;
	public String url;

	@Override
	public String toString() {
		return "XmpInfo [username=" + username + ", MAC=" + MAC + ", password=" + password + ", uid=" + uid + ", url="
				+ url + "]";
	}

	
}
