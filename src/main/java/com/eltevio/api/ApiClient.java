package com.eltevio.api;

import android.content.Context;

import com.eltevio.dgc.MainApplication;

import java.io.File;

import ibuger.qsjz.R;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the server interfaces. Both base addresses are settings: the string resources
 * api_base_url and wallet_base_url, or the system properties of the same names when they are set.
 */
public class ApiClient {

    private static OkHttpClient client;
    private static Context clientContext;

    public static ApiService getApi() {
        return create(baseUrl(R.string.api_base_url, "api_base_url"), ApiService.class);
    }

    public static ForumApi getIbgApi() {
        return create(baseUrl(R.string.api_base_url, "api_base_url"), ForumApi.class);
    }

    public static WalletApi getWalletApi() {
        return create(baseUrl(R.string.wallet_base_url, "wallet_base_url"), WalletApi.class);
    }

    /**
     * The API's base address, which image and post addresses are built on too.
     */
    public static String getBaseUrl() {
        return baseUrl(R.string.api_base_url, "api_base_url");
    }

    private static String baseUrl(int resId, String property) {
        return System.getProperty(property, MainApplication.getContext().getString(resId));
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * One client per application, with its HTTP cache in the app's cache dir.
     */
    private static synchronized OkHttpClient client() {
        Context context = MainApplication.getContext();
        if (client == null || clientContext != context) {
            client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024))
                    .addInterceptor(new CacheInterceptor())
                    .build();
            clientContext = context;
        }
        return client;
    }
}
