/*
 * Drives a live-TV channel screen that has two lists: a pull-to-refresh channel list, and a city
 * list that is shown only for the PLACE category. Each public load method switches the current
 * category and installs a new channel adapter. It then shows the cached list for that category, or
 * starts loadAllData, whose callback fills the cache and the adapter. For PLACE, loadPrePlaceData
 * then groups the channels by city and wires up city selection. Tapping a channel uses the current
 * category (and, for PLACE, the selected city) to start the playback activity, and pull-to-refresh
 * refetches the current category after a delay.
 */
package com.obvivex.ad.dst.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.adapter.LiveChannelAdapter;
import com.obvivex.ad.dst.adapter.LiveChannelListLocalAdapter;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.async.lib.AsyncChannelClassifyEpg;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveChannelGetDateFromAsync implements PullToRefreshListView.IPullToRefreshListViewListener{
	
	private Context context;
	private Handler mHandler;
	private LiveChannelAdapter channelAdapter;
	private PullToRefreshListView channelListNameLs;
	private ListView liveLocalStationsLs;
	/**
	 * Category keys sent to the fetch task; their indexes 0 to 3 match the channelType codes used
	 * in loadAllData and onRefresh, so reordering this array breaks that mapping.
	 */
	private String[]  type={"CCTV","SATELLITE","PLACE","LETV"};
	/**
	 * Per-category caches: null means not fetched yet, which makes the load method fetch instead
	 * of reusing; once set they are replaced only by a later fetch such as a pull-to-refresh.
	 */
	private ArrayList<ChannelClassifyEpgInfo.ChildChannel> childCCTVChannels; // 央视频道列表
	private ArrayList<ChannelClassifyEpgInfo.ChildChannel> childWSChannels; // 卫视频道列表
	private ArrayList<ChannelClassifyEpgInfo.ChildChannel> childLeChannels; // 乐视频道列表
	private ArrayList<ChannelClassifyEpgInfo.ChildChannel> placeChannelsList; // 当地频道列表
	private AsyncChannelClassifyEpg mAsyncChannelClassifyEpg;
	/**
	 * Distinct city names in first-seen order; it is never cleared, so a later grouping only
	 * appends new cities, and its indexes are what placeId and the city list positions refer to.
	 */
	private ArrayList<String>placeList=new ArrayList<String>();
	private LinkedHashMap<String, ArrayList<ChannelClassifyEpgInfo.ChildChannel>> linkedHashMap=new LinkedHashMap<String, ArrayList<ChannelClassifyEpgInfo.ChildChannel>>();	
	/**
	 * Stamp of the latest fetch request; a callback carrying a different time is a stale reply and
	 * its data is dropped.
	 */
	private long currentTime ;
	private ProgressBar video_live_channel_pd_load;
	/**
	 * Becomes true after the first refresh or load-more; from then on each category switch clears
	 * the no-more text left by onLoadMore.
	 */
	private boolean isLoad=false;
	private String typeClick="";
	LiveChannelListLocalAdapter adapter;
	/**
	 * Index into placeList of the selected city, kept across category switches and refreshes.
	 */
	private int placeId=0;
	/**
	 * Adapter mode used for the PLACE and LETV lists, while CCTV and SATELLITE use 0.
	 */
	private int ISLOCALPLACE=1;
	
	// 构造
		public LiveChannelGetDateFromAsync(Context contexts,PullToRefreshListView channelListNameLs,ListView liveLocalStationsLs,ProgressBar video_live_channel_pd_load) {
			context = contexts;
			mHandler = new Handler();
			
			channelListNameLs.setPullLoadEnable(true);
			channelListNameLs.setPullRefreshEnable(true);
			channelListNameLs.setPullToRefreshListViewListener(this);
			this.channelListNameLs=channelListNameLs;
			this.liveLocalStationsLs=liveLocalStationsLs;
			this.video_live_channel_pd_load=video_live_channel_pd_load;					
			channelAdapter= new LiveChannelAdapter(context,0);//0表示appADapter
			channelListNameLs.setAdapter(channelAdapter);
			
			// Runs after the list, city list and progress bar fields are assigned, since
			// loadWSData uses all three.
			loadWSData();//默认加载卫视
		 
			channelListNameLs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					if(!UIController.isNetworkAvailable(context)){
						com.obvivex.yjr.kit.utils.UIController.ToastTextShort("没有网络", context);
						return;
					}else {
						Intent intent =new Intent(context,PlayOnliveVideoActivity.class);
						// Row 0 is not a channel and is ignored; other rows are shifted by one, so
						// tapping row 3 opens index 2 of the category's list.
						if(arg2-1==-1){
							return;
						}
						
						if(typeClick.equals(type[0])){
						
							if(intent!=null){
								if(childCCTVChannels!=null){
									intent.putExtra("childChannelID", childCCTVChannels.get(arg2-1).channelId);
									intent.putExtra("childChannel", childCCTVChannels.get(arg2-1));	
								    intent.putExtra("childID", "0");
								    intent.putExtra("onliveinfotype", type[0]);
								}
							}
								
						}else if (typeClick.equals(type[1])) {
		
							if (intent != null) {
								if (childWSChannels != null) {
									intent.putExtra("childChannelID", childWSChannels.get(arg2 - 1).channelId);
									intent.putExtra("childChannel", childWSChannels.get(arg2 - 1));
									intent.putExtra("childID", "0");
									intent.putExtra("onliveinfotype", type[1]);
								}
							}
								
						}else if (typeClick.equals(type[2])) {
							
							if (intent != null) {
								if (linkedHashMap!= null) {
									// For PLACE the row indexes the selected city's group rather
									// than the whole place list, because the channel list shows
									// only that group.
									intent.putExtra("childChannelID", linkedHashMap.get(placeList.get(placeId)).get(arg2 - 1).channelId);
									intent.putExtra("childChannel", linkedHashMap.get(placeList.get(placeId)).get(arg2 - 1));
									intent.putExtra("childID", "0");
									intent.putExtra("onliveinfotype", type[2]);
								}
							}
								
						}else if (typeClick.equals(type[3])) {
							
							if (intent != null) {
								if (childLeChannels!= null) {
									intent.putExtra("childChannelID", childLeChannels.get(arg2 - 1).channelId);
									intent.putExtra("childChannel", childLeChannels.get(arg2 - 1));
									intent.putExtra("childID", "0");
									intent.putExtra("onliveinfotype", type[3]);
								}
							}
								
						}
						
						context.startActivity(intent);
					}

				}
			});
		}
		
		/*
		 *加载央视数据
		 * **/
		public void loadCCTVData(){
			if(isLoad){
				channelListNameLs.setNoMore("");
			}
			liveLocalStationsLs.setVisibility(View.GONE);
			
			currentTime=System.currentTimeMillis();
			typeClick=type[0];
			// A new adapter on every switch makes the previous category's rows disappear at once,
			// even while a fetch is still pending.
			channelAdapter= new LiveChannelAdapter(context,0);//0表示appADapter
			channelListNameLs.setAdapter(channelAdapter);
			// A cached list is shown without a network call; a null cache shows the spinner and
			// fetches.
			if(childCCTVChannels!=null){
				video_live_channel_pd_load.setVisibility(View.GONE);
				channelAdapter.setData(childCCTVChannels);
			}else {
				video_live_channel_pd_load.setVisibility(View.VISIBLE);
				loadAllData(context, typeClick, 0);
			}
		}
		
		/*
		 *加载卫视数据
		 * **/
		public void loadWSData(){
			if(isLoad){
				channelListNameLs.setNoMore("");
			}
			liveLocalStationsLs.setVisibility(View.GONE);
			
			currentTime=System.currentTimeMillis();
			typeClick=type[1];
			channelAdapter= new LiveChannelAdapter(context,0);//0表示appADapter
			channelListNameLs.setAdapter(channelAdapter);
			if(childWSChannels!=null){
				video_live_channel_pd_load.setVisibility(View.GONE);
				channelAdapter.setData(childWSChannels); 
			}else {
				video_live_channel_pd_load.setVisibility(View.VISIBLE);
				loadAllData(context, typeClick, 1);
			}
		}
		
		/*
		 *加载乐视数据
		 * **/
		public void loadLeTvData(){
			if(isLoad){
				channelListNameLs.setNoMore("");
			}
			liveLocalStationsLs.setVisibility(View.GONE);
			
			currentTime=System.currentTimeMillis();
			typeClick=type[3];
			channelAdapter= new LiveChannelAdapter(context,ISLOCALPLACE);
			channelListNameLs.setAdapter(channelAdapter);
			if(childLeChannels!=null){
				video_live_channel_pd_load.setVisibility(View.GONE);
				channelAdapter.setData(childLeChannels);
			}else {
				video_live_channel_pd_load.setVisibility(View.VISIBLE);
				loadAllData(context, typeClick, 3);
			}
		}
		
		/*
		 *加载当地电台数据
		 * **/
		public void loadPLACEData(){
			if(isLoad){
				channelListNameLs.setNoMore("");
			}
			liveLocalStationsLs.setVisibility(View.VISIBLE);
			
			currentTime=System.currentTimeMillis();
			typeClick=type[2];
			channelAdapter= new LiveChannelAdapter(context,ISLOCALPLACE);
			channelListNameLs.setAdapter(channelAdapter);
			// With a cached list only the city grouping and selection are rebuilt here; otherwise
			// the fetch callback does it once the data arrives.
			if(placeChannelsList!=null){
				video_live_channel_pd_load.setVisibility(View.GONE);
				liveLocalStationsLs.setVisibility(View.VISIBLE);
				loadPrePlaceData();
			}else {
				
				video_live_channel_pd_load.setVisibility(View.VISIBLE);
				liveLocalStationsLs.setVisibility(View.VISIBLE);
				loadAllData(context, typeClick,2);
			}
		}
		
		
		/*加载数据*/
		public void loadAllData(Context contexts,String types ,final int channelType){
			// Restamps the request so only this call's reply is accepted: switching from CCTV to
			// SATELLITE before CCTV replies leaves the later stamp, and the CCTV reply is dropped.
			currentTime=System.currentTimeMillis();
			mAsyncChannelClassifyEpg = new AsyncChannelClassifyEpg(contexts,types ,currentTime, new Inter.OnChannelClassifyEpgInter() {

				@Override
				public void back(ChannelClassifyEpgInfo channelClassifyInfo,long time) {
					// The spinner is hidden for every reply, including stale or null ones.
					video_live_channel_pd_load.setVisibility(View.GONE);
					
					if(channelClassifyInfo!=null && time==currentTime){
						
						switch (channelType) {
						case 0:
							// Only the first parent entry's children are kept as the category's
							// channels.
							childCCTVChannels = channelClassifyInfo.parentChannelList.get(0).childChannelList;
							channelAdapter.setData(childCCTVChannels);
							break;
						case 1:
							childWSChannels = channelClassifyInfo.parentChannelList.get(0).childChannelList;
							channelAdapter.setData(childWSChannels);
							break;
						case 2:
							placeChannelsList = channelClassifyInfo.parentChannelList.get(0).childChannelList;
							channelAdapter.setData(placeChannelsList);
							// The place list is shown whole first, then narrowed to the selected
							// city's group.
							loadPrePlaceData();
							break;
						case 3:
							childLeChannels = channelClassifyInfo.parentChannelList.get(0).childChannelList;
							channelAdapter.setData(childLeChannels);
							break;
						default:
							break;
						}
					}
				}
			});
			
			mAsyncChannelClassifyEpg.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}
		
		/**
		 * Groups placeChannelsList by city and shows the selected city's channels; both callers
		 * ensure placeChannelsList is non-null. For cities A, B, A and an empty city, placeList
		 * becomes [A, B] and the map holds A with channels 0 and 2 and B with channel 1; the
		 * empty-city channel joins no group.
		 */
		public void loadPrePlaceData(){
			
			int size=placeChannelsList.size();
			for (int i = 0; i < size; i++) {
				String  city= placeChannelsList.get(i).city;
			
				if(city!=null&&!city.equals("")&&!placeList.contains(city)){
					placeList.add(city);
				}
			}
			
			int sizeplace=placeList.size();
			for (int i = 0; i <sizeplace; i++) {
				ArrayList<ChannelClassifyEpgInfo.ChildChannel> placeChannelsList1 = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();			

				for (int j = 0; j <size; j++) {
					if(placeList.get(i).equals(placeChannelsList.get(j).city)){
						placeChannelsList1.add(placeChannelsList.get(j));
						// The same list object is put again on each match, so the map ends up
						// holding the city's complete group.
						linkedHashMap.put(placeList.get(i), placeChannelsList1);
					}
				}
				
			}
			// With no named city, the channel list keeps the ungrouped place channels and no city
			// adapter is set.
			if(placeList.size()>0){
				adapter = new LiveChannelListLocalAdapter(context, placeList);
				liveLocalStationsLs.setAdapter(adapter);
				// placeId carries over from an earlier selection, so the previously chosen city
				// stays selected.
				adapter.setSeletedItem(placeList.get(placeId));
				
				channelAdapter.setData(linkedHashMap.get(placeList.get(placeId)));
			}
			
			
			liveLocalStationsLs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					adapter.setSeletedItem(placeList.get(position));
					adapter.notifyDataSetChanged();
					// Stored so that taps on the channel list index this city's group.
					placeId = position;
					channelAdapter.setData(linkedHashMap.get(placeList.get(placeId)));
				}

			});
		}



		/**
		 * Ends both pull gestures on the list and records that a refresh or load-more has
		 * happened.
		 */
		private void onLoad() {
			if(!isLoad){
				isLoad=true;
			}
			channelListNameLs.stopRefresh();
			channelListNameLs.stopLoadMore();
			channelListNameLs.setRefreshTime("刚刚");
		}

		@Override
		public void onRefresh() {
			// After 2 seconds, refetches the current category from the network, bypassing the
			// cache; onLoad runs straight away rather than waiting, and the reply arrives later
			// through loadAllData's callback.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!isLoad){
						isLoad=true;
					}
					if ("CCTV".equals(typeClick)) {
						loadAllData(context, typeClick,0);
					} else if ("SATELLITE".equals(typeClick)) {
						loadAllData(context, typeClick,1);
					} else if ("PLACE".equals(typeClick)) {
						loadAllData(context, typeClick,2);
					} else if ("LETV".equals(typeClick)) {
						loadAllData(context, typeClick,3);
					}
					onLoad();
				}
			}, 2000);
		}

		@Override
		public void onLoadMore() {
			// Load-more has nothing further to fetch: it only ends the gesture and shows the
			// no-more text.
			onLoad();
			channelListNameLs.setNoMore("没有更多了"); 
		}
  
}
