/*
 * Callback pair for Wi-Fi connect and disconnect, each passing a boolean.
 */
package com.syvorix.receiver;

public interface NetWorkListener {
	void    isWifiConnect(boolean  flag);
	void    isWifiDisConnect(boolean  flag);
}
