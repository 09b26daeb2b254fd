/*
 * Runs as a started Android service that keeps a queue of video downloads loaded from the
 * database, keyed by the string videoId+classId+subTitleId, and moves entries between the status
 * codes below in response to intents whose "id" extra is "refresh", "exit", "isDownBack",
 * "wifiCut" or a list index. Three pieces of state are shared between onStartCommand and the inner
 * DownloadObvivexTask: the manager map, the status map and the entry list. After most changes the
 * list is published to UserData.downLoadVideoInfosLists and a "refrash" broadcast is sent. Each
 * DownloadObvivexTask prepares a manager off the main thread, then starts it and reacts to its
 * progress and error callbacks. When an entry finishes or fails, the task promotes the first WAIT
 * entry in list order.
 */
package com.download.obvivex.download.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.download.obvivex.dbhelper.util.DBDownVideoInfoManager;
import com.download.obvivex.entities.DownLoadVideoInfo;
import com.download.obvivex.entities.LoadInfo;
import com.download.obvivex.m3u8.download.util.ActionUtil;
import com.download.obvivex.m3u8.download.util.BufferSync;
import com.download.obvivex.m3u8.download.util.M3u8TypeUtil;
import com.download.obvivex.m3u8.download.util.UrlDeal;
import com.download.obvivex.m3u8.download.util.UrlType;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.video.util.lib.WifiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObvivexDownLoadService extends Service {
	
	//视频播放下载。
	private static final String PLAYDOWN = "0";
	//视频暂停下载。
	private static final String PAUSE = "1";
	//视频等待下载。
	private static final String WAIT = "2";
	//视频继续下载。
	private static final String CONTINUE = "3";
	//视频文件未找到。
	private static final String FILENOTFINDEXP = "4";
	//视频下载完成
	private static final String COMPLITE = "5";
	/**
	 * Always the service itself; the inner task's callbacks use it for broadcasts, toasts and
	 * database access.
	 */
	private Context mContext;
	public static final String SERVICEACTION = "com.obvivex.download.service";
	public static final String RECEIVERACTION = "com.obvivex.download.receiver";
	/**
	 * A single Toast instance handed to every UIController.ToastTextShort call in this service.
	 */
	private Toast toast;
	//下载管理器集合。
	private Map<String,ObvivexDownLoadManager> downloader = new ConcurrentHashMap<String, ObvivexDownLoadManager>();
	/**
	 * Scheduler state per video key, holding one of the status constants. For example videoId
	 * "12", classId "T" and subTitleId "3" give key "12T3". The loops below call
	 * get(key).equals(...), so every listed entry needs a key here, which "refresh" sets up.
	 */
	private Map<String,String> isDownLoad = new HashMap<String,String>();
	
	private String video_Key = "";
	private int videoidIndex = 0;
	private String statu = "";
	/**
	 * Rows loaded by "refresh". A numeric "id" extra and the task's index refer to positions in
	 * this list, and completions and unsupported-format errors remove from it.
	 */
	private ArrayList<DownLoadVideoInfo> downLoadVideoInfosLists = new ArrayList<DownLoadVideoInfo>();
	
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = ObvivexDownLoadService.this;
		// Registers the network receiver, which onDestroy unregisters.
		WifiUtil.getInstance(this).registerReceiver();
		toast = new Toast(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only started through intents; binding is not supported.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a missing "id" returns at once, without broadcasting.
		if(intent == null){
			return super.onStartCommand(intent, flags, startId);
		}
		String id = intent.getStringExtra("id");
		if(id == null){
			return super.onStartCommand(intent, flags, startId);
		}
		if(id.equals("refresh")){//刷新界面数据
			// Pauses every existing manager before the list is rebuilt, so no manager keeps
			// running for an entry that the rebuilt state no longer marks as active.
			Iterator<String> downloaderIterator = downloader.keySet().iterator();
			while(downloaderIterator.hasNext()){
				String key = downloaderIterator.next();
				downloader.get(key).pause();
			}
			
			downLoadVideoInfosLists.clear();
			isDownLoad.clear();
			downLoadVideoInfosLists.addAll(DBDownVideoInfoManager.getIntance(this).queryDownLoadData("false"));
			for(int i = 0;i < downLoadVideoInfosLists.size();i++){
				String video_Key = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
				// Every entry starts as WAIT, and then the first row is promoted to PLAYDOWN. For
				// rows A, B, C this gives A PLAYDOWN, B WAIT and C WAIT, so only A is started
				// below.
				isDownLoad.put(video_Key, WAIT);
			}
			if(downLoadVideoInfosLists != null && downLoadVideoInfosLists.size() > 0){
				String video_Key = downLoadVideoInfosLists.get(0).videoId + "" + downLoadVideoInfosLists.get(0).classId + "" + downLoadVideoInfosLists.get(0).subTitleId;
				isDownLoad.put(video_Key, PLAYDOWN);
			}
			for(int i = 0;i < downLoadVideoInfosLists.size();i++){
				String subTitleId = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
				if(isDownLoad.get(subTitleId).equals(PLAYDOWN)){
					// An entry whose scheduler state is PLAYDOWN gets PAUSE as its isStatus, which
					// is the code the list uses for the running item.
					downLoadVideoInfosLists.get(i).isStatus = PAUSE;
					// Network policy used at every start: on wifi the download starts. On mobile
					// data it starts only if the "mobile_data" preference is "1"; "0" shows a
					// toast, and any other value does nothing.
					if(WifiUtil.getInstance(this).isWifiConnected()){
						DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,i,downLoadVideoInfosLists.get(i));
						downloadObvivexTask.execute();
					}else if(WifiUtil.getInstance(this).isMobileConnected()){
						String isDown = UserData.getSharedPreferences(mContext, "mobile_data");
						if(isDown.equals("0")){
							UIController.ToastTextShort(mContext, toast, "2G/3G/4G网络不能缓存");
						}else if(isDown.equals("1")){
							DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,i,downLoadVideoInfosLists.get(i));
							downloadObvivexTask.execute();
						}
					}
				}else if(isDownLoad.get(subTitleId).equals(CONTINUE)){
					downLoadVideoInfosLists.get(i).isStatus = CONTINUE;
				}else if(isDownLoad.get(subTitleId).equals(WAIT)){
					downLoadVideoInfosLists.get(i).isStatus = WAIT;
				}else if(isDownLoad.get(subTitleId).equals(COMPLITE)){
					downLoadVideoInfosLists.get(i).isStatus = COMPLITE;
				}else if(isDownLoad.get(subTitleId).equals(FILENOTFINDEXP)){
					downLoadVideoInfosLists.get(i).isStatus = FILENOTFINDEXP;
				}
			}
		}else if(id.equals("exit")){
			Iterator<String> downloaderIterator = downloader.keySet().iterator();
			while(downloaderIterator.hasNext()){
				String key = downloaderIterator.next();
				downloader.get(key).pause();
			}
			// Clears all notifications of this app before the service stops itself.
			NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
			this.stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}else if(id.equals("isDownBack")){
			// Returns without changing state or broadcasting.
			return super.onStartCommand(intent, flags, startId);
		}else if(id.equals("wifiCut")){
			// Marks every entry that is not COMPLITE as CONTINUE, without pausing any manager,
			// then falls through to the final publish and broadcast.
			for(int i = 0;i < downLoadVideoInfosLists.size();i++){
				String video_Key = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
				if(!isDownLoad.get(video_Key).equals(COMPLITE)){
					isDownLoad.put(video_Key, CONTINUE);
					downLoadVideoInfosLists.get(i).isStatus = CONTINUE;
				}
			}
		}else{
			// Any other id is treated as a list index. With no network, every entry is marked
			// CONTINUE and the UI is refreshed before the index is even parsed.
			if(!M3u8TypeUtil.isNetworkIsAvailable(mContext)){
				for(int i = 0;i < downLoadVideoInfosLists.size();i++){
					String video_Key = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
					isDownLoad.put(video_Key, CONTINUE);
					downLoadVideoInfosLists.get(i).isStatus = CONTINUE;
				}
				ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
				UIController.ToastTextShort(mContext, toast, "没有网络");
				return super.onStartCommand(intent, flags, startId);
			}
			
			// An empty id selects index 0. A non-numeric id makes parseInt throw, and an index
			// past the list end makes get throw.
			if(TextUtils.isEmpty(id)){
				videoidIndex = 0;
			}else{
				videoidIndex = Integer.parseInt(id);
			}
			video_Key = downLoadVideoInfosLists.get(videoidIndex).videoId + "" + downLoadVideoInfosLists.get(videoidIndex).classId + "" + downLoadVideoInfosLists.get(videoidIndex).subTitleId;
			// The "statu" extra is the status the UI showed for the tapped entry; it decides which
			// transition runs.
			statu = intent.getStringExtra("statu");
			
			if(statu.equals(PLAYDOWN) || statu.equals(FILENOTFINDEXP)){
				// Starting an entry first demotes the current PLAYDOWN entry to WAIT, stopping at
				// the first one found, and mirrors that on the matching list item.
				Iterator<String> isDownLoadIterator = isDownLoad.keySet().iterator();
				while(isDownLoadIterator.hasNext()){
					String key = isDownLoadIterator.next();
					if(isDownLoad.get(key).equals(PLAYDOWN)){
						isDownLoad.put(key, WAIT);
						for(int i = 0;i < downLoadVideoInfosLists.size();i++){
							String subTitleId = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
							if(subTitleId.equals(key)){
								downLoadVideoInfosLists.get(i).isStatus = WAIT;
							}
						}
						break;
					}
				}
				Iterator<String> downloaderIterator = downloader.keySet().iterator();//停止下载
				while(downloaderIterator.hasNext()){
					String key = downloaderIterator.next();
					downloader.get(key).pause();
				}
				// Promotion happens after every manager has been paused, so the previously running
				// download does not keep going alongside the new one.
				isDownLoad.put(video_Key, PLAYDOWN);
				downLoadVideoInfosLists.get(videoidIndex).isStatus = PAUSE;
				if(WifiUtil.getInstance(this).isWifiConnected()){
					DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,videoidIndex,downLoadVideoInfosLists.get(videoidIndex));
					downloadObvivexTask.execute();
				}else if(WifiUtil.getInstance(this).isMobileConnected()){
					String isDown = UserData.getSharedPreferences(mContext, "mobile_data");
					if(isDown.equals("0")){
						UIController.ToastTextShort(mContext, toast, "2G/3G/4G网络不能缓存");
					}else if(isDown.equals("1")){
						DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,videoidIndex,downLoadVideoInfosLists.get(videoidIndex));
						downloadObvivexTask.execute(); 
					}
				}
				// This branch publishes and broadcasts itself and returns early, skipping the
				// shared tail.
				UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
				ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
				return super.onStartCommand(intent, flags, startId);
			}else if(statu.equals(PAUSE) || statu.equals(WAIT)){

			}else if(statu.equals(CONTINUE)){
				// Pausing the tapped entry hands the slot to the first WAIT entry in list order.
				// For example, with A PLAYDOWN, B WAIT and C WAIT, a CONTINUE on A gives A
				// CONTINUE, starts B as PLAYDOWN, and leaves C at WAIT.
				if(downloader.get(video_Key) != null){
					downloader.get(video_Key).pause();
				}
				isDownLoad.put(video_Key, CONTINUE);
				downLoadVideoInfosLists.get(videoidIndex).isStatus = CONTINUE;
				for(int i = 0;i < downLoadVideoInfosLists.size();i++){
					String subTitleId = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
					if(isDownLoad.get(subTitleId).equals(WAIT)){
						isDownLoad.put(subTitleId, PLAYDOWN);
						downLoadVideoInfosLists.get(i).isStatus = PAUSE;
						if(WifiUtil.getInstance(this).isWifiConnected()){
							DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,i,downLoadVideoInfosLists.get(i));
							downloadObvivexTask.execute();
						}else if(WifiUtil.getInstance(this).isMobileConnected()){
							String isDown = UserData.getSharedPreferences(mContext, "mobile_data");
							if(isDown.equals("0")){
								UIController.ToastTextShort(mContext, toast, "2G/3G/4G网络不能缓存");
							}else if(isDown.equals("1")){
								DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(mContext,downloader,i,downLoadVideoInfosLists.get(i));
								downloadObvivexTask.execute();
							}
						}
						break;
					}
				}
			}
			// Cleared so a later command does not see the previous status.
			statu = "";
		}
		// Shared tail for refresh, wifiCut and the index branches that do not return early.
		UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
		ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		WifiUtil.getInstance(this).unregisterReceiver();
	}
	
	/**
	 * Looks up an entry's current position by key, returning -1 if it is absent. Removals shift
	 * positions, so this is used instead of a stored index.
	 */
	private int indexOfKey(String key){
		for(int i = 0;i < downLoadVideoInfosLists.size();i++){
			DownLoadVideoInfo info = downLoadVideoInfosLists.get(i);
			if(key.equals(info.videoId + "" + info.classId + "" + info.subTitleId)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Runs one entry's download: the background step creates or reuses the manager and initialises
	 * it by URL type, and onPostExecute starts it and attaches the callbacks.
	 */
	class DownloadObvivexTask extends AsyncTask<String, Integer, LoadInfo> {
		
		private Context context;
		private Map<String,ObvivexDownLoadManager> downloaders;
		ObvivexDownLoadManager downloader = null;
		String urlstr = null;
		DownLoadVideoInfo downLoadVideoInfo;
		String video_Key = null;
		/**
		 * The position captured when the task was created; later list removals can make it point
		 * at another entry.
		 */
		int index = 0;
		int completeSize = 0;
		int totalSize = 0;
		/**
		 * Guards the completion branch so it runs at most once per task.
		 */
		boolean isDownLoaded = false;
		boolean isDownLoadedCache = false;

		public DownloadObvivexTask(Context context,Map<String,ObvivexDownLoadManager> downloaders,int index,DownLoadVideoInfo downLoadVideoInfo) {
			super();
			this.downloaders = downloaders;
			this.context = context;
			this.index = index;
			this.urlstr = downLoadVideoInfo.urlString;
			this.downLoadVideoInfo = downLoadVideoInfo;
			this.video_Key = downLoadVideoInfo.videoId + "" + downLoadVideoInfo.classId + "" + downLoadVideoInfo.subTitleId;
			isDownLoaded = true;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected LoadInfo doInBackground(String... params) {
			// Reuses the manager already stored under this key so that pause calls from the
			// service reach the same object.
			downloader = downloaders.get(video_Key);
			if (downloader == null) {
				downloader = new ObvivexDownLoadManager(context, urlstr,downLoadVideoInfo);
				downloaders.put(video_Key, downloader);
			}
			
			LoadInfo m_LoadInfo = null;
			// An already-running manager is not initialised again; the task then returns null.
			if (downloader.isDownLoading()) {
				return null;
			} else {
				// M3U8 URLs use initM3u8 and OTHER uses initMp4. LOSE and HTML are only logged,
				// and ERROR also triggers a refresh broadcast; all of these leave the result null.
				UrlType m_type = UrlDeal.UrlCheck(urlstr);
				if (m_type == UrlType.M3U8) {
					m_LoadInfo = downloader.initM3u8();
				}else if (m_type == UrlType.OTHER) {
					m_LoadInfo = downloader.initMp4();
				}else if (m_type == UrlType.LOSE || m_type == UrlType.HTML) {
					Logger.out("源失效！！！");
				} else if (m_type == UrlType.ERROR) {
					Logger.out("源出错");
					ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
					return null;
				}
			}
			return m_LoadInfo;
		}

		@Override
		protected void onPostExecute(LoadInfo loadInfo) {
			// For M3U8 entries a fixed LoadInfo replaces the result, so download() runs even when
			// doInBackground returned null.
			if(downLoadVideoInfo.videoType.equals("M3U8")) loadInfo = new LoadInfo(100, 0, "");
			if (loadInfo != null) {
				completeSize = loadInfo.getComplete();
				totalSize = loadInfo.getFileSize();
				// The download is started before the listener is attached.
				downloader.download();
				downloader.setUpdateProgress(new BufferSync() {

					@Override
					public void downUpdate(final int update) {
						// Sends the progress broadcast 1.5 s later on its own thread. The field is
						// read after the sleep, by which time the assignment below has normally
						// already run.
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									Thread.sleep(1500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								ActionUtil.sendBroadCast(mContext, "position",index, "completeSize", completeSize, "total", totalSize);
							}
						}).start();
						if(downLoadVideoInfo.videoType.equals("M3U8")){
							completeSize = update;
						}else{
							completeSize = update;
						}
						
						// Completion requires both sizes to be non-zero and complete >= total. For
						// example, total 5000 and update 5000 finishes the entry, while total 0
						// never does.
						if (completeSize != 0 && totalSize != 0 && completeSize >= totalSize && isDownLoaded) {
							isDownLoaded = false;
							Logger.out("下载成功");
							if(downloaders.get(video_Key) != null){
								// Removes the finished entry from the manager map, the status map
								// and the list, looking up its position by key because index may
								// be stale.
								downloaders.get(video_Key).delete(true);
								downloaders.get(video_Key).reset();
								downloaders.remove(video_Key);
								isDownLoad.remove(video_Key);
								int pos = indexOfKey(video_Key);
								if(pos >= 0){
									downLoadVideoInfosLists.remove(pos);
								}
								UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
							}
							
							//开启下一个等待中的下载
							for(int i = 0;i < downLoadVideoInfosLists.size();i++){
								String subTitleId = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
								if(isDownLoad.get(subTitleId).equals(WAIT)){
									isDownLoad.put(subTitleId, PLAYDOWN);
									downLoadVideoInfosLists.get(i).isStatus = PAUSE;
									
									DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(context,downloaders,i,downLoadVideoInfosLists.get(i));
									downloadObvivexTask.execute();
									UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
									ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
									return;
								}
							}
							ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
						}
						
					}

					@Override
					public void error(int error) {
						// With no network, every non-COMPLITE entry is marked CONTINUE in the
						// status map only; list isStatus values are left as they were.
						if(!M3u8TypeUtil.isNetworkIsAvailable(context)){
							for(int i = 0;i < downLoadVideoInfosLists.size();i++){
								String video_Key = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
								if(!isDownLoad.get(video_Key).equals(COMPLITE)){
									isDownLoad.put(video_Key, CONTINUE);
								}
							}
							ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
							return ;
						}
						// Code 2 restarts the same position with a new task. Code 4 drops the
						// entry from memory and the database. Code 5 marks it failed and moves on
						// to the next WAIT entry.
						if(error == 2){
							DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(context,downloaders,index,downLoadVideoInfosLists.get(index));
							downloadObvivexTask.execute();
						}else if(error == 4){
							UIController.ToastTextShort(mContext, toast, "此格式不支持下载!");
							if(downloaders.get(video_Key) != null){
								downloaders.get(video_Key).delete(false);
								downloaders.get(video_Key).reset();
								downloaders.remove(video_Key);
								isDownLoad.remove(video_Key);
								int pos = indexOfKey(video_Key);
								if(pos >= 0){
									downLoadVideoInfosLists.remove(pos);
								}
								// Rows with classId "M" are deleted by film id and source; any
								// other class is deleted by TV id and subTitleId.
								if(downLoadVideoInfo.classId.equals("M")){
									DBDownVideoInfoManager.getIntance(mContext).delectByFilmId(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,downLoadVideoInfo.source);
								}else{
									DBDownVideoInfoManager.getIntance(mContext).delectByTVId(downLoadVideoInfo.videoId, downLoadVideoInfo.classId,downLoadVideoInfo.subTitleId);
								}
								UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
								ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
							}
						}else if(error == 5){
							// The entry stays in the list as FILENOTFINDEXP, so it is no longer
							// picked as WAIT.
							isDownLoad.put(video_Key, FILENOTFINDEXP);
							int pos = indexOfKey(video_Key);
							if(pos >= 0){
								downLoadVideoInfosLists.get(pos).isStatus = FILENOTFINDEXP;
							}
							//开启下面的下载
							for(int i = 0;i < downLoadVideoInfosLists.size();i++){
								String subTitleId = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
								if(isDownLoad.get(subTitleId).equals(WAIT)){
									isDownLoad.put(subTitleId, PLAYDOWN);
									downLoadVideoInfosLists.get(i).isStatus = PAUSE;
									DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(context,downloaders,i,downLoadVideoInfosLists.get(i));
									downloadObvivexTask.execute();
									UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
									ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
									break;
								}
							}
							ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
							
							// The toast text depends on the class: "M" shows the title only, "T"
							// or "C" add subTitle as an episode, and any other class shows
							// subTitleId.
							if(downLoadVideoInfo.classId.equals("M")){
								UIController.ToastTextShort(mContext, toast, downLoadVideoInfo.title + "  下载失败");	
							}else if(downLoadVideoInfo.classId.equals("T") || downLoadVideoInfo.classId.equals("C")){
								UIController.ToastTextShort(mContext, toast, downLoadVideoInfo.title + " 第"+ downLoadVideoInfo.subTitle +"集" + "  下载失败");	
							}else {
								UIController.ToastTextShort(mContext, toast, downLoadVideoInfo.title + " 第"+ downLoadVideoInfo.subTitleId +"期" + "  下载失败");	
							}
							
						}
					}
					

					@Override
					public void downSpeed(final String speed) {
						// Speed reports use the same delayed, per-call thread as progress.
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									Thread.sleep(1500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								ActionUtil.sendBroadCast(mContext, "position",index, "speed", speed);
							}
						}).start();
						
					}
					
					@Override
					public void downSdcardLow() {
						super.downSdcardLow();
						UIController.ToastTextShort(mContext, toast, "存储空间不足!");
						// The entry at index is marked first; the loop below then marks every
						// entry, including this one.
						isDownLoad.put(video_Key, FILENOTFINDEXP);
						downLoadVideoInfosLists.get(index).isStatus = FILENOTFINDEXP;
						// Low storage marks every entry FILENOTFINDEXP and pauses its manager, if
						// any.
						for(int i = 0;i < downLoadVideoInfosLists.size();i++){
							String video_Key = downLoadVideoInfosLists.get(i).videoId + "" + downLoadVideoInfosLists.get(i).classId + "" + downLoadVideoInfosLists.get(i).subTitleId;
							isDownLoad.put(video_Key, FILENOTFINDEXP);
							downLoadVideoInfosLists.get(i).isStatus = FILENOTFINDEXP;
							if(downloaders.get(video_Key) != null){
								downloaders.get(video_Key).pause();
							}
							// Set inside the loop, so the list is republished once per entry
							// before the single broadcast.
							UserData.downLoadVideoInfosLists = downLoadVideoInfosLists;
						}
						ActionUtil.sendBroadCast(mContext, "refrash", "refrash");
					}

					@Override
					public void downProcess(int process) {
						super.downProcess(process);
						if(downloaders != null){
							// The size check keeps the index usable for the restart below after
							// list removals.
							if(downLoadVideoInfosLists.size() > index){
								if(downloaders.containsKey(video_Key) && downloaders.get(video_Key) != null){
									// When the manager reports a network pause at this progress
									// value, its state is reset and a fresh task resumes the entry
									// at the same position.
									boolean bPuase = downloaders.get(video_Key).checkNetPuase(process);
									if(bPuase){
										downloaders.get(video_Key).resetStata();
										//重新启动一次。
										DownloadObvivexTask downloadObvivexTask = new DownloadObvivexTask(context,downloaders,index,downLoadVideoInfosLists.get(index));
										downloadObvivexTask.execute();
									}
								}
							} 
							
						}
					}
				});
			}
		}
	}
}
