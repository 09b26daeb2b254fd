/*
 * Pushes a picture to a UPnP renderer and tracks its transport state. remoteImageProcesser finds
 * the renderer in the bound service's registry, caches its control point, AVTransport and
 * RenderingControl services, gets metadata from RemoteUtils, and on a new thread sends Stop then
 * SetAVTransportURI; that success posts message 2 so mHandler reports playing. setRunning(true)
 * starts a one-second timer that polls GetTransportInfo and turns the state into listener events.
 * The check flags allow one pending query of each kind, and m_isBusy holds back events while a
 * Stop is pending.
 */
package com.syvorix.remote.processer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syvorix.dms.node.PictureItem;
import com.syvorix.manager.DLNAManager;
import com.syvorix.mediaserver.HttpServerUtil;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ControlPoint;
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
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.avtransport.callback.Stop;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.renderingcontrol.callback.GetVolume;

public class RemoteImage {

	/**
	 * Each of these three flags is set when its query is sent and cleared in both its received and
	 * failure callbacks, so while an answer is pending further calls send nothing.
	 */
	private boolean m_checkGetPositionInfo = false;

	private boolean m_checkGetTransportInfo = false;

	private boolean m_checkGetVolumeInfo = false;

	private volatile boolean mediaNext = false;

	private volatile boolean mediaMiddleEnd = false;

	private PositionTimer positionTimer;

	/**
	 * Refreshed from DLNAManager on each push; null when the service isn't bound, which makes
	 * chendEmpity reject the push.
	 */
	private DlnaUpnpService.CoreUpnpServiceBinder upnpService;

	private PictureItem pictureItem;

	/**
	 * These three are set by getExecuteService from the target renderer and reused by every later
	 * action and poll.
	 */
	private ControlPoint m_controlPoint = null;

	private Service m_avtransportService = null;

	private Service m_renderingControl = null;

	private RemoteUtils remoteUtils;

	/**
	 * True from stop() sending Stop until its callback; meanwhile playing, paused, stopped and
	 * volume events are not forwarded.
	 */
	private boolean m_isBusy = false;

	private Context mcontext;
	
    public RemoteImpl.RemoteBackListener  backListener;

	public RemoteImage(Context mcontext) {

		this.mcontext = mcontext;
		remoteUtils = new RemoteUtils(mcontext);
	}
	
	
	public void  setRemoteBackListener(RemoteImpl.RemoteBackListener backListener)
	{
		this.backListener=backListener;
	}
	
	
	/**
	 * true cancels any running poll timer before starting a new one, so only one polls at a time;
	 * false stops it 500 ms later through a Handler made on the calling thread, which therefore
	 * needs a Looper.
	 */
	public  void  setRunning(boolean    flag)
	{	
			if (flag) 
			{
				if (positionTimer != null) 
				{
					positionTimer.stop();
				}
				positionTimer = new PositionTimer();
				positionTimer.start();
			} 
			else 
			{
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (positionTimer != null) {
							positionTimer.stop();
							positionTimer = null;
						}
					}
				}, 500);
			}
		}
	

	public void remoteImageProcesser(Device dmr, PictureItem pictureItem,
			boolean isShare) {

		this.upnpService = DLNAManager.getInstance(mcontext).getUpnpService();

		// chendEmpity runs first, so the registry lookup and service caching happen only for a
		// new, non-null item; pushing the item that is already current returns here with nothing
		// sent.
		if (!chendEmpity(dmr, pictureItem)||!getExecuteService(dmr)) {

			return;

		}


		this.pictureItem = pictureItem;

		String filePath = this.pictureItem.getPath();
		String fileName = this.pictureItem.getName();

		try {

			// Shared files are URL-encoded as UTF-8 and wrapped in a link from HttpServerUtil;
			// otherwise the path goes to the renderer unchanged.
			if (isShare) {
				filePath = HttpServerUtil.createLinkWithId(URLEncoder.encode(
						filePath, "utf-8"));

			}

			String mediaMetaData = remoteUtils.doCreateImageMetaData(fileName,
					filePath);

			playRemot("image/", filePath, dmr, mediaMetaData);

		} catch (Exception e) {
			// Any failure building the link or metadata is only printed; no action is sent.
			e.printStackTrace();

		}
	}

	public void playRemot(final String format, final String url,
			final Device dmr, final String metaData) {

		// The item is captured now so a later stopRemote, which nulls the field, can't change the
		// lock; pushes of the same item object are serialized on it.
		final PictureItem item = pictureItem;
		new Thread(new Runnable() {

			@Override
			public void run() {
				synchronized (item) {
					setUriAndPlay(url, metaData);
				}
			}
		}).start();
	}

	private void setUriAndPlay(final String url, final String metaData) {

		{

			Service avTransportService = m_avtransportService;

			// Stop the current playback first, then set the new URI either way
			ActionCallback setAVTransportURIAction = new Stop(
					avTransportService) {

				public void success(ActionInvocation invocation) {
					super.success(invocation);

					setAVTransportURIAndPlay(url, metaData);
					m_isBusy = false;
				}

				public void failure(ActionInvocation invocation,
						UpnpResponse response, String defaultMsg) {

					setAVTransportURIAndPlay(url, metaData);
					m_isBusy = false;
				}

			};

			m_controlPoint.execute(setAVTransportURIAction);
		}
	}

	private void setAVTransportURIAndPlay(final String url,
			final String metaData) {

		// On success, message 2 makes mHandler report playing on its own thread; on failure the
		// listener gets the error and no playing event follows.
		ActionCallback setAVTransportURIAction = new SetAVTransportURI(
				m_avtransportService, url, metaData) {
			public void success(ActionInvocation invocation) {
				super.success(invocation);
				mHandler.sendEmptyMessage(2);
			}

			public void failure(ActionInvocation invocation,
					UpnpResponse response, String defaultMsg) {

				fireOnFailEvent(invocation.getAction(), response, defaultMsg);
				m_isBusy = false;
			}
		};

		m_controlPoint.execute(setAVTransportURIAction);
	}

	private void fireOnFailEvent(Action action, UpnpResponse response,
			String message) {

		// Copying to a local first means a concurrent fireOnStopedEvent nulling backListener can't
		// slip in between the null check and the call; the Action argument is not passed on.
		final RemoteImpl.RemoteBackListener listener = backListener;
		if (listener != null) {

			synchronized (listener) {

				listener.fireOnFailEvent(response, message);

			}
		}
	}

	public void doGetPositionInfo() {

		if (!m_checkGetPositionInfo) 
		{
			m_checkGetPositionInfo = true;
			m_controlPoint.execute(new GetPositionInfo(m_avtransportService) {

				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {

					fireOnFailEvent(invocation.getAction(), operation,
							defaultMsg);
					m_checkGetPositionInfo = false;

				}

				@Override
				public void received(ActionInvocation action,
						PositionInfo positionInfo) {

					fireUpdatePositionEvent(
							positionInfo.getTrackElapsedSeconds(),
							positionInfo.getTrackDurationSeconds());
					m_checkGetPositionInfo = false;
				}
			});
		}
	}

	public void doGetTransportInfo() {
		
		if (!m_checkGetTransportInfo) 
		{
			m_checkGetTransportInfo = true;
			m_controlPoint.execute(new GetTransportInfo(m_avtransportService) {

				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {

					fireOnFailEvent(invocation.getAction(), operation,
							defaultMsg);
					m_checkGetTransportInfo = false;

				}

				@Override
				public void received(ActionInvocation actionInvocation,
						TransportInfo transportInfo) {
				
					// Only STOPPED, PLAYING and PAUSED_PLAYBACK produce events; any other state,
					// such as TRANSITIONING, just clears the flag.
					switch (transportInfo.getCurrentTransportState()) {

					case STOPPED:
						fireOnStopedEvent();
						break;
					case PLAYING:
						fireOnPlayingEvent();
						break;
					case PAUSED_PLAYBACK:
						fireOnPausedEvent();
						break;
					}
					m_checkGetTransportInfo = false;
				}
			});
		}
	}

	public void doGetVolume() {
		// Skipped when the renderer has no RenderingControl service or a volume query is still
		// pending.
		if(m_renderingControl!=null&&!m_checkGetVolumeInfo)
		{
			m_checkGetVolumeInfo=true;
			m_controlPoint.execute(new GetVolume(m_renderingControl) {
				@Override
				public void failure(ActionInvocation invocation,
						UpnpResponse operation, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
					m_checkGetVolumeInfo=false;
				}
				@Override
				public void received(ActionInvocation actionInvocation,
						int currentVolume) {
					fireBackVolumeEvent(currentVolume);
					m_checkGetVolumeInfo=false;
				}
			});
		}
		
	}
		

	public void stop() {
		// Does nothing before a renderer has been looked up. On success the stopped event is
		// posted to mHandler a second later, after m_isBusy is cleared so it isn't dropped.
		if (m_controlPoint != null && m_avtransportService != null) {
			m_isBusy=true;
			ActionCallback stopAction=new Stop(m_avtransportService){

				public void success(ActionInvocation invocation) {
					super.success(invocation);
					m_isBusy=false;
					if(mHandler!=null)
					{	
						mHandler.sendEmptyMessageDelayed(1, 1000);		
					}
				}

		       @Override
				public void failure(ActionInvocation invocation,
						UpnpResponse response, String defaultMsg) {
					fireOnFailEvent(invocation.getAction(), response, defaultMsg);
					m_isBusy=false;
				}
			};
			m_controlPoint.execute(stopAction);
		}
	}
	
   public  void   stopRemote(boolean  flag)
   {  
	stop();	
    // Clearing the current item lets chendEmpity accept the same picture again on the next push.
    pictureItem=null;
   }

	private void fireUpdatePositionEvent(long    currentTime,long    maxTime) {
			
	}

	/**
	 * Runs on java.util.Timer's own thread: the first poll comes one second after start, then one
	 * per second. A cancelled Timer can't be scheduled again, so setRunning builds a new
	 * PositionTimer each time.
	 */
	private class PositionTimer {

		Timer timer = new Timer();

		TimerTask task = new TimerTask() {

			@Override
			public void run() {

				if (m_avtransportService != null) {
                  doGetTransportInfo();					
				}

			}
		};

		public void start() {

			timer.schedule(task, 1000, 1000);
		}

		public void stop() {
			timer.cancel();
		}
	}

	private void fireOnPlayingEvent() {
		final RemoteImpl.RemoteBackListener listener = backListener;
		if (!m_isBusy) 
		{
			if (listener != null) 
			{	
				synchronized(listener)
				{
					listener.fireOnPlayingEvent();
				}
			}
		}
		
	}

	private void fireOnPausedEvent() {
		final RemoteImpl.RemoteBackListener listener = backListener;
		if (!m_isBusy) {
			if (listener != null) {
			
				synchronized(listener)
				{
					listener.fireOnPausedEvent();
				}
			}
		}
		
	}

	private void fireOnEndTrackEvent() {
		if (backListener != null) {
			
			synchronized(backListener)
			{

					backListener.fireOnEndTrackEvent();
			
			}
		}
		
	}

	private void fireOnMiddleEndEvent() {
		
		if (m_isBusy) {

		}
		
	}

	private void fireOnStopedEvent() {
		final RemoteImpl.RemoteBackListener listener = backListener;
		
		if (m_isBusy) 
		{
			return;
		}

		if (listener != null) {
			
			synchronized(listener)
			{
				
					// backListener is cleared after the stop is reported, so repeated STOPPED
					// polls notify only once and later events go nowhere until
					// setRemoteBackListener is called again.
					listener.fireOnStopedEvent();
					backListener=null;
			
			}
		}
	}

	private void fireBackVolumeEvent(int volumn) {
		final RemoteImpl.RemoteBackListener listener = backListener;

		if (m_isBusy) {

		} else if (listener != null) {

			synchronized(listener)
			{
					listener.fireBackVolumeEvent(volumn);
			}
		}
		
	}

	/**
	 * Built with the no-argument constructor, so messages run on the looper of the thread that
	 * created this object; 1 means stopped, 2 means playing.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				fireOnStopedEvent();
				
				break;
			case 2:
				fireOnPlayingEvent();
				break;
			}
		}
	};

	public boolean getExecuteService(Device dmr) {
		// The false argument lets the lookup match embedded devices as well as root devices.
		Device dmrdevice = upnpService.getRegistry().getDevice(
				dmr.getIdentity().getUdn(), false);

		ServiceId serviceIdOfAVTransport = new UDAServiceId("AVTransport");

		if (dmrdevice != null) {
			m_controlPoint = upnpService.getControlPoint();

			// AVTransport is found by service id, RenderingControl by service type; all three
			// fields are assigned even when the method then returns false.
			m_avtransportService = dmrdevice.findService(serviceIdOfAVTransport);

			m_renderingControl = dmrdevice.findService(new ServiceType(
					"schemas-upnp-org", "RenderingControl"));
			if (m_controlPoint != null && m_avtransportService != null&&m_renderingControl!=null) {
				return true;
			}

		}

		return false;
	}

	/**
	 * True only with a bound service, non-null arguments and a picture not equal to the current
	 * one; pushing A twice to a found renderer gives true then false, and after stopRemote true
	 * again.
	 */
	public boolean chendEmpity(Device dmr, PictureItem picture) {
		if (upnpService != null && dmr != null && picture != null) {

			if (this.pictureItem == null || !this.pictureItem.equals(picture)) {
				return true;
			}
		}

		return false;
	}

}
