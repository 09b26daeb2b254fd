/*
 * Binds the app to DlnaUpnpService and keeps its binder for device search. getInstance returns one
 * shared manager and stores the given Context statically, also in MyContext. bindDLNAService and
 * both startUpnpServer variants make a fresh DeviceRegistryImpl and post a runnable that rebinds;
 * on connect that registry is added as a listener and a network search starts. Static helpers read
 * the Wi-Fi address and check whether the service is running.
 */
package com.syvorix.manager;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.syvorix.mediaserver.HttpServerUtil;
import com.syvorix.processor.impl.DLNAListenerManager;
import com.syvorix.processor.impl.DLNAProcessor;
import com.syvorix.upnpserver.DeviceRegistryImpl;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class DLNAManager {

	private static final String DLNA_SERVICE_PACK_NAME = "com.syvorix.upnpserver.DlnaUpnpService";

	public List<DLNAListenerManager.RegistryDeviceImpl> registryDeviceImpls = new ArrayList<DLNAListenerManager.RegistryDeviceImpl>();

	private DeviceRegistryImpl deviceRegistryImpl;
	public static Context mcontext;

	public DlnaUpnpService.CoreUpnpServiceBinder upnpService;

	public DLNAProcessor mProcessor;

	public static DLNAManager dManager;

	/**
	 * Every call, even when the instance already exists, replaces the static context here and in
	 * MyContext, so the latest caller's Context is the one used for binding and Wi-Fi lookups.
	 */
	public static DLNAManager getInstance(Context context) {
		if (dManager == null) {
			dManager = new DLNAManager();
		}

		mcontext = context;
		MyContext.setMcontext(context);
		return dManager;
	}

	public List<DLNAListenerManager.RegistryDeviceImpl> getRegistryDeviceImpls() {
		return registryDeviceImpls;
	}

	public void setRegistryDeviceImpls(DLNAListenerManager.RegistryDeviceImpl registryDeviceImpl) {
		// contains uses equals, so registering the same listener twice leaves one entry.
		if (!registryDeviceImpls.contains(registryDeviceImpl))
			registryDeviceImpls.add(registryDeviceImpl);
	}

	public DlnaUpnpService.CoreUpnpServiceBinder getUpnpService() {
		return upnpService;
	}

	public void setUpnpService(DlnaUpnpService.CoreUpnpServiceBinder upnpService) {
		this.upnpService = upnpService;
	}

	/**
	 * 绑定dlna服务器用于设备搜索
	 * 
	 * @param processor
	 *            提供设备的回调信息
	 */
	public void bindDLNAService(DLNAProcessor processor) {
		this.mProcessor = processor;
		// A new registry per bind; the runnable's connection callback reads this field, so it must
		// be assigned before posting.
		deviceRegistryImpl = new DeviceRegistryImpl(mcontext);
		// mhandler was built with the no-argument Handler constructor, so the bind runs on the
		// looper of the thread that created this manager.
		mhandler.post(runnable);
	}

	/**
	 * 解绑dlna服务器用于终止设备搜索
	 */
	public void unBindDLNAService() {

		// Unbinds the current connection, then kills background processes of the app package.
		if (mcontext != null && serviceConnection != null) {
			// Clearing boundContext keeps the runnable from unbinding this connection a second
			// time on the next bind.
			if (boundContext != null) {
				boundContext.unbindService(serviceConnection);
				boundContext = null;
			}
			ActivityManager am = (ActivityManager) mcontext
					.getSystemService(Context.ACTIVITY_SERVICE);
			am.killBackgroundProcesses(mcontext.getPackageName());
		}
	}

	public void sreachDevice() {
	}

	/**
	 * 启动dms服务
	 */
	public void startUpnpServer(int port) {
		// MediaServer reads this static port when it creates its HTTP server.
		HttpServerUtil.PORT = port;

		deviceRegistryImpl = new DeviceRegistryImpl(mcontext);
		mhandler.post(runnable);
	}

	public void startUpnpServer() {

		deviceRegistryImpl = new DeviceRegistryImpl(mcontext);
		mhandler.post(runnable);
	}

	/**
	 * 搜索所有的局域网内的所有设备
	 */
	public void searchAll() {

		// Without a connected binder this does nothing; a search is also started on every connect.
		if (upnpService != null) {
			upnpService.getControlPoint().search();
		}

	}

	private Context boundContext;

	private ServiceConnection serviceConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName className, IBinder service) {

			upnpService = (DlnaUpnpService.CoreUpnpServiceBinder) service;
			upnpService.addRegistryListener(deviceRegistryImpl);
			upnpService.getControlPoint().search();

			setUpnpService(upnpService);
		}

		public void onServiceDisconnected(ComponentName className) {

			upnpService = null;
		}
	};

	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Each bind uses its own connection so the current registry listener gets registered
			if (boundContext != null) {
				boundContext.unbindService(serviceConnection);
			}
			boundContext = mcontext.getApplicationContext();
			serviceConnection = new ServiceConnection() {

						public void onServiceConnected(ComponentName className, IBinder service) {

							upnpService = (DlnaUpnpService.CoreUpnpServiceBinder) service;
							upnpService.addRegistryListener(deviceRegistryImpl);
							upnpService.getControlPoint().search();

							setUpnpService(upnpService);
						}

						public void onServiceDisconnected(ComponentName className) {

							upnpService = null;
						}
					};
			// BIND_AUTO_CREATE starts DlnaUpnpService if it isn't running; onServiceConnected
			// fires later on the main thread.
			boundContext.bindService(new Intent(mcontext, DlnaUpnpService.class),
					serviceConnection, Context.BIND_AUTO_CREATE);
		}
	};

	public static InetAddress getLocalIpAddress() throws UnknownHostException {

		WifiManager wifiManager = (WifiManager) mcontext
				.getSystemService(Context.WIFI_SERVICE);

		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		// WifiInfo packs the IPv4 address with the first octet in the lowest byte; for example
		// 0x0A01A8C0 splits into 0xC0, 0xA8, 0x01, 0x0A, giving 192.168.1.10.
		int ipAddress = wifiInfo.getIpAddress();

		// 返回整型地址转换成“*.*.*.*”地址
		return InetAddress.getByName(String.format("%d.%d.%d.%d",
				(ipAddress & 0xff), (ipAddress >> 8 & 0xff),
				(ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff)));

	}

	/**
	 * 判断dms服务是否正在运行
	 */

	public static boolean isWorked(Context mcontext) {
		ActivityManager myManager = (ActivityManager) mcontext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 running services reported by the system are checked, matched on the
		// service's full class name.
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
				.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(DLNA_SERVICE_PACK_NAME)) {
				return true;
			}
		}
		return false;
	}

}
