/*
 * Keeps a process-wide cache of DLNA devices and drives discovery. startDLNAServer must run first:
 * it stores the Context and registers MyRegistryDeviceImpl before starting the UPnP server. Each
 * later add or update report puts the device into dlnaDevicesSet, selects it into
 * UserData.dlnaDevice when its UDN matches the saved id, and broadcasts ACTION_NAME with its
 * friendly name. Readers receive copies of the set, and getAgianDevice empties it and searches
 * again.
 */
package com.obvivex.video.util.lib;

import android.content.Context;
import android.content.Intent;

import com.syvorix.dms.node.MyDevice;
import com.syvorix.manager.DLNAManager;
import com.syvorix.processor.impl.DLNAListenerManager;

import java.util.ArrayList;
import java.util.HashSet;

import org.teleal.cling.model.meta.Device;

public class DlnaFindDeviceUtil {

	/**
	 * Access is guarded by synchronizing on this set object itself. volatile covers only the field
	 * reference.
	 */
	public static volatile HashSet<Device> dlnaDevicesSet = new HashSet<Device>();
	public static volatile HashSet<Device> dlnaDevices2Set = new HashSet<Device>();
	public static ArrayList<String> dlnaDeviceName = new ArrayList<String>();

	public static HashSet<Device> getDlnaDevicesSet() {
		synchronized (dlnaDevicesSet) {
			return new HashSet<Device>(dlnaDevicesSet);
		}
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public static HashSet<Device> getDlnaDevices2Set() {
		return dlnaDevices2Set;
	}

	public volatile static String remoteBindType = "";

	/**
	 * Devices are kept once each, judged by Device equality.
	 */
	public static void addDlnaDeviceSet(Device dlnaDevice) {
		Logger.out("" + dlnaDevice.getDetails().getFriendlyName());
		synchronized (dlnaDevicesSet) {
			if (!dlnaDevicesSet.contains(dlnaDevice))
				dlnaDevicesSet.add(dlnaDevice);
		}

	}

	public static void addDlnaDevice2Set(Device dlnaDevice) {

		synchronized (dlnaDevices2Set) {
			dlnaDevices2Set.add(dlnaDevice);
		}


	}

	public static void removeAllDlnaDevices() {
		synchronized (dlnaDevicesSet) {
			dlnaDevicesSet.clear();
		}
	}

	public static void removeDlnaDevice(Device dlnaDevice) {
		synchronized (dlnaDevicesSet) {
			dlnaDevicesSet.remove(dlnaDevice);
		}
	}

	/**
	 * Set by startDLNAServer and read by every callback below, so it must be set before discovery
	 * reports arrive.
	 */
	private static Context context;

	/**
	 * 开启DLNA的Server服务器
	 */
	public static void startDLNAServer(final Context mContext) {
		context = mContext;
		// The listener is registered before the server starts, so the earliest reports reach it.
		DLNAManager.getInstance(mContext).setRegistryDeviceImpls(new MyRegistryDeviceImpl());
		// 按主题颜色使用不同的UPnP端口
		if (UserData.colorString.equals("#a681e2")) {
			DLNAManager.getInstance(mContext).startUpnpServer(38526);
		} else {
			DLNAManager.getInstance(mContext).startUpnpServer(38525);
		}

	}

	public static void getAgianDevice(Context context) {
		// Clearing first drops devices no longer present. Until callbacks report again, readers
		// see an empty set.
		removeAllDlnaDevices();
		// 重新搜索设备
		DLNAManager manager = DLNAManager.getInstance(context);
		manager.searchAll();
	}

	static class MyRegistryDeviceImpl implements DLNAListenerManager.RegistryDeviceImpl {
		/**
		 * Does nothing, so a device stays cached until the next removeAllDlnaDevices.
		 */
		@Override
		public void removeRemoteDevice(MyDevice device) {

		}

		@Override
		public void remoteDeviceUpdate(MyDevice device) {
			DlnaFindDeviceUtil.addDlnaDeviceSet(device.getmDevice()); // 添加所有发送过来的设备
			// The device's UDN string is compared with the saved id; on a match it becomes the
			// selected device.
			if (UserData.getUUIdSharedPreferences(context).equals(device.getmDevice().getIdentity().getUdn().toString())) {
				UserData.dlnaDevice = null;
				UserData.dlnaDevice = device.getmDevice();
			}
			// Listeners get the friendly name so they can refresh their device lists.
			Intent intent = new Intent(ACTION_NAME);
			intent.putExtra("dlnaDevice", device.getmDevice().getDetails().getFriendlyName());
			context.sendBroadcast(intent);
		}

		@Override
		public void addRemoteDevice(MyDevice device) {
			DlnaFindDeviceUtil.addDlnaDeviceSet(device.getmDevice()); // 添加所有发送过来的设备
			// 如果是已绑定的设备,则记录下来
			if (UserData.getUUIdSharedPreferences(context).equals(device.getmDevice().getIdentity().getUdn().toString())) {
				UserData.dlnaDevice = device.getmDevice();
			}
			System.out.println("Come to the MyRegistryDeviceImpl:" + device.getmDevice().getDetails().getFriendlyName());
			// 刷新发现设备列表
			Intent intent = new Intent(ACTION_NAME);
			intent.putExtra("dlnaDevice", device.getmDevice().getDetails().getFriendlyName());
			context.sendBroadcast(intent);
		}

		@Override
		public void addLocalDevice(MyDevice device) {

		}

		@Override
		public void removeLocalDevice(MyDevice device) {

		}

	}

	public static int isSendBroad = -1;

	public static String ACTION_NAME = "ACTION_NAME";

	/**
	 * Action for the "0"/"1" reply sent by the receiver's "isDlnaDevice" branch.
	 */
	public static String ACTION_NAME_ = "ACTION_NAME_";
}
