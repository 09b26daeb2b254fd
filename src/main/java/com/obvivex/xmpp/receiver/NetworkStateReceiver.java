/*
 * Converts each broadcast it receives into one of two listener callbacks, depending on whether an
 * active network exists and reports itself available; the broadcast's own contents are not
 * inspected.
 */
package com.obvivex.xmpp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 网络状态监听类
 * 
 *
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private NetworkStateListener networkStateListener;

    public NetworkStateReceiver(NetworkStateListener networkStateListener) {
        this.networkStateListener = networkStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasNetwork = isOpenNetwork(context);//是否有网
        // With no listener the network check still runs, but its result is discarded.
        if (this.networkStateListener != null) {
            if (hasNetwork) {
                networkStateListener.onNetworkEnabled();//开启网络
            } else {
                networkStateListener.onNetworkDisabled();//关闭网络
            }
        }
    }

    /**
     * Returns false when there is no active network at all; otherwise it returns that network's
     * availability flag.
     */
    private boolean isOpenNetwork(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return manager.getActiveNetworkInfo() != null ? manager.getActiveNetworkInfo().isAvailable() : false;
    }

    public interface NetworkStateListener {

        void onNetworkEnabled();

        void onNetworkDisabled();
    }
}
