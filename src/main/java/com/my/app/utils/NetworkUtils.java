/*
 * Answers whether the device has a connected network, using the Application from MainApplication
 * as its Context. It can only be called after MainApplication.onCreate has run.
 */
package com.my.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.my.app.MainApplication;

public class NetworkUtils {

    private static final NetworkUtils instance = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return instance;
    }

    /**
     * True when the system reports a connected active network.
     */
    public boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below turns into false instead of a
        // crash.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
