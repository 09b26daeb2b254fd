package com.syvorix.processor.impl;

import com.syvorix.dms.node.MyDevice;

import java.util.List;

import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * Groups the callback interfaces for device discovery and directory browsing.
 */
public class DLNAListenerManager {
	public interface DeviceCallBack {

		/**
		 * 发现本地的DMSDevice
		 * 
		 * @param localDMSDevice
		 */
		void addLocalDMSDevice(MyDevice localDMSDevice);

		/**
		 * 发现远端远端DMS,或者DMP,Render设备
		 * 
		 * @param device
		 */
		void addRemoteDevice(MyDevice device);

		/**
		 * 移除对应的设备
		 * 
		 * @param device
		 */
		void removeDevice(MyDevice device);
	}

	/**
	 * Local and remote removals are reported separately, and remote devices also get an update
	 * notice. DLNAManager keeps these listeners in a list without duplicates.
	 */
	public interface  RegistryDeviceImpl{
		/**
		 * 发现本地的DMSDevice
		 * 
		 * @param localDMSDevice
		 */
		void addLocalDevice(MyDevice localDMSDevice);

		/**
		 * 发现远端远端DMS,或者DMP,Render设备
		 * 
		 * @param device
		 */
		void addRemoteDevice(MyDevice device);

		/**
		 * 移除对应的设备
		 * 
		 * @param device
		 */
		void removeLocalDevice(MyDevice device);
		
		/**移除对应的远端设备
		 * @param device
		 */
		void removeRemoteDevice(MyDevice device);

		
		/**刷新对应的远端设备，
		 * @param device
		 */
		void remoteDeviceUpdate(MyDevice device);

	}

	/**
	 * complete hands over the containers and the items as two separate lists.
	 */
	public interface BrowseCallBack {
		/**
		 * 遍历目录成功
		 * 
		 * @param containerList
		 *            目录信息列表
		 * @param itemlist
		 *            文件列表
		 */
		void complete(List<Container> containerList, List<Item> itemlist);

		/**
		 * 遍历目录失败
		 */
		void failure();
	}
}
