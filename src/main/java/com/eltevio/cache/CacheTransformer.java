package com.eltevio.cache;

import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps server answers as JSON in SharedPreferences, so a list can be shown when the network fails.
 */
public class CacheTransformer {

    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences() {
        return MainApplication.getContext().getSharedPreferences("answer_cache", 0);
    }

    /**
     * For onErrorResumeNext: the answer stored under key when useCache is true and one is stored,
     * otherwise the error itself.
     */
    public static <T> Func1<Throwable, Observable<T>> loadCache(final boolean useCache, final String key, final Class<T> type) {
        return throwable -> {
            String json = useCache ? preferences().getString(key, null) : null;
            if (json == null) {
                return Observable.error(throwable);
            }
            return Observable.just(GSON.fromJson(json, type));
        };
    }

    /**
     * Stores each answer under key when save is true.
     */
    public static <T> Observable.Transformer<T, T> saveCache(final boolean save, final String key) {
        return observable -> observable.doOnNext(answer -> {
            if (save) {
                preferences().edit().putString(key, GSON.toJson(answer)).apply();
            }
        });
    }
}
