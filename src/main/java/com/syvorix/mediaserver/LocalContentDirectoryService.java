package com.syvorix.mediaserver;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.syvorix.manager.MyContext;

import java.net.URLEncoder;

import org.teleal.cling.binding.annotations.UpnpAction;
import org.teleal.cling.binding.annotations.UpnpService;
import org.teleal.cling.binding.annotations.UpnpServiceId;
import org.teleal.cling.binding.annotations.UpnpServiceType;
import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.SortCriterion;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.AudioItem;
import org.teleal.cling.support.model.item.ImageItem;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.VideoItem;
import org.teleal.common.util.MimeType;

/**
 * 本机DMS的ContentDirectory:根目录"0"下是视频、音乐、图片三个目录,目录里是媒体库中的文件,
 * 地址指向本地HTTP服务(HttpServerUtil)。
 */
@UpnpService(serviceId = @UpnpServiceId("ContentDirectory"), serviceType = @UpnpServiceType("ContentDirectory"))
public class LocalContentDirectoryService {

	private static final String ROOT = "0";
	private static final String[] FOLDER_IDS = { "1", "2", "3" };
	private static final String[] FOLDER_TITLES = { "Videos", "Music", "Images" };
	private static final Uri[] FOLDER_URIS = { MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
			MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI };

	@UpnpAction
	public DIDLContent browse(String objectID, BrowseFlag browseFlag, String filter, long firstResult,
			long maxResults, SortCriterion[] orderby) throws Exception {
		DIDLContent didl = new DIDLContent();
		if (maxResults == 0) {
			maxResults = Long.MAX_VALUE;
		}
		if (ROOT.equals(objectID)) {
			for (int i = 0; i < FOLDER_IDS.length; i++) {
				if (i >= firstResult && didl.getContainers().size() < maxResults) {
					didl.addContainer(new Container(FOLDER_IDS[i], ROOT, FOLDER_TITLES[i], ""));
				}
			}
			return didl;
		}
		int folder = -1;
		for (int i = 0; i < FOLDER_IDS.length; i++) {
			if (FOLDER_IDS[i].equals(objectID)) {
				folder = i;
			}
		}
		if (folder == -1) {
			throw new Exception("No such object: " + objectID);
		}
		boolean ascending = orderby == null || orderby.length == 0 || orderby[0].isAscending();
		Context context = MyContext.getMcontext();
		Cursor cursor = context.getContentResolver().query(FOLDER_URIS[folder], null, null, null,
				MediaStore.MediaColumns.TITLE + (ascending ? " ASC" : " DESC"));
		if (cursor == null) {
			return didl;
		}
		try {
			int row = 0;
			while (cursor.moveToNext() && didl.getItems().size() < maxResults) {
				if (row++ < firstResult) {
					continue;
				}
				didl.addItem(createItem(folder, objectID, cursor));
			}
		} finally {
			cursor.close();
		}
		return didl;
	}

	private Item createItem(int folder, String parentId, Cursor cursor) throws Exception {
		String id = parentId + "$" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
		String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
		String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
		long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
		Res res = new Res(MimeType.valueOf(mime != null ? mime : "*/*"), size,
				HttpServerUtil.createLinkWithId(URLEncoder.encode(path, "utf-8")));
		if (folder == 2) {
			return new ImageItem(id, parentId, title, "", res);
		}
		int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
		if (durationIndex != -1) {
			res.setDuration(ModelUtil.toTimeString(cursor.getLong(durationIndex) / 1000));
		}
		String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
		if (folder == 0) {
			return new VideoItem(id, parentId, title, artist, res);
		}
		return new AudioItem(id, parentId, title, artist, res);
	}
}
