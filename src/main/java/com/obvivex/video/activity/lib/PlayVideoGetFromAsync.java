/*
 * Loads a video's detail record asynchronously and records user actions (collect, recommend,
 * history) for it. The VideoBaseInfo constructor starts AsyncGetVideoDetail at once. Its callback
 * stores videoDetailInfo, passes it to the listener set through setOnVideoDetailInter, then parses
 * the detail's resource list into resourceInfoList. addBehavioral either writes to local database
 * managers or posts to the server with a stored token, chosen by UserData.colorString, and the
 * per-instance flags isCollected and isRecommented stop repeat submissions.
 */
package com.obvivex.video.activity.lib;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvivex.video.async.lib.AsyncAddBehavioral;
import com.obvivex.video.async.lib.AsyncGetVideoDetail;
import com.obvivex.video.db.DBAllCollectManager;
import com.obvivex.video.db.DBAllCommentManager;
import com.obvivex.video.db.DBCollectManager;
import com.obvivex.video.db.DBCommentManager;
import com.obvivex.video.db.DBHistoryManagerofAd;
import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.util.lib.Constants;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlayVideoGetFromAsync {
	public VideoDetailInfo videoDetailInfo;

	private Context context;
	private VideoBasePageInfo.VideoBaseInfo videoBaseInfo;

	/**
	 * Read only when the fetch callback runs, so a listener set after the task has finished is
	 * never told about the result.
	 */
	private Inter.OnVideoDetailInter onVideoDetailInter;
	
	private ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo> resourceInfoList = new
			ArrayList<VideoDetailResourcePageInfo.VideoDetailResourceInfo>();
	/**
	 * Set only after a collect succeeds; once true, later collect calls just show the "already
	 * collected" toast.
	 */
	private boolean isCollected = false;
	private boolean isRecommented = false;

	/**
	 * A non-null videoBaseInfo starts the network fetch inside the constructor; with null nothing
	 * loads and videoDetailInfo stays null.
	 */
	public PlayVideoGetFromAsync(Context context, VideoBasePageInfo.VideoBaseInfo videoBaseInfo) {
		this.context = context;
		toast = new Toast(context);
		this.videoBaseInfo = videoBaseInfo;
		if (videoBaseInfo != null) {
			loadData();
		}
	}
	
	/**
	 * Takes an already loaded detail and starts no fetch; resourceInfoList stays empty unless
	 * getPlayResourceInfo is called.
	 */
	public PlayVideoGetFromAsync(Context context, VideoDetailInfo videoDetailInfo) {
		this.context = context;
		toast = new Toast(context);
		this.videoDetailInfo = videoDetailInfo;
	}
	
	public void setOnVideoDetailInter(Inter.OnVideoDetailInter onVideoDetailInter){
    	this.onVideoDetailInter = onVideoDetailInter;
    }
	
	public VideoDetailInfo getVideoDetailInfo() {
		return videoDetailInfo;
	}

	private void loadData() {
		getVideoDetailsInfo(videoBaseInfo);
	}

	/**
	 * 通过视频的ID异步加载视频数据
	 * 
	 * @param videoBaseInfo
	 */
	private void getVideoDetailsInfo(VideoBasePageInfo.VideoBaseInfo videoBaseInfo) {
		// The column type is looked up from classId and falls back to the raw classId. For
		// example, if the lookup for classId "X" returns null or "", then "X" is sent.
		String clumnType = Constants.VideoClassIdType.getVideoType(videoBaseInfo.classId);

		if (clumnType == null || "".equals(clumnType)) {
			clumnType = videoBaseInfo.classId;
		}

		String videoId = "";
		// Prefers id and uses videoId only when id is null or empty.
		if (TextUtils.isEmpty(videoBaseInfo.id)) {
			videoId = videoBaseInfo.videoId;
		} else {
			videoId = videoBaseInfo.id;
		}

		AsyncGetVideoDetail asyncTask = new AsyncGetVideoDetail(
				context, clumnType, videoId, new Inter.OnVideoDetailInter() {
					@Override
					public void back(VideoDetailInfo videoDetailInfo) {
						if (videoDetailInfo != null) {
							PlayVideoGetFromAsync.this.videoDetailInfo = videoDetailInfo;
							
							// The listener runs before getPlayResourceInfo, so inside back()
							// resourceInfoList does not yet hold this video's resources.
							if (null != onVideoDetailInter) {
								onVideoDetailInter.back(videoDetailInfo);
							}
							
							getPlayResourceInfo();
						} else if (null != onVideoDetailInter) {
							onVideoDetailInter.back(null);
						}
					}
				});
		asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

	/**
	 * Parses videoDetailInfo.details and appends the entries; calling it twice adds them twice.
	 * Any exception, such as a null videoDetailInfo or unparsable details, is only printed and
	 * leaves the list as it was.
	 */
	public void getPlayResourceInfo() {
		try {
			VideoDetailResourcePageInfo pageInfo = JsonParseGetVideoDetailResource
					.parseDataResource(videoDetailInfo.details);
			resourceInfoList.addAll(pageInfo.videoDetailResourceInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 得到用户行为操作参数的json数据
	 * 
	 * @param videoId
	 * @param classId
	 * @param subTitle
	 * @param source
	 * @param breakPoint
	 * @return
	 */
	public String getBehavioralJsonParam(String videoId, String classId, String subTitle, String source, String breakPoint) {
		// A null or empty subTitle becomes "" so the key is always written; other null arguments
		// make JSONObject.put drop that key.
		if (TextUtils.isEmpty(subTitle))
			subTitle = "";

		JSONObject behaviorJsonInfo = new JSONObject();
		try {
			behaviorJsonInfo.put("videoId", videoId);
			behaviorJsonInfo.put("classId", classId);
			behaviorJsonInfo.put("subTitle", subTitle);
			behaviorJsonInfo.put("source", source);
			behaviorJsonInfo.put("breakPoint", breakPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Produces compact JSON such as
		// {"videoId":"5","classId":"2","subTitle":"","source":"s","breakPoint":"0"}.
		return behaviorJsonInfo.toString();
	}
	
	public Toast toast;
	/**
	 * When colorString is "#a681e2", actions are stored locally with no login. Otherwise a token
	 * is required and the action is sent with AsyncAddBehavioral. behaviorJson is used only on the
	 * server path.
	 */
	public void addBehavioral(final String behaviorJson, final String behaviorType, final Inter.GetSucss getSucss) {
		if(UserData.colorString.equals("#a681e2")){
			if("collect".equals(behaviorType)){
				if(!isCollected){
					// Details come from the asynchronous fetch, so before it completes the user
					// only sees a "waiting for data" toast.
					if(videoDetailInfo != null){
						String videoId = "";
						if(TextUtils.isEmpty(videoDetailInfo.id)){
							videoId = videoDetailInfo.id;
						} else {
							videoId = videoDetailInfo.id;
						}
						DBCollectManager collectManager = DBCollectManager.getIntance(context);
						collectManager.InsertCollectData(videoId, videoDetailInfo.classId, videoDetailInfo.title, videoDetailInfo.actor, videoDetailInfo.director, videoDetailInfo.bpic);
						UIController.ToastTextShort(context, toast, "收藏成功");
						isCollected = true;
					} else {
						UIController.ToastTextShort(context, toast, "等待数据加载...");
					}
				} else {
					UIController.ToastTextShort(context, toast, "已经收藏");
				}
			}else if("recommend".equals(behaviorType)){
				if(!isRecommented){
					if(videoDetailInfo != null){
						String videoId = "";
						if(TextUtils.isEmpty(videoDetailInfo.id)){
							videoId = videoDetailInfo.id;
						} else {
							videoId = videoDetailInfo.id;
						}
						DBCommentManager commentManager = DBCommentManager.getIntance(context);
						commentManager.InsertCommentData(videoId, videoDetailInfo.classId, videoDetailInfo.title, videoDetailInfo.actor, videoDetailInfo.director, videoDetailInfo.bpic);
						UIController.ToastTextShort(context, toast, "推荐成功");
						isRecommented = true;
					} else {
						UIController.ToastTextShort(context, toast, "等待数据加载...");
					}
				} else{
					UIController.ToastTextShort(context, toast, "已经推荐");
				}
			}else if("history".equals(behaviorType)){
				// Local history has no flag and shows no toast, so every call inserts again.
				if(videoDetailInfo != null){
					String videoId = "";
					if(TextUtils.isEmpty(videoDetailInfo.id)){
						videoId = videoDetailInfo.id;
					} else {
						videoId = videoDetailInfo.id;
					}
					DBHistoryManagerofAd.getIntance(context).InsertADHistoryData(videoId, videoDetailInfo.classId,
							videoDetailInfo.title, videoDetailInfo.actor, videoDetailInfo.director, videoDetailInfo.bpic);
				}
			}
		} else {
			// The token is read from shared preferences; when it is missing or empty, only a login
			// prompt is shown and nothing is sent.
			String token = UserData.getSharedPreferences(context, "token");
			if(TextUtils.isEmpty(token)){
				UIController.ToastTextShort(context, toast, "请登录");
			} else {
				if ("collect".equals(behaviorType)) {// 收藏
					if (!isCollected) {
						AsyncAddBehavioral asyncTask = new AsyncAddBehavioral(
								context, behaviorJson, token, behaviorType,
								new Inter.OnAddBehaviorInter() {
									@Override
									public void back(BaseInfo baseInfo) {
										// The flag and the local copy are updated only when the
										// server answer is non-null, so a failed request can be
										// retried. getSucss must be non-null for collect and
										// recommend.
										if (baseInfo != null) {
											isCollected = true;
											UIController.ToastTextShort(context, toast,	"收藏成功");
											getSucss.success();
											DBAllCollectManager collectManager = DBAllCollectManager.getIntance(context);
											// Stored under the key built by getVideoId, which is
											// classId joined to videoId.
											collectManager.InsertCollectData(getVideoId(behaviorJson));
										}
									}
								});
						asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
					} else {
						UIController.ToastTextShort(context, toast, "已经收藏");
					}
				} else if ("recommend".equals(behaviorType)) {// 推荐
					if (!isRecommented) {
						AsyncAddBehavioral addecom = new AsyncAddBehavioral(context, behaviorJson, token, behaviorType, new Inter.OnAddBehaviorInter() {
							@Override
							public void back(BaseInfo baseInfo) {
								if (baseInfo != null) {
									isRecommented = true;
									UIController.ToastTextShort(context, toast, "推荐成功");
									getSucss.success();
									
									DBAllCommentManager commentManager = DBAllCommentManager.getIntance(context);
									commentManager.InsertCommentData(getVideoId(behaviorJson));
								}
							}
						});
						addecom.execute("");
					} else {
						UIController.ToastTextShort(context, toast, "已经推荐");
					}
				} else if ("history".equals(behaviorType)) {// 历史
					// The result is ignored and there is no flag, so each call sends another
					// history request.
					AsyncAddBehavioral addhistoy = new AsyncAddBehavioral(context, behaviorJson, token, behaviorType, new Inter.OnAddBehaviorInter() {
						@Override
						public void back(BaseInfo baseInfo) {
						}
					});
					addhistoy.execute("");
				}
			}
		}
	}
	
	/**
	 * Concatenates classId and videoId from the JSON, e.g. classId "12" and videoId "345" give
	 * "12345". Empty input, unparsable JSON or a missing key returns "".
	 */
	private String getVideoId(String behaviorJson) {
		String videoId = "";
		if(TextUtils.isEmpty(behaviorJson)){
			videoId ="";
		} else {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(behaviorJson);
				String classid = jsonObject.getString("classId");
				String videoid = jsonObject.getString("videoId");
				videoId = classid + videoid;
			} catch (Exception e) {
				e.printStackTrace();
				videoId ="";
			}
		}
		return videoId;
	}
	
}
