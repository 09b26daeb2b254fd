/*
 * Turns Cling registry callbacks into MyDevice wrappers and hands them to the processor's
 * deviceCallBack. Remote discovery start, remote add and local add all go to deviceAdded, while
 * failed discovery and both kinds of removal go to deviceRemoved. deviceAdded forwards only
 * MediaServer devices, as local DMS entries, and MediaRenderer devices, as remote entries; other
 * types are dropped. deviceRemoved forwards every device whatever its type. The processor given to
 * the constructor is the only state shared by these methods.
 */
package com.syvorix.upnpserver;

import com.syvorix.dms.node.MyDevice;
import com.syvorix.processor.impl.DLNAProcessor;
import com.syvorix.utils.ALog;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

public class DeviceListRegistryListener extends DefaultRegistryListener{
	/**
	 * Processor whose deviceCallBack receives every forwarded add and remove; set once in the
	 * constructor.
	 */
	private DLNAProcessor mprocessor;
	public static final String TAG="=DeviceListRegistryListener=";
	public DeviceListRegistryListener(DLNAProcessor processor){
		ALog.log("Come into DeviceListRegistryListener!");
		mprocessor=processor;
	}
	
	
	/**
	 * A remote device is reported as added as soon as its discovery starts, not only once
	 * remoteDeviceAdded fires.
	 */
	@Override
	public void remoteDeviceDiscoveryStarted(Registry registry,RemoteDevice device){
		ALog.log("Come into DeviceListRegistryListener remoteDeviceDiscoveryStarted!");
		deviceAdded(device);

	}
	
	/**
	 * A failed discovery withdraws the device that remoteDeviceDiscoveryStarted already reported.
	 */
	@Override
	public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) 
	{
		ALog.log("Come into DeviceListRegistryListener remoteDeviceDiscoveryFailed!");
		deviceRemoved(device);
	}

	@Override
	public void remoteDeviceAdded(Registry registry, RemoteDevice device) 
	{
		ALog.log("Come into DeviceListRegistryListener remoteDeviceAdded!");
		deviceAdded(device);
	}

	@Override
	public void remoteDeviceRemoved(Registry registry, RemoteDevice device) 
	{
		ALog.log("Come into DeviceListRegistryListener remoteDeviceRemoved!");
		deviceRemoved(device);
	}

	@Override
	public void localDeviceAdded(Registry registry, LocalDevice device) 
	{
		ALog.log("Come into DeviceListRegistryListener localDeviceAdded!");
		deviceAdded(device);
	}

	@Override
	public void localDeviceRemoved(Registry registry, LocalDevice device) 
	{
		ALog.log("Come into DeviceListRegistryListener localDeviceRemoved!");
		deviceRemoved(device);
	}
	
	//这里收到上线设备后，需要添加一个设备
	public void deviceAdded(final Device device) {
		// Builds a MyDevice from the UDN identifier string, the friendly name and the bare type
		// name, unchecked, then routes on that type name; for example,
		// urn:schemas-upnp-org:device:MediaServer:1 yields MediaServer.
		ALog.log("Come into DeviceListRegistryListener deviceAdded!");
		DeviceType type = device.getType();
		String deviceTypeName=type.getType();
		DeviceDetails details = device.getDetails();
		details.getManufacturerDetails();
		DeviceIdentity did = device.getIdentity();
		UDN udn = did.getUdn();
		String UDN = udn.getIdentifierString();
		String friendlyName = details.getFriendlyName();
		int maxAgeSeconds=did.getMaxAgeSeconds();
		ALog.log(TAG,"device.getIdentity().getMaxAgeSeconds():"+maxAgeSeconds+"=friendlyName:"+friendlyName);
		MyDevice myDevice=new MyDevice();
		myDevice.setmDevice(device);
		myDevice.setmDeviceId(UDN);
		myDevice.setmDeviceTypeName(deviceTypeName);
		myDevice.setmDeviceName(friendlyName);
		myDevice.setDeviceChecked(false);
		//如果是本地DMS设备
		if ("MediaServer".equals(deviceTypeName)) 
		{
			//列表中添加一个DMS	
			ALog.log("Come into DeviceListRegistryListener localdms 上线设备:"+myDevice.getmDeviceName());
			// Any MediaServer type goes to the local DMS list, whatever namespace it was declared
			// in.
			mprocessor.deviceCallBack.addLocalDMSDevice(myDevice);
		}

		// Only MediaRenderer types reach the remote list; a type such as BasicDevice passes
		// neither check and is not reported.
		if (!"MediaServer".equals(deviceTypeName)&&"MediaRenderer".equals(deviceTypeName)) {
			//列表中添加一个DMR
			ALog.log("Come into DeviceListRegistryListener remote 上线设备:"+myDevice.getmDeviceName());
			mprocessor.deviceCallBack.addRemoteDevice(myDevice);
		}
	}

	/**
	 * Rebuilds the same fields as deviceAdded but with no type check, so the callback also
	 * receives removals of types that deviceAdded never reported.
	 */
	public void deviceRemoved(Device device){
		DeviceIdentity did = device.getIdentity();
		UDN udn = did.getUdn();
		String UDN = udn.getIdentifierString();					
		DeviceType type = device.getType();
		String deviceTypeName=type.getType();
		DeviceDetails details = device.getDetails();
		String friendlyName = details.getFriendlyName();
		MyDevice myDevice=new MyDevice();
		myDevice.setmDevice(device);
		myDevice.setmDeviceId(UDN);
		myDevice.setmDeviceTypeName(deviceTypeName);
		myDevice.setmDeviceName(friendlyName);
		myDevice.setDeviceChecked(false);
		ALog.log("Come into DeviceListRegistryListener 下线设备:"+myDevice.getmDeviceName());
		mprocessor.deviceCallBack.removeDevice(myDevice);
		}
	
	

}
