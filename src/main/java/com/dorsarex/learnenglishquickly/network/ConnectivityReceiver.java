/*
 * On each broadcast it recomputes network availability through AGUtility and passes the boolean to
 * one static listener. With no listener set, the broadcast is ignored.
 */
package com.dorsarex.learnenglishquickly.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsarex.learnenglishquickly.AGUtility;

/**
 * Tells the listener that AalterGyan.setConnectivityListener set whenever connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves the whole process and a newer assignment replaces the old
     * one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(AGUtility.isNetworkAvailable(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
