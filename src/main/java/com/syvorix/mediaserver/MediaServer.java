/*
 * Builds a UPnP MediaServer device, version 1, whose one service is a Content Directory read from
 * LocalContentDirectoryService's annotations, then opens an HTTP server on HttpServerUtil.PORT.
 * All setup happens in the constructor, so the port must be set before construction; getDevice and
 * getLocalService expose the results and stopHttpServer closes the server.
 */
package com.syvorix.mediaserver;

import android.content.Context;
import android.util.Log;

import com.syvorix.utils.MobileUtil;

import java.io.IOException;

import org.teleal.cling.binding.annotations.AnnotationLocalServiceBinder;
import org.teleal.cling.model.DefaultServiceManager;
import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.LocalService;
import org.teleal.cling.model.meta.ManufacturerDetails;
import org.teleal.cling.model.meta.ModelDetails;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDADeviceType;
import org.teleal.cling.model.types.UDN;

/**
 * UPnP MediaServer device exposing a Content Directory service, backed by a
 * local HTTP server.
 */
public class MediaServer {
	private static final String LOGTAG = MediaServer.class.getName();

	private static final String deviceType = "MediaServer";

	private static final int version = 1;

	private LocalDevice localDevice;

	private String frientlyName;

	/**
	 * Cling derives this UDN from the given string plus host details, so it stays the same across
	 * restarts on one machine.
	 */
	private UDN udn = UDN.uniqueSystemIdentifier("ObviVexTV-MediaServer");
	
	private HttpServer httpServer;
	
	private LocalService<LocalContentDirectoryService> contentDirectoryService;
	private Context context;

	public MediaServer(Context context) throws ValidationException {
		this.context = context;

		frientlyName = "MyPhone" + MobileUtil.loadPhoneStatus();
		DeviceType type = new UDADeviceType(deviceType, version);
		DeviceDetails details = new DeviceDetails(frientlyName,
				new ManufacturerDetails("Sampletek"), new ModelDetails(
						"ObviVexTV-MediaServer",
						"Sampletek MediaServer for Android", "v2"));
		
		contentDirectoryService = new AnnotationLocalServiceBinder().read(LocalContentDirectoryService.class);
		// The DefaultServiceManager creates LocalContentDirectoryService instances to run incoming
		// actions; without a manager the service can't execute them.
		contentDirectoryService.setManager(new DefaultServiceManager(contentDirectoryService, LocalContentDirectoryService.class));
		
		localDevice = new LocalDevice(new DeviceIdentity(udn), type, details, contentDirectoryService);
		// If the port can't be opened, the IOException is printed and the whole process exits with
		// status -1, so a returned MediaServer always has a server.
		try {
			httpServer = new HttpServer(HttpServerUtil.PORT);
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
			System.err.println("Couldn't start server:\n" + ioe);
			System.exit(-1);
		}

		Log.v(LOGTAG, "Started Http Server on port " + HttpServerUtil.PORT);
	}

	public LocalService getLocalService() {
		return contentDirectoryService;
	}

	public LocalDevice getDevice() {
		return localDevice;
	}
	public void stopHttpServer() {
		httpServer.stop();
	}
}
