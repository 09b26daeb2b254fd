// Stand-in for org.teleal.cling.model.meta.ModelDetails (Cling UPnP library, not served by any registry).
package org.teleal.cling.model.meta;

public class ModelDetails {

	private final String modelName;
	private final String modelDescription;
	private final String modelNumber;

	public ModelDetails(String modelName, String modelDescription, String modelNumber) {
		this.modelName = modelName;
		this.modelDescription = modelDescription;
		this.modelNumber = modelNumber;
	}

	@Override
	public String toString() {
		return modelName + " " + modelNumber + " (" + modelDescription + ")";
	}
}
