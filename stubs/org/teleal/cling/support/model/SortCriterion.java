// Stand-in for org.teleal.cling.support.model.SortCriterion (Cling UPnP library, not served by any registry):
// "+prop" or "-prop".
package org.teleal.cling.support.model;

public class SortCriterion {

	private final boolean ascending;
	private final String propertyName;

	public SortCriterion(boolean ascending, String propertyName) {
		this.ascending = ascending;
		this.propertyName = propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}

	@Override
	public String toString() {
		return (ascending ? "+" : "-") + propertyName;
	}
}
