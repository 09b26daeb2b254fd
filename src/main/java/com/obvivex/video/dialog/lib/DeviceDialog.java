/*
 * Shows a list of DLNA devices and stores the one the user picks. onCreate sets
 * DlnaFindDeviceUtil.isSendBroad to 1, registers a receiver for DlnaFindDeviceUtil.ACTION_NAME and
 * starts a search. Each matching broadcast calls initLoad, which rebuilds the list from the
 * utility's device set. The receiver is unregistered either by a timer nine seconds later while
 * the dialog still shows, or on dismiss when UserData.onDestroy is set.
 */
package com.obvivex.video.dialog.lib;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvivex.video.adapter.lib.VideoPlayDeviceAdapter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.Logger;
import com.obvivex.video.util.lib.UserData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.types.DeviceType;

public class DeviceDialog extends Dialog {


	private Context context;
	private ListView localDeviceLst;
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DlnaFindDeviceUtil.ACTION_NAME))
				initLoad();
		}
	};
	private VideoPlayDeviceAdapter adapter;
	private List<Device> devices = new ArrayList<Device>();
	private HashSet<Device> dlnaDevicesSet = new HashSet<Device>();
	public DeviceDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public DeviceDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(DlnaFindDeviceUtil.ACTION_NAME);
		// 注册广播
		context.registerReceiver(broadcastReceiver, myIntentFilter);
	}
	
	/**
	 * Each call empties the list and installs a fresh adapter, so list positions match the devices
	 * list that the item-click handler indexes.
	 */
	private void initLoad() {
		devices.clear();
		dlnaDevicesSet = DlnaFindDeviceUtil.getDlnaDevicesSet();
		Logger.out("aaa-------");
		for (Device device : dlnaDevicesSet) {
			DeviceType type = device.getType();
			type.getType();
			devices.add(device);
		}
		adapter = new VideoPlayDeviceAdapter(this.context);
		localDeviceLst.setAdapter(adapter);
		adapter.setData(devices);
		adapter.setDialog(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_dialog_list);
		localDeviceLst = (ListView) findViewById(R.id.localDeviceLst);
		localDeviceLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Saves the chosen device's UDN string to shared preferences and keeps the Device
				// object in UserData.dlnaDevice before closing the dialog.
				UserData.setUUIdSharedPreferences(DeviceDialog.this.context, devices.get(position).getIdentity().getUdn().toString());
				UserData.dlnaDevice = devices.get(position);
				DeviceDialog.this.dismiss();
			}
		});
		DlnaFindDeviceUtil.isSendBroad = 1;
		// Registration comes after localDeviceLst is found, so a broadcast during the search never
		// reaches initLoad with a null list.
		registerBoradcastReceiver();
		DlnaFindDeviceUtil.getAgianDevice(this.context);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Clearing UserData.onDestroy after unregistering keeps the dismiss listener from
				// unregistering the same receiver again, which Android rejects with an exception.
				if(DeviceDialog.this != null && DeviceDialog.this.isShowing()) {
					context.unregisterReceiver(broadcastReceiver);
					UserData.onDestroy = false;
				}
			}
		}, 9 * 1000);
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				System.out.println("deviceDialogCancel");
				if (UserData.onDestroy) {
					// On this path isSendBroad becomes -1, against the 1 set when the dialog
					// opened.
					DlnaFindDeviceUtil.isSendBroad = -1;
					UserData.onDestroy = false;
					context.unregisterReceiver(broadcastReceiver);
					
				}
			}
		});
	}
	
	

}
