/*
 * Controls a DLNA media renderer through the Cling control point and reports each outcome to one
 * Android Handler as integer message codes. The entry methods take a chosen device and store its
 * AVTransport and RenderingControl services in static fields. For one manufacturer name they send
 * a stored JSON payload through SetAVTransportURI. For any other renderer they queue either a
 * Stop, SetAVTransportURI, Play chain or a single control command on a one-thread pool.
 * freshPositionInfo starts a loop that polls position and transport state about once per second;
 * lock() and unlock() pause and resume it, and clearing bool ends it. All of this state is static,
 * so the constructor must run first, because it sets the handler, the pool and the UPnP binder.
 */
package com.syvorix.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syvorix.manager.DLNAManager;
import com.syvorix.upnpserver.DlnaUpnpService;
import com.syvorix.utils.StringUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.message.header.UDNHeader;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.ManufacturerDetails;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.UDAServiceId;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.support.avtransport.callback.GetMediaInfo;
import org.teleal.cling.support.avtransport.callback.GetPositionInfo;
import org.teleal.cling.support.avtransport.callback.GetTransportInfo;
import org.teleal.cling.support.avtransport.callback.Pause;
import org.teleal.cling.support.avtransport.callback.Play;
import org.teleal.cling.support.avtransport.callback.Seek;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.avtransport.callback.Stop;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;
import org.teleal.cling.support.model.item.VideoItem;
import org.teleal.cling.support.renderingcontrol.callback.GetMute;
import org.teleal.cling.support.renderingcontrol.callback.GetVolume;
import org.teleal.cling.support.renderingcontrol.callback.SetMute;
import org.teleal.cling.support.renderingcontrol.callback.SetVolume;
import org.teleal.common.util.MimeType;

/**
 * Every field holding session state is static, so all instances share one handler, one pool and
 * one current device; each new instance replaces what the previous one set.
 */
public class DlnaControl {

    /**
     * Receives every status message, from control point callbacks, from the pool thread and from
     * the polling thread. Work on the UI therefore has to happen inside this handler, not in the
     * callbacks.
     */
    static Handler handler;
    /**
     * Every action is run through this binder's control point. It is null until the constructor
     * runs; the entry methods skip their work while it is null, but the helper methods use it
     * without a check.
     */
    static DlnaUpnpService.CoreUpnpServiceBinder upnpService;
    /**
     * Set by seekBarListener and read by the LEFT, RIGHT and SEEK commands. A value in (0, 1] is
     * taken as a fraction of the track duration, so 0.25 of a 400 s track seeks to 100 s. Any
     * other non-zero value is added to the current position in seconds, so -10 at 120 s seeks to
     * 110 s. Zero means no seek.
     */
    public static float step;
    /**
     * Read by the volume commands under the same rule as step. A value in (0, 1] becomes an
     * absolute volume of 100 * volStep, so 0.3 gives 30. Any other non-zero value is added to the
     * current volume, so -5 at 12 gives 7. The result is always clamped to 0..100.
     */
    public static float volStep;
    /**
     * Command names that excuteAVTransportControlAction compares with equals. UP and DOWN fall in
     * the volume group, not navigation. None of the volume names sets the direction: volStep alone
     * decides whether the volume goes up or down.
     */
    public static String UP = "Up";
    public static String DOWN = "Down";
    public static String CENTER = "Center";
    public static String LEFT = "Left";
    public static String RIGHT = "Right";
    public static String HOME = "Home";
    public static String MUTE = "Mute";
    public static String BACK = "Back";
    public static String MENU = "Menu";
    public static String VOLUP = "VolUp";
    public static String VOL = "Vol";
    public static String VOLDOWN = "VolDown";
    public static String SEEK = "Seek";
    /**
     * Values placed in Message.what. 1 means success and 0 means failure. 2 means the play URL was
     * empty. 3 carries the current position and 4 the total duration, each with seconds in arg1
     * and a time string in obj. 5 is sent after STOPPED is seen or after a resume seek succeeds. 6
     * is sent when PLAYING is first seen.
     */
    public static int MESSAGE_SUCCSCE = 1;
    public static int MESSAGE_FAILE = 0;
    public static int SOURCE_FAILE = 2;
    public static int CURRENT_TIME = 3;
    public static int TOTAL_TIME = 4;
    public static int DUANDIAN_PLAY = 5;
    public static int STRART_PLAY = 6;
    /**
     * Runs the polling loop of freshPositionInfo. Because it has a single thread, a second call
     * queues another loop that starts only after the first loop returns.
     */
    private static Executor timeExecutor = Executors.newSingleThreadExecutor();
    /**
     * The ids used to pick the transport service and the volume and mute service out of the
     * selected device.
     */
    static ServiceId serviceIdOfAVTransport = new UDAServiceId("AVTransport");
    static ServiceId serviceIdOfRenderingControl = new UDAServiceId("RenderingControl");
    /**
     * The current renderer's AVTransport service. Each entry call replaces it, and actionIsNull
     * sets it to null. The null checks in most transport paths then do nothing until a device is
     * selected again. It is volatile because the pool, the polling thread and the Cling callback
     * threads all read it.
     */
    static volatile Service service;
    static volatile Service serviceRenderingControl;
    /**
     * The last JSON payload given to a three-argument entry method. The overloads without a JSON
     * argument send this stored value again to the special manufacturer.
     */
    private static String playOrControlJSON = "";
    /**
     * Reset to false by each JSON play request. doGetTransportInfo sets it on the first PLAYING,
     * so STRART_PLAY is posted only once. playingSeek sets it after its seek, and its loop stops
     * once the flag is true.
     */
    static volatile boolean isSeeked = false;
    /**
     * Keeps playingSeek from sending a new GetTransportInfo while an earlier one is still pending.
     * Both the success callback and the failure callback clear it.
     */
    static volatile boolean isbusy = false;
    /**
     * Condition of the polling loop, set back to true by each JSON play request. Clearing it stops
     * the loop after its current iteration, including the one-second sleep.
     */
    public static volatile boolean bool = true;
    /**
     * Monitor used only to park the polling thread while mAllowLoad is false and to wake it in
     * unlock().
     */
    private static Object lock = new Object();
    /**
     * Volatile so that the polling thread sees lock() and unlock() without holding the monitor
     * first.
     */
    private static  volatile boolean mAllowLoad = true;
    /**
     * Makes sure DUANDIAN_PLAY is posted only once while the renderer reports STOPPED. A new JSON
     * play request clears it, and so does a failed transport query.
     */
    private static boolean m_checkGetTransportInfo = false;
    ServiceId serviceId = new UDAServiceId("ObviVexTV");
    /**
     * Used as the item title in the DIDL metadata built by excuteAVTransportPlayAction.
     */
    public static String title;
    /**
     * Resume position in milliseconds. It is divided by 1000 before formatting, so 95000 becomes
     * 95 s. Zero means no resume seek follows Play.
     */
    static int position;
    /**
     * Built by the constructor with one thread and an unbounded queue, so queued commands run one
     * at a time in submission order.
     */
    private static ThreadPoolExecutor threadPool;
    private Context mContext;



    /**
     * Must run before any static entry point. It installs dlnaHandler as the single message
     * target, builds a new pool and fetches the binder from DLNAManager.
     */
    public DlnaControl(Handler dlnaHandler, Context context) {
        handler = dlnaHandler;
        mContext = context;
        // Core and maximum size are both 1, and the keep-alive is 1 second.
        threadPool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // Lets the lone core thread exit after 1 s idle, so the pool keeps no thread between
        // commands and starts one on the next execute.
        threadPool.allowCoreThreadTimeOut(true);
        // Takes the binder held by the DLNAManager singleton for this context; while it is null
        // the entry methods do nothing.
        upnpService = DLNAManager.getInstance(context).getUpnpService();



    }

    /**
     * Called whenever a needed action is missing from a service description. Clearing the
     * transport reference stops later transport commands, position polls and playingSeek
     * iterations. Each of these checks service for null first.
     */
    static void actionIsNull() {
        service = null;
    }

    /**
     * Like the three-argument play method, but it keeps the stored JSON and does not reset the
     * session flags. For the special manufacturer it sends the stored JSON with the control type
     * string. A null device does nothing.
     */
    public static void toSendDlnaMsgplay(Device deviced,final String playurl){
        if (deviced != null) {
            DeviceIdentity identity = deviced.getIdentity();
            UDN udn = identity.getUdn();
            String udn1 = udn.getIdentifierString();
            DeviceType type = deviced.getType();
            String deviceType = type.getType();
            DeviceDetails details = deviced.getDetails();
            ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
            // The manufacturer name decides between the JSON path and the standard UPnP path
            // below.
            String manufacturername = manufacturerDetails.getManufacturer();

            // Only devices whose type is MediaRenderer are handled; any other device type is
            // ignored and no message is posted.
            if ("MediaRenderer".equals(deviceType)) {
                if (upnpService != null) {
                    // Both services are stored statically, so polling and later control commands
                    // target this device until another entry call replaces them.
                    service = deviced.findService(serviceIdOfAVTransport);
                    serviceRenderingControl = deviced.findService(serviceIdOfRenderingControl);
                    if ("Vstartek".equals(manufacturername)) {

                        // The JSON is sent only when it is non-null, non-empty and not "{}".
                        // Otherwise nothing is sent and no message is posted.
                        if (playOrControlJSON != null && !("".equals(playOrControlJSON.toString()))
                                && !("{}".equals(playOrControlJSON.toString()))
                                && upnpService != null) {
                            // The JSON goes in the URI argument of SetAVTransportURI and the fixed
                            // type string in the metadata argument.
                            setAVTransportControlAction(upnpService, service, playOrControlJSON.toString(), "kanketv/control");
                        }
                    } else {

                        // The Stop, SetAVTransportURI, Play chain starts on the pool thread, not
                        // the caller's thread. The runnable reads the static service when it runs,
                        // so a later entry call made before then redirects it to the newer device.
                        threadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                excuteAVTransportURIAction(upnpService, service, playurl);
                            }
                        });
                    }
                }
            }
        }

    }


    /**
     * 发送播放指令
     *
     * @param deviced         终端设备
     * @param playurl         播放地址
     * @param ObjectString json数据
     */
    public static void toSendDlnaMsgplay(Device deviced,final String playurl, String ObjectString) {
        // Stored before the device check, so the payload is kept for later calls even when deviced
        // is null.
        playOrControlJSON = ObjectString;
        if (deviced != null) {
            // Starts a new session: STRART_PLAY and DUANDIAN_PLAY can be posted again, and the
            // polling loop condition is true again.
            isSeeked = false;
            bool = true;
            m_checkGetTransportInfo = false;
            DeviceIdentity identity = deviced.getIdentity();
            UDN udn = identity.getUdn();
            String udn1 = udn.getIdentifierString();
            DeviceType type = deviced.getType();
            String deviceType = type.getType();
            DeviceDetails details = deviced.getDetails();
            ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
            String manufacturername = manufacturerDetails.getManufacturer();
            if ("MediaRenderer".equals(deviceType)) {
                if (upnpService != null) {
                    service = deviced.findService(serviceIdOfAVTransport);
                    serviceRenderingControl = deviced.findService(serviceIdOfRenderingControl);
                    if ("Vstartek".equals(manufacturername)) {
                        if (playOrControlJSON != null && !("".equals(playOrControlJSON.toString()))
                                && !("{}".equals(playOrControlJSON.toString()))
                                && upnpService != null) {
                            // Same JSON gate as the other entry points, but it sends the play type
                            // string, not the control one.
                            setAVTransportControlAction(upnpService, service, playOrControlJSON.toString(), "kanketv/play");
                        }
                    } else {
                        threadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                excuteAVTransportURIAction(upnpService, service, playurl);
                            }
                        });
                    }
                }
            }
        }
    }



    /**
     * 发送播放在线
     *
     * @param deviced         终端设备
     * @param playurl         播放地址
     */
    public static void toSendDlnaMsgonlive(Device deviced,final String playurl) {
        // Follows the two-argument play method: it reuses the stored JSON with the play type
        // string and leaves the session flags as they are.
        if (deviced != null) {
            DeviceIdentity identity = deviced.getIdentity();
            UDN udn = identity.getUdn();
            String udn1 = udn.getIdentifierString();
            DeviceType type = deviced.getType();
            String deviceType = type.getType();
            DeviceDetails details = deviced.getDetails();
            ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
            String manufacturername = manufacturerDetails.getManufacturer();
            if ("MediaRenderer".equals(deviceType)) {
                if (upnpService != null) {
                    service = deviced.findService(serviceIdOfAVTransport);
                    serviceRenderingControl = deviced.findService(serviceIdOfRenderingControl);
                    if ("Vstartek".equals(manufacturername)) {
                        if (playOrControlJSON != null && !("".equals(playOrControlJSON.toString()))
                                && !("{}".equals(playOrControlJSON.toString()))
                                && upnpService != null) {
                            setAVTransportControlAction(upnpService, service, playOrControlJSON.toString(), "kanketv/play");
                        }
                    } else {

                        // For standard renderers the live URL goes through the same Stop,
                        // SetAVTransportURI, Play chain as on-demand playback.
                        threadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                excuteAVTransportURIAction(upnpService, service, playurl);
                            }
                        });
                    }
                }
            }
        }
    }


    public static void freshPositionInfo() {
        // Each iteration sends an asynchronous GetPositionInfo and does not wait for its reply, so
        // a slow renderer can have several polls pending. The loop does not set bool itself; if
        // bool is already false it exits at once.
        timeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                while (bool) {
                    /*
                    暂停播放则停止
                    * */
                    synchronized (lock){
                        // A while loop, not an if, so a spurious wakeup re-checks the flag. The
                        // check runs under the same monitor that unlock() notifies on, so a wakeup
                        // cannot be lost between the check and wait().
                        while(!mAllowLoad){
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                // An interrupt is only printed and the loop continues, so
                                // interrupting the thread neither ends the wait nor ends polling.
                                e.printStackTrace();
                            }
                        }

                    }
                    // Called outside the synchronized block, so the network request never holds
                    // the monitor that unlock() needs.
                    getPositionInfo();
                    try {
                        // Sets the poll rate. With the transport query sent from each reply, the
                        // renderer gets about two requests per second while playing.
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * 获取播放进度
     */
    private static void getPositionInfo() {
        if (service != null) {
            Action action1 = service.getAction("GetPositionInfo");
            // A renderer without GetPositionInfo disables the transport service completely through
            // actionIsNull.
            if (action1 == null) {
                actionIsNull();
            } else {
                ActionCallback getPositionInfoAction = new GetPositionInfo(service) {
                    @Override
                    public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                        if (positionInfo != null) {

                            String durationtime = positionInfo.getTrackDuration();
                            String currenttime = positionInfo.getRelTime();
                            // Both times must be non-null and non-empty. Otherwise this reply
                            // posts nothing, and the next poll tries again.
                            if (durationtime != null && currenttime != null && !"".equals(durationtime)
                                    && !"".equals(currenttime)) {
                                // Both values are cast to int before they go into Message.arg1.
                                int duration1 = (int) StringUtils.string2seconds(durationtime);
                                int curr = (int) StringUtils.string2seconds(currenttime);
                                int second = duration1 - curr;
                                // The transport state is checked from every successful position
                                // reply, so STOPPED and PLAYING are detected at the polling rate.
                                doGetTransportInfo();

                                // A duration of 0 means the position reply gave no usable length.
                                // GetMediaInfo is tried instead, and that callback posts
                                // TOTAL_TIME only if it finds a non-zero value.
                                if (duration1 == 0) {
                                    getMediaInfo();
                                } else {
                                    Message msg = Message.obtain();
                                    msg.what = TOTAL_TIME;
                                    msg.arg1 = duration1;
                                    msg.obj = StringUtils.seconds2String(duration1);
                                    handler.sendMessage(msg);
                                }


                                // The current position is posted whichever duration branch ran.
                                Message msg = Message.obtain();
                                msg.what = CURRENT_TIME;
                                msg.arg1 = curr;
                                msg.obj = StringUtils.seconds2String(curr);
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    // Failures are dropped; the loop's next poll is the retry.
                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                    }
                };
                upnpService.getControlPoint().execute(getPositionInfoAction);
            }

        }
    }

    /**
     * 获取播放的状态
     */
    public static void doGetTransportInfo() {
        // Sends the query without a null check on service or on the action, and the reply is
        // handled asynchronously.
        GetTransportInfo getTransportInfoAction =
                new GetTransportInfo(service) {

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {
                        // Clearing the flag on failure lets the next STOPPED reply post
                        // DUANDIAN_PLAY again.
                        m_checkGetTransportInfo = false;
                    }

                    @Override
                    public void received(ActionInvocation invocation,
                                         final TransportInfo transportInfo) {
                        switch (transportInfo.getCurrentTransportState()) {
                            case STOPPED:
                                // Only a new play request or a failed query clears the flag;
                                // leaving STOPPED does not. A renderer that stops, plays and stops
                                // again without either of these gets only one DUANDIAN_PLAY.
                                if (!m_checkGetTransportInfo) {
                                    m_checkGetTransportInfo = true;
                                    // The message is posted with a one-second delay, not at once.
                                    handler.sendEmptyMessageDelayed(DUANDIAN_PLAY, 1000);
                                }
                                break;
                            case PLAYING:
                                // Setting isSeeked here makes STRART_PLAY a once-per-session
                                // event, until the next JSON play request resets the flag.
                                if (!isSeeked) {
                                    isSeeked = true;
                                    handler.sendEmptyMessageDelayed(STRART_PLAY, 1000);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
        upnpService.getControlPoint().execute(getTransportInfoAction);
    }

    /*
     * 等待设备进入播放状态后跳转到指定时间
     */
    static void playingSeek(final String time) {
        // Each call starts its own thread. The thread checks the transport state about once a
        // second until isSeeked is true, seeks to time when it sees PLAYING, and leaves early if
        // the service is gone or has no GetTransportInfo.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isSeeked) {
                    try {
                        // Sleeping before the first check gives the renderer a second after Play
                        // before it is queried.
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // While a query is pending the iteration only sleeps, so slow replies do not
                    // pile up queries.
                    if (!isbusy) {
                        if (service != null) {
                            Action action = service.getAction("GetTransportInfo");
                            if (action == null) {
                                actionIsNull();
                                break;
                            } else {
                                isbusy = true;
                               final  GetTransportInfo getTransportInfoAction =
                                        new GetTransportInfo(service) {

                                            @Override
                                            public void failure(ActionInvocation invocation,
                                                                UpnpResponse operation,
                                                                String defaultMsg) {
                                                isbusy = false;
                                            }

                                            @Override
                                            public void received(ActionInvocation invocation,
                                                                 final TransportInfo transportInfo) {
                                                switch (transportInfo.getCurrentTransportState()) {

                                                    case PLAYING:
                                                        // The seek is sent first and the flag set after it,
                                                        // so the loop ends at its next check.
                                                        seekTo(time);
                                                        isSeeked = true;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                // Cleared for every reply state, so a non-PLAYING
                                                // reply lets the next iteration ask again.
                                                isbusy = false;
                                            }
                                        };
                                upnpService.getControlPoint().execute(getTransportInfoAction);


                            }
                        } else {
                            break;
                        }
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * 跳转
     *
     * @param rtString
     */
    static void seekTo(String rtString) {
        // rtString is the target position as a time string. Success posts MESSAGE_SUCCSCE and then
        // DUANDIAN_PLAY after one second; failure posts MESSAGE_FAILE.
        if (service != null) {
            Action action = service.getAction("Seek");
            if (action == null) {
                actionIsNull();
            } else {
                ActionCallback seekAction = new Seek(service, rtString) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);

                        handler.sendEmptyMessageDelayed(DUANDIAN_PLAY, 1000);
                    }

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {

                        handler.sendEmptyMessage(MESSAGE_FAILE);
                    }
                };
                upnpService.getControlPoint().execute(seekAction);
            }
        }
    }


    /*
    点播
     */
    private static void getMediaInfo() {
        // Fallback duration source used when the position reply gives 0.
        if (service != null) {
            Action action1 = service.getAction("GetMediaInfo");
            if (action1 == null) {
                actionIsNull();
            } else {
                ActionCallback getmediaAction = new GetMediaInfo(service) {

                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                    }

                    @Override
                    public void received(ActionInvocation invocation, MediaInfo mediaInfo) {
                        if (mediaInfo != null) {
                            String durationTime = mediaInfo.getMediaDuration();
                            if (durationTime != null && !"".equals(durationTime)) {
                                int duration = (int) StringUtils.string2seconds(durationTime);
                                if (duration != 0) {
                                    Message msg = Message.obtain();
                                    msg.what = TOTAL_TIME;
                                    msg.arg1 = duration;
                                    // obj carries the renderer's duration string as received,
                                    // while the position path sends a reformatted one.
                                    msg.obj = durationTime;
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }
                };
                upnpService.getControlPoint().execute(getmediaAction);
            }
        }
    }


    /**
     * Stops the renderer and then sets and plays playStr, whether or not Stop succeeded. This
     * variant takes the AndroidUpnpService interface, not the core binder.
     */
    public static void stopSetAVTransportPlayAction(final AndroidUpnpService upnpService, final Service service, final String playStr, final String playType) {
        if (service != null) {
            Action action1 = service.getAction("Stop");
            if (action1 == null) {
                actionIsNull();
            } else {
                ActionCallback stopAction = new Stop(service) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        setAVTransportPlayAction(upnpService, service, playStr, playType);
                    }

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {
                        // Going on after a failed Stop covers renderers that reject Stop, for
                        // example when they are already stopped.
                        setAVTransportPlayAction(upnpService, service, playStr, playType);
                    }
                };
                upnpService.getControlPoint().execute(stopAction);
            }
        }
    }


    /**
     * Sets playStr as the URI and playType as the metadata. On success it issues Play, and on
     * failure it tries to rediscover the device.
     */
    public static void setAVTransportPlayAction(final AndroidUpnpService upnpService, final Service service, String playStr, String playType) {
        if (service != null) {
            Action action = service.getAction("SetAVTransportURI");
            if (action == null) {
                actionIsNull();
            } else {
                ActionCallback setAVTransportURIAction = new SetAVTransportURI(service, playStr, playType) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        if (service != null) {
                            Action action1 = service.getAction("Play");
                            if (action1 == null) {
                                actionIsNull();
                            } else {

                                ActionCallback playAction = new Play(service) {
                                    @Override
                                    public void failure(ActionInvocation invocation,
                                                        UpnpResponse operation,
                                                        String defaultMsg) {
                                    }
                                };
                                upnpService.getControlPoint().execute(playAction);
                                // Success is posted once Play has been handed to the control
                                // point, before the renderer answers Play; a failed Play posts
                                // nothing.
                                handler.sendEmptyMessage(MESSAGE_SUCCSCE);
                            }
                        }
                    }

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {

                        // Dropping the device from the registry and then searching for its UDN
                        // makes the control point fetch a fresh description. The search runs only
                        // if the device was actually registered. The handler gets no message on
                        // this path.
                        boolean isRemoved = upnpService.getRegistry().removeDevice(service.getDevice().getIdentity().getUdn());
                        if (isRemoved) {
                            upnpService.getControlPoint().search(new UDNHeader(service.getDevice().getIdentity().getUdn()));
                        }
                    }
                };
                upnpService.getControlPoint().execute(setAVTransportURIAction);
            }
        }
    }


    /**
     * 执行在线播放URI 和播放
     *
     * @param upnpService
     * @param service
     * @param playUrl
     */

    public static void excuteAVTransportURIAction(final DlnaUpnpService.CoreUpnpServiceBinder upnpService, final Service service, final String playUrl) {
        // Stops current playback before setting the new URI. Stop failure still goes on, so a
        // renderer that refuses Stop in its current state can still start the new URL.
        if (service != null) {
            Action action1 = service.getAction("Stop");
            if (action1 == null) {
                actionIsNull();
            } else {
                ActionCallback stopAction = new Stop(service) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        excuteAVTransportPlayAction(upnpService, service, playUrl);
                    }

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {
                        excuteAVTransportPlayAction(upnpService, service, playUrl);
                    }
                };
                upnpService.getControlPoint().execute(stopAction);
            }
        }
    }

    /**
     * 执行播放
     *
     * @param upnpService
     * @param service
     * @param playUrl
     */
    public static void excuteAVTransportPlayAction(final DlnaUpnpService.CoreUpnpServiceBinder upnpService, final Service service, final String playUrl) {
        // A null or empty URL posts SOURCE_FAILE and sends nothing. Any exception thrown while
        // building or sending the request is printed and dropped.
        try {
            if (playUrl != null && !"".equals(playUrl)) {
                if (service != null) {
                    Action action = service.getAction("SetAVTransportURI");
                    if (action == null) {
                        actionIsNull();
                    } else {
                        MimeType mime = new MimeType("video/", "*");
                        Res res = new Res(mime, 0L, playUrl);
                        VideoItem videoItem = new VideoItem("0", "-1", title, "unknown", res);
                        // If DIDL generation throws, the plain MIME string is sent as metadata
                        // instead.
                        String metadata = "video/*";
                        try {
                            DIDLParser dp = new DIDLParser();
                            DIDLContent content = new DIDLContent();
                            content.addItem(videoItem);
                            metadata = dp.generate(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ActionCallback setAVTransportURIAction = new SetAVTransportURI(service, playUrl, metadata) {
                            @Override
                            public void success(ActionInvocation invocation) {
                                super.success(invocation);
                                if (service != null) {
                                    Action action1 = service.getAction("Play");
                                    if (action1 == null) {
                                        actionIsNull();
                                    } else {

                                        ActionCallback playAction = new Play(service) {
                                            @Override
                                            public void failure(ActionInvocation invocation,
                                                                UpnpResponse operation,
                                                                String defaultMsg) {

                                                // Runs when Play fails as well as when it succeeds,
                                                // as long as position is non-zero.
                                                if(position!=0){
                                                    // Example: position 95000 ms gives 95 s, which
                                                    // ModelUtil turns into an hours:minutes:seconds
                                                    // string for Seek.
                                                    playingSeek(ModelUtil.toTimeString(position/1000));
                                                }

                                            }

                                            @Override
                                            public void success(ActionInvocation invocation) {
                                                super.success(invocation);
                                                if(position!=0){
                                                    playingSeek(ModelUtil.toTimeString(position/1000));
                                                }

                                            }
                                        };
                                        upnpService.getControlPoint().execute(playAction);

                                    }
                                }
                            }

                            // A failed SetAVTransportURI is dropped here with no handler message
                            // and no rediscovery.
                            @Override
                            public void failure(ActionInvocation invocation,
                                                UpnpResponse operation,
                                                String defaultMsg) {

                            }
                        };
                        upnpService.getControlPoint().execute(setAVTransportURIAction);
                    }
                }
            } else {
                DlnaControl.handler.sendEmptyMessage(DlnaControl.SOURCE_FAILE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * deviced must be non-null, because its identity is read before any check. The stored JSON
     * goes to the special manufacturer, and controlType goes to the pool for other renderers.
     */
    public static void toSendDlnaMsg(Device deviced,final String controlType) {

        DeviceIdentity identity = deviced.getIdentity();
        UDN udn = identity.getUdn();
        String udn1 = udn.getIdentifierString();
        DeviceType type = deviced.getType();
        String deviceType = type.getType();
        DeviceDetails details = deviced.getDetails();
        ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
        String manufacturername = manufacturerDetails.getManufacturer();


        if ("MediaRenderer".equals(deviceType)) {
            if (upnpService != null) {
                service = deviced.findService(serviceIdOfAVTransport);
                serviceRenderingControl = deviced.findService(serviceIdOfRenderingControl);
                if ("Vstartek".equals(manufacturername)) {

                    if (playOrControlJSON != null && !("".equals(playOrControlJSON.toString())) && !("{}".equals(playOrControlJSON.toString())) && upnpService != null) {
                        setAVTransportControlAction(upnpService, service, playOrControlJSON.toString(), "kanketv/control");
                    }
                } else {
                    // Control commands run on the same single-thread pool as play chains, so they
                    // wait behind any play request queued earlier.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            excuteAVTransportControlAction(upnpService, controlType);
                        }
                    });

                }
            }
        }
    }


    /**
     * Stores Objectstring as the new payload and then dispatches like the two-argument form.
     * Unlike the play overload, it does not reset the session flags.
     */
    public static void toSendDlnaMsg(Device deviced,final String controlType, String Objectstring) {
        playOrControlJSON = Objectstring;
        DeviceIdentity identity = deviced.getIdentity();
        UDN udn = identity.getUdn();
        String udn1 = udn.getIdentifierString();
        DeviceType type = deviced.getType();
        String deviceType = type.getType();
        DeviceDetails details = deviced.getDetails();
        ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
        String manufacturername = manufacturerDetails.getManufacturer();

        if ("MediaRenderer".equals(deviceType)) {
            if (upnpService != null) {
                service = deviced.findService(serviceIdOfAVTransport);
                serviceRenderingControl = deviced.findService(serviceIdOfRenderingControl);
                if ("Vstartek".equals(manufacturername)) {

                    if (playOrControlJSON != null && !("".equals(playOrControlJSON.toString()))
                            && !("{}".equals(playOrControlJSON.toString()))
                            && upnpService != null) {
                        setAVTransportControlAction(upnpService, service, playOrControlJSON.toString(), "kanketv/control");
                    }
                } else {


                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            excuteAVTransportControlAction(upnpService, controlType);
                        }
                    });
                }
            }
        }
    }


    /**
     * Sends playStr as the URI and playType as the metadata and reports the result directly.
     * Unlike the play chains, it sends no Stop before and no Play after.
     */
    static void setAVTransportControlAction(DlnaUpnpService.CoreUpnpServiceBinder upnpService, Service service, String playStr, String playType) {
        if (service != null) {
            Action action1 = service.getAction("SetAVTransportURI");
            if (action1 == null) {
                actionIsNull();
            } else {
                ActionCallback setAvTransportJSONAction = new SetAVTransportURI(service, playStr, playType) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        super.success(invocation);
                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);
                    }

                    @Override
                    public void failure(ActionInvocation invocation,
                                        UpnpResponse operation,
                                        String defaultMsg) {

                        handler.sendEmptyMessage(MESSAGE_FAILE);

                    }
                };
                upnpService.getControlPoint().execute(setAvTransportJSONAction);
            }
        }
    }


    /**
     * s is a fraction of the track length. It is also kept in step, so later LEFT, RIGHT and SEEK
     * commands use it as well. Example: s = 0.5 on a 3600 s track seeks to 1800 s.
     */
    public static void seekBarListener(float s) {
        step = s;
        try {
            if (service != null) {
                Action action1 = service.getAction("GetPositionInfo");
                if (action1 == null) {
                    actionIsNull();
                } else {
                    ActionCallback getPositionInfoAction = new GetPositionInfo(service) {
                        @Override
                        public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                            String td = positionInfo.getTrackDuration();
                            long tds = StringUtils.string2seconds(td);
                            long calrt;
                            // The cast truncates, so 0.333 of 100 s gives 33 s, not 33.3.
                            tds = (long) (tds * step);
                            calrt = tds;
                            String rtString = StringUtils.seconds2String(calrt);
                            if (service != null) {
                                Action action = service.getAction("Seek");
                                if (action == null) {
                                    actionIsNull();
                                } else {
                                    ActionCallback seekAction = new Seek(service, rtString) {
                                        @Override
                                        public void success(ActionInvocation invocation) {
                                            super.success(invocation);
                                            handler.sendEmptyMessage(MESSAGE_SUCCSCE);
                                        }

                                        @Override
                                        public void failure(ActionInvocation invocation,
                                                            UpnpResponse operation,
                                                            String defaultMsg) {

                                            handler.sendEmptyMessage(MESSAGE_FAILE);
                                        }
                                    };
                                    upnpService.getControlPoint().execute(seekAction);
                                }
                            }

                        }

                        @Override
                        public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                            // A failed position query is reported like a failed seek, since no
                            // seek can follow it.
                            handler.sendEmptyMessage(MESSAGE_FAILE);
                        }
                    };
                    upnpService.getControlPoint().execute(getPositionInfoAction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    进入休眠
     */
    public static  void lock() {
        // Only clears the flag. The loop sees it at its next check, so at most one more poll is
        // sent after this call.
        mAllowLoad =false;
    }
/*
    进入工作
     */
    public static void unlock() {
        // Set before notifyAll, so the woken thread finds true and leaves its wait loop.
        mAllowLoad =true;
        // notifyAll must be called while holding the monitor; otherwise it throws
        // IllegalMonitorStateException.
        synchronized (lock) {
            lock.notifyAll();
        }
    }


    /**
     * HOME, BACK and MENU send Stop. LEFT, RIGHT and SEEK seek using step. CENTER toggles pause
     * and play. UP, DOWN, VOLUP, VOLDOWN and VOL set the volume from volStep, and MUTE flips mute.
     * A non-empty unknown name does nothing; a null or empty one posts MESSAGE_FAILE.
     */
    public static void excuteAVTransportControlAction(final DlnaUpnpService.CoreUpnpServiceBinder upnpService, final String controlType) {
        try {
            if (controlType != null && !"".equals(controlType)) {
                // These three names all stop playback on the renderer, with no separate
                // navigation.
                if (HOME.equals(controlType) || BACK.equals(controlType) || MENU.equals(controlType)) {
                    if (service != null) {
                        Action action1 = service.getAction("Stop");
                        if (action1 == null) {
                            actionIsNull();
                        } else {
                            ActionCallback stopAction = new Stop(service) {
                                @Override
                                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                                    handler.sendEmptyMessage(MESSAGE_FAILE);
                                }

                                @Override
                                public void success(ActionInvocation invocation) {
                                    super.success(invocation);
                                    handler.sendEmptyMessage(MESSAGE_SUCCSCE);
                                }
                            };
                            upnpService.getControlPoint().execute(stopAction);
                        }
                    }

                } else if (LEFT.equals(controlType) || RIGHT.equals(controlType) || SEEK.equals(controlType)) {
                    if (service != null) {
                        Action action = service.getAction("GetPositionInfo");
                        if (action == null) {
                            actionIsNull();
                        } else {
                            ActionCallback getPositionInfoAction = new GetPositionInfo(service) {
                                @Override
                                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                                    String rt = positionInfo.getRelTime();
                                    String td = positionInfo.getTrackDuration();
                                    long rts, tds;
                                    rts = StringUtils.string2seconds(rt);
                                    tds = StringUtils.string2seconds(td);

                                    long calrt = 0;
                                    // step 0 sends no seek and posts no message.
                                    if (step != 0) {
                                        // Fraction case. Example: 0.5 on a 600 s track gives 300
                                        // s, whatever the current position.
                                        if (step > 0.0f && step <= 1.0f) {
                                            tds = (long) (tds * step);
                                            calrt = tds;
                                        } else {
                                            if (step != 0) {
                                                // Offset case. Example: step 30 at 95 s gives 125 s,
                                                // and -15 at 10 s gives -5, which goes to
                                                // seconds2String as it is.
                                                rts = (long) (rts + step);
                                                calrt = rts;
                                            } else {
                                                return;
                                            }
                                        }
                                        String rtString = StringUtils.seconds2String(calrt);

                                        if (service != null) {
                                            Action action = service.getAction("Seek");
                                            if (action == null) {
                                                actionIsNull();
                                            } else {
                                                ActionCallback seekAction = new Seek(service, rtString) {
                                                    @Override
                                                    public void success(ActionInvocation invocation) {
                                                        super.success(invocation);
                                                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);
                                                    }

                                                    @Override
                                                    public void failure(ActionInvocation invocation,
                                                                        UpnpResponse operation,
                                                                        String defaultMsg) {

                                                        handler.sendEmptyMessage(MESSAGE_FAILE);
                                                    }
                                                };
                                                upnpService.getControlPoint().execute(seekAction);
                                            }
                                        }

                                    }
                                }

                                // A failed position query posts nothing for these commands.
                                @Override
                                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                                }
                            };

                            upnpService.getControlPoint().execute(getPositionInfoAction);
                        }
                    }

                } else if (CENTER.equals(controlType)) {

                    if (service != null) {
                        Action action = service.getAction("GetTransportInfo");
                        if (action == null) {
                            actionIsNull();
                        } else {
                            ActionCallback getTransportInfoAction = new GetTransportInfo(service) {
                                @Override
                                public void received(ActionInvocation invocation, TransportInfo transportInfo) {

                                    TransportState tss = transportInfo.getCurrentTransportState();
                                    // The state is compared by its name. Any state other than
                                    // PLAYING or PAUSED_PLAYBACK, such as STOPPED, leads to no
                                    // action and no message.
                                    if ("PLAYING".equals(tss.toString())) {
                                        if (service != null) {
                                            Action action1 = service.getAction("Pause");
                                            if (action1 == null) {
                                                actionIsNull();
                                            } else {
                                                ActionCallback pauseAction = new Pause(service) {
                                                    @Override
                                                    public void success(ActionInvocation invocation) {
                                                        super.success(invocation);
                                                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);


                                                    }

                                                    @Override
                                                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                                                        handler.sendEmptyMessage(MESSAGE_FAILE);

                                                    }
                                                };
                                                upnpService.getControlPoint().execute(pauseAction);

                                            }
                                        }
                                    } else if ("PAUSED_PLAYBACK".equals(tss.toString())) {
                                        if (service != null) {
                                            Action action1 = service.getAction("Play");
                                            if (action1 == null) {
                                                actionIsNull();
                                            } else {
                                                ActionCallback playAction = new Play(service) {
                                                    @Override
                                                    public void success(ActionInvocation invocation) {
                                                        super.success(invocation);
                                                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);

                                                    }

                                                    @Override
                                                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                                                        handler.sendEmptyMessage(MESSAGE_FAILE);
                                                    }
                                                };
                                                upnpService.getControlPoint().execute(playAction);

                                            }
                                        }

                                    }

                                }

                                @Override
                                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                                }
                            };
                            upnpService.getControlPoint().execute(getTransportInfoAction);

                        }
                    }
                } else if (UP.equals(controlType) || DOWN.equals(controlType) || VOLUP.equals(controlType) || VOLDOWN.equals(controlType) || VOL.equals(controlType)) {
                    if (serviceRenderingControl != null) {
                        Action action2 = serviceRenderingControl.getAction("GetVolume");
                        if (action2 == null) {
                            actionIsNull();
                        } else {

                            ActionCallback getVolumeAction = new GetVolume(serviceRenderingControl) {
                                @Override
                                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                                }

                                @Override
                                public void received(ActionInvocation actionInvocation, int currentVolume) {
                                    int Volume = 0;
                                    // volStep 0 leaves the volume alone and posts nothing.
                                    if (volStep != 0) {
                                        if (volStep > 0.0f && volStep <= 1.0f) {
                                            // Absolute case: the current volume is ignored.
                                            Volume = (int) (100 * volStep);

                                        } else {
                                            if (volStep != 0) {
                                                // Relative case, truncated toward zero: 40 plus 2.7
                                                // gives 42.
                                                Volume = (int) (currentVolume + volStep);
                                            } else {
                                                return;
                                            }
                                        }
                                        // Clamped to the 0..100 range SetVolume is given. Example:
                                        // 98 plus 5 gives 103, which becomes 100.
                                        if (Volume < 0) {
                                            Volume = 0;
                                        } else if (Volume > 100) {
                                            Volume = 100;
                                        }
                                        if (serviceRenderingControl != null) {
                                            Action action2 = serviceRenderingControl.getAction("SetVolume");
                                            if (action2 == null) {
                                                actionIsNull();
                                            } else {
                                                ActionCallback setVolumeAction = new SetVolume(serviceRenderingControl, Volume) {
                                                    @Override
                                                    public void success(ActionInvocation invocation) {
                                                        super.success(invocation);
                                                        handler.sendEmptyMessage(MESSAGE_SUCCSCE);

                                                    }

                                                    @Override
                                                    public void failure(ActionInvocation invocation,
                                                                        UpnpResponse operation,
                                                                        String defaultMsg) {

                                                        handler.sendEmptyMessage(MESSAGE_FAILE);
                                                    }
                                                };
                                                upnpService.getControlPoint().execute(setVolumeAction);

                                            }
                                        }

                                    }

                                }
                            };
                            upnpService.getControlPoint().execute(getVolumeAction);
                        }
                    }

                } else if (MUTE.equals(controlType)) {
                    if (serviceRenderingControl != null) {
                        Action action = serviceRenderingControl.getAction("GetMute");
                        if (action == null) {
                            actionIsNull();
                        } else {
                            // Mute is read first and then the opposite value written, so each MUTE
                            // command toggles it.
                            ActionCallback getMuteAction = new GetMute(serviceRenderingControl) {
                                @Override
                                public void success(ActionInvocation invocation) {
                                    super.success(invocation);

                                }

                                // A failed GetMute posts nothing; only the SetMute result is
                                // reported.
                                @Override
                                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                                }

                                @Override
                                public void received(ActionInvocation actionInvocation, boolean currentMute) {
                                    if (serviceRenderingControl != null) {
                                        Action action = serviceRenderingControl.getAction("SetMute");
                                        if (action == null) {
                                            actionIsNull();
                                        } else {
                                            ActionCallback setMuteAction = new SetMute(serviceRenderingControl, !currentMute) {
                                                @Override
                                                public void success(ActionInvocation invocation) {
                                                    super.success(invocation);
                                                    handler.sendEmptyMessage(MESSAGE_SUCCSCE);

                                                }

                                                @Override
                                                public void failure(ActionInvocation invocation,
                                                                    UpnpResponse operation,
                                                                    String defaultMsg) {

                                                    handler.sendEmptyMessage(MESSAGE_FAILE);
                                                }
                                            };
                                            upnpService.getControlPoint().execute(setMuteAction);

                                        }
                                    }
                                }
                            };
                            upnpService.getControlPoint().execute(getMuteAction);

                        }
                    }

                }
            } else {
                // A null or empty command is reported as a failure without contacting the
                // renderer.
                DlnaControl.handler.sendEmptyMessage(DlnaControl.MESSAGE_FAILE);
            }
        } catch (Exception ex) {
            // Exceptions are printed and dropped, so a failure at this point sends the handler no
            // message.
            ex.printStackTrace();
        }
    }

}
