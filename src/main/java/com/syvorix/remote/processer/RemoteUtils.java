/*
 * Builds DIDL-Lite metadata strings that describe a media file for a UPnP renderer, and stores
 * integer playback positions by string key in the app's default shared preferences. Both metadata
 * builders wrap the path in a Res with size 0, put it in a single item whose ID and parent ID are
 * "0", and hand that item to createMetaData for serialization.
 */
package com.syvorix.remote.processer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.ProtocolInfo;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.AudioItem;
import org.teleal.cling.support.model.item.ImageItem;
import org.teleal.cling.support.model.item.Item;
import org.teleal.common.util.MimeType;

public class RemoteUtils {

	public static final String imageType = "image/";
	public static final String audioType = "audio/";
	public static final String videoType = "video/";
	public static final String isUpnpServiceNull = "upnpService is null!";
	public static final String isDeviceNull = "device is null!";
	public static final String isPullBackNull = "pullback is null!";
	public static final String isFileNameNull = "fileName is null!";
	public static final String isFilePathNull = "filePath is null!";
	public static final String REMOTEBREAKPOSITION = "remotebreakposition";
	public Context mContext;

	public RemoteUtils(Context context) {
		mContext = context;
	}

	/**
	 * Returns 0 when nothing is stored under the key, and callers treat 0 as meaning no saved
	 * position.
	 */
	public int getRemoteBreakPosition(String mKey) {
		SharedPreferences pref = getDefaultSharedPreferences();
		return pref.getInt(mKey, 0);
	}

	/**
	 * Writing 0 under a key is how a saved position gets cleared.
	 */
	public void setRemoteBreakPosition(String mKey, int position) {
		SharedPreferences pref = getDefaultSharedPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(mKey, position);
		editor.commit();
	}

	public SharedPreferences getDefaultSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	public String doCreateMetaData(String mimeType, String fileName,
			String filePath) {
		Res res = new Res(MimeType.valueOf(mimeType), 0L, filePath);
		AudioItem audioItem = new AudioItem("0", "0", fileName, "", res);
		return createMetaData(audioItem);
	}

	public String doCreateImageMetaData(String fileName, String filePath) {
		// The MIME subtype is whatever follows the last dot, so "/x/a.png" gives "image/png". A
		// path with no dot has lastIndexOf -1, so the whole path is appended after "image/".
		String tempMimeType = imageType
				+ filePath.substring(filePath.lastIndexOf(".") + 1);
		String protocolinfo = "http-get:*:" + tempMimeType + ":*";
		Res res = new Res(new ProtocolInfo(protocolinfo), 0L, filePath);
		ImageItem itemImage = new ImageItem("0", "0", fileName, "", res);
		return createMetaData(itemImage);
	}

	/**
	 * Yields the empty string for null input or when generation throws. An object that is neither
	 * an Item nor a Container produces a document with no entries.
	 */
	public String createMetaData(DIDLObject mediaObject) {
		String metaData = "";
		if (mediaObject != null) {
			DIDLParser dIdlParser = new DIDLParser();
			DIDLContent mDidlContent = new DIDLContent();
			if (mediaObject instanceof Item) {
				mDidlContent.addItem((Item) mediaObject);
			} else if (mediaObject instanceof Container) {
				mDidlContent.addContainer((Container) mediaObject);
			}
			try {
				metaData = dIdlParser.generate(mDidlContent);
			} catch (Exception e) {
			}
		}

		return metaData;
	}

}
