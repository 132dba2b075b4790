/*
 * Reports whether the device has an active network that is both available and connected, using
 * Android's ConnectivityManager.
 */
package com.torvodor.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Reachability {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }

    public static boolean isNetworkingAvailable(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // When there is no active network the result is null, which counts as unavailable.
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    private Reachability() {}
}
