package com.eltevio.dgc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltevio.api.ApiClient;

import ibuger.qsjz.R;

public class PostJumper {

    /**
     * Views the post's page: the API's base address and the post_url path with the post id.
     */
    public static void openPost(Context context, String kindId, String postId) {
        Uri uri = Uri.parse(ApiClient.getBaseUrl() + context.getString(R.string.post_url, postId));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
