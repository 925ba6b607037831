/*
 * Runs ApiClient's calls against a MockWebServer under Robolectric. setUp starts the server,
 * points the api_base_url and wallet_base_url system properties at it and saves a login, so each
 * recorded request can be checked for that user's session values; tearDown shuts the server and
 * clears both properties. The tests cover a form POST with its action query, wallet calls that
 * carry no action, a call made with no network, and how CacheInterceptor logs a failed status.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.user.UserManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * JUnit 4 creates a new instance for each test, so each test gets its own server with no
     * queued answers or recorded requests left over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The trailing slash makes the base address the server root, which is why the main API
        // path asserted below is /qsjz.
        System.setProperty("api_base_url", server.url("/").toString());
        // Wallet calls go under /wallet/ on the same server, so wallet paths asserted below start
        // with it.
        System.setProperty("wallet_base_url", server.url("/wallet/").toString());
        // Session sid and udid device are the values later expected in the s_id and s_udid query
        // parameters.
        UserManager.getInstance().saveLogin("7", 1, "sid", "device");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Cleared so no later test sends requests to this server's address after it has shut down.
        System.clearProperty("api_base_url");
        System.clearProperty("wallet_base_url");
    }

    @Test
    public void callPostsItsFormToItsActionWithTheSessionQuery() throws Exception {
        // MockWebServer hands queued answers out in order, whatever the path, so this body answers
        // the next request.
        server.enqueue(new MockResponse().setBody("{\"ret\":true,\"list\":[{\"kind_id\":\"5\",\"bbs_kind\":\"教师认证\"}]}"));

        // toBlocking().single() waits on the test thread for the one parsed answer, so the request
        // is already recorded when takeRequest runs.
        AuthenticationApi answer = ApiClient.getApi().getAuthPinDao("7", 0, 10).toBlocking().single();

        assertTrue(answer.isRet());
        assertEquals("教师认证", answer.getList().get(0).getBbs_kind());
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("POST", request.getMethod());
        // The action travels in the query rather than the path, so this call is posted to /qsjz.
        assertEquals("/qsjz", url.encodedPath());
        assertEquals("pindao/get_auth_pindao", url.queryParameter("action"));
        assertEquals("sid", url.queryParameter("s_id"));
        assertEquals("device", url.queryParameter("s_udid"));
        assertEquals("qsjz", url.queryParameter("s_ibg_kind"));
        assertEquals("1", url.queryParameter("s_ibg_ver"));
        assertEquals(Constants.XQ_INNER_VER, url.queryParameter("s_client"));
        // The form keeps the argument order: uid "7", begin 0 and plen 10 become
        // uid=7&begin=0&plen=10.
        assertEquals("uid=7&begin=0&plen=10", request.getBody().readUtf8());
    }

    @Test
    public void walletCallsGoToTheWalletAddressWithoutAction() throws Exception {
        // An answer with ret false still parses, and its msg reaches the caller without any
        // exception.
        server.enqueue(new MockResponse().setBody("{\"ret\":false,\"msg\":\"no such message\"}"));

        assertEquals("no such message", ApiClient.getWalletApi().deleteMessage("3").toBlocking().single().getMsg());

        HttpUrl url = server.takeRequest().getRequestUrl();
        // Here the call's own path follows /wallet/ directly, instead of /qsjz.
        assertEquals("/wallet/message/deleteMessage", url.encodedPath());
        // No action query on wallet calls, while the session query is still added.
        assertEquals(null, url.queryParameter("action"));
        assertEquals("sid", url.queryParameter("s_id"));
    }

    @Test
    public void offlineCallIsAnsweredFromTheCacheOnlyAndReported() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils.isNetworkAvailable answers false for the rest of
        // this test.
        shadowOf(manager).setActiveNetworkInfo(null);

        try {
            ApiClient.getIbgApi().deletePost("9", "7").toBlocking().single();
            fail("answered while offline with nothing cached");
        } catch (HttpException e) {
            // 504 is the status OkHttp gives a request that may only be answered from its cache
            // when nothing is stored.
            assertEquals(504, e.code());
        }
        // Zero requests reached the server, so the failed call never went to the network.
        assertEquals(0, server.getRequestCount());
        assertEquals("504", ShadowLog.getLogsForTag("Error_Code").get(0).msg);
        // The logged body keeps the names post_id and uid but not the values 9 and 7 given to
        // deletePost.
        assertEquals("post_id=&uid=", ShadowLog.getLogsForTag("Error_Request").get(0).msg);
        // Index 1 reads the second CrashReport entry; it must name the action and the device, and
        // hold neither the session id nor a secret_key.
        String reported = ShadowLog.getLogsForTag("CrashReport").get(1).msg;
        assertTrue(reported, reported.contains("action=lbbs/del_post") && reported.contains("s_udid=device"));
        assertFalse(reported, reported.contains("s_id") || reported.contains("secret_key"));
    }

    @Test
    public void failedRequestWithoutBodyIsReportedAndAnswered() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // CacheInterceptor alone on a plain client, with no ApiClient around it, to see how it
        // treats a 500 with no body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();

        // The 500 reaches the caller as a normal response rather than being thrown.
        assertEquals(500, client.newCall(new Request.Builder().url(server.url("/img")).build()).execute().code());
        assertEquals("500", ShadowLog.getLogsForTag("Error_Code").get(0).msg);
    }
}
