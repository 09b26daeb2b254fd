/*
 * Handles the device-refresh broadcast and dispatches on its "refresh" extra. "refresh" empties
 * the cached device set and starts a new search. "refresh1", "refresh2" and "refresh3" first pick
 * a device into UserData.dlnaDevice by friendly name. They then open RemoteDlnaControlActivity in
 * one of three modes and copy the matching playback fields into UserData. "isDlnaDevice" answers
 * on DlnaFindDeviceUtil.ACTION_NAME_ with "1" if a device is selected, or "0" if none is.
 */
package com.obvivex.video.receivers.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvivex.dlna.remote.RemoteDlnaControlActivity;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.UserData;

import java.util.HashSet;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.types.DeviceType;

/**
 * 刷新DLNA设备并跳转到远程控制页面的广播
 */
public class RefreshDlnaDevicesRecevers extends BroadcastReceiver {

	/**
	 * onReceive matches incoming actions against this value; any other action is ignored.
	 */
	public static String Action = "com.syvorix.refreshdevice";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Action)) {
			String refresh = intent.getStringExtra("refresh");
			// A missing or empty "refresh" extra does nothing, and so does any value not handled
			// below.
			if (!TextUtils.isEmpty(refresh)) {
				if (refresh.equals("refresh")) {
					// The cache is emptied before searching, so afterwards it holds only devices
					// that discovery reports again.
					DlnaFindDeviceUtil.getAgianDevice(context);
				} else if (refresh.equals("refresh1")) {
					String dlnaDevice = intent.getStringExtra("dlnaDevice");
					String source = intent.getStringExtra("source");
					String subTitle = intent.getStringExtra("subTitle");
					String uri_Url = intent.getStringExtra("uri_Url");
					VideoBasePageInfo.VideoBaseInfo videoBaseInfo = (VideoBasePageInfo.VideoBaseInfo) intent.getSerializableExtra("videoBaseInfo");
					VideoDetailInfo videoDetailInfo = (VideoDetailInfo) intent.getSerializableExtra("videoDetailInfo");
					// A copy taken under the set's lock, so discovery callbacks can add devices
					// while this loop runs.
					HashSet<Device> devices = DlnaFindDeviceUtil.getDlnaDevicesSet();
					for (Device device : devices) {
						DeviceType type = device.getType();
						type.getType();
						// This is a substring match, so "TV" matches "Living Room TV". With
						// several matches, the last one in the set's unordered iteration wins.
						// With none, or a null name, the previous UserData.dlnaDevice is kept.
						if (dlnaDevice != null && device.getDetails().getFriendlyName().contains(dlnaDevice)) {
							UserData.dlnaDevice = device;
						}
					}
					// The control page opens even when no device matched above.
					ToRemoteDlna(context, videoBaseInfo, videoDetailInfo, source, subTitle, uri_Url);
				} else if (refresh.equals("refresh2")) {
					String dlnaDevice = intent.getStringExtra("dlnaDevice");
					String videoType = intent.getStringExtra("videoType");
					String videoTag = intent.getStringExtra("tags");
					String positionID = intent.getStringExtra("url");
					String uri_Url = intent.getStringExtra("uri");
					HashSet<Device> devices = DlnaFindDeviceUtil.getDlnaDevicesSet();
					for (Device device : devices) {
						DeviceType type = device.getType();
						type.getType();
						if (dlnaDevice != null && device.getDetails().getFriendlyName().contains(dlnaDevice)) {
							UserData.dlnaDevice = device;
						}
					}
					ToRemoteDlna1(context, videoType, videoTag, positionID, uri_Url);
				} else if (refresh.equals("refresh3")) {
					String dlnaDevice = intent.getStringExtra("dlnaDevice");
					String channelZhName = intent.getStringExtra("channelZhName");
					String channelId = intent.getStringExtra("channelId");
					String type = intent.getStringExtra("type");
					String uri_Url = intent.getStringExtra("uri");
					HashSet<Device> devices = DlnaFindDeviceUtil.getDlnaDevicesSet();
					for (Device device : devices) {
						DeviceType mtype = device.getType();
						mtype.getType();
						if (dlnaDevice != null && device.getDetails().getFriendlyName().contains(dlnaDevice)) {
							UserData.dlnaDevice = device;
						}
					}
					ToRemoteDlna2(context, channelZhName, channelId, type, uri_Url);
				} else if (refresh.equals("isDlnaDevice")) {
					// The reply carries the string "0" or "1", not a boolean.
					if (UserData.dlnaDevice == null) {
						Intent intent2 = new Intent(DlnaFindDeviceUtil.ACTION_NAME_);
						intent2.putExtra("isdlnaDevice", "0");
						context.sendBroadcast(intent2);
					} else {
						Intent intent2 = new Intent(DlnaFindDeviceUtil.ACTION_NAME_);
						intent2.putExtra("isdlnaDevice", "1");
						context.sendBroadcast(intent2);
					}
				}
			}
		}
	}

	/*
	 * 跳转到远程进程的控制页面,这是带有数据的界面的
	 */
	private void ToRemoteDlna(Context context, VideoBasePageInfo.VideoBaseInfo videoBaseInfo, VideoDetailInfo videoDetailInfo, String source, String subTitle, String uri_Url) {
		// "play" mode passes the base and detail video objects plus source, subtitle and uri.
		Intent it = new Intent(context, RemoteDlnaControlActivity.class);
		it.putExtra("videoBaseInfo", videoBaseInfo);
		it.putExtra("videoDetailInfo", videoDetailInfo);
		it.putExtra("isonlive", "play");
		it.putExtra("source", source);
		it.putExtra("subTitle", subTitle);
		it.putExtra("uri", uri_Url);
		// Needed because a receiver's Context is not an Activity, so the new activity must start
		// in a new task.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
		// UserData mirrors the extras just sent. The three fetrue* fields are cleared so that
		// state from an earlier "playFeature" launch does not linger.
		UserData.isRemoteFlag = "true";
		UserData.isPlay = "play";
		UserData.videoBaseInfo = videoBaseInfo;
		UserData.videoDetailInfo = videoDetailInfo;
		UserData.source = source;
		UserData.subTitle = subTitle;
		UserData.fetrueTags = "";
		UserData.fetrueVideoType = "";
		UserData.fetrueUrl = "";

	}

	/*
	 * 跳转到远程进程的控制页面,这是带有数据的界面的
	 */
	private void ToRemoteDlna1(Context context, String videoType, String videoTag, String positionID, String uri_Url) {

		// "playFeature" mode passes type, tags and the position id under the "url" key.
		Intent it = new Intent(context, RemoteDlnaControlActivity.class);
		it.putExtra("isonlive", "playFeature");
		it.putExtra("videoType", videoType);
		it.putExtra("tags", videoTag);
		it.putExtra("url", positionID);
		it.putExtra("uri", uri_Url);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
		UserData.isRemoteFlag = "true";
		UserData.isPlay = "playFeature";
		// The video objects and source/subtitle are reset so they don't linger from an earlier
		// "play" launch.
		UserData.videoBaseInfo = null;
		UserData.videoDetailInfo = null;
		UserData.source = "";
		UserData.subTitle = "";
		UserData.fetrueTags = videoTag;
		UserData.fetrueVideoType = videoType;
		UserData.fetrueUrl = positionID;

	}

	/*
	 * 跳转到远程进程的控制页面(直播频道)
	 */
	private void ToRemoteDlna2(Context context, String channelZhName, String channelId, String type, String uri_Url) {
		// "onlive" mode passes channel name, channel id, type and uri.
		Intent intent = new Intent(context, RemoteDlnaControlActivity.class);
		intent.putExtra("isonlive", "onlive");
		intent.putExtra("channelZhName", channelZhName);
		intent.putExtra("channelId", channelId);
		intent.putExtra("type", type);
		intent.putExtra("uri", uri_Url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Every playback field is cleared here, and isPlay becomes empty. This is also the only
		// launch path that resets UserData.onDestroy to false.
		UserData.isRemoteFlag = "true";
		UserData.isPlay = "";
		UserData.videoBaseInfo = null;
		UserData.videoDetailInfo = null;
		UserData.source = "";
		UserData.subTitle = "";
		UserData.fetrueTags = "";
		UserData.fetrueVideoType = "";
		UserData.fetrueUrl = "";
		UserData.onDestroy = false;
	}
}
