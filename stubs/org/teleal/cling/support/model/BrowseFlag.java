// Stand-in for org.teleal.cling.support.model.BrowseFlag (Cling UPnP library, not served by any registry):
// browse one object or its children.
package org.teleal.cling.support.model;

public enum BrowseFlag {
	METADATA, DIRECT_CHILDREN
}
