// Stand-in for org.teleal.cling.binding.annotations.UpnpService (Cling UPnP library, not served by any
// registry): marks a class as the implementation of a UPnP service.
package org.teleal.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UpnpService {
	UpnpServiceId serviceId();

	UpnpServiceType serviceType();
}
