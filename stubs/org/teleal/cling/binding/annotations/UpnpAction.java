// Stand-in for org.teleal.cling.binding.annotations.UpnpAction (Cling UPnP library, not served by any
// registry): marks a method as a UPnP action, named like the method with its first letter in upper case.
package org.teleal.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UpnpAction {
}
