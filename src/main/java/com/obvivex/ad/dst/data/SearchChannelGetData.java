/*
 * Searches for channels matching a key on a background thread as soon as the object is built, then
 * either opens the result screen with the matches or shows a toast. The constructor stores the
 * context and key and calls doTask0, which starts a fresh MyTask0. doInBackground fetches the
 * response with the fixed arguments 1 and 200, and onPostExecute handles it on the UI thread.
 */
package com.obvivex.ad.dst.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.obvivex.ad.dst.activities.SearchVideoOnLiveResultProgrameActivity;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.SearchChannelResults;
import com.obvivex.yjrsdk.response.GetSearchChannleResults;

import java.util.ArrayList;

public class SearchChannelGetData {
	
	Context context;
	String key;
	public SearchChannelGetData(Context context,String key) {
		this.context = context;
		this.key = key;
		doTask0();
	}
	
	ArrayList<SearchChannelResults> searchChannelResultsList;
	MyTask0 mTask0;
	public void doTask0(){
		// An earlier task is cancelled with interruption allowed before its replacement starts,
		// and AsyncTask does not call onPostExecute for a cancelled task.
		if(mTask0!=null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	
	class MyTask0 extends AsyncTask<Object, Object, Response>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = GetSearchChannleResults.getSearchChannleResultsList4Response(1, 200, key);
			return response;
		}
		
		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			new Obvivex();
			// A null response shows a network-error toast; a response whose list is null or empty
			// shows a no-data toast instead of opening the result screen.
			if (result != null) {
				if (result.data != null) {
					Obvivex data = (Obvivex)result.data;
				}
				if (result.dataList == null || result.dataList.size()==0) {
					UIController.ToastTextShort("没有数据", context);
				} else {
					searchChannelResultsList = (ArrayList<SearchChannelResults>)result.dataList;
					Bundle bundle = new Bundle();
					bundle.putSerializable("list", searchChannelResultsList);
					IntentUtils.gotoNextActivity(context, SearchVideoOnLiveResultProgrameActivity.class, bundle);
				}
			} else {
				UIController.ToastTextShort("网络错误", context);
			}
		}
		
	}

}
