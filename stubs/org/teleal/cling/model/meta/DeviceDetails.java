// Stand-in for org.teleal.cling.model.meta.DeviceDetails (Cling UPnP library, not served by any registry):
// friendly name, manufacturer and model of a device.
package org.teleal.cling.model.meta;

public class DeviceDetails {

	private final String friendlyName;
	private final ManufacturerDetails manufacturerDetails;
	private final ModelDetails modelDetails;

	public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails, ModelDetails modelDetails) {
		this.friendlyName = friendlyName;
		this.manufacturerDetails = manufacturerDetails;
		this.modelDetails = modelDetails;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public ManufacturerDetails getManufacturerDetails() {
		return manufacturerDetails;
	}
}
