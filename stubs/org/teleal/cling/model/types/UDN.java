// Stand-in for org.teleal.cling.model.types.UDN (Cling UPnP library, not served by any registry): a device's
// unique name, "uuid:" followed by the identifier.
package org.teleal.cling.model.types;

import java.net.InetAddress;
import java.util.UUID;

public class UDN {

	private final String identifierString;

	public UDN(String identifierString) {
		this.identifierString = identifierString;
	}

	/**
	 * Name-based UUID of the salt and this host's name, so it stays the same across restarts.
	 */
	public static UDN uniqueSystemIdentifier(String salt) {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			host = "localhost";
		}
		try {
			return new UDN(UUID.nameUUIDFromBytes((salt + host).getBytes("UTF-8")).toString());
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public String getIdentifierString() {
		return identifierString;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UDN && identifierString.equals(((UDN) o).identifierString);
	}

	@Override
	public int hashCode() {
		return identifierString.hashCode();
	}

	@Override
	public String toString() {
		return "uuid:" + identifierString;
	}
}
