// Stand-in for org.teleal.cling.binding.annotations.AnnotationLocalServiceBinder (Cling UPnP library, not
// served by any registry): builds a local service from the @UpnpService and @UpnpAction annotations of its
// implementation class.
package org.teleal.cling.binding.annotations;

import org.teleal.cling.model.meta.LocalService;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDAServiceId;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnnotationLocalServiceBinder {

	public <T> LocalService<T> read(Class<T> clazz) {
		UpnpService upnpService = clazz.getAnnotation(UpnpService.class);
		if (upnpService == null) {
			throw new IllegalArgumentException(clazz.getName() + " has no @UpnpService");
		}
		List<String> actions = new ArrayList<String>();
		for (Method method : clazz.getMethods()) {
			if (method.isAnnotationPresent(UpnpAction.class)) {
				String name = method.getName();
				actions.add(Character.toUpperCase(name.charAt(0)) + name.substring(1));
			}
		}
		return new LocalService<T>(new ServiceType("schemas-upnp-org", upnpService.serviceType().value()),
				new UDAServiceId(upnpService.serviceId().value()), actions.toArray(new String[actions.size()]));
	}
}
