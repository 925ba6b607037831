/*
 * Drives AuthenticationActivity through Robolectric against the seeded StandInServer set up by the
 * base class, logging in as uid 2001 at level 1 or uid 1001 at level 0 before each launch. start
 * returns only after the loading dialog closes, so the channel list is bound before any assertion.
 * name, footer and title read views back as '|'-terminated text strings, and answerInput drives
 * the create dialog. The tests cover the title bar per level, channel creation until the server
 * refuses, row and item clicks, onActivityResult request codes, and a failing server on first load
 * versus on refresh.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.Await;
import com.eltevio.dgc.util.user.UserManager;

import ibuger.qsjz.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest extends StandInServerTest {
    /**
     * The login is saved before setup builds the activity, because the title and list depend on
     * uid and level, as the 1001/0 and 2001/1 cases show.
     */
    static AuthenticationActivity start(String uid, int level) {
        UserManager.getInstance().saveLogin(uid, level, "session", "udid");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Returning only after the loading dialog hides lets callers assert on the loaded list.
        Await.until(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    /**
     * Builds a fresh row view from the adapter rather than reading the on-screen list, so the row
     * need not be laid out.
     */
    static String name(AuthenticationActivity activity, int row) {
        return Await.texts(activity.listAdapter.getView(row, null, activity.listView));
    }

    /**
     * The footer is the list's last adapter position, counting header and footer views; an empty
     * string means it shows no text, and a failed refresh puts the error there.
     */
    static String footer(ListView list) {
        return Await.texts(list.getAdapter().getView(list.getCount() - 1, null, list));
    }

    static String title(Activity activity) {
        return Await.texts(activity.findViewById(R.id.custom_title_layout));
    }

    /**
     * Types the text into the open input dialog and confirms it.
     */
    static void answerInput(String text) {
        // The dialog appears after the click, so the latest dialog is polled until it exists and
        // is showing; its custom view is cast straight to the EditText.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for dismissal keeps a later answerInput from picking this dialog up as the
        // latest one.
        Await.until(() -> !dialog.isShowing());
    }

    @Test
    public void ordinaryUserSeesTheChannelsWithoutCreateButton() {
        AuthenticationActivity activity = start("2001", 1);

        // Level 1 gets a title without the create entry, and uid 2001 sees the two seeded channels
        // in server order.
        assertEquals("认证|", title(activity));
        assertEquals(2, activity.listAdapter.getCount());
        assertEquals("教师认证|", name(activity, 0));
        assertEquals("医生认证|", name(activity, 1));
    }

    @Test
    public void administratorCreatesChannelsUntilTheServerRefuses() {
        // Level 0 adds the create entry to the title; with two channels seeded, the first creation
        // succeeds and the second is refused with a toast, leaving the count at 3.
        AuthenticationActivity activity = start("1001", 0);
        assertEquals("认证管理|创建|", title(activity));
        View create = activity.findViewById(R.id.custom_title_layout).findViewById(R.id.authentication_tv);

        create.performClick();
        answerInput("律师认证");
        Await.until(() -> activity.listAdapter.getCount() == 3);
        assertEquals("律师认证|", name(activity, 2));

        create.performClick();
        Await.until(() -> "最多只能创建3个认证频道".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.listAdapter.getCount());
    }

    @Test
    public void rowAndListItemClicksOpenTheSectionButHeadersDoNot() {
        AuthenticationActivity activity = start("2001", 1);

        // Both a click on the row view and a click through the ListView must open
        // AuthSectionMainActivity with the channel's fields as string extras.
        activity.listAdapter.getView(1, null, activity.listView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthSectionMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("kind_id"));
        assertEquals("医生认证", intent.getStringExtra("bbs_kind"));
        assertEquals("执业医生的认证", intent.getStringExtra("desc"));
        assertEquals("12", intent.getStringExtra("img_id"));

        // ListView item positions include header views, so position first is adapter row 0 and
        // first - 1 is the last header, which must start nothing.
        int first = activity.listView.getHeaderViewsCount();
        activity.listView.performItemClick(activity.listAdapter.getView(0, null, activity.listView), first, 0);
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("kind_id"));
        activity.listView.performItemClick(new View(activity), first - 1, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultOkOf110RefreshesFromTheServer() throws Exception {
        AuthenticationActivity activity = start("1001", 0);
        // Adds a third channel directly through the API, so only a reload from the server can make
        // the list show 3.
        ApiClient.getIbgApi().createHuashuoChannel("qsjz", "1001", "律师认证", "", null, 128,
                null, null, null, null, null, null, 0).toBlocking().single();

        // Request code 111, and 110 with RESULT_CANCELED, must not reload; the sleep and empty
        // wait give any reload started by mistake time to land before the count is checked.
        activity.onActivityResult(111, Activity.RESULT_OK, null);
        activity.onActivityResult(110, Activity.RESULT_CANCELED, null);
        Thread.sleep(500);
        Await.until(() -> true);
        assertEquals(2, activity.listAdapter.getCount());

        activity.onActivityResult(110, Activity.RESULT_OK, null);
        Await.until(() -> activity.listAdapter.getCount() == 3);
    }

    @Test
    public void firstLoadFallsBackToTheCachedListButRefreshAsksTheNetwork() throws Exception {
        start("2001", 1);
        // Every request to this server gets HTTP 500, and pointing api_base_url at it makes the
        // next launch's load fail.
        MockWebServer failing = new MockWebServer();
        failing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        failing.start();
        System.setProperty("api_base_url", failing.url("/").toString());

        // The launch before the failing server was set up leaves the two channels for this failed
        // first load to show, with an empty footer.
        AuthenticationActivity activity = start("2001", 1);
        assertEquals(2, activity.listAdapter.getCount());
        assertEquals("", footer(activity.listView));

        // A refresh goes to the network and shows the failure in the footer.
        activity.onRefresh();
        Await.until(() -> footer(activity.listView).equals("HTTP 500 Server Error|"));
        failing.shutdown();

        // With the working server back and a third channel created, the next refresh replaces the
        // list and clears the footer.
        System.setProperty("api_base_url", server.baseUrl());
        ApiClient.getIbgApi().createHuashuoChannel("qsjz", "1001", "律师认证", "", null, 128,
                null, null, null, null, null, null, 0).toBlocking().single();
        activity.onRefresh();
        Await.until(() -> activity.listAdapter.getCount() == 3);
        assertEquals("", footer(activity.listView));
    }
}
