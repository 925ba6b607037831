// Stand-in for Bugly's CrashReport (served only as an Android AAR, which this build cannot compile
// against): the scene tag and user data go to the Android log instead of the crash service.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void setUserSceneTag(Context context, int tag) {
        Log.i("CrashReport", "scene tag " + tag);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i("CrashReport", key + "=" + value);
    }
}
