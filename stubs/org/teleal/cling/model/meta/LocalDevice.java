// Stand-in for org.teleal.cling.model.meta.LocalDevice (Cling UPnP library, not served by any registry): a
// device this app runs itself.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.types.DeviceType;

public class LocalDevice extends Device {

	public LocalDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, LocalService service)
			throws ValidationException {
		super(identity, type, details, new Service[] { service });
		if (details.getFriendlyName() == null || details.getFriendlyName().length() == 0) {
			throw new ValidationException("friendly name is required");
		}
	}
}
