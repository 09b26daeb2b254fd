/*
 * Fills a ListView with hot search entries that are fetched asynchronously. The constructor
 * attaches an empty adapter to the list, then starts the load. When the callback gets a page,
 * sortData splits its entries into groups by position, keeping only the classes M, T, E, C and D,
 * and the groups go to the adapter. A null result shows a network-error toast instead.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.widget.ListView;

import com.obvivex.ad.dst.adapter.HomeSearchHotAdapter;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.response.AsyncHotSearchWords;

import java.util.ArrayList;

/**
 * 热门搜索
 */
public class HomeHotSearchFromAsync {
	private ListView lst;
	private Context context;
	/**
	 * Each element is one group of up to ten entries; the list is never cleared, so each load
	 * appends to it.
	 */
	private ArrayList<VideoBasePageInfo> dataList = new ArrayList<VideoBasePageInfo>();
	private HomeSearchHotAdapter homeSearchHotAdapter;
	private VideoBasePageInfo videoBasePageInfo;

	public HomeHotSearchFromAsync(Context context, ListView lst) {
		this.context = context;
		this.lst = lst;

		initData();
	}

	/**
	 * 初始化
	 */
	private void initData() {

		homeSearchHotAdapter = new HomeSearchHotAdapter(context);
		// The adapter is attached before loading so the list is bound at once, and setData fills
		// it when the reply arrives.
		lst.setAdapter(homeSearchHotAdapter);
		loadData();
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		AsyncHotSearchWords as = new AsyncHotSearchWords(context, new Inter.OnLoadDataInter() {

			@Override
			public void onBack(Object obj) {
				if (null != obj) {
					videoBasePageInfo = (VideoBasePageInfo) obj;
					sortData();
					homeSearchHotAdapter.setData(dataList);
				}
				else {
					UIController.ToastTextShort("网络错误", context);
				}
			}
		});
		as.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

	/**
	 * 整理成二维List
	 */
	private void sortData() {
		VideoBasePageInfo videoBaseInfoData = new VideoBasePageInfo();
		// A group closes after every tenth source entry, whether or not that entry matched a
		// class. With 25 entries, indices 0–9 and 10–19 make two groups and 20–24 are not added.
		// With 10 entries of which 3 have another class, the one group holds 7.
		for (int i = 0; i < videoBasePageInfo.videoBaseInfo.size(); i++) {
			// All five branches add the entry the same way; an entry with any other classId is
			// skipped but still counts toward the ten.
			if (videoBasePageInfo.videoBaseInfo.get(i).classId.equals("M")) {
				videoBaseInfoData.videoBaseInfo.add(videoBasePageInfo.videoBaseInfo.get(i));
			}
			else if (videoBasePageInfo.videoBaseInfo.get(i).classId.equals("T")) {
				videoBaseInfoData.videoBaseInfo.add(videoBasePageInfo.videoBaseInfo.get(i));
			}
			else if (videoBasePageInfo.videoBaseInfo.get(i).classId.equals("E")) {
				videoBaseInfoData.videoBaseInfo.add(videoBasePageInfo.videoBaseInfo.get(i));
			}
			else if (videoBasePageInfo.videoBaseInfo.get(i).classId.equals("C")) {
				videoBaseInfoData.videoBaseInfo.add(videoBasePageInfo.videoBaseInfo.get(i));
			}
			else if (videoBasePageInfo.videoBaseInfo.get(i).classId.equals("D")) {
				videoBaseInfoData.videoBaseInfo.add(videoBasePageInfo.videoBaseInfo.get(i));
			}

			if ((i + 1) % 10 == 0) {
				dataList.add(videoBaseInfoData);
				videoBaseInfoData = new VideoBasePageInfo();
			}
		}
	}

}
