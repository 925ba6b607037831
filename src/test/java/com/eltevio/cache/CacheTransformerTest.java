/*
 * Checks that CacheTransformer.saveCache stores an answer under a key only when saving is asked
 * for, and that after a failed request loadCache returns the stored answer only when the cache is
 * asked for and something was saved under that key. Answers are built from JSON with Gson and
 * compared through the first list entry's bbs_kind.
 */
package com.eltevio.cache;

import static org.junit.Assert.assertEquals;

import com.eltevio.dgc.entity.AuthenticationApi;
import com.google.gson.Gson;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class CacheTransformerTest {

    /**
     * Parses a one-entry list answer with Gson; its first bbs_kind is the given name.
     */
    private static AuthenticationApi answer(String name) {
        return new Gson().fromJson("{\"ret\":true,\"list\":[{\"bbs_kind\":\"" + name + "\"}]}", AuthenticationApi.class);
    }

    /**
     * What a failed request turns into: the cached name, or the error's message.
     */
    private static String afterFailure(boolean useCache, String key) {
        // Starts from an IOException whose message is offline; onErrorResumeNext hands that error
        // to the observable from loadCache, map picks the first bbs_kind, and onErrorReturn turns
        // any error still left into its message, so the result offline means nothing came from the
        // cache.
        return Observable.<AuthenticationApi>error(new IOException("offline"))
                .onErrorResumeNext(CacheTransformer.loadCache(useCache, key, AuthenticationApi.class))
                .map(api -> api.getList().get(0).getBbs_kind())
                .onErrorReturn(Throwable::getMessage)
                .toBlocking().single();
    }

    @Test
    public void failedRequestIsAnsweredFromTheCacheOnlyWhenAskedAndStored() {
        // Nothing flows through the chain, and so nothing is saved, until subscribe runs it.
        Observable.just(answer("教师认证")).compose(CacheTransformer.saveCache(true, "kinds")).subscribe();

        assertEquals("教师认证", afterFailure(true, "kinds"));
        // Same stored key, but useCache false: the original offline error comes back.
        assertEquals("offline", afterFailure(false, "kinds"));
        // useCache is true, but nothing was ever saved under the key other.
        assertEquals("offline", afterFailure(true, "other"));
    }

    @Test
    public void answersAreStoredOnlyWhenAsked() {
        // saveCache(false) passes the answer on without storing it, as the failed read of unsaved
        // below shows.
        Observable.just(answer("教师认证")).compose(CacheTransformer.saveCache(false, "unsaved")).subscribe();
        Observable.just(answer("医生认证")).compose(CacheTransformer.saveCache(true, "saved")).subscribe();

        assertEquals("offline", afterFailure(true, "unsaved"));
        assertEquals("医生认证", afterFailure(true, "saved"));
    }
}
