/*
 * Answers whether a network is connected and what kind it is, both read from the system
 * ConnectivityManager through the application context.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.MainApplication;

public class NetworkUtils {

    static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        // A null NetworkInfo means no active network, so that case counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The active network's kind, such as WIFI or MOBILE, or "none".
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // With no connected network this answers "none" instead of asking info for a type name.
        return isNetworkAvailable() ? info.getTypeName() : "none";
    }
}
