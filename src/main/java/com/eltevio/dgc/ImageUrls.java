package com.eltevio.dgc;

import android.content.Context;

import com.eltevio.api.ApiClient;

/**
 * Image addresses: the API's base address, then the path of the given string resource with the
 * image id filled in.
 */
public class ImageUrls {

    public static String getImageUrl(Context context, int resId, String id) {
        return ApiClient.getBaseUrl() + context.getString(resId, id);
    }

    /**
     * The same image at the given size; flag is passed on to the server as it is.
     */
    public static String getSizedImageUrl(Context context, int resId, String id, int w, int h, boolean flag) {
        return getImageUrl(context, resId, id) + "&w=" + w + "&h=" + h + "&flag=" + flag;
    }
}
