/*
 * Scans the device media store on a background thread for audio, video and JPEG/PNG images. It
 * keeps the results in one process-wide instance and hands them to callers, and it also loads
 * video thumbnails off the UI thread. A scan runs music, then video, then pictures, and then calls
 * the registered end listener, so callers should read the results after that callback. The scan
 * fills shared lists and a folder map that other threads read, so each write and each map read
 * holds that collection's own lock. Each search does nothing while no context has been set.
 */
package com.obvivex.video.util.lib;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.syvorix.dms.node.ImageFolder;
import com.syvorix.dms.node.MusicItem;
import com.syvorix.dms.node.PictureItem;
import com.syvorix.dms.node.VideoItem;
import com.obvivex.video.inter.lib.Inter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadLocalFile {
	private static LoadLocalFile mLoadLocalFile;
	/**
	 * Maps a parent directory's name, not its full path, to the image paths found in it, in the
	 * order the media store returned them; guarded by synchronizing on the map itself.
	 */
	private HashMap<String, List<String>> mPicGruopMap = new HashMap<String, List<String>>();
	private List<MusicItem> musics = new ArrayList<MusicItem>();
	private List<VideoItem> videos = new ArrayList<VideoItem>();
	private Inter.OnLoadMusic loadMusic;
	private Inter.OnLoadVideo loadVideo;
	private Context mContext;
	private LoadFilesEndListener mLoadFilesEndListener;
	/**
	 * A single worker, so thumbnails are built one at a time in the order they were requested.
	 */
	private ExecutorService mImageThreadPool;
	
	
	public void setLoadMusic(Inter.OnLoadMusic loadMusic) {
		this.loadMusic = loadMusic;
	}

	public void setLoadVideo(Inter.OnLoadVideo loadVideo) {
		this.loadVideo = loadVideo;
	}

	/**
	 * Starts the first scan as soon as the instance exists; the scan thread reads mContext only
	 * when it reaches each query.
	 */
	private LoadLocalFile(int StorageType) {
		mImageThreadPool=Executors.newFixedThreadPool(1);
		getLocalImageFile(StorageType);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; later calls return
	 * that instance and neither read their argument nor scan.
	 */
	public synchronized static LoadLocalFile getInstance(int StorageType) {
		if (mLoadLocalFile == null) {
			mLoadLocalFile = new LoadLocalFile(StorageType);
		}
		return mLoadLocalFile;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public void addLoadFilesEndListener(LoadFilesEndListener loadFilesEndListener) {
		mLoadFilesEndListener=loadFilesEndListener;
	}

	/**
	 * Starts another background scan; the lists and the map are not cleared first, so its results
	 * are appended to those already held.
	 */
	public void StartLocalFiles(int StorageType) {
		getLocalImageFile(StorageType);
	}

	/**
	 * Builds the folder summaries while holding the map lock, so the scan thread cannot add paths
	 * during the iteration; gives null while no picture has been found.
	 */
	public List<ImageFolder> getPictureFolders() {
		synchronized (mPicGruopMap) {
			return subGroupOfImage(mPicGruopMap);
		}
	}

	/**
	 * Looks up by folder name as stored in the map and gives null for a null or unknown name;
	 * otherwise it leaves out paths that no longer decode as images and names each item by the
	 * text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg".
	 */
	public List<PictureItem> getPictures(String FolderPath) {
		List<String> pp=getPicturesPath(FolderPath);
		List<PictureItem> pictures=null;
		if (pp==null) {
			return null;
		}
		else {
			
			pictures=new ArrayList<PictureItem>();
			for (String path : pp) {
				if (!isPic(path)) {
					continue;
				}
				PictureItem pictureItem=new PictureItem();
				String title=path.substring(path.lastIndexOf("/")+1, path.length());
				pictureItem.setName(title);
				pictureItem.setPath(path);
				pictures.add(pictureItem);
			}
		}
		return pictures;
	}

	/**
	 * When the file is missing or cannot be decoded, outWidth and outHeight stay -1, so this
	 * reports false without loading any pixels.
	 */
	private boolean isPic(String filePath) {
		boolean isImage = false;
		BitmapFactory.Options options = null;
		try {
			if (options == null) {
				options = new BitmapFactory.Options();
			}
			/**
			 * 加载位图的时候，仅解析大小信息
			 */
			options.inJustDecodeBounds = true;
			/**
			 * 获得参数options中的宽和高
			 */
			BitmapFactory.decodeFile(filePath, options);
			if (options.mCancel || options.outWidth == -1
					|| options.outHeight == -1) {
				isImage = false;
			}else {
				isImage=true;
			}
		} catch (Exception e) {
			isImage = false;
		}
		return isImage;
	}

	/**
	 * Returns the live list that the scan appends to, not a copy; code that iterates it during a
	 * scan has to lock on it the way searchMusic does.
	 */
	public List<MusicItem> getMusics() {
		return musics;
	}


	public List<VideoItem> getVideos(){
		return videos;
	}
	
	
	/**
	 * Copies the stored list under the lock, so callers can iterate the copy while the scan keeps
	 * adding to the original.
	 */
	private List<String> getPicturesPath(String FolderPath) {
		List<String> pp=null;
		if (FolderPath==null) {
			return null;
		}
		if (mPicGruopMap!=null) {
			synchronized (mPicGruopMap) {
				List<String> stored=mPicGruopMap.get(FolderPath);
				pp=stored==null ? null : new ArrayList<String>(stored);
			}
		}
		return pp;
	}
	
	/**
	 * Each call starts a new thread; the end listener is still called when external storage is not
	 * mounted, and in that case nothing is added.
	 */
	private void getLocalImageFile(final int StorageType) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				if (!Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					Log.e("info", "内存卡已拔出");
				}
				else {
					Logger.out("---------music");
					searchMusic();
					Logger.out("---------video");
					searchVideo();
					Logger.out("---------Img");
					searchPicture();
				}
				if (mLoadFilesEndListener!=null) {
					mLoadFilesEndListener.loadEnd();
				}
			}
		}).start();

	}
	
	

	/**
	 * Queries only JPEG and PNG rows, in ascending order of modification time, and files each path
	 * under its parent directory's name; /a/Camera/x.jpg and /b/Camera/y.jpg therefore share the
	 * key Camera.
	 */
	private void searchPicture() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		if (mContext!=null) {
			final ContentResolver mContentResolver = mContext
					.getContentResolver();
			final Cursor mCursor = mContentResolver.query(mImageUri, null,
					MediaStore.Images.Media.MIME_TYPE + "=? or "
							+ MediaStore.Images.Media.MIME_TYPE + "=?",
					new String[] { "image/jpeg", "image/png" },
					MediaStore.Images.Media.DATE_MODIFIED);
			if (mCursor!=null) {
				while (mCursor.moveToNext()) {
					String path = mCursor.getString(mCursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					String parentName = new File(path).getParentFile().getName();
					// Takes the lock once per row, so readers see the map between rows and never
					// in the middle of a put.
					synchronized (mPicGruopMap) {
						if (mPicGruopMap.containsKey(parentName)) {
							mPicGruopMap.get(parentName).add(path);
						} else {
							List<String> chileList = new ArrayList<String>();
							chileList.add(path);
							mPicGruopMap.put(parentName, chileList);
						}
					}
				}
				Logger.out("LoadLocalFile searchPicture");
				mCursor.close();
			}
		}
	}

	/**
	 * Reads the columns in audio_fs, newest first by date added, and appends one MusicItem per
	 * row.
	 */
	private void searchMusic() {
		Uri mAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] audio_fs = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.MIME_TYPE,
				MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
				MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.DATE_ADDED, };
		if (mContext!=null) {
			Cursor cursor = mContext.getContentResolver().query(mAudioUri, audio_fs,
					null, null,
					MediaStore.Audio.Media.DATE_ADDED + " COLLATE LOCALIZED DESC");
			if (cursor!=null) {
				while (cursor.moveToNext()) {
					long ID =  cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));//文件id
					String TITLE = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));//无后缀信息的文件名
					String DISPLAY_NAME = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));//有后缀信息的文件名
					String ARTIST = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));//作者名
					String DATA = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));// 路径
					String MIME_TYPE = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
					long SIZE = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));//文件大小
					long DURATION = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));//文件时长
					String ALBUM = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));//专辑名
					long ALBUM_ID = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));//专辑id
					MusicItem musicItem=new MusicItem();
					musicItem.setId(ID);
					musicItem.setTitle(TITLE);
					musicItem.setDisplayName(DISPLAY_NAME);
					musicItem.setCreator(ARTIST);
					musicItem.setFilePath(DATA);
					musicItem.setSize(SIZE);
					musicItem.setDuration(DURATION);
					musicItem.setAlbum(ALBUM);
					musicItem.setAlbum_id(ALBUM_ID);
					musicItem.setMimeType(MIME_TYPE);
					synchronized (musics) {
						musics.add(musicItem);
					}
				}
				Logger.out("LoadLocalFile searchMusic");
				cursor.close();
			}
		}
	}

	
	/**
	 * Follows the same steps as searchMusic, but orders rows by date taken with the newest first
	 * and returns early when there is no cursor.
	 */
	private void searchVideo() {
		Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String[] audio_fs = {
				MediaStore.Video.Media._ID,//文件id
				MediaStore.Video.Media.TITLE, //标题
				MediaStore.Video.Media.DATA, //路径
				MediaStore.Video.Media.ARTIST, //作者
				MediaStore.Video.Media.MIME_TYPE,// 文件类型
				MediaStore.Video.Media.SIZE, //大小
				MediaStore.Video.Media.DURATION,// 时长
				MediaStore.Video.Media.RESOLUTION, //分辨率
				MediaStore.Video.Media.DISPLAY_NAME, //没有路径的文件名
				MediaStore.Video.Media.DATE_ADDED };
		if (mContext!=null) {
			Cursor cursor = mContext.getContentResolver().query(uri,
					audio_fs, null, null,
					MediaStore.Video.Media.DATE_TAKEN + " COLLATE LOCALIZED DESC");
			if (cursor == null) {
				return;
			}
			while (cursor.moveToNext()) {
				 VideoItem mVideoItem= new VideoItem();
				cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));//文件id
				String DATA = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));//路径
				String TITLE = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));//标题
				String DISPLAY_NAME = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));//没有路径的文件名
				String ARTIST = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));//作者
				String MIME_TYPE = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
				long SIZE = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));//大小
				long DURATION = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));//时长
				String RESOLUTION = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));//分辨率

				mVideoItem.setThumbPath(DATA);//这个是装载视频路径，不是装载缩略图
				mVideoItem.setTitle(TITLE);
				mVideoItem.setDisPlayName(DISPLAY_NAME);
				mVideoItem.setCreator(ARTIST);
				mVideoItem.setFilePath(DATA);
				mVideoItem.setSize(SIZE);
				mVideoItem.setDuration(DURATION);
				mVideoItem.setReolution(RESOLUTION);
				mVideoItem.setMimeType(MIME_TYPE);
				synchronized (videos) {
					videos.add(mVideoItem);
				}
			}
			Logger.out("LoadLocalFile searchVideo");
			cursor.close();
		}
	}
	
	
	/**
	 * Call this on a thread with a Looper, normally the UI thread, because the Handler created
	 * here binds to the calling thread and sets the bitmap there. The worker makes a micro
	 * thumbnail, scales and crops it to width x height and recycles the unscaled bitmap. When no
	 * thumbnail can be made, no message is sent and the ImageView keeps its current image.
	 */
	public void getVideoThumbnail(final String videoPath, final int width, final int height,final ImageView imageView ) {
		final Handler mHander=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				imageView.setImageBitmap((Bitmap)msg.obj);
			}
		};
		
		mImageThreadPool.execute(new Thread(){
			@Override
			public void run() {
				Bitmap mBitmap=ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MICRO_KIND);
				if (mBitmap!=null) {
					mBitmap = ThumbnailUtils.extractThumbnail(mBitmap, width, height,
							ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
					Message msg=mHander.obtainMessage();
					msg.obj=mBitmap;
					mHander.sendMessage(msg);
				}
			}
		});
	}

	
	/**
	 * Turns each map entry into a folder summary that holds its name, its count and its first
	 * path, in HashMap iteration order, which is not stable. An empty map gives null rather than
	 * an empty list. searchPicture creates every list with its first path already in it, so get(0)
	 * always has an element.
	 */
	private List<ImageFolder> subGroupOfImage(HashMap<String, List<String>> mGruopMap) {
		if(mGruopMap.size() == 0){
			return null;
		}
		List<ImageFolder> list = new ArrayList<ImageFolder>();
		Iterator<Map.Entry<String, List<String>>> it = mGruopMap.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<String, List<String>> entry = it.next();
			ImageFolder mImageBean = new ImageFolder();
			String key = entry.getKey();
			List<String> value = entry.getValue();
			mImageBean.setFolderName(key);
			mImageBean.setImageCounts(value.size());
			mImageBean.setTopImagePath(value.get(0));//获取该组文件夹的第一张图片
			list.add(mImageBean);
		}
		return list;
	}
	
	/**
	 * Called once, on the scan thread, after all three searches; an implementation that touches
	 * views must switch to the UI thread.
	 */
	public interface LoadFilesEndListener {
		public void loadEnd();
	}
}
