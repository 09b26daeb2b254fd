/*
 * Carries one DeviceCallBack, stored by DLNAManager.bindDLNAService as mProcessor.
 */
package com.syvorix.processor.impl;

public class DLNAProcessor {
	public DLNAListenerManager.DeviceCallBack deviceCallBack;
    
	public DLNAProcessor(DLNAListenerManager.DeviceCallBack addDeviceCallBack) {
		this.deviceCallBack=addDeviceCallBack;
	}
}
