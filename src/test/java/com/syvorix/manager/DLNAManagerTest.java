package com.syvorix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.UserData;
import com.syvorix.upnpserver.DlnaUpnpService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class DLNAManagerTest {

	private ServiceController<DlnaUpnpService> service;

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	@Test
	public void startingTheServerFindsTheRendererAndPicksTheChosenOne() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DLNAManager.dManager = null;
		DlnaFindDeviceUtil.removeAllDlnaDevices();
		UserData.dlnaDevice = null;
		Device tv = StandInNetwork.renderers().get(0).getDevice();
		// the TV chosen in an earlier run
		UserData.setUUIdSharedPreferences(app, tv.getIdentity().getUdn().toString());

		// the system creates the service when the bind arrives, after the port was set
		service = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				service.get().onBind(new Intent()));
		DlnaFindDeviceUtil.startDLNAServer(app);
		service.create();

		long end = System.currentTimeMillis() + 5000;
		while (UserData.dlnaDevice == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(tv, UserData.dlnaDevice);
		assertTrue(DlnaFindDeviceUtil.getDlnaDevicesSet().contains(tv));

		// searching again clears the list; the renderer's fresh announcement (answered on another thread) refills it
		DlnaFindDeviceUtil.getAgianDevice(app);
		end = System.currentTimeMillis() + 5000;
		while (DlnaFindDeviceUtil.getDlnaDevicesSet().isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue(DlnaFindDeviceUtil.getDlnaDevicesSet().contains(tv));
	}
}
