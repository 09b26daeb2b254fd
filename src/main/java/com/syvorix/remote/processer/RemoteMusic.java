/*
 * Drives a UPnP media renderer for audio playback. It finds the device's AVTransport and
 * RenderingControl services, stops whatever is playing, sets the new URI, then plays and seeks to
 * a saved break position if one exists. While running, a one-second timer polls position,
 * transport state and volume, and turns the replies into listener events. The shared m_isBusy flag
 * marks an outstanding control action: most event methods drop their event while it is set, and
 * the seek poller waits on it. The control point and services used by every action are set by
 * getExecuteService, which remoteMusicProcesser calls.
 */
package com.syvorix.remote.processer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syvorix.dms.node.MusicItem;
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

public class RemoteMusic {
    /**
     * Fetched again from DLNAManager on each remoteMusicProcesser call; chendEmpity and
     * getExecuteService read it.
     */
    private DlnaUpnpService.CoreUpnpServiceBinder upnpService;
    private ControlPoint m_controlPoint = null;
    private Service m_avtransportService = null;
    private Service m_renderingControl = null;

    /**
     * These three guards keep the timer from having two of the same query outstanding; each is set
     * before execute and cleared in received or failure.
     */
    private boolean m_checkGetPositionInfo = false;
    private boolean m_checkGetTransportInfo = false;
    private boolean m_checkGetVolumeInfo = false;
    /**
     * Set while a Stop, Play, Pause, Seek, SetVolume or poller query is pending; position,
     * playing, paused, stopped, middle-end and volume events are dropped while it is true.
     */
    private boolean m_isBusy = false;
    /**
     * Set once the break-position seek has been issued; setRunning resets it.
     */
    private boolean isSeeked = false;
    /**
     * Becomes true when playback is seen within five seconds of the track's end; a STOPPED state
     * then counts as end of track rather than a stop midway. It is reset only when a new item is
     * loaded.
     */
    private volatile boolean mediaNext = false;
    /**
     * Makes the middle-end event one-shot; nothing in this class clears it.
     */
    private volatile boolean mediaMiddleEnd = false;
    /**
     * Each break-position poller remembers the value it started with and exits once this changes,
     * so stop(), a failed Play or a newer seek ends it.
     */
    private volatile int seekGeneration = 0;

    private Context mcontext;
    private RemoteUtils remoteUtils;

    private PositionTimer positionTimer;
    /**
     * Cleared after a stopped event is delivered, so later events reach no listener until
     * setRemoteBackListener is called again.
     */
    public RemoteImpl.RemoteBackListener backListener;

    private int m_currentVolume = 0;
    private int m_currentPosition = 0;

    /**
     * Current item: the lock in setUriAndPlay, the key for the saved break position, and the item
     * chendEmpity compares against.
     */
    private MusicItem musicItem;

    public RemoteMusic(Context mcontext) {
        this.mcontext = mcontext;
        remoteUtils = new RemoteUtils(mcontext);
    }

    public void setRemoteBackListener(RemoteImpl.RemoteBackListener backListener) {
        this.backListener = backListener;
    }

    public void setRunning(boolean running) {
        if (running) {
            // Cancels a pending timer-stop message so it cannot kill the timer being started here;
            // the old timer is stopped so only one polls.
            if (mHandler != null) {
                mHandler.removeMessages(2);
            }
            if (positionTimer != null) {
                positionTimer.stop();
            }
            positionTimer = new PositionTimer();
            positionTimer.start();
        } else {
            // Stopping is deferred by one second through message 2, leaving the timer one more
            // tick to poll the renderer.
            if (mHandler != null) {
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
        isSeeked = false;
    }

    /**
     * create meta data
     *
     * @param musicItem
     * @param device
     * @param isServer
     */
    public void remoteMusicProcesser(Device device, final MusicItem musicItem, boolean isServer) {
        // upnpService must be set before chendEmpity, which rejects a null service.
        upnpService = DLNAManager.getInstance(mcontext).getUpnpService();
        // A rejected request still schedules the timer to stop.
        if (!chendEmpity(device, musicItem)) {
            setRunning(false);
            return;
        }

        if (!getExecuteService(device)) {
            setRunning(false);
            return;
        }

        this.musicItem = musicItem;
        mediaNext = false;
        final String filePath = this.musicItem.getFilePath();
        final String fileName = this.musicItem.getTitle();
        String mimType = musicItem.getMimeType();
        // Set before the Stop so events from the old track are suppressed while switching; the
        // Stop callbacks clear it.
        m_isBusy = true;
        try {
            String url;
            // For a local file the path is URL-encoded as UTF-8 and served through the app's HTTP
            // server; otherwise the path is already a URL and is used as is.
            if (isServer) {//switch url
                url = HttpServerUtil.createLinkWithId(URLEncoder.encode(filePath, "utf-8"));
            } else {
                url = filePath;
            }
            String m_currentTrackMetadata = remoteUtils.doCreateMetaData(mimType, fileName, url);
            playRemot("audio/", url, device, m_currentTrackMetadata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * back play
     */
    public void playRemot(String mediaType, final String url, Device dmr, final String metaData) {
        // The Stop, SetAVTransportURI and Play chain is started from a new thread so the caller is
        // not blocked.
        new Thread(
                new Runnable() {
                    public void run() {
                        setUriAndPlay(url, metaData);
                    }
                }
        ).start();
    }

    private void setUriAndPlay(final String url, final String metaData) {//The first need to stop that can click the songs to switch directly
        // The item is captured once so the same object is locked and released even if musicItem
        // changes; with no item, the instance itself is the lock.
        final MusicItem lockItem = musicItem;
        synchronized (lockItem != null ? lockItem : this) {
            // Stopping first lets the renderer accept a new URI. Both outcomes go on to set the
            // URI, so a renderer that refuses Stop, for example because it is already stopped,
            // still switches tracks.
            final Stop stop = new Stop(m_avtransportService) {
                @Override
                public void success(ActionInvocation invocation) {
                    super.success(invocation);
                    fireUpdatePositionEvent(0, 0);
                    setAVTransportURIAndPlay(url, metaData);
                    m_isBusy = false;
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fireUpdatePositionEvent(0, 0);
                    setAVTransportURIAndPlay(url, metaData);
                    m_isBusy = false;
                }
            };
            m_controlPoint.execute(stop);
        }
    }

    private void setAVTransportURIAndPlay(final String url, String metaData) {
        // Only a successful SetAVTransportURI leads to play(); a failure reports to the listener
        // and ends the chain.
        m_controlPoint.execute(new SetAVTransportURI(m_avtransportService, url, metaData) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                play();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireUpdatePositionEvent(0, 0);
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_isBusy = false;
            }
        });
    }

    /**
     * play remote device
     */
    public void play() {
        // Returns quietly if getExecuteService has not found a control point and AVTransport
        // service.
        if (m_controlPoint == null || m_avtransportService == null) {
            return;
        }
        m_isBusy = true;
        int recordTime = 0;
        if (musicItem != null && remoteUtils != null) {
            // A saved position for this title in seconds; zero means start from the beginning.
            recordTime = remoteUtils.getRemoteBreakPosition(musicItem.getTitle());
        }

        // The seek poller is started before Play but waits until the renderer reports PLAYING, so
        // the seek lands after playback begins. For example 95 seconds becomes a time string of
        // one minute 35 seconds.
        if (recordTime != 0) {
            playingSeek(ModelUtil.toTimeString(recordTime));
        }

        Play play = new Play(m_avtransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                m_isBusy = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // Bumping the generation ends the seek poller, which would otherwise wait forever
                // for a PLAYING state.
                seekGeneration++;
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_isBusy = false;
            }
        };
        m_controlPoint.execute(play);
    }

    public void setVolume(final int value) {
        // Skipped when the device has no RenderingControl service.
        if (m_renderingControl != null) {
            m_isBusy = true;
            m_controlPoint.execute(new SetVolume(m_renderingControl, value) {
                @Override
                public void success(ActionInvocation invocation) {
                    super.success(invocation);
                    m_isBusy = false;
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                    m_isBusy = false;
                }
            });
        }
    }

    /**
     * pause remote device
     */
    public void pause() {
        if (m_controlPoint == null || m_avtransportService == null) {
            return;
        }
        m_isBusy = true;
        Pause pause = new Pause(m_avtransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                m_isBusy = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_isBusy = false;
            }
        };
        m_controlPoint.execute(pause);
    }

    /**
     * seek position
     */
    public void seek(String time) {
        m_isBusy = true;
        // REL_TIME seeks relative to the start of the current track. A failure only clears the
        // busy flag and is not reported.
        Seek seek = new Seek(m_avtransportService, SeekMode.REL_TIME, time) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                m_isBusy = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                m_isBusy = false;
            }
        };
        m_controlPoint.execute(seek);
    }

    /**
     * seek to break percent.
     *
     * @param time
     */
    private void playingSeek(final String time) {
        // Polls once a second. It waits while another action is busy, so only one GetTransportInfo
        // is outstanding at a time. The loop ends after a PLAYING state has been seen and the
        // seek issued, or when Play fails, stop() is called or a newer seek is started.
        final int generation = ++seekGeneration;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isSeeked && generation == seekGeneration) {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop goes on with its next check.
                        e.printStackTrace();
                    }

                    if (m_isBusy || m_controlPoint == null || m_avtransportService == null) {
                        continue;
                    }
                    // If the renderer has no GetTransportInfo action, nothing is sent and the loop
                    // keeps sleeping until the generation changes.
                    Action getTransportInfoAction = m_avtransportService.getAction("GetTransportInfo");
                    if (getTransportInfoAction != null) {
                        m_isBusy = true;
                        GetTransportInfo getTransportInfo = new GetTransportInfo(m_avtransportService) {
                            @Override
                            public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                                // Any state other than PLAYING leaves isSeeked false, so the next
                                // tick asks again.
                                switch (transportInfo.getCurrentTransportState()) {
                                    case PLAYING:
                                        seek(time);
                                        isSeeked = true;
                                        break;
                                }
                                m_isBusy = false;
                            }

                            @Override
                            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                                m_isBusy = false;
                            }
                        };
                        m_controlPoint.execute(getTransportInfo);
                    }
                }
            }
        });
        thread.start();
    }

    public void stop() {
        if (m_controlPoint == null || m_avtransportService == null) {
            return;
        }
        // Ends any pending break-position poller before stopping.
        seekGeneration++;
        m_isBusy = true;
        Stop stop = new Stop(m_avtransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                m_isBusy = false;

                if (mHandler != null) {
                    // The stopped event is delivered one second later through message 1 on the
                    // handler's thread.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_isBusy = false;
            }
        };
        m_controlPoint.execute(stop);
    }

    /**
     * remote play destroy
     *
     * @param failFixed
     */
    public void stopRemote(boolean failFixed) {
        stop();
        // Resetting the saved position to 0 makes the next play() of this title start from the
        // beginning, since play() seeks only on a nonzero value.
        if (failFixed) {
            if (musicItem != null && remoteUtils != null) {
                remoteUtils.setRemoteBreakPosition(musicItem.getTitle(), 0);
            }
        }
        // Clearing the item lets chendEmpity accept the same item again.
        musicItem = null;
    }

    public void doGetPositionInfo() {
        if (m_checkGetPositionInfo) {
            return;
        }
        m_checkGetPositionInfo = true;
        m_controlPoint.execute(new GetPositionInfo(m_avtransportService) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo info) {
                long trackElapsedSeconds = 0;
                long durationSeconds = 0;
                // A missing invocation or info is reported as 0 of 0 seconds, which never sets
                // mediaNext.
                if (invocation != null && info != null) {
                    trackElapsedSeconds = info.getTrackElapsedSeconds();
                    durationSeconds = info.getTrackDurationSeconds();
                }
                fireUpdatePositionEvent(trackElapsedSeconds, durationSeconds);
                m_checkGetPositionInfo = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_checkGetPositionInfo = false;
            }
        });
    }

    public void doGetTransportInfo() {
        if (m_checkGetTransportInfo) {
            return;
        }
        m_checkGetTransportInfo = true;
        m_controlPoint.execute(new GetTransportInfo(m_avtransportService) {
            @Override
            public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                // STOPPED reports end of track or middle end, chosen by mediaNext, and then a
                // stopped event that also drops the listener. States other than the three handled
                // here produce no event.
                switch (transportInfo.getCurrentTransportState()) {
                    case STOPPED:
                        if (mediaNext) {
                            fireOnEndTrackEvent();
                        } else {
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
                }
                m_checkGetTransportInfo = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_checkGetTransportInfo = false;
            }
        });
    }

    public void doGetVolume() {
        // Skipped when the device has no RenderingControl service.
        if (m_renderingControl == null || m_checkGetVolumeInfo) {
            return;
        }
        m_checkGetVolumeInfo = true;
        m_controlPoint.execute(new GetVolume(m_renderingControl) {
            @Override
            public void received(ActionInvocation actionInvocation, int volum) {
                m_currentVolume = volum;
                fireBackVolumeEvent(m_currentVolume);
                m_checkGetVolumeInfo = false;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fireOnFailEvent(invocation.getAction(), operation, defaultMsg);
                m_checkGetVolumeInfo = false;
            }
        });
    }

    //----------------------------------------event-----------------------------------
    private void fireOnFailEvent(final Action action, final UpnpResponse response, final String message) {
        // The listener is copied once so a concurrent clear of backListener cannot null it between
        // check and call; locking on it serializes callbacks from several threads.
        RemoteImpl.RemoteBackListener listener = backListener;
        if (listener != null) {
            synchronized (listener) {
                listener.fireOnFailEvent(response, message);
            }
        }
    }

    private void fireUpdatePositionEvent(long nowSecond, long durationSecond) {
        RemoteImpl.RemoteBackListener listener = backListener;
        if (m_isBusy) {
            return;
        }
        // Marks the coming end of the track. Example: duration 200 with 196 elapsed leaves 4 ≤ 5,
        // so mediaNext is set; 190 elapsed leaves 10 and does not. Any track of 1 to 5 seconds
        // sets it at once, and an unknown duration of 0 never does.
        if ((durationSecond > 0 && durationSecond <= 5) || (durationSecond > 5 && durationSecond - nowSecond <= 5)) {
            mediaNext = true;
        }
        if (listener != null) {
            synchronized (listener) {
                listener.fireUpdatePositionEvent(nowSecond, durationSecond);
            }
        }
    }

    private void fireOnPlayingEvent() {
        RemoteImpl.RemoteBackListener listener = backListener;
        if (m_isBusy) {
            return;
        }
        if (listener != null) {
            synchronized (listener) {
                listener.fireOnPlayingEvent();
            }
        }
    }

    private void fireOnPausedEvent() {
        RemoteImpl.RemoteBackListener listener = backListener;
        if (m_isBusy) {
            return;
        }
        if (listener != null) {
            synchronized (listener) {
                listener.fireOnPausedEvent();
            }
        }
    }

    /**
     * Unlike the other state events, this one is delivered even while an action is busy.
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
        // Delivered at most once per instance, since mediaMiddleEnd is never reset.
        if (m_isBusy || mediaMiddleEnd) {
            return;
        }
        mediaMiddleEnd = true;
        if (listener != null) {
            synchronized (listener) {
                listener.fireOnMiddleEndEvent();
            }
        }
    }

    private void fireOnStopedEvent() {
        RemoteImpl.RemoteBackListener listener = backListener;
        if (m_isBusy) {
            return;
        }
        if (listener != null) {
            synchronized (listener) {
                listener.fireOnStopedEvent();
                // Only the listener just notified is cleared, inside its own lock, so no later
                // event reaches it.
                backListener = null;
            }
        }
    }

    private void fireBackVolumeEvent(int volume) {
        RemoteImpl.RemoteBackListener listener = backListener;
        if (m_isBusy) {
            return;
        }
        if (listener != null) {
            synchronized (listener) {
                listener.fireBackVolumeEvent(volume);

            }
        }
    }

    //----------------------------------------timer task-----------------------------------
    private class PositionTimer {
        /**
         * Each tick runs on the Timer's own thread and issues the three queries; any query still
         * pending from an earlier tick is skipped by its guard.
         */
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (m_avtransportService != null) {
                    //get position
                    doGetPositionInfo();
                    //get transport
                    doGetTransportInfo();
                    //get volume
                    doGetVolume();
                }
            }
        };

        public void start() {
            // First run after one second, then every second.
            timer.schedule(task, 1000, 1000);
        }

        public void stop() {
            // A cancelled Timer cannot be scheduled again, so setRunning builds a new
            // PositionTimer each time.
            timer.cancel();
        }
    }


    //----------------------------------------handler-----------------------------------
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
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


    /**
     * ot exe service
     *
     * @param selectedDevice
     */
    public boolean getExecuteService(Device selectedDevice) {
        // The device is looked up again in the registry by its UDN, so the registry's current
        // instance is used.
        Device device = upnpService.getRegistry().getDevice(selectedDevice.getIdentity().getUdn(), false);
        m_controlPoint = upnpService.getControlPoint();
        // AVTransport is found by service id and RenderingControl by service type.
        ServiceId serviceId = new UDAServiceId("AVTransport");
        m_avtransportService = device.findService(serviceId);
        m_renderingControl = device.findService(new ServiceType("schemas-upnp-org", "RenderingControl"));
        boolean isExecute = true;


        if (m_controlPoint == null || m_avtransportService == null) {
            isExecute = false;
        }

        // Both services are required: a device without RenderingControl is rejected even though
        // AVTransport alone would allow playback.
        if (m_renderingControl == null) {
            isExecute = false;
        }
        return isExecute;
    }

    /**
     * 是否处理
     *
     * @param selectedDevice
     * @param musicItem
     */
    public boolean chendEmpity(Device selectedDevice, MusicItem musicItem) {
        // Returns true when the request should go ahead.
        boolean empity = true;
        if (upnpService == null || selectedDevice == null || musicItem == null) {
            empity = false;
        }

        if (this.musicItem != null) {
            // Selecting the item that is already loaded is ignored unless it is marked as live, in
            // which case it is loaded again.
            if (this.musicItem.equals(musicItem) && !this.musicItem.isPlayOnlive()) {
                empity = false;
            }
        }
        return empity;
    }
}
