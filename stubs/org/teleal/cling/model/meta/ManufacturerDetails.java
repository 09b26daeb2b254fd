// Stand-in for org.teleal.cling.model.meta.ManufacturerDetails (Cling UPnP library, not served by any
// registry).
package org.teleal.cling.model.meta;

public class ManufacturerDetails {

	private final String manufacturer;

	public ManufacturerDetails(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return manufacturer;
	}
}
