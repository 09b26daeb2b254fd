package com.syvorix.upnpserver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.syvorix.mediaserver.MediaServer;
import com.syvorix.utils.ALog;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.ValidationException;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

/**
 * DLNA服务:持有UPnP注册表和控制点,并把本机DMS(MediaServer及其HTTP服务)加入注册表。
 * DLNAManager绑定后通过CoreUpnpServiceBinder搜索设备、注册设备监听。
 */
public class DlnaUpnpService extends Service {

	private Registry registry;
	private ControlPoint controlPoint;
	private MediaServer mediaServer;
	private final CoreUpnpServiceBinder binder = new CoreUpnpServiceBinder();

	@Override
	public void onCreate() {
		super.onCreate();
		registry = new Registry();
		controlPoint = new ControlPoint(registry);
		try {
			// MediaServer按HttpServerUtil.PORT开启HTTP服务
			mediaServer = new MediaServer(this);
			registry.addDevice(mediaServer.getDevice());
		} catch (ValidationException e) {
			ALog.log("DlnaUpnpService", "MediaServer:" + e.getMessage());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (mediaServer != null) {
			mediaServer.stopHttpServer();
		}
		registry.shutdown();
		super.onDestroy();
	}

	public class CoreUpnpServiceBinder extends Binder implements AndroidUpnpService {

		public Registry getRegistry() {
			return registry;
		}

		public ControlPoint getControlPoint() {
			return controlPoint;
		}

		public void addRegistryListener(RegistryListener listener) {
			registry.addListener(listener);
		}
	}
}
