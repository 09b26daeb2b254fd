// Stand-in for org.teleal.cling.model.ValidationException (Cling UPnP library, not served by any registry):
// thrown when a device description is incomplete.
package org.teleal.cling.model;

public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}
}
