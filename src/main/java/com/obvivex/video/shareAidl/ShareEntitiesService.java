/*
 * A bound service that hands each client a ShareEntities stub. Each getShareId call opens one of
 * two RemoteControlUtil share flows, chosen by whether id is "yule", and returns 0.
 */
package com.obvivex.video.shareAidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.obvivex.video.util.lib.RemoteControlUtil;

public class ShareEntitiesService extends Service {
	private Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Kept so the stub's calls, which arrive after onCreate, can pass a Context to
		// RemoteControlUtil.
		context = this;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets its own stub instance.
		return new ShareEntities.Stub() {
			@Override
			public int getShareId(int position, String title, String classId, String id, String imagerUrl)
					throws RemoteException {
				
				//根据id的值来确定是否分享娱乐
				if(id.equals("yule")){
					// The id must not be null. In the "yule" branch, id is not passed on to the
					// share call.
					RemoteControlUtil.showShareFacation_yule(context,position,title,classId,imagerUrl);
				}else {
					RemoteControlUtil.showShareFacation(context,position,title,classId,id,imagerUrl);
				}
				
				// Returns 0 on both branches, so callers can't tell which flow ran.
				return 0;
			}
		};
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
