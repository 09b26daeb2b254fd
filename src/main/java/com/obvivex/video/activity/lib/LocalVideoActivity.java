/*
 * Plays one video from the LoadLocalFile list on a MediaPlayerView and can push it to a DLNA
 * renderer through RemoteVideo, switching the controls between the two. onCreate picks the item by
 * the intent's position, init wires the views, and a posted startPlay starts a message chain on
 * viHandler: code 3 waits for the surface, the prepared callback leads to code 8, which starts
 * playback, and code 10 starts SetPositionTimer to refresh the seek bar each second. RemoteImpl
 * callbacks only post codes to handler and mHandler, which flip isRemote. That flag decides
 * whether play, seek and volume go to the local player or the remote device.
 */
package com.obvivex.video.activity.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.syvorix.dms.node.VideoItem;
import com.syvorix.remote.processer.RemoteUtils;
import com.syvorix.remote.processer.RemoteVideo;
import com.obvivex.video.dialog.lib.DeviceDialog;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.LoadLocalFile;
import com.obvivex.video.util.lib.LocalMediaPlay;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.view.lib.MediaPlayerView;

import io.vov.vitamio.widget.Global;
import io.vov.vitamio.widget.IPlayerCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.message.UpnpResponse;

/**
 * The activity is its own player callback, its own listener for the main seek bar, and its own
 * gesture listener; onTouchEvent feeds every touch event to the GestureDetector.
 */
public class LocalVideoActivity extends ObvivexVideoActivity implements IPlayerCallback,SeekBar.OnSeekBarChangeListener, OnGestureListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so a
     * newer activity's reference is not wiped by an older one being destroyed.
     */
    public static LocalVideoActivity videoActivity = null;

    //播放view
    public MediaPlayerView mediaPlayer;
    //音频控制
    private ImageButton localVideoVol;
    /**
     * Volume panel; isVol records whether it is shown, and flag records whether the title and
     * control bars are shown.
     */
    private RelativeLayout reMoreLocalVideoVol;
    private Timer timer;
    private TimerTask task;
    private boolean isVol = false;
    private boolean flag = false;
    private AudioManager mAudioManager = null;
    /**
     * Follows the renderer's state as reported by RemoteImpl, so the play button can pick pause or
     * play while pushing.
     */
    private boolean isRemoteMusicPlaying;
    private RemoteVideo remoteVideo;
    private ImageButton video_backward, video_forward;
    private ImageButton playButton;
    private GestureDetector gestureDetector;
    int volume;
    int maxVolume;
    /**
     * True while the renderer reports playing (code 200); codes 123, 555 and 404 set it back to
     * false. Play, seek and volume handling read it to choose between the remote and the local
     * path.
     */
    private boolean isRemote = false;
    /**
     * Set in finish; it blocks startPlay and the stopped callback's return to local playback.
     */
    private boolean isFinish = false;
    private ProgressBar loadprogressbar;  //加载进度条
    private VideoItem videoItem;
    private ImageButton localVideoBackPlayBtn;
    private TextView localVideoPlayName;
    private RelativeLayout llMoreLocalVideoTitle;
    private RelativeLayout llLocalXVideoLayout;

    private RemoteUtils remoteUtils;
    private ImageButton tuisongvideo;

    /**
     * Filled by fireUpdatePositionEvent. currentDlnaPosition holds the reported position times
     * 1000, and code 110 divides it back.
     */
    private long videoMax;
    private long currentDlnaPosition;
    private int currentDlnaVolume;

    /**
     * When no instance has run onCreate yet, this returns a newly constructed, unstarted object
     * rather than null.
     */
    public static LocalVideoActivity getInstance() {
        if (null == videoActivity) {
            return new LocalVideoActivity();
        }
        return videoActivity;
    }

    /**
     * True when the next tap on the push button should start a push. Each state change flips it.
     */
    public boolean isRemoteVideo = true;
    public TextView currentDuration;
    public SeekBar mSeekBar;

    /**
     * Message codes come from the RemoteImpl callbacks (110, 123, 555, 200) and from the hide
     * timer (1).
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Remote position update. The seek bar range switches to the renderer's duration,
                // so progress is the reported position. For example, a report of 90 is stored as
                // 90000 and shown as progress 90, and it is saved as break position 90.
                case 110:
                    if (null != LocalMediaPlay.getInstance().getmSeekBar() && null != LocalMediaPlay.getInstance().getmCurrentDuration()) {
                        mSeekBar.setMax((int) videoMax);
                        mSeekBar.setEnabled(true);
                        LocalMediaPlay.getInstance().getmSeekBar().setProgress((int) (currentDlnaPosition / 1000));
                        LocalMediaPlay.getInstance().getmCurrentDuration().setText(LocalMediaPlay.formatTime(currentDlnaPosition));
                        if (null != videoItem && null != remoteUtils) {
                            remoteUtils.setRemoteBreakPosition(videoItem.getTitle(), (int) (currentDlnaPosition / 1000));
                        }
                    }
                    break;
                // Sent 5 seconds after startTask; hides the bars and the volume panel and resets
                // both visibility flags.
                case 1:
                    layoutGone();
                    isVol = false;
                    flag = false;
                    break;
                // Renderer stopped: return to local playback at the break position the remote
                // updates saved. The value is stored in seconds and multiplied back to
                // milliseconds. The seek is delayed 200 ms so it lands after startPlay has begun
                // loading the file.
                case 123:
                    surfaceBg.setVisibility(View.GONE);
                    tuisongvideo.setBackgroundResource(R.drawable.tuisong_icon);
                    isRemote = false;
                    stopRemote(false);
                    final int currentTime = remoteUtils.getRemoteBreakPosition(videoItem.getTitle()) * 1000;
                    setListener();
                    startPlay();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mediaPlayer.seekTo(currentTime);
                        }
                    }, 200);
                    break;
                // Renderer reached the end of the track: restore the push icon and leave remote
                // mode.
                case 555:
                    isRemoteVideo = isRemoteVideo ? false : true;
                    tuisongvideo.setBackgroundResource(R.drawable.tuisong_icon);
                    isRemote = false;
                    break;
                // Renderer is playing: cover the local surface and show the pull-back icon.
                case 200:
                    surfaceBg.setVisibility(View.VISIBLE);
                    tuisongvideo.setBackgroundResource(R.drawable.push_back_loca_press);
                    isRemote = true;
                    break;
                case 5:
                    isRemoteVideo = isRemoteVideo ? false : true;
                    tuisongvideo.setBackgroundResource(R.drawable.tuisong_icon);
                    break;
                case 4:
                    surfaceBg.setVisibility(View.VISIBLE);
                    isRemoteVideo = isRemoteVideo ? false : true;
                    tuisongvideo.setBackgroundResource(R.drawable.push_back_loca_press);
                    break;
            }
        }
    };

    public SeekBar getmSeekBar() {
        return mSeekBar;
    }

    public TextView getmCurrentDuration() {
        return currentDuration;
    }

    public void setMediaPlayerView(MediaPlayerView mediaPlayerView) {
        this.mediaPlayer = mediaPlayerView;
    }

    public MediaPlayerView getView() {
        return mediaPlayer != null ? mediaPlayer : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoActivity = this;
        // Reset before the layout is built.
        DlnaFindDeviceUtil.isSendBroad = -1;
        setContentView(R.layout.local_video_view);
        gestureDetector = new GestureDetector(this, this);
        gestureDetector.setIsLongpressEnabled(true);
        remoteVideo = new RemoteVideo(this);
        remoteUtils = new RemoteUtils(this); //记录播放的第几秒
        // The index selects the item from LoadLocalFile's list. If the list is empty, videoItem
        // stays null.
        int number = this.getIntent().getIntExtra("position", -1);
        if (LoadLocalFile.getInstance(2).getVideos().size() > 0) {
            videoItem = (VideoItem) LoadLocalFile.getInstance(2).getVideos().get(number);
        }
        mWindow = getWindow();
        mWindowLp = mWindow.getAttributes();
        // Only NORMAL changes behaviour, in onPreparedPlayback, so HTTP here skips the width wait
        // there.
        videoFileType = VideoFileType.HTTP;
        init();
        // Posting makes startPlay run after onCreate returns, on a later turn of the main looper.
        handler.post(runnable);
    }

    Runnable runnable = new Runnable() {
        public void run() {
            startPlay();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoActivity == this) {
            videoActivity = null;
        }
        remoteVideo = null;
        remoteUtils = null;
        gestureDetector = null;
        // Stops pending auto-hide tasks and the position timer, so no timer message reaches views
        // after they are released.
        timer.cancel();
        if (null != mSetPositionTimer) {
            mSetPositionTimer.stop();
        }
        mediaPlayer = null;
        // Swaps in another layout, so the old view tree is no longer attached to this activity.
        setContentView(R.layout.viewnull);
    }

    private Window mWindow = null;
    private WindowManager.LayoutParams mWindowLp = null;
    private final static float MIN_SCREEN_BRIGHTNESS = 0.11764706F;

    /**
     * 设置屏幕亮度
     *
     * @param brightness
     */
    private void setScreenBrightness(float brightness) {
        // Values below the floor are raised to it, so dragging the brightness bar to 0 never
        // blanks the screen.
        mWindowLp.screenBrightness = brightness < MIN_SCREEN_BRIGHTNESS ? MIN_SCREEN_BRIGHTNESS : brightness;
        mWindow.setAttributes(mWindowLp);
    }

    @Override
    public void init() {
        // videoLandBrightnessSeekBar, videoLandVolSeekBar and the gesture layouts are inherited;
        // this class never assigns them.
        super.init();
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        timer = new Timer();
        String videoName = getIntent().getStringExtra("videoName");
        mSeekBar = (SeekBar) findViewById(R.id.LocalPlayVideoSeekBar);
        localVideoVol = (ImageButton) findViewById(R.id.localVideoVol);
        reMoreLocalVideoVol = (RelativeLayout) findViewById(R.id.reMoreLocalVideoVol);
        llMoreLocalVideoTitle = (RelativeLayout) findViewById(R.id.llLocalVideoTitle);
        llLocalXVideoLayout = (RelativeLayout) findViewById(R.id.llLocalXVideoLayout);
        localVideoBackPlayBtn = (ImageButton) findViewById(R.id.localVideoBackPlayBtn);
        localVideoPlayName = (TextView) findViewById(R.id.localVideoPlayName);
        loadprogressbar = (ProgressBar) findViewById(R.id.loadprogressbar);
        tuisongvideo = (ImageButton) findViewById(R.id.tuisongvideo);
        surfaceBg = (RelativeLayout) findViewById(R.id.surfaceBg);
        tuisongvideo.setOnClickListener(new initRemoteOnClickLsn());
        // An intent without a name shows an empty title rather than "null".
        localVideoPlayName.setText(videoName == null ? "" : videoName);
        localVideoVol.setOnClickListener(new VolOnClickListener());
        // The back button shares the volume listener, which tells the two buttons apart by view
        // id.
        localVideoBackPlayBtn.setOnClickListener(new VolOnClickListener());
        videoLandBrightnessSeekBar.setOnSeekBarChangeListener(new BrightSeekBarChangeListener());
        videoLandVolSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
        mediaPlayer = (MediaPlayerView) findViewById(R.id.videoSurfaceView);
        setMediaPlayerView(mediaPlayer);
        ((TextView) findViewById(R.id.localVideoTime1)).setText(LocalMediaPlay.getInstance().formatTime(videoItem.getDuration()));
        playButton = (ImageButton) findViewById(R.id.localPlayVideo);
        video_backward = (ImageButton) findViewById(R.id.video_backward);
        // Jumps back 15 seconds. In remote mode the start is touchPress, the last main seek bar
        // position in milliseconds, clamped at 0 and sent as seconds. Locally, calSeekEndPosition
        // clamps to the item's duration, so 10000 ms minus 15000 gives 0.
        video_backward.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (isRemote && null != remoteVideo) {
                    String ps = ModelUtil.toTimeString(Math.max(0, touchPress - 15000) / 1000);
                    remoteVideo.seek(ps);
                } else {
                    long seekEndPosition = calSeekEndPosition(mediaPlayer.getCurrentPosition(), -5 * 3000, getDuration());
                    mediaPlayer.seekTo((int) seekEndPosition);
                }
            }
        });
        video_forward = (ImageButton) findViewById(R.id.video_forward);
        // Same as the backward button, 15 seconds ahead. The remote branch has no upper clamp,
        // while the local branch stops at getDuration().
        video_forward.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (isRemote && null != remoteVideo) {
                    String pss = ModelUtil.toTimeString((touchPress + 15000) / 1000);
                    remoteVideo.seek(pss);
                } else {
                    long seekEndPosition = calSeekEndPosition(mediaPlayer.getCurrentPosition(), 5 * 3000, getDuration());
                    mediaPlayer.seekTo((int) seekEndPosition);
                }
            }
        });
        playButton.setOnClickListener(new PlayBtnClickListener());
        // Reads the current music stream volume once. The bar is set to its percentage, and
        // onScroll later uses these cached values.
        volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int progress = volumnIndexToProgress(volume);
        videoLandVolSeekBar.setProgress(progress);
    }

    /**
     * Clamps the target to [0, dur]. For example, a position of 50000 with step 15000 and dur
     * 60000 gives 60000.
     */
    private long calSeekEndPosition(long currentPosition, long step, long dur) {
        long endPos = currentPosition + step;
        if (endPos < 0) {
            endPos = 0;
        } else if (endPos > dur) {
            endPos = dur;
        }
        return endPos;
    }

    /**
     * Toggles play and pause on whichever side is active. The icon changes at once, not when the
     * player confirms.
     */
    private class PlayBtnClickListener implements OnClickListener {

        @Override
        public void onClick(View arg0) {
            if (!isRemote) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(R.drawable.bofang1_normal);
                } else {
                    mediaPlayer.play();
                    playButton.setBackgroundResource(R.drawable.zanting_normal);
                }
            } else {
                if (isRemoteMusicPlaying) {
                    remoteVideo.pause();
                    playButton.setBackgroundResource(R.drawable.bofang1_normal);
                } else {
                    remoteVideo.play();
                    playButton.setBackgroundResource(R.drawable.zanting_normal);
                }
            }
        }
    }

    /**
     * The argument is passed through to RemoteVideo, and the processor is marked not running.
     * finish and the back button pass true; the push toggle passes false.
     */
    public void stopRemote(boolean isstop) {
        remoteVideo.stopRemote(isstop);
        remoteVideo.setRunning(false);
    }

    /**
     * Uses the device chosen in UserData. The listener is attached after the push is started, so
     * RemoteImpl only receives events delivered after this call.
     */
    public void doRemote(VideoItem videoItem) {
        remoteVideo.remoteVideoProcesser(UserData.dlnaDevice, videoItem, true);
        remoteVideo.setRunning(true);
        remoteVideo.setRemoteBackListener(new RemoteImpl());
    }

    /**
     * Does nothing after finish. Otherwise it binds the seek bar and time label to LocalMediaPlay
     * and starts the load chain with message 3.
     */
    private void startPlay() {
        if (!isFinish) {
            if (LocalMediaPlay.getInstance().getPlayStatu()) {
                playButton.setBackgroundResource(R.drawable.zanting_normal);
            } else {
                playButton.setBackgroundResource(R.drawable.bofang1_normal);
            }
            currentDuration = (TextView) findViewById(R.id.localVideoTime);
            ((TextView) findViewById(R.id.localVideoTime1)).setText(LocalMediaPlay.getInstance().formatTime(videoItem.getDuration()));
            LocalMediaPlay.getInstance().setView(mSeekBar, currentDuration, mediaPlayer);
            if (mediaPlayer != null && videoItem != null) {
                mediaPlayer.setOnActivityCallBack(this);
                mediaPlayer.setVisibility(View.VISIBLE);
                loadprogressbar.setVisibility(View.VISIBLE);
                startLoadingVideo();
                setListener();
            }
        }
    }


    /**
     * Duration from the media item, not from the player; 0 if no item is selected.
     */
    public long getDuration() {
        return videoItem != null ? videoItem.getDuration() : 0;
    }


    /**
     * Local mode uses a 0..1000 range, read as per mille of the duration by onProgressChanged and
     * setMainProgressBar. Remote code 110 replaces the max with the renderer's duration.
     */
    public void setListener() {
        if (mSeekBar != null) {
            if (mSeekBar instanceof SeekBar) {
                SeekBar seeker = mSeekBar;
                seeker.setOnSeekBarChangeListener(this);
            }
            mSeekBar.setMax(1000);
            mSeekBar.setEnabled(true);
        }
    }

    int touchGetX;
    int touchGetY;

    /**
     * Every event first restarts the hide timer. On release, a pending drag seek is applied, the
     * overlay visibility is toggled, and the gesture indicators are hidden. On press, the current
     * position is stored as the drag start. The method returns true, so the activity consumes
     * every touch.
     */
    public boolean onTouchEvent(MotionEvent event) {
        cancel();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.out("-------isVisibility5");
            if (isGestureDetectorProgress) {
                mediaPlayer.seekTo(currentDragProgress);
                isGestureDetectorProgress = false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mVolume = -1;
            mBrightness = -1f;
            Logger.out("-----:Up" + toCurrentPosition);
            if (isMove) {
                isMove = !isMove;
                layoutGone();
                flag = !flag;
            } else {
                // Overlay shown: hide it now. Overlay hidden: show it and schedule the 5-second
                // auto-hide.
                if (flag) {
                    layoutGone();
                    isVol = false;
                    flag = !flag;
                } else {
                    llMoreLocalVideoTitle.setVisibility(View.VISIBLE);
                    llLocalXVideoLayout.setVisibility(View.VISIBLE);
                    flag = !flag;
                    startTask();
                }
            }
            initInvisibleLayout();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Captures the starting point for a horizontal drag seek, applied on ACTION_UP when
            // isGestureDetectorProgress is set.
            currentDragProgress = (int) mediaPlayer.getCurrentPosition();
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Hides the volume, progress and brightness indicators, called on each finger release.
     */
    private void initInvisibleLayout() {
        gestureVolumeLayout.setVisibility(View.INVISIBLE);
        gestureProgressLayout.setVisibility(View.INVISIBLE);
        gestureBrightnessLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏界面
     */
    private void layoutGone() {
        llMoreLocalVideoTitle.setVisibility(View.GONE);
        llLocalXVideoLayout.setVisibility(View.GONE);
        //声音
        reMoreLocalVideoVol.setVisibility(View.INVISIBLE);
    }

    /**
     * 取消task
     */
    private void cancel() {
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
    }

    /**
     * 创建一个task
     */
    private void startTask() {
        task = new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, 5000);
    }

    class VolOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Any tap restarts the 5-second hide countdown.
            cancel();
            startTask();
            int id = v.getId();
            if (id == R.id.localVideoVol) {
                if (isVol) {
                    reMoreLocalVideoVol.setVisibility(View.INVISIBLE);
                    startTask();
                } else {
                    reMoreLocalVideoVol.setVisibility(View.VISIBLE);
                    cancel();
                }
                isVol = !isVol;
            } else if (id == R.id.localVideoBackPlayBtn) {
                // true is passed so the renderer is stopped before the activity finishes.
                stopRemote(true);
                finish();
            }
        }

    }

    private int volumnIndexToProgress(int volume) {
        int maxVolume = mAudioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC);
        // Maps a stream volume index to 0..100, rounding up. For example, 7 of a maximum
        // 15 gives 714 / 15 = 47. Mapping back gives 47 * 15 / 100 = 7, so a round trip keeps
        // the step.
        int volumnIdx = (volume * 100 + maxVolume - 1) / maxVolume;
        return volumnIdx;
    }

    private void volumeSeeBarSetting() {
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int volumnIndex = volumnIndexToProgress(volume);
        videoLandVolSeekBar.setProgress(volumnIndex);
    }

    /**
     * Clamps to 0..100, then scales down with integer division. For example, 50 with a maximum of
     * 15 gives 750 / 100 = 7.
     */
    private int progressToVolumnIndex(int progress) {
        if (progress <= 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        int maxVolume = mAudioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC);
        int volumn = maxVolume * progress / 100;
        return volumn;
    }

    /**
     * Android calls onProgressChanged for programmatic setProgress too, so volumeSeeBarSetting and
     * mHandler code 111 also pass through here. Local mode sets the stream index; remote mode
     * sends the raw 0..100 value to the renderer.
     */
    class VolumeSeekBarChangeListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (!isRemote) {
                int volumnIndex = progressToVolumnIndex(progress);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        volumnIndex, 0);
            } else {
                remoteVideo.setVolume(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    /**
     * Progress 50 gives brightness 0.5; progress 5 gives 0.05, which setScreenBrightness raises to
     * its floor. Each change is also saved under "Brightness" as a string.
     */
    class BrightSeekBarChangeListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            seekBar.setMax(100);
            float percent = progress / 100f;
            setScreenBrightness(percent);
            UserData.setSharedPreferences(LocalVideoActivity.this, "Brightness", String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }


    // 按键事件响应 -- 增加/降低音量
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are always consumed, even on ACTION_UP. Each press moves the stream by one
        // step with the system UI, then resyncs the bar. Other keys go to the superclass.
        boolean isConsumed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, AudioManager.FLAG_SHOW_UI);
                    volumeSeeBarSetting();

                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, AudioManager.FLAG_SHOW_UI);
                    volumeSeeBarSetting();
                }
                break;
            default:
                isConsumed = super.onKeyDown(keyCode, event);
                break;
        }
        return isConsumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each callback only sets a field and posts a message code, and the handlers make the UI
     * changes.
     */
    class RemoteImpl implements com.syvorix.remote.processer.RemoteImpl.RemoteBackListener {

        @Override
        public void fireOnPlayingEvent() {
            isRemoteMusicPlaying = true;
            handler.sendEmptyMessage(200);

        }

        @Override
        public void fireOnPausedEvent() {
            isRemoteMusicPlaying = false;
        }

        @Override
        public void fireOnFailEvent(UpnpResponse arg0, String arg1) {
            // Push failed: mHandler code 404 returns to local playback.
            mHandler.sendEmptyMessage(404);
        }

        @Override
        public void fireOnStopedEvent() {
            // Skipped once isFinish is set, so stopping during finish does not restart local
            // playback.
            if (!isFinish)
                handler.sendEmptyMessage(123);
        }

        @Override
        public void fireOnEndTrackEvent() {

            handler.sendEmptyMessage(555);
        }

        @Override
        public void fireUpdatePositionEvent(long currentPosition, long duration) {
            // Every update also pauses the local player, so it does not play alongside the
            // renderer.
            videoMax = duration;
            currentDlnaPosition = currentPosition * 1000;
            handler.sendEmptyMessage(110);
            if (mediaPlayer != null)
                mediaPlayer.pause();

        }

        @Override
        public void fireBackVolumeEvent(int currentVolume) {
            // Posts only when the level changes. The resulting setProgress goes through
            // VolumeSeekBarChangeListener, which in remote mode sends the value back to the
            // renderer.
            if (currentDlnaVolume != currentVolume) {
                currentDlnaVolume = currentVolume;
                mHandler.sendEmptyMessage(111);
            }
        }

        @Override
        public void fireOnMiddleEndEvent() {

        }
    }

    /**
     * Owns its own Timer, so once stop cancels it this object cannot be restarted. startTime
     * builds a new one each time.
     */
    private class SetPositionTimer {
        Timer timer = new Timer();

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Refreshes the bar only while local playback is running, so a paused or
                    // remote session keeps its shown position.
                    case 0x01:
                        if (mediaPlayer != null && mediaPlayer.isPlaying())
                            setMainProgressBar(false);
                        break;
                }
                super.handleMessage(msg);
            }

        };

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0x01;
                handler.sendMessage(message);
            }
        };

        public void start() {
            // First tick after 1 second, then every second.
            timer.schedule(task, 1000, 1000);
        }

        public void stop() {
            timer.cancel();
        }
    }

    private long touchPress;
    long mlSeekToTime = 0;

    /**
     * mlSeekToTime is the local target in milliseconds. With the 0..1000 range, a duration of
     * 120000 and progress 250 give 120 * 250 = 30000. touchPress treats progress as seconds, which
     * is the remote range set by code 110.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaPlayer != null) {
            mlSeekToTime = mediaPlayer.getDuration() / 1000 * progress;
            touchPress = progress * 1000;
            Logger.out("onProgressChangedVideo:" + touchPress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only on release, not while dragging. Remote mode sends seconds through
     * ModelUtil.toTimeString; local mode uses mlSeekToTime.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isRemote && null != remoteVideo) {
            String ps = ModelUtil.toTimeString(touchPress / 1000);
            remoteVideo.seek(ps);
        } else {
            if (mediaPlayer != null) mediaPlayer.seekTo((int) mlSeekToTime);
        }
    }


    protected void setMainProgressBar(boolean flag) {
        if (mediaPlayer != null) {
            int mainPosition = mediaPlayer.getCurrentPosition();
            int mainDuration = mediaPlayer.getDuration();
            // Durations of 1000 ms or less are skipped, since mainDuration / 1000 would be 0 and
            // the division would fail. For example, at 30000 of 120000 the bar gets 30000 / 120 =
            // 250.
            if (mainDuration > 1000) {
                int position = mainPosition / (mainDuration / 1000);
                if (!flag) {
                    mSeekBar.setProgress(position);
                    currentDuration.setText(formatTime(mainPosition));
                    if (null != remoteUtils) {
                        // Saves the break position in whole seconds each tick. Code 123 reads it
                        // back when the renderer stops.
                        remoteUtils.setRemoteBreakPosition(videoItem.getTitle(), mainPosition / 1000);
                    }
                }
            }
        }
    }


    @Override
    public void finish() {
        // Resets the saved position to 0, stops the renderer, then marks the activity finished and
        // stops the local player.
        super.finish();
        clearPlayPosition();
        stopRemote(true);
        isFinish = true;
        mediaPlayer.stopPlayback();
    }

    /**
     * onPreparedPlayback tests only NORMAL; the other values behave the same way.
     */
    public enum VideoFileType {
        NORMAL,   //普通的播放方式
        HTTP,     //Http协议的播放方式
        RTSP,     //Rtsp协议的
    }

    public VideoFileType videoFileType;
    /**
     * Set by onSurfaceCreated; viHandler code 3 keeps polling until it is true.
     */
    private Boolean isSurfaceCreated = false;
    private RelativeLayout surfaceBg;
    private ImageButton pullbackvideo;
    private ImageButton remotevideo;
    private ImageButton shouhuiVideo;
    /**
     * Cached view size used by onSetVideoViewLayout. It stays 0 until onSurfaceCreated reads a
     * laid-out view.
     */
    private int m_iScreemHight_L = 0;
    private int m_iScreemWidth_L = 0;
    public int mViewState = 1;

    private Handler viHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Until the surface exists, the surface view is made visible and the check repeats
                // every 100 ms while mHandler is non-null. Once the surface exists, the file is
                // opened.
                case 3:                     // 描述：开始加载视频
                    if (isSurfaceCreated) {
                        openPlayerUrl();
                    } else {
                        if (mediaPlayer.getSurfaceView().getVisibility() != View.VISIBLE) {
                            mediaPlayer.getSurfaceView().setVisibility(View.VISIBLE);
                        }
                        if (null != mHandler) {
                            sendEmptyMessageDelayed(3, 100);
                        }
                    }
                    break;
                case 8:
                    onVideoPrepared();         // 描述：Player初始化完毕
                    break;
                // Sent 500 ms after playback starts; hides the spinner and starts the
                // once-a-second position refresh.
                case 10:
                    loadprogressbar.setVisibility(View.GONE);
                    startTime();
                    break;
            }
        }
    };

    @Override
    public void onVideoTarckBack() {

    }

    public SetPositionTimer mSetPositionTimer;

    @Override
    public void onErrorAppeared(Global.VideoPlayerError error) {

    }

    @Override
    public void onCompleteError() {

    }

    @Override
    public void onSurfaceCreated(boolean isSurfaceCreate) {
        isSurfaceCreated = isSurfaceCreate;
        // Re-reads the size while either dimension is still 0, so an early call before layout does
        // not fix a zero size.
        if (m_iScreemHight_L == 0 || m_iScreemWidth_L == 0) {
            m_iScreemWidth_L = getWindowWidth();
            m_iScreemHight_L = getWindowHeight();
        }

    }

    @Override
    public void onCompletePlayback() {

    }

    @Override
    public void onPreparedPlayback() {
        if (null != viHandler) {
            // Dropping a pending 8 means repeated prepared events lead to one onVideoPrepared. For
            // NORMAL files with no width yet, it waits 200 ms. The delayed message goes straight
            // to onVideoPrepared, so the width is not checked again.
            viHandler.removeMessages(8);
            if (VideoFileType.NORMAL == videoFileType && mediaPlayer.getVideoWidth() <= 0) {
                viHandler.sendEmptyMessageDelayed(8, 200);
            } else {
                viHandler.sendEmptyMessage(8);
            }
        }
    }

    @Override
    public void onBufferingStart() {
        if (null != loadprogressbar) {
            loadprogressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBufferingback(int arg0) {


    }

    @Override
    public void onBufferingEnd() {
        if (null != loadprogressbar) {
            loadprogressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSetVideoViewLayout() {
        if (null != mediaPlayer && (null != mediaPlayer.getSurfaceView())) {
            // Passes the cached size, which is 0 by 0 before onSurfaceCreated has measured.
            setVideoViewLayout(mViewState, m_iScreemWidth_L, m_iScreemHight_L, false, mediaPlayer, false);
        }
    }

    /**
     * 描述：开始加载视频
     */
    protected void startLoadingVideo() {
        if (null != viHandler) {
            viHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 描述：Player初始化完毕
     */
    public void onVideoPrepared() {
        // Starts playback and reattaches this activity as the seek bar listener, because startPlay
        // handed the bar to LocalMediaPlay.setView.
        if (null != viHandler && null != mediaPlayer) {
            mediaPlayer.play();
            playButton.setBackgroundResource(R.drawable.zanting_normal);
            if (null != mSeekBar)
                mSeekBar.setOnSeekBarChangeListener(this);
            viHandler.sendEmptyMessageDelayed(10, 500);
        }
    }

    private void openPlayerUrl() {
        // The item's file path is parsed as a URI and opened directly.
        Uri videoUrl = Uri.parse(videoItem.getFilePath());
        mediaPlayer.setVideoURI(videoUrl);
        mediaPlayer.openMediaFile();
    }

    public int getWindowWidth() {
        // Returns 0 when the root view is missing or not yet laid out.
        int width = 0;
        View view = findViewById(R.id.local_video_view);
        width = view != null ? view.getWidth() : 0;
        return width;
    }

    public int getWindowHeight() {
        int height = 0;
        View view = findViewById(R.id.local_video_view);
        height = view != null ? view.getHeight() : 0;
        return height;
    }

    class initRemoteOnClickLsn implements OnClickListener {  //推送

        @Override
        public void onClick(View arg0) {
            if (arg0.getId() == R.id.tuisongvideo) {
                // Starts a push if a device is already chosen; otherwise it opens the device
                // dialog and leaves isRemoteVideo unchanged, so the next tap tries again.
                if (isRemoteVideo) {
                    if (UserData.dlnaDevice != null) {
                        isRemoteVideo = isRemoteVideo ? false : true;
                        doRemote(videoItem);
                    } else {
                        deviceDialog = new DeviceDialog(LocalVideoActivity.this, R.style.CustomDialogStyle);
                        deviceDialog.setCanceledOnTouchOutside(true);
                        deviceDialog.show();
                    }

                } else {
                    // Pull back: stopping with false leads to the stopped callback, whose code 123
                    // resumes local playback.
                    isRemoteVideo = isRemoteVideo ? false : true;
                    stopRemote(false);
                }
            }
        }
    }

    private DeviceDialog deviceDialog;

    //启动播放进度刷新定时器
    public void startTime() {
        // Stops the previous timer first so only one refresh timer runs.
        if (null != mSetPositionTimer) {
            mSetPositionTimer.stop();
        }
        mSetPositionTimer = new SetPositionTimer();
        mSetPositionTimer.start();
    }


    /**
     * Pads minutes to two digits. Seconds come from the millisecond remainder padded to five
     * digits, keeping the first two. For example, 83500 gives "01" and 23500, so "01:23". A value
     * of 5000 has a remainder of "5000", padded to "05000", which gives "05".
     */
    public static String formatTime(long time) {
        String min = time / (1000 * 60) + "";
        String sec = time % (1000 * 60) + "";
        if (min.length() < 2) {
            min = "0" + time / (1000 * 60) + "";
        } else {
            min = time / (1000 * 60) + "";
        }
        if (sec.length() == 4) {
            sec = "0" + (time % (1000 * 60)) + "";
        } else if (sec.length() == 3) {
            sec = "00" + (time % (1000 * 60)) + "";
        } else if (sec.length() == 2) {
            sec = "000" + (time % (1000 * 60)) + "";
        } else if (sec.length() == 1) {
            sec = "0000" + (time % (1000 * 60)) + "";
        }
        return min + ":" + sec.trim().substring(0, 2);
    }

    /**
     * 退出时清除播放点。。。
     */
    public void clearPlayPosition() {
        // Sets the item's saved break position back to 0.
        if (null != videoItem && null != remoteUtils) {
            remoteUtils.setRemoteBreakPosition(videoItem.getTitle(), 0);
        }
    }


    boolean isMove = false;
    int toCurrentPosition = 0;


    int toCurrentVol = 0;

    @Override
    public boolean onDown(MotionEvent e) {
        Logger.out("-----------onDown");
        // The return value is unused here, since onTouchEvent returns true on its own. firstScroll
        // is an inherited field that is reset here.
        firstScroll = true;
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Passes the gesture's starting X and the volume values cached in init; this class does
        // not refresh them.
        touchGetX = (int) e1.getX();
        initGesture(mediaPlayer, distanceX, distanceY, touchGetX,  volume, mAudioManager, maxVolume);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    private int mVolume = -1;
    private float mBrightness = -1f;
    private Handler mHandler = new Handler() {
        public static final int SHOW = 0x1;
        public static final int DISMISS = 0x2;
        public static final int SHOW_SURFACE_BG = 0x3;
        public static final int DISMISS_SURFCE_BG = 0x4;

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW:
                    remotevideo.setVisibility(View.GONE);
                    pullbackvideo.setVisibility(View.VISIBLE);
                    break;
                case DISMISS:
                    pullbackvideo.setVisibility(View.GONE);
                    remotevideo.setVisibility(View.VISIBLE);
                    surfaceBg.setVisibility(View.GONE);
                    startPlay();
                    videoLandVolSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarChangeListener());
                    break;
                case SHOW_SURFACE_BG:
                    surfaceBg.setVisibility(View.VISIBLE);
                    doStop();
                    break;
                case DISMISS_SURFCE_BG:
                    surfaceBg.setVisibility(View.GONE);
                    startPlay();
                    break;
                // Mirrors the renderer's volume on the bar, and the bar's listener then sends it
                // back in remote mode.
                case 111:
                    videoLandVolSeekBar.setProgress(currentDlnaVolume);
                    break;
                // Push failed: resets the push state, restores the local seek bar range and
                // resumes local playback.
                case 404:
                    isRemoteVideo = true;
                    tuisongvideo.setBackgroundResource(R.drawable.tuisong_icon);
                    isRemote = false;
                    setListener();
                    mediaPlayer.play();
                    Logger.out("推送失败");
                    break;
            }
        }
    };

    /**
     * Also drops pending load, prepare and start messages, so a half-finished load chain cannot
     * reopen or restart the player after the stop.
     */
    public void doStop() {
        if (mediaPlayer != null && viHandler != null) {
            mediaPlayer.stopPlayback();
            viHandler.removeMessages(3);
            viHandler.removeMessages(8);
            viHandler.removeMessages(10);
            if (null != mSetPositionTimer) {
                mSetPositionTimer.stop();
            }
        }
    }
}
