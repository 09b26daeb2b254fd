// Stand-in for org.teleal.cling.android.AndroidUpnpService (Cling UPnP library, not served by any registry):
// what an Android UPnP service hands its clients, the registry and the control point.
package org.teleal.cling.android;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {

	Registry getRegistry();

	ControlPoint getControlPoint();
}
