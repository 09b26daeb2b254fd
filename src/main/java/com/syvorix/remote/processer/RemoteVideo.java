/*
 * Drives a UPnP renderer's AVTransport and RenderingControl services to play one video item, and
 * reports its progress back through a RemoteBackListener. remoteVideoProcesser checks its inputs,
 * resolves the device's services and builds metadata, then on a new thread runs Stop,
 * SetAVTransportURI and Play in that order. Before sending Play, play may start a thread that
 * waits for PLAYING and then seeks to the saved break position. setRunning(true) starts a
 * one-second poll of position, transport state and volume, and setRunning(false) cancels that poll
 * one second later through the handler. The m_isBusy flag is shared by timer, worker and callback
 * threads, and it gates both the seek thread's queries and most listener reports.
 */
package com.syvorix.remote.processer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syvorix.dms.node.VideoItem;
import com.syvorix.manager.DLNAManager;
import com.syvorix.mediaserver.HttpServerUtil;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDAServiceId;
import org.teleal.cling.support.avtransport.callback.GetPositionInfo;
import org.teleal.cling.support.avtransport.callback.GetTransportInfo;
import org.teleal.cling.support.avtransport.callback.Pause;
import org.teleal.cling.support.avtransport.callback.Play;
import org.teleal.cling.support.avtransport.callback.Seek;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.avtransport.callback.Stop;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.SeekMode;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.renderingcontrol.callback.GetVolume;
import org.teleal.cling.support.renderingcontrol.callback.SetVolume;

public class RemoteVideo {

	/**
	 * Together with m_controlPoint and m_renderingControl, this is filled in by getExecuteService
	 * for the current device.
	 */
	private Service m_avtransportService = null;
	private ControlPoint m_controlPoint = null;
	/**
	 * Set while a control action or a seek-thread query is pending. Every fire method except
	 * fireOnEndTrackEvent stays silent while it is set.
	 */
	private boolean m_isBusy = false;
	private Service m_renderingControl = null;
	/**
	 * Each of these three guards keeps at most one query of its kind in flight. Each is cleared in
	 * both the received and the failure callback.
	 */
	private boolean m_checkGetPositionInfo = false;
	private boolean m_checkGetTransportInfo = false;
	private boolean m_checkGetVolumeInfo = false;
	/**
	 * Ends the playingSeek loop once PLAYING has been seen. setRunning resets it on every call.
	 */
	private boolean isSeeked = false;
	private Context mcontext;
	private DlnaUpnpService.CoreUpnpServiceBinder upnpService;
	private VideoItem videoItem;
	private RemoteUtils remoteUtils;
	public RemoteImpl.RemoteBackListener backListener;
	// Set once playback is within the last few seconds of the track
	private volatile boolean mediaNext = false;
	/**
	 * Set on the first middle-end report and never cleared in this class, so a RemoteVideo
	 * instance reports a middle-end at most once.
	 */
	private volatile boolean mediaMiddleEnd = false;
	// The seek thread that is currently allowed to run
	private volatile Thread m_seekThread = null;

	public RemoteVideo(Context mcontext) {
		this.mcontext = mcontext;
		remoteUtils = new RemoteUtils(mcontext);
	}

	public void setRemoteBackListener(
			RemoteImpl.RemoteBackListener mRemoteBackListener) {
		backListener = mRemoteBackListener;
	}

	/**
	 * Null whenever no poll is running.
	 */
	PositionTimer positionTimer;
	// Polls position, transport state and volume once per second
	private class PositionTimer {
		/**
		 * A cancelled java.util.Timer cannot be scheduled again, which is why setRunning builds a
		 * fresh PositionTimer each time.
		 */
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (m_avtransportService != null) {
					doGetPositionInfo();
					doGetTransportInfo();
					doGetVolume();
				}
			}
		};

		public void start() {
			// The first poll runs after 1000 ms, and later polls follow at 1000 ms fixed-delay
			// intervals.
			timer.schedule(task, 1000, 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}

	/**
	 * On true, any pending "what 2" cancel is removed first, so that an earlier setRunning(false)
	 * cannot stop the new timer one second later. On false, the cancel is posted again, so
	 * repeated calls keep pushing the one-second delay forward.
	 */
	public void setRunning(boolean isRunning) {
		if (isRunning) {
			if (mHandler != null)
				mHandler.removeMessages(2);
			if (positionTimer != null)
				positionTimer.stop();
			positionTimer = new PositionTimer();
			positionTimer.start();
		} else {
			if (mHandler != null) {
				mHandler.removeMessages(2);
				mHandler.sendEmptyMessageDelayed(2, 1000);
			}
		}
		isSeeked = false;
	}

	public void remoteVideoProcesser(Device dmrDevice, VideoItem item, boolean isMediaServer){
		upnpService = DLNAManager.getInstance(mcontext).getUpnpService();
		// Passes only when the service, device and item are all non-null and the item differs from
		// the current one or is marked play-on-live. Otherwise the request is ignored and polling
		// winds down.
		if (chendEmpity(dmrDevice, item)) {
			String filePath = item.getFilePath();
			String fileName = item.getTitle();
			String mimeType = item.getMimeType();
			if (getExecuteService(dmrDevice)) {
	    		// Set before play runs, so that play reads the break position saved under this
	    		// item's title.
	    		videoItem = item;
				// Cleared so that the near-end state of the previous item does not turn a later
				// STOPPED into an end-track event.
				mediaNext = false;
				m_isBusy = true;
				try {
					String finalFilePath = filePath;
					if (isMediaServer) {
						// For the local media server, the path is URL-encoded as UTF-8 and turned
						// into an HTTP link. That link serves as both the resource in the metadata
						// and the transport URI.
						finalFilePath = HttpServerUtil.createLinkWithId(URLEncoder.encode(filePath, "utf-8"));
					}
					String metaData = remoteUtils.doCreateMetaData(mimeType, fileName, finalFilePath);
					// The Stop, SetURI and Play chain runs on its own thread, so the caller does
					// not wait for it.
					playRemot(RemoteUtils.videoType, finalFilePath, dmrDevice, metaData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				setRunning(false);
			}
		}else{
			setRunning(false);
		}
	}
	
	public void playRemot(final String mimetype, final String url,
			final Device dmr, final String metaData) {

		Thread remotPlayThread = new Thread(new Runnable() {
			@Override
			public void run() {
				setUriAndPlay(url, metaData);
			}
		});
		remotPlayThread.start();

	}

	private void setUriAndPlay(final String url, final String metaData) {
		// Locks on the current item, so two sends of the same item object run Stop/SetURI one at a
		// time. If the item has already been cleared, this object is used instead.
		final VideoItem lockItem = videoItem;
		synchronized (lockItem != null ? lockItem : this) {
			// Both outcomes of Stop go on to set the URI, so a renderer that rejects Stop still
			// receives the new media.
			Stop stopAction = new Stop(m_avtransportService) {
				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					fireUpdatePositionEvent(0, 0);
					setAVTransportURIAndPlay(url, metaData);
					m_isBusy = false;
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireUpdatePositionEvent(0, 0);
					setAVTransportURIAndPlay(url, metaData);
					m_isBusy = false;
				}
			};
			m_controlPoint.execute(stopAction);
		}
	}

	/**
	 * Play is sent only after the URI is accepted. On failure the failure is reported, busy is
	 * cleared and no Play is sent.
	 */
	private void setAVTransportURIAndPlay(final String url,
			final String metaData) {
		SetAVTransportURI setAVTransportURIAction = new SetAVTransportURI(
				m_avtransportService, url, metaData) {
			@Override
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				play();
			}

			@Override
			public void failure(ActionInvocation invocation,
					UpnpResponse operation, String defaultMsg) {
				fireUpdatePositionEvent(0, 0);
				fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
				m_isBusy = false;
			}
		};
		m_controlPoint.execute(setAVTransportURIAction);
	}

	/**
	 * The break position is read from preferences by title. For example, a stored 95 becomes
	 * "00:01:35" for the relative-time seek.
	 */
	public void play() {
		if (m_controlPoint != null&& m_avtransportService != null) {
			m_isBusy = true;
			int seekPosition = 0;
			if (videoItem != null && remoteUtils != null) {
				seekPosition = remoteUtils.getRemoteBreakPosition(videoItem
						.getTitle());
			}
			// The seek thread starts before Play is sent. It idles until m_isBusy clears and the
			// renderer reports PLAYING.
			if (seekPosition != 0) {
				playingSeek(ModelUtil.toTimeString(seekPosition));
			}

			Play playAction = new Play(m_avtransportService) {
				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					m_isBusy = false;
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,defaultMsg);
					// Clearing m_seekThread makes the waiting seek thread's loop condition false,
					// so that thread ends on its next check.
					m_seekThread = null;
					m_isBusy = false;
				}
			};
			m_controlPoint.execute(playAction);
		}
	}

	/**
	 * Does nothing without a RenderingControl service, and otherwise passes the volume to
	 * SetVolume unchanged.
	 */
	public void setVolume(int volume) {
		if (m_renderingControl != null) {
			m_isBusy = true;
			SetVolume SetVolumeAction = new SetVolume(m_renderingControl,volume) {
						@Override
						public void success(ActionInvocation invocation) {
							super.success(invocation);
							m_isBusy = false;
						}

						@Override
						public void failure(ActionInvocation invocation,
								UpnpResponse operation, String defaultMsg) {
							fireOnFailEvent(invocation.getAction(), operation,defaultMsg);
							m_isBusy = false;
						}
					};
			m_controlPoint.execute(SetVolumeAction);
		}
	}

	public void pause() {
		if (m_controlPoint != null && m_avtransportService != null) {
			m_isBusy = true;
			Pause pauseAction = new Pause(m_avtransportService) {
				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					m_isBusy = false;
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,defaultMsg);
					m_isBusy = false;
				}
			};
			m_controlPoint.execute(pauseAction);
		}
	}

	/**
	 * Seeks in REL_TIME mode to a time string measured from the start of the track. A failure
	 * clears busy without notifying the listener.
	 */
	public void seek(String seekTime) {
		m_isBusy = true;
		Seek seekAction = new Seek(m_avtransportService,SeekMode.REL_TIME, seekTime) {
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						m_isBusy = false;
					}

					@Override
					public void failure(ActionInvocation invocation,
							UpnpResponse reponse, String defaultMsg) {
						m_isBusy = false;
					}
				};
		m_controlPoint.execute(seekAction);
	}

	// Waits until the renderer reports PLAYING, then seeks to the saved break position
	private void playingSeek(final String seekTime) {
		// The item is captured at start, and both the loop and the callback compare against it, so
		// a seek meant for an older item is never applied to a newer one.
		final VideoItem seekItem = videoItem;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
			// Checks once a second and skips a round while another action is in flight. It exits
			// after PLAYING has been seen and the seek issued, or once the item changes, Play
			// fails or a newer seek thread starts.
			while (!isSeeked && m_seekThread == Thread.currentThread() && videoItem == seekItem) {
				try {
					TimeUnit.SECONDS.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (!m_isBusy && (m_controlPoint != null) && (m_avtransportService != null)) {
					// When the service declares no GetTransportInfo action, the loop keeps
					// sleeping until one of its exit conditions becomes true.
					Action action = m_avtransportService.getAction("GetTransportInfo");
					if (action != null) {
						m_isBusy = true;
						GetTransportInfo getTransportInfo = new GetTransportInfo(m_avtransportService) {
							@Override
							public void failure(ActionInvocation invokation,
									UpnpResponse upnpresponse, String s) {
								m_isBusy = false;
							}

							@Override
							public void received(ActionInvocation invocation,TransportInfo transportinfo) {
								switch (transportinfo.getCurrentTransportState()) {
								case PLAYING:
									if (videoItem == seekItem)
										seek(seekTime);
									// Set even when the item has changed, which ends the loop in
									// either case.
									isSeeked = true;
									break;
								default:
									break;
								}
								m_isBusy = false;
							}
						};
						m_controlPoint.execute(getTransportInfo);
					}
				}
			}
			}
		});
		// Assigned before start, which makes this thread the only one whose loop condition holds.
		// Any earlier seek thread exits on its next check.
		m_seekThread = thread;
		thread.start();
	}

	/**
	 * On success, message 1 is posted one second later, and it reports the stop through
	 * fireOnStopedEvent if busy has cleared by then.
	 */
	public void stop() {
		if (m_controlPoint != null&& m_avtransportService != null) {
			m_isBusy = true;
			Stop stopAction = new Stop(m_avtransportService) {
				@Override
				public void success(ActionInvocation invocation) {
					super.success(invocation);
					m_isBusy = false;
					if (mHandler != null) mHandler.sendEmptyMessageDelayed(1, 1000);
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,
							defaultMsg);
					m_isBusy = false;
				}
			};
			m_controlPoint.execute(stopAction);
		}

	}
	
	/**
	 * With isexit true, the saved break position for the title is set to 0, so the next play
	 * starts from the beginning. Clearing videoItem lets chendEmpity accept the same item again
	 * and makes any seek thread for it exit.
	 */
	public void stopRemote(boolean isexit) {
		stop();
		if (isexit) {
			if (videoItem != null && remoteUtils != null) {
				remoteUtils.setRemoteBreakPosition(videoItem.getTitle(), 0);
			}
		}
		videoItem = null;
	}
	
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what){
			case 1:
				fireOnStopedEvent();
				break;
			case 2:
				if (positionTimer != null) {
					positionTimer.stop();
					positionTimer = null;
				}
				break;
			}
		}
	};

	public void doGetPositionInfo() {
		if (!m_checkGetPositionInfo) {
			m_checkGetPositionInfo = true;
			GetPositionInfo getPositionInfo = new GetPositionInfo(
					m_avtransportService) {
				@Override
				public void received(ActionInvocation invocation,
						PositionInfo positionInfo) {
					// Passes the elapsed and total seconds of the track, which are also used to
					// decide mediaNext.
					fireUpdatePositionEvent(
							positionInfo.getTrackElapsedSeconds(),
							positionInfo.getTrackDurationSeconds());
					m_checkGetPositionInfo = false;
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,defaultMsg);
					m_checkGetPositionInfo = false;
				}
			};
			m_controlPoint.execute(getPositionInfo);
		}
	}

	public void doGetTransportInfo() {
		if (!m_checkGetTransportInfo) {
			m_checkGetTransportInfo = true;
			GetTransportInfo getTransportInfo = new GetTransportInfo(m_avtransportService) {
				@Override
				public void received(ActionInvocation invocation, TransportInfo transportinfo) {
					switch (transportinfo.getCurrentTransportState()) {
					// A stop within the final seconds of the track counts as a track end, and any
					// other stop counts as a middle end. Once fireOnStopedEvent has reported, it
					// detaches the listener, so later STOPPED polls report nothing.
					case STOPPED:
						if (mediaNext) {
							fireOnEndTrackEvent();
						}else {
							fireOnMiddleEndEvent();
						}
						fireOnStopedEvent();
						break;
					case PLAYING:
						fireOnPlayingEvent();
						break;
					case PAUSED_PLAYBACK:
						fireOnPausedEvent();
						break;
					default:
						break;
					}
					m_checkGetTransportInfo = false;
				}

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,
							defaultMsg);
					m_checkGetTransportInfo = false;
				}
			};
			m_controlPoint.execute(getTransportInfo);
		}
	}

	public void doGetVolume() {
		if (m_renderingControl != null && !m_checkGetVolumeInfo) {
			m_checkGetVolumeInfo = true;
			GetVolume getVolume = new GetVolume(m_renderingControl) {
				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation,defaultMsg);
					m_checkGetVolumeInfo = false;
				}

				@Override
				public void received(ActionInvocation actionInvocation,int currentVolume) {
					fireBackVolumeEvent(currentVolume);
					m_checkGetVolumeInfo = false;
				}

			};
			m_controlPoint.execute(getVolume);
		}
	}

	private void fireOnFailEvent(Action action, UpnpResponse operation,
			String defaultMsg) {
		RemoteImpl.RemoteBackListener listener = backListener;
		// Failures are dropped when the response is null.
		if (listener != null && operation != null) {
			synchronized (listener) {
				listener.fireOnFailEvent(operation, defaultMsg);
			}
		}
	}

	/**
	 * When not busy, this marks the track as near its end. For example, with duration 120 and
	 * position 116 the remaining 4 is at most 5, so mediaNext becomes true. Any duration from 1 to
	 * 5 also sets it, while a duration of 0 leaves it unchanged.
	 */
	private void fireUpdatePositionEvent(long trackPosition, long trackDuration) {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (!this.m_isBusy) {
			if ((trackDuration > 0L && trackDuration <= 5) || (trackDuration > 5 && trackDuration - trackPosition <= 5)) {
				mediaNext = true;
			}
			if (listener != null) {
				synchronized (listener) {
					// Checking the field again inside the lock skips the report if the listener
					// was detached after it was read.
					if (this.backListener != null)
						listener.fireUpdatePositionEvent(trackPosition,trackDuration);
				}
			}
		}
	}

	private void fireOnPlayingEvent() {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (!this.m_isBusy && listener != null) {
			synchronized (listener) {
				listener.fireOnPlayingEvent();
			}
		}
	}

	private void fireOnPausedEvent() {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (!this.m_isBusy && listener != null) {
			synchronized (listener) {
				listener.fireOnPausedEvent();
			}
		}
	}

	/**
	 * Unlike the other reports, this one is sent even while busy.
	 */
	private void fireOnEndTrackEvent() {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (listener != null) {
			synchronized (listener) {
				listener.fireOnEndTrackEvent();
			}
		}
	}

	private void fireOnMiddleEndEvent() {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (!m_isBusy && !mediaMiddleEnd) {
			mediaMiddleEnd = true;
			if (listener != null) {
				synchronized (listener) {
					listener.fireOnMiddleEndEvent();
				}
			}
		}
	}
	
	private void fireOnStopedEvent() {
		RemoteImpl.RemoteBackListener listener = backListener;
		if (!this.m_isBusy && listener != null) {
			synchronized (listener) {
				listener.fireOnStopedEvent();
				// After a stop report the listener is detached, and events are dropped until
				// setRemoteBackListener runs again.
				this.backListener = null;
			}
		}
	}

	private void fireBackVolumeEvent(int currentVolume){
		RemoteImpl.RemoteBackListener listener = backListener;
		if(!this.m_isBusy && listener!=null){
			synchronized(listener){
				listener.fireBackVolumeEvent(currentVolume);
			}
		}
	}

	/**
	 * Looks the device up in the registry by UDN, including embedded devices. It returns true only
	 * when a control point, AVTransport and RenderingControl are all present, though the fields
	 * may be overwritten even when it returns false. upnpService must be non-null, which
	 * chendEmpity has already checked.
	 */
	public boolean getExecuteService(Device dmrDevice) {
		boolean flag = false;
		Device uDevice = upnpService.getRegistry().getDevice(dmrDevice.getIdentity().getUdn(), false);
		if (uDevice != null) {
			m_controlPoint = upnpService.getControlPoint();
			ServiceId serviceIdOfAVTransport = new UDAServiceId("AVTransport");
			m_avtransportService = uDevice.findService(serviceIdOfAVTransport);
			m_renderingControl = uDevice
					.findService(new ServiceType("schemas-upnp-org","RenderingControl"));
			if (m_controlPoint != null && m_avtransportService!= null && m_renderingControl != null) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * For example, sending again an item equal to the current one that is not play-on-live returns
	 * false, so the request is ignored.
	 */
	public boolean chendEmpity(Device dmrDevice, VideoItem item) {
		if (upnpService != null && dmrDevice != null && item != null
				&& (videoItem == null || !videoItem.equals(item) || videoItem.isPlayOnlive())) {
			return true;
		}
		return false;
	}
}
