// Stand-in for org.teleal.cling.model.message.UpnpResponse (Cling UPnP library, not served by any registry):
// the status of a failed action.
package org.teleal.cling.model.message;

public class UpnpResponse {

	public static final int INTERNAL_SERVER_ERROR = 500;

	private final int statusCode;
	private final String statusMessage;

	public UpnpResponse(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	@Override
	public String toString() {
		return "(UpnpResponse) " + statusCode + " " + statusMessage;
	}
}
