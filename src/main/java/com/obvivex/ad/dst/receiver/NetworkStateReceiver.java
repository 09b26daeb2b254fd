/*
 * Broadcast receiver that checks, on each broadcast it is registered for, whether an active
 * network exists and is available. It then tells the listener given at construction which of the
 * two states holds.
 */
package com.obvivex.ad.dst.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkStateReceiver extends BroadcastReceiver {

	private NetworkStateListener networkStateListener;
	
	public NetworkStateReceiver(NetworkStateListener networkStateListener) {
		super();
		this.networkStateListener = networkStateListener;
	}
	
	public interface NetworkStateListener{
		public void onNetworkEnabled();
		public void onNetworkDisabled();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isNetworkEnable = isOpenNetwork(context);
		// With a null listener the network is still checked, but nothing is reported.
		if(networkStateListener != null){
			if(isNetworkEnable){
				networkStateListener.onNetworkEnabled();
			}else{
				networkStateListener.onNetworkDisabled();
			}
		}
	}
	
	private boolean isOpenNetwork(Context context) {
		
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network counts as disabled; when there is one, its availability decides.
		if (connManager.getActiveNetworkInfo() != null) {
			return connManager.getActiveNetworkInfo().isAvailable();
		}

		return false;
	}

}
