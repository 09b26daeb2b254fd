package com.syvorix.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvivex.video.util.lib.RemoteControlUtil;
import com.syvorix.manager.DLNAManager;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.standin.StandInNetwork;
import org.teleal.cling.standin.StandInRenderer;
import org.teleal.cling.support.model.TransportState;

@RunWith(RobolectricTestRunner.class)
public class DlnaControlTest {

	private Application app;
	private ServiceController<DlnaUpnpService> service;
	private final List<Integer> messages = new ArrayList<Integer>();
	private final StandInRenderer tv = StandInNetwork.renderers().get(0);
	private Device device;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		DLNAManager.dManager = null;
		service = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				service.get().onBind(new Intent()));
		DLNAManager.getInstance(app).startUpnpServer(38610);
		service.create();
		await(new Callable<Boolean>() {
			public Boolean call() {
				DlnaUpnpService.CoreUpnpServiceBinder upnp = DLNAManager.getInstance(app).getUpnpService();
				device = upnp == null ? null : upnp.getRegistry().getDevice(tv.getDevice().getIdentity().getUdn(), false);
				return device != null;
			}
		});
		new DlnaControl(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		}, app);
	}

	@After
	public void tearDown() {
		service.destroy();
	}

	@Test
	public void pushedVideoPlaysAndTheRemoteKeysDriveTheRenderer() throws Exception {
		DlnaControl.title = "News";
		DlnaControl.toSendDlnaMsgplay(device, "http://media.example/news.mp4");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getTransportState() == TransportState.PLAYING;
			}
		});
		assertEquals("http://media.example/news.mp4", tv.getTransportURI());
		assertTrue(tv.getTransportURIMetaData().contains("<dc:title>News</dc:title>"));

		// OK key toggles play/pause
		DlnaControl.toSendDlnaMsg(device, DlnaControl.CENTER, RemoteControlUtil.playOKConfig(app));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getTransportState() == TransportState.PAUSED_PLAYBACK;
			}
		});

		// seek bar at half of the 5400 s the renderer reports
		DlnaControl.seekBarListener(0.5f);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getPositionSeconds() == 2700;
			}
		});

		final int volume = tv.getVolume();
		DlnaControl.toSendDlnaMsg(device, DlnaControl.UP, RemoteControlUtil.playUPConfig(app));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.getVolume() == Math.min(volume + 10, 100);
			}
		});

		final boolean mute = tv.isMute();
		DlnaControl.toSendDlnaMsg(device, DlnaControl.MUTE);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return tv.isMute() == !mute;
			}
		});
		assertTrue(messages.contains(DlnaControl.MESSAGE_SUCCSCE));
	}

	@Test
	public void anEmptyUrlNeverReachesTheRenderer() throws Exception {
		final String before = tv.getTransportURI();
		DlnaControl.toSendDlnaMsgplay(device, "");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return messages.contains(DlnaControl.SOURCE_FAILE);
			}
		});
		assertEquals(before, tv.getTransportURI());
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
