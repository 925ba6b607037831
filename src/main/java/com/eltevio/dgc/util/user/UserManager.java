/*
 * One shared instance reads and writes the private preferences file named "user" of the
 * application context. saveLogin writes uid, level, session id and udid in one edit, and each
 * getter reads its key back with a default for when nothing was stored: an empty string, -1 for
 * the level, 0 for the unread count. App kind, version code and network type are not stored; each
 * call reads them from resources, the package manager and NetworkUtils.
 */
package com.eltevio.dgc.util.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.util.NetworkUtils;

import ibuger.qsjz.R;

/**
 * The logged-in user's values, kept in SharedPreferences.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return MainApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Stores what a login answers.
     */
    public void saveLogin(String uid, int userLevel, String sessionId, String udid) {
        // All four keys go into one editor, so the login values are written together; apply
        // commits in memory at once and saves to disk in the background.
        preferences().edit().putString("uid", uid).putInt("user_level", userLevel)
                .putString("session_id", sessionId).putString("udid", udid).apply();
    }

    public String getUid() {
        return preferences().getString("uid", "");
    }

    /**
     * -1 when nobody is logged in.
     */
    public int getUserLevel() {
        return preferences().getInt("user_level", -1);
    }

    public String getSessionId() {
        return preferences().getString("session_id", "");
    }

    public String getUdid() {
        return preferences().getString("udid", "");
    }

    public int getUnreadMsgCount() {
        return preferences().getInt("unread_msg_count", 0);
    }

    public void setUnreadMsgCount(int count) {
        preferences().edit().putInt("unread_msg_count", count).apply();
    }

    public String getIbgKind() {
        return MainApplication.getContext().getString(R.string.ibg_kind);
    }

    public int getIbgVersion() {
        Context context = MainApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is answered when the package manager cannot find the app's own package.
            return 0;
        }
    }

    public String getNetStatus() {
        return NetworkUtils.getNetworkType();
    }
}
