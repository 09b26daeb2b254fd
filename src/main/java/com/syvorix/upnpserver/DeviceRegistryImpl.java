/*
 * Listens to the Cling registry and passes device events to every RegistryDeviceImpl in the list
 * held by the DLNAManager instance for the stored context. Add and remove events are filtered by
 * type. MediaRenderer devices in the schemas-upnp-org namespace take the remote path, and
 * MediaServer devices in any namespace take the local path. Update events are passed on only for
 * such renderers. Each path wraps the Cling device with createMyDevice and calls the matching
 * method on each listener while holding the list's monitor. Shutdown and discovery events are only
 * logged.
 */
package com.syvorix.upnpserver;

import android.content.Context;

import com.syvorix.dms.node.MyDevice;
import com.syvorix.manager.DLNAManager;
import com.syvorix.processor.impl.DLNAListenerManager;
import com.syvorix.utils.ALog;

import java.util.List;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.ManufacturerDetails;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public class DeviceRegistryImpl implements RegistryListener{
/**
 * Used only to look up the DLNAManager instance each time an event is dispatched.
 */
private Context context;
private static final String TAG="=DeviceRegistryListener=";
public DeviceRegistryImpl(Context context){
	this.context = context;
	ALog.log(TAG, "=Is DeviceRegistryImpl=");
}
	@Override
	public void afterShutdown() {
		ALog.log(TAG, "=afterShutdown=");
	}

	@Override
	public void beforeShutdown(Registry registry) {
		ALog.log(TAG, "=beforeShutdown="+registry.toString());
	}

	/**
	 * Logged only; nothing is dispatched here, so listeners learn of a remote device only through
	 * remoteDeviceAdded.
	 */
	@Override
	public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
		ALog.log(TAG, "=remoteDeviceDiscoveryFailed="+device.getDetails().getFriendlyName()+"="+device.getType().getType());

	}

	@Override
	public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
		ALog.log(TAG, "=remoteDeviceDiscoveryStarted="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
	}

	@Override
	public void localDeviceAdded(Registry registry, LocalDevice device) {
		ALog.log(TAG, "=localDeviceAdded="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
		deviceAdd(device);
	}

	@Override
	public void localDeviceRemoved(Registry registry, LocalDevice device) {
		ALog.log(TAG, "=localDeviceRemoved="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
		deviceRemove(device);
	}

	@Override
	public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
		ALog.log(TAG, "=remoteDeviceAdded="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
		deviceAdd(device);
	}

	@Override
	public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
		ALog.log(TAG, "=remoteDeviceRemoved="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
		deviceRemove(device);
	}

	@Override
	public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
		ALog.log(TAG, "=remoteDeviceUpdated="+device.getDetails().getFriendlyName()+"="+device.getType().getType());
		deviceUpdate(device);
	}

	/**
	 * The two checks are independent. urn:schemas-upnp-org:device:MediaRenderer:1 passes the
	 * first, while a MediaServer declared in another namespace still passes the second, because
	 * that check compares only the type name.
	 */
	public void deviceAdd(Device device) {
		if (device.getType().getNamespace().equals("schemas-upnp-org")&&device.getType().getType().equals("MediaRenderer")) {
			remoteDeviceAdd(device);
		}
		if (device.getType().getType().equals("MediaServer")) {
			localDeviceAdd(device);
		}
	}
	
	public void deviceRemove(Device device) {
		if (device.getType().getNamespace().equals("schemas-upnp-org")&&device.getType().getType().equals("MediaRenderer")) {
			remoteDeviceRemove(device);
		}
		if (device.getType().getType().equals("MediaServer")) {
			localDeviceRemove(device);
		}
	}
   
	/**
	 * Only renderers propagate updates; an update for a MediaServer or any other type stops here.
	 */
	public void deviceUpdate(Device device){
		if (device.getType().getNamespace().equals("schemas-upnp-org")&&device.getType().getType().equals("MediaRenderer")) {
			remoteDeviceUpdate(device);
		}
	}
	
	/**
	 * @功能描述 : 远程设备添加
	 * @返回值 : void
	 */
	public void remoteDeviceAdd(Device device){
		// The listener list is fetched again on every event, so listeners registered after startup
		// are reached by the next event.
		List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = DLNAManager.getInstance(context).getRegistryDeviceImpls();
		// A single MyDevice instance is handed to all listeners for this event.
		MyDevice myDevice = createMyDevice(device);
		ALog.log(TAG, "remoteDeviceAdd:"+myDevice.toString());
		// Holding the list's monitor during the loop excludes only other code that synchronizes on
		// this same list object.
		synchronized (registryDeviceImpls) {
			for (DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl : registryDeviceImpls) {
				registryDeviceImpl.addRemoteDevice(myDevice);
			}
		}
	}
	/**
	 * @功能描述 : 远程设备移除
	 * @返回值 : void
	 */
	public void remoteDeviceRemove(Device device){
		List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = DLNAManager.getInstance(context).getRegistryDeviceImpls();
		// Removal carries a newly built MyDevice, not the instance sent on add, so a listener
		// comparing by reference would not find its earlier entry.
		MyDevice myDevice = createMyDevice(device);
		ALog.log(TAG, "remoteDeviceRemove:"+myDevice.toString());
		synchronized (registryDeviceImpls) {
			for (DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl : registryDeviceImpls) {
				registryDeviceImpl.removeRemoteDevice(myDevice);
			}
		}
	}
	
	/**
	 * @功能描述 : 本地设备添加
	 * @返回值 : void
	 */
	public void localDeviceAdd(Device device){
		// Same dispatch as remoteDeviceAdd, without logging, calling addLocalDevice on each
		// listener.
		List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = DLNAManager.getInstance(context).getRegistryDeviceImpls();
		MyDevice myDevice = createMyDevice(device);
		synchronized (registryDeviceImpls) {
			for (DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl : registryDeviceImpls) {
				registryDeviceImpl.addLocalDevice(myDevice);
			}
		}
	}
	/**
	 * @功能描述 : 本地设备移除
	 * @返回值 : void
	 */
	public void localDeviceRemove(Device device){
		// Like remoteDeviceRemove, a new MyDevice is built, so listeners see an equal-content
		// object rather than the one they were given on add.
		List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = DLNAManager.getInstance(context).getRegistryDeviceImpls();
		MyDevice myDevice = createMyDevice(device);
		synchronized (registryDeviceImpls) {
			for (DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl : registryDeviceImpls) {
				registryDeviceImpl.removeLocalDevice(myDevice);
			}
		}
	}
	
	/**
	 * @功能描述 : 远程设备更新
	 * @返回值 : void
	 */
	public void remoteDeviceUpdate(Device device){
		// Listeners receive a fresh snapshot of name, type and manufacturer read from the updated
		// Cling device.
		List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = DLNAManager.getInstance(context).getRegistryDeviceImpls();
		MyDevice myDevice = createMyDevice(device);
		synchronized (registryDeviceImpls) {
			for (DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl : registryDeviceImpls) {
				registryDeviceImpl.remoteDeviceUpdate(myDevice);
			}
		}
	}
	
	/**
	 * @功能描述 : 创建MyDevice
	 * @返回值 : MyDevice
	 */
	public MyDevice createMyDevice(Device device){
			// Copies the UDN identifier string, the bare type name, the friendly name and the
			// manufacturer name. It also keeps a reference to the Cling device itself, and the
			// checked flag starts false.
			DeviceType type = device.getType();
			String deviceTypeName=type.getType();
			DeviceDetails details = device.getDetails();
			String friendlyName = details.getFriendlyName();
			ManufacturerDetails details2= details.getManufacturerDetails();
			String manufacturerName=details2.getManufacturer();
			DeviceIdentity did = device.getIdentity();
			UDN udn = did.getUdn();
			String UDN = udn.getIdentifierString();
			MyDevice myDevice=new MyDevice();
			myDevice.setmDevice(device);
			myDevice.setmDeviceId(UDN);
			myDevice.setmDeviceTypeName(deviceTypeName);
			myDevice.setmDeviceName(friendlyName);
			myDevice.setManufacturer(manufacturerName);
			myDevice.setDeviceChecked(false);	
			
			return myDevice;
	}

}
