// Stand-in for a DLNA media renderer (a TV) on the local network, the device that Cling's control point talks
// to. It keeps the state a renderer keeps -- transport URI and metadata, transport state, position and
// duration, volume and mute -- and answers the AVTransport and RenderingControl actions from it, or fails
// them with the UPnP error a renderer gives. It decodes no media: the duration comes from the metadata's
// res@duration, else DEFAULT_DURATION; the position runs with the clock while PLAYING.
package org.teleal.cling.standin;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.ManufacturerDetails;
import org.teleal.cling.model.meta.ModelDetails;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteService;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDADeviceType;
import org.teleal.cling.model.types.UDAServiceId;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.support.model.TransportState;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInRenderer implements RemoteService.ControlEndpoint {

	public static final long DEFAULT_DURATION = 5400;

	private static final Pattern DURATION = Pattern.compile("duration=\"([0-9:.]+)\"");

	private final RemoteDevice device;

	private String transportURI = "";
	private String transportURIMetaData = "";
	private TransportState state = TransportState.NO_MEDIA_PRESENT;
	private long durationSeconds;
	/** Position when the clock last started or stopped. */
	private long positionMillis;
	private long playStartedAt;
	private int volume = 50;
	private boolean mute;

	public StandInRenderer(String friendlyName, String manufacturer) {
		UDN udn = new UDN(UUID.nameUUIDFromBytes(("renderer-" + friendlyName).getBytes()).toString());
		RemoteService avTransport = new RemoteService(new ServiceType("schemas-upnp-org", "AVTransport"),
				new UDAServiceId("AVTransport"), new String[] { "SetAVTransportURI", "Play", "Pause", "Stop",
						"Seek", "GetPositionInfo", "GetTransportInfo", "GetMediaInfo" }, this);
		RemoteService renderingControl = new RemoteService(new ServiceType("schemas-upnp-org", "RenderingControl"),
				new UDAServiceId("RenderingControl"), new String[] { "GetVolume", "SetVolume", "GetMute", "SetMute" },
				this);
		device = new RemoteDevice(new DeviceIdentity(udn), new UDADeviceType("MediaRenderer", 1),
				new DeviceDetails(friendlyName, new ManufacturerDetails(manufacturer),
						new ModelDetails("StandInRenderer", "In-memory media renderer", "1")),
				new RemoteService[] { avTransport, renderingControl });
	}

	public RemoteDevice getDevice() {
		return device;
	}

	public synchronized String getTransportURI() {
		return transportURI;
	}

	public synchronized String getTransportURIMetaData() {
		return transportURIMetaData;
	}

	public synchronized TransportState getTransportState() {
		positionSeconds();
		return state;
	}

	public synchronized long getDurationSeconds() {
		return durationSeconds;
	}

	public synchronized long getPositionSeconds() {
		return positionSeconds();
	}

	public synchronized int getVolume() {
		return volume;
	}

	public synchronized boolean isMute() {
		return mute;
	}

	public synchronized void control(ActionInvocation inv) throws Exception {
		String name = inv.getActionName();
		if ("SetAVTransportURI".equals(name)) {
			String uri = (String) inv.getInput("CurrentURI");
			if (uri == null || uri.length() == 0) {
				throw new Exception("Invalid Args (402)");
			}
			String meta = (String) inv.getInput("CurrentURIMetaData");
			positionSeconds();
			boolean playing = state == TransportState.PLAYING;
			transportURI = uri;
			transportURIMetaData = meta == null ? "" : meta;
			Matcher m = DURATION.matcher(transportURIMetaData);
			durationSeconds = m.find() ? ModelUtil.fromTimeString(m.group(1)) : DEFAULT_DURATION;
			positionMillis = 0;
			playStartedAt = System.currentTimeMillis();
			state = playing ? TransportState.PLAYING : TransportState.STOPPED;
		} else if ("Play".equals(name)) {
			positionSeconds();
			if (state == TransportState.NO_MEDIA_PRESENT) {
				throw new Exception("Transition not available (701)");
			}
			if (state != TransportState.PLAYING) {
				playStartedAt = System.currentTimeMillis();
				state = TransportState.PLAYING;
			}
		} else if ("Pause".equals(name)) {
			positionSeconds();
			if (state != TransportState.PLAYING) {
				throw new Exception("Transition not available (701)");
			}
			state = TransportState.PAUSED_PLAYBACK;
		} else if ("Stop".equals(name)) {
			if (state == TransportState.NO_MEDIA_PRESENT) {
				throw new Exception("Transition not available (701)");
			}
			positionMillis = 0;
			state = TransportState.STOPPED;
		} else if ("Seek".equals(name)) {
			String unit = (String) inv.getInput("Unit");
			if (!"REL_TIME".equals(unit) && !"ABS_TIME".equals(unit)) {
				throw new Exception("Seek mode not supported (710)");
			}
			if (state == TransportState.NO_MEDIA_PRESENT) {
				throw new Exception("Transition not available (701)");
			}
			long target;
			try {
				target = ModelUtil.fromTimeString((String) inv.getInput("Target"));
			} catch (RuntimeException e) {
				throw new Exception("Illegal seek target (711)");
			}
			if (target < 0 || target > durationSeconds) {
				throw new Exception("Illegal seek target (711)");
			}
			positionMillis = target * 1000;
			playStartedAt = System.currentTimeMillis();
		} else if ("GetPositionInfo".equals(name)) {
			long position = positionSeconds();
			boolean media = state != TransportState.NO_MEDIA_PRESENT;
			inv.setOutput("Track", media ? "1" : "0");
			inv.setOutput("TrackDuration", ModelUtil.toTimeString(durationSeconds));
			inv.setOutput("TrackMetaData", transportURIMetaData);
			inv.setOutput("TrackURI", transportURI);
			inv.setOutput("RelTime", ModelUtil.toTimeString(position));
			inv.setOutput("AbsTime", ModelUtil.toTimeString(position));
		} else if ("GetTransportInfo".equals(name)) {
			positionSeconds();
			inv.setOutput("CurrentTransportState", state.name());
			inv.setOutput("CurrentTransportStatus", "OK");
			inv.setOutput("CurrentSpeed", "1");
		} else if ("GetMediaInfo".equals(name)) {
			inv.setOutput("NrTracks", state == TransportState.NO_MEDIA_PRESENT ? "0" : "1");
			inv.setOutput("MediaDuration", ModelUtil.toTimeString(durationSeconds));
			inv.setOutput("CurrentURI", transportURI);
			inv.setOutput("CurrentURIMetaData", transportURIMetaData);
		} else if ("GetVolume".equals(name)) {
			inv.setOutput("CurrentVolume", String.valueOf(volume));
		} else if ("SetVolume".equals(name)) {
			int desired;
			try {
				desired = Integer.parseInt((String) inv.getInput("DesiredVolume"));
			} catch (RuntimeException e) {
				throw new Exception("Invalid Args (402)");
			}
			if (desired < 0 || desired > 100) {
				throw new Exception("Invalid Args (402)");
			}
			volume = desired;
		} else if ("GetMute".equals(name)) {
			inv.setOutput("CurrentMute", mute ? "1" : "0");
		} else if ("SetMute".equals(name)) {
			mute = "1".equals(inv.getInput("DesiredMute")) || "true".equals(inv.getInput("DesiredMute"));
		} else {
			throw new Exception("Invalid Action (401)");
		}
	}

	/**
	 * Advances the clock while PLAYING; reaching the end stops the media.
	 */
	private long positionSeconds() {
		if (state == TransportState.PLAYING) {
			long now = System.currentTimeMillis();
			positionMillis += now - playStartedAt;
			playStartedAt = now;
			if (positionMillis >= durationSeconds * 1000) {
				positionMillis = 0;
				state = TransportState.STOPPED;
			}
		}
		return positionMillis / 1000;
	}
}
