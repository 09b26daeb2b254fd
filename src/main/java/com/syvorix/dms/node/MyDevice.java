package com.syvorix.dms.node;

import org.teleal.cling.model.meta.Device;

/**
 * 发现的DLNA设备及其名称、类型、厂商,以及列表中是否选中
 */
public class MyDevice {

	private Device mDevice;
	private String mDeviceId;
	private String mDeviceTypeName;
	private String mDeviceName;
	private String manufacturer;
	private boolean deviceChecked;

	public Device getmDevice() {
		return mDevice;
	}

	public void setmDevice(Device mDevice) {
		this.mDevice = mDevice;
	}

	public void setmDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

	public void setmDeviceTypeName(String mDeviceTypeName) {
		this.mDeviceTypeName = mDeviceTypeName;
	}

	public String getmDeviceName() {
		return mDeviceName;
	}

	public void setmDeviceName(String mDeviceName) {
		this.mDeviceName = mDeviceName;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setDeviceChecked(boolean deviceChecked) {
		this.deviceChecked = deviceChecked;
	}

	@Override
	public String toString() {
		return "MyDevice [mDeviceId=" + mDeviceId + ", mDeviceTypeName=" + mDeviceTypeName + ", mDeviceName="
				+ mDeviceName + ", manufacturer=" + manufacturer + ", deviceChecked=" + deviceChecked + "]";
	}
}
