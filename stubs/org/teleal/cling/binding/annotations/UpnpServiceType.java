// Stand-in for org.teleal.cling.binding.annotations.UpnpServiceType (Cling UPnP library, not served by any
// registry): names a service's Type in the UPnP forum namespace.
package org.teleal.cling.binding.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UpnpServiceType {
	String value();
}
