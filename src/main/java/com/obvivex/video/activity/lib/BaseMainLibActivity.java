/*
 * Base activity that binds to ShareEntitiesService in onCreate and keeps the service's AIDL proxy
 * in shareEntities while the connection is up. It also creates a Toast for subclasses to reuse and
 * registers itself with AppManager. onDestroy unbinds and drops the proxy, so shareEntities is
 * null until the asynchronous connect callback fires and again after destroy.
 */
package com.obvivex.video.activity.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.obvivex.video.shareAidl.ShareEntities;
import com.obvivex.video.shareAidl.ShareEntitiesService;
import com.obvivex.yjr.kit.utils.AppManager;

public class BaseMainLibActivity extends FragmentActivity{
	public Toast toast;
	shareEnConnection enConnection = new shareEnConnection();
	ShareEntities shareEntities;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//绑定服务
		Intent intent = new Intent(BaseMainLibActivity.this, ShareEntitiesService.class);
		bindService(intent, enConnection, Context.BIND_AUTO_CREATE);
		
		toast = new Toast(this);
		
		//将此类加入到堆栈中
		AppManager.getAppManager().addActivity(this);
	}

	
	public void init() {
		
	}
	
	


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService call in onCreate; the same connection object must be passed
		// for the unbind to match.
		unbindService(enConnection);
		shareEntities = null;
	}
	
	

	/**
	 * 定义服务连接Connection
	 */
	class shareEnConnection implements ServiceConnection {
		public void onServiceConnected(ComponentName className, IBinder service) {
			// asInterface turns the raw binder into a callable proxy, and this runs some time
			// after bindService returns, so callers must check shareEntities for null.
			shareEntities = ShareEntities.Stub.asInterface(service);
		}

		public void onServiceDisconnected(ComponentName className) {
			shareEntities = null;
		}
	}

}
