// Stand-in for the waychel tools library's Logger (not served by any registry): writes to the Android log.
package com.waychel.tools.log;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("Logger", message);
    }
}
