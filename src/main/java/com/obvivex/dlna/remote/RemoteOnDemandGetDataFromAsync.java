/*
 * Drives the remote-control screen that casts a video to a DLNA renderer: it parses the video's
 * source list from the detail JSON, fills the source and definition list views, and reacts to taps
 * on them. Construction runs InitData, which binds the adapters and calls getPlayResourceInfo;
 * that picks the starting source and, when the remote flag is set, calls loadApkUrl. loadApkUrl
 * asks LoadingApk for one source's play URLs, hands them to setDefualtSource to fill the
 * definition list, and sends the chosen URL to UserData.dlnaDevice when a device is set. Tapping a
 * source repeats loadApkUrl, while tapping a definition resolves a URL from the already loaded
 * data and sends it. The fields source_k, sourceId and currentTime carry the current selection and
 * the latest request between these callbacks.
 */
package com.obvivex.dlna.remote;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.syvorix.control.DlnaControl;
import com.obvivex.video.adapter.lib.RemoteDefinListAdatper;
import com.obvivex.video.adapter.lib.RemoteSourceListAdapter;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo.VideoDetailResourceInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;
import com.obvivex.video.entities.lib.VideoPlayUrl.VideoPlayResourceInfo;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.parse.lib.JsonParsePlayerUrl;
import com.obvivex.video.util.lib.AttriExtractor;
import com.obvivex.video.util.lib.PlayerUtil;
import com.obvivex.video.util.lib.RemoteControlUtil;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;

import obvivex.android.common.otherapk.LoadingApk;
import obvivex.android.common.otherapk.LoadingApk.LoadingMethodEndNewListener;

/**
 * 远程控制-解析数据
 * 
 */
public class RemoteOnDemandGetDataFromAsync {

	private Context context;
	private Toast toast;
	private ListView listview_source, senceListview;
	private TextView remote_definition_btn;
	private TextView remote_source_btn;
	private VideoDetailInfo videoDetailInfo;
	private RemoteDefinListAdatper remoteDefinListAdatper;
	private RemoteSourceListAdapter remoteSourceListAdapter;
	private PopupWindow defiPopupWindow;
	private PopupWindow sourcePopupWindow;
	/**
	 * Sources parsed from videoDetailInfo.details; getPlayResourceInfo appends to this list and
	 * source_k indexes it.
	 */
	private ArrayList<VideoDetailResourceInfo> resourceInfoList = new ArrayList<VideoDetailResourceInfo>();

	protected VideoPlayUrl mPlayUrl;
	/**
	 * Index of the selected source in resourceInfoList; it starts at 0, so an unmatched source
	 * name falls back to the first entry, and it is sent as a string in every play config.
	 */
	private int source_k = 0;
	/**
	 * URL resolved by the most recent definition tap.
	 */
	String uri_Url = "";
	/**
	 * Index into videoResourceInfos chosen by getGoodSource on the latest load; it selects which
	 * URL is cast.
	 */
	int sourceId = 0;
	private String source;
	/**
	 * Timestamp of the latest loadApkUrl call; callbacks that carry any other time are ignored.
	 */
	private String currentTime;

	public RemoteOnDemandGetDataFromAsync(Context context, VideoDetailInfo videoDetailInfo, String source, TextView remote_source_btn, ListView listview_source, TextView remote_definition_btn, ListView senceListview, PopupWindow defiPopupWindow, PopupWindow sourcePopupWindow) {
			
		this.context = context;
		this.toast = new Toast(context);
		this.listview_source = listview_source;
		this.senceListview = senceListview;
		this.remote_definition_btn = remote_definition_btn;
		this.remote_source_btn = remote_source_btn;
		this.videoDetailInfo = videoDetailInfo;
		this.defiPopupWindow = defiPopupWindow;
		this.sourcePopupWindow = sourcePopupWindow;
		this.source = source;

		// A null or empty source becomes "", so the equals call in getPlayResourceInfo always has
		// a non-null receiver.
		if (TextUtils.isEmpty(source)) {
			this.source = "";
		}
		// Runs last because it uses the views and videoDetailInfo stored above.
		InitData();

	}

	private void InitData() {

		remoteDefinListAdatper = new RemoteDefinListAdatper(AttriExtractor.getScreenWidth(context), context);
		remoteSourceListAdapter = new RemoteSourceListAdapter(AttriExtractor.getScreenWidth(context), context);
		// Adapters are attached before getPlayResourceInfo fills them with data.
		listview_source.setAdapter(remoteSourceListAdapter);
		senceListview.setAdapter(remoteDefinListAdatper);
		getPlayResourceInfo(source);

	}

	// 获取播放源信息
	public void getPlayResourceInfo(String source_ens) {

		try {
			// The literal "[]" marks a video with no sources and skips parsing.
			if (!videoDetailInfo.details.equals("[]")) {
				VideoDetailResourcePageInfo info = JsonParseGetVideoDetailResource.parseDataResource(videoDetailInfo.details);
				resourceInfoList.addAll(info.videoDetailResourceInfo);

				// The loop does not stop at a match, so the last matching index wins; for example,
				// source_ens "b" with keys [a, b, c] gives source_k = 1.
				for (int i = 0; i < resourceInfoList.size(); i++) {
					if (source_ens.equals(resourceInfoList.get(i).key_en)) {
						source_k = i;
					}
				}
				// setVideoSource below overwrites this button text with the display key instead of
				// key_en.
				remoteSourceListAdapter.setSelectItem(resourceInfoList.get(source_k).key_en);
				remote_source_btn.setText(resourceInfoList.get(source_k).key_en); // 显示选中的源
				remoteSourceListAdapter.setData(resourceInfoList);
				setVideoSource(resourceInfoList, source_k);

				// Play URLs load at startup only when the flag string is "true"; otherwise the
				// definition list stays empty until a source is tapped.
				if (UserData.isRemoteFlag.equals("true")) {
					loadApkUrl(resourceInfoList.get(source_k));
				}
			} else {
				UIController.ToastTextShort(context, toast, "暂无视频源");
				remote_definition_btn.setText("未知");
				remote_source_btn.setText("未知");
			}
		} catch (Exception e) {
			// A parse failure, null details or an empty parsed list (get(source_k) throws) all
			// land here and show the same fallback as "[]".
			e.printStackTrace();
			UIController.ToastTextShort(context, toast, "暂无视频源");
			remote_definition_btn.setText("未知");
			remote_source_btn.setText("未知");
		}

	}

	/**
	 * 设置播放源列表
	 * 
	 * @param dataList
	 *            当前视频网站源
	 * @param k
	 *            默认源
	 */
	public void setVideoSource(final ArrayList<VideoDetailResourceInfo> dataList, final int k) {
		remoteSourceListAdapter.setData(dataList);
		remoteSourceListAdapter.setSelectItem(dataList.get(k).key_en);

		remote_source_btn.setText(dataList.get(k).key); // 显示选中的源
		
		
		// position indexes dataList directly, so the adapter must show that same list in the same
		// order.
		listview_source.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				
				String source_en = dataList.get(position).key_en;
				// Selection is compared by key_en, so tapping the current source only shows a
				// toast and starts no reload.
				if (source_en.equals(remoteSourceListAdapter.getSelectItem())) {
					UIController.ToastTextShort(context, toast, "已选择该源");
				} else {
					// source_k is updated before loadApkUrl, so the play config sent from its
					// callback reports the new index.
					source_k = position;
					
					remoteSourceListAdapter.setSelectItem(source_en);
					remote_source_btn.setText(dataList.get(position).key); // 显示选中的源
					loadApkUrl(dataList.get(position));
					sourcePopupWindow.dismiss();
				}
			}
		});
	}

	/**
	 * 设置多清晰度播放
	 * 
	 * @param playUrl
	 *            视频播放流
	 * @param sourceId
	 *            默认清晰度源ID
	 * @param source
	 *            当前视频网站源
	 * @param videoId
	 *            视频id
	 */
	public void setDefualtSource(final VideoPlayUrl playUrl, final int sourceId, final String source, final String videoId) {
 
		ArrayList<VideoPlayResourceInfo> dataList = playUrl.videoResourceInfos;

		// An empty list shows 未知 and clears the list and any listener set by an earlier call.
		if (dataList != null && dataList.size() <= 0) { // 数据异常处理
			remote_definition_btn.setText("未知");
			remoteDefinListAdatper.setData(dataList);
			senceListview.setOnItemClickListener(null);
		} else {
			// sourceId must be a valid index here; getGoodSource returns an index within the list,
			// or 0 when nothing matches.
			remoteDefinListAdatper.setData(playUrl.videoResourceInfos);
			remoteDefinListAdatper.setSelectItem(playUrl.videoResourceInfos.get(sourceId).high);
			remote_definition_btn.setText(playUrl.videoResourceInfos.get(sourceId).high);

			senceListview.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// playUrl is captured, so each tap reads the definitions from the load that
					// installed this listener.
					String high = playUrl.videoResourceInfos.get(position).high;

					remote_definition_btn.setText(high);
					// Selection is compared by the definition label, so a repeat tap sends
					// nothing.
					if (remoteDefinListAdatper.getSelectItem().equals(high)) {// 判断是否已经点过，刷新选中状态
						UIController.ToastTextShort(context, toast, "正在播放该源");
					} else {
						remoteDefinListAdatper.setSelectItem(high);
						//准备DLNA投放
						VideoPlayUrl mPlayUrl=PlayerUtil.setPlayUrl(playUrl);
						
						// URL lists are tried in a fixed priority: iPhone, link, links list (first
						// URL of the entry), then client URL. Position indexes the chosen list, so
						// that list must line up with videoResourceInfos. If all four lists are
						// empty, uri_Url stays empty.
						uri_Url="";
						if(!mPlayUrl.getmIphone().isEmpty()){
							uri_Url=mPlayUrl.getmIphone().get(position);
						}else if(!mPlayUrl.getmLink().isEmpty()){
							uri_Url=mPlayUrl.getmLink().get(position);
						}else if(!mPlayUrl.getmLinksList().isEmpty()){
							uri_Url=mPlayUrl.getmLinksList().get(position).get(0);
						}else if(!mPlayUrl.getmClientUrl().isEmpty()){
							uri_Url=mPlayUrl.getmClientUrl().get(position);
						}
						
						// Nothing is cast without both a URL and a chosen device, but the
						// selection and label still change.
						if(!TextUtils.isEmpty(uri_Url)&&UserData.dlnaDevice!=null){
							DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice,uri_Url
																	,RemoteControlUtil.playVideoConfig(context
																	,playUrl.videoResourceInfos.get(position).link
																	,videoDetailInfo.classId
																	,videoDetailInfo.id//视频id
																	,videoId
																	,videoDetailInfo.title//视频名称
																	,""
																	,source_k+""//当前播放源ID
																	,"0"
																	,uri_Url//视频url
																	,playUrl.videoResourceInfos.get(position).high
																	,"0"));
						}
						// The popup closes only on a new selection; repeat taps leave it open.
						defiPopupWindow.dismiss();
					}
				}
			});
		}
	}

	/**
	 * 加载APK网址
	 * 
	 * @param resourceInfo
	 *            源信息
	 */
	public void loadApkUrl(final VideoDetailResourceInfo resourceInfo) {
		// Each call stamps a new time, so only the response to the newest request is acted on.
		currentTime = System.currentTimeMillis() + "";
		LoadingApk loadingApk = new LoadingApk(context);
		String playerParam = resourceInfo.playerParam;

		// The string "null" is treated the same as a missing parameter.
		if (playerParam == null || "null".equals(playerParam)) {
			playerParam = "";
		}
		loadingApk.loadingApkRunMethodNew(resourceInfo.link, "", videoDetailInfo.classId, resourceInfo.id, playerParam, currentTime, new LoadingMethodEndNewListener() {
			@Override
			public void end(String endURl, boolean flag, String time) {
				// If source A and then source B are tapped quickly, A's callback carries the older
				// time and is dropped; a false flag is also dropped without a toast.
				if (time.equals(currentTime) && flag) {// 判断是否最新请求
					String url = null;
					if (!endURl.equals("error") && !endURl.equals("[]")) {
						try {
							// The field is replaced here and stays null-checked below, since the
							// parser may return null.
							mPlayUrl = JsonParsePlayerUrl.parseLocalAPKDataPlay(endURl);
							if (mPlayUrl != null) {
								sourceId = getGoodSource(mPlayUrl);
								// setDefualtSource receives the parsed object before
								// PlayerUtil.setPlayUrl is applied; its tap listener applies
								// setPlayUrl itself.
								setDefualtSource(mPlayUrl, sourceId, resourceInfo.key_en, resourceInfo.id);
								mPlayUrl = PlayerUtil.setPlayUrl(mPlayUrl);
							}
							
							// Same priority as a definition tap (iPhone, link, first URL of the
							// links list, then client URL), indexed by sourceId instead of a
							// tapped position.
							if (mPlayUrl!=null) {
								if(!mPlayUrl.getmIphone().isEmpty()){
									url=mPlayUrl.getmIphone().get(sourceId);
								}else if(!mPlayUrl.getmLink().isEmpty()){
									url=mPlayUrl.getmLink().get(sourceId);
								}else if(!mPlayUrl.getmLinksList().isEmpty()){
									url=mPlayUrl.getmLinksList().get(sourceId).get(0);
								}else if(!mPlayUrl.getmClientUrl().isEmpty()){
									url=mPlayUrl.getmClientUrl().get(sourceId);
								}
								
								// url stays null when all four lists are empty; nothing is cast
								// and no toast is shown.
								if(url!=null&&UserData.dlnaDevice!=null){
									//准备DLNA投放
									DlnaControl.toSendDlnaMsgplay(UserData.dlnaDevice,url
																			,RemoteControlUtil.playVideoConfig(context
																			,resourceInfo.link
																			,videoDetailInfo.classId
																			,videoDetailInfo.id//视频id
																			,resourceInfo.id
																			,videoDetailInfo.title//视频名称
																			,""
																			,source_k+""//当前播放源ID
																			,"0"
																			,url//视频url
																			,resourceInfo.high
																			,"0"));
								}
							}
						} catch (Exception e) {
							// Parse errors and out-of-range indexes both end in the same toast as
							// an error response.
							e.printStackTrace();
							UIController.ToastTextShort(context, toast, "该片无法播放!");
						}
					} else {
						UIController.ToastTextShort(context, toast, "该片无法播放!");
					}
				}
			}

		});
	}

	/**
	 * 按清晰度列表顺序选取第一个匹配的源
	 * 
	 * @return 匹配源的下标，无匹配时为0
	 */
	private int getGoodSource(final VideoPlayUrl mPlayUrl) {

		// The source is chosen by searching for the first resource that matches a quality label.
		ArrayList<VideoPlayResourceInfo> resourceInfo = mPlayUrl.videoResourceInfos;
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("标清");
		arrayList.add("流畅");
		arrayList.add("高清");
		arrayList.add("超清");
		arrayList.add("720P");
		arrayList.add("1080P");
		
		// The outer loop walks the preference order, so label rank beats list position: for
		// resources ["高清", "标清"], "标清" is checked first and matches at j = 1, so 1 is returned.
		for (int i = 0; i < arrayList.size(); i++) {
			for (int j = 0; j < resourceInfo.size(); j++) {
				if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				} else if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				} else if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				} else if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				} else if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				} else if (resourceInfo.get(j).high.equals(arrayList.get(i))) {
					return j;
				}
			}
		}
		// No label matched any resource; the first entry is used.
		return 0;
	}

}
