// Stand-in for org.teleal.cling.model.DefaultServiceManager (Cling UPnP library, not served by any registry):
// creates the implementation object of a local service on first use and runs its actions on it. An action
// runs the implementation's method of the same name (first letter lower case) with the invocation's input
// values in order; the method's return value becomes the output "Result".
package org.teleal.cling.model;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.LocalService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DefaultServiceManager<T> {

	private final LocalService<T> service;
	private final Class<T> serviceClass;
	private T implementation;

	public DefaultServiceManager(LocalService<T> service, Class<T> serviceClass) {
		this.service = service;
		this.serviceClass = serviceClass;
	}

	public synchronized T getImplementation() throws Exception {
		if (implementation == null) {
			implementation = serviceClass.newInstance();
		}
		return implementation;
	}

	public void execute(ActionInvocation invocation) throws Exception {
		String name = invocation.getActionName();
		String methodName = Character.toLowerCase(name.charAt(0)) + name.substring(1);
		Object[] args = invocation.getInputValues();
		for (Method method : serviceClass.getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
				try {
					invocation.setOutput("Result", method.invoke(getImplementation(), args));
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					throw cause instanceof Exception ? (Exception) cause : e;
				}
				return;
			}
		}
		throw new Exception("Service " + service.getServiceType() + " has no method " + methodName);
	}
}
