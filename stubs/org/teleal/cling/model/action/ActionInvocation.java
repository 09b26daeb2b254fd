// Stand-in for org.teleal.cling.model.action.ActionInvocation (Cling UPnP library, not served by any
// registry): one call of an action, holding its named input and output values.
package org.teleal.cling.model.action;

import org.teleal.cling.model.meta.Action;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation {

	private final Action action;
	private final String actionName;
	private final Map<String, Object> input = new LinkedHashMap<String, Object>();
	private final Map<String, Object> output = new LinkedHashMap<String, Object>();

	public ActionInvocation(Action action, String actionName) {
		this.action = action;
		this.actionName = actionName;
	}

	/**
	 * null when the service has no such action.
	 */
	public Action getAction() {
		return action;
	}

	public String getActionName() {
		return actionName;
	}

	public void setInput(String name, Object value) {
		input.put(name, value);
	}

	public Object getInput(String name) {
		return input.get(name);
	}

	public Object[] getInputValues() {
		return input.values().toArray();
	}

	public void setOutput(String name, Object value) {
		output.put(name, value);
	}

	public Object getOutput(String name) {
		return output.get(name);
	}
}
