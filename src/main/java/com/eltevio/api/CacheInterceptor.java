/*
 * Rewrites each request that passes through this OkHttp interceptor and the response that comes
 * back, adding session parameters and cache rules. intercept first appends session query
 * parameters from UserManager and Constants to the URL. When no network is found, it also forces a
 * cache-only lookup, then passes the request down the chain. A failed response is reported to the
 * crash reporter with a trimmed URL, the status code and a value-stripped form body. The
 * response's Cache-Control is then overwritten according to a second network check.
 */
package com.eltevio.api;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.user.UserManager;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.Logger;

import java.io.IOException;

import okio.Buffer;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already carries one of
        // these names ends up with both values; getIbgVersion() is turned into text by string
        // concatenation.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("s_id", UserManager.getInstance().getSessionId())
                .addQueryParameter("s_udid", UserManager.getInstance().getUdid())
                .addQueryParameter("s_ibg_kind", UserManager.getInstance().getIbgKind())
                .addQueryParameter("s_ibg_ver", UserManager.getInstance().getIbgVersion() + "")
                .addQueryParameter("s_net_status", UserManager.getInstance().getNetStatus())
                .addQueryParameter("s_client", Constants.XQ_INNER_VER)
                .build();
        if (!NetworkUtils.isNetworkAvailable()) {
            Logger.debug("No Network request");
            // FORCE_CACHE makes OkHttp answer from its cache only; with no cached copy it returns
            // a 504 response, which then takes the failure path below.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .url(url)
                    .build();
        } else {
            request = request.newBuilder()
                    .url(url)
                    .build();
        }

        Response response = chain.proceed(request);
        if(!response.isSuccessful()){
            CrashReport.setUserSceneTag(MainApplication.getContext(), 11407);
            // The secret key and the session id stay out of the reported address.
            CrashReport.putUserData(MainApplication.getContext(), "url", request.url().newBuilder()
                    .removeAllQueryParameters("secret_key").removeAllQueryParameters("s_id").build().url().toString());
            BuglyLog.i("Error_Code", response.code() + "");
            // A request such as a GET has no body. A form body is copied into an in-memory Buffer so
            // its text can be logged as UTF-8, with every value dropped: forms carry passwords,
            // login keys and codes.
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // Example: uid=12&content=hi is logged as uid=&content=.
                BuglyLog.e("Error_Request", buffer.readUtf8().replaceAll("=[^&]*", "="));
            }
        }
        if (NetworkUtils.isNetworkAvailable()) {
            // 有网络时设置缓存超时时间为30s
            int maxAge = 30;
            Logger.debug(" Network request");
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时设置超时为4周
            Logger.debug("No Network request");
            // 28 days: 60 × 60 × 24 × 28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28;
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
    }

}
