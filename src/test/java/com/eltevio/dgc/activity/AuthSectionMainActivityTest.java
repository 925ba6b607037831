/*
 * Opens AuthSectionMainActivity for section kind_id 1 named 教师认证 as a chosen user against the
 * server that StandInServerTest provides, waits for its loading to finish and checks what it
 * shows. The cases cover what an ordinary user sees and paging through entries, a recycled row,
 * posts opened by clicks, applying with blank and real text, an administrator sending a notice and
 * editing the section, and every request failing. The helpers title, footer and answerInput come
 * from AuthenticationActivityTest, the recycled-row check from AdaptersTest.
 */
package com.eltevio.dgc.activity;

import static com.eltevio.dgc.activity.AuthenticationActivityTest.answerInput;
import static com.eltevio.dgc.activity.AuthenticationActivityTest.footer;
import static com.eltevio.dgc.activity.AuthenticationActivityTest.title;
import static com.eltevio.dgc.adapter.AdaptersTest.assertRecycledRowDropsTheAvatar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.Await;
import com.eltevio.dgc.entity.AuthInfo;
import com.eltevio.dgc.util.user.UserManager;

import ibuger.qsjz.R;
import ibuger.util.TimeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthSectionMainActivityTest extends StandInServerTest {
    private static AuthSectionMainActivity open(String uid, int level) {
        // The login is saved before the activity is built, so the screen reads this user's uid and
        // level from its first step.
        UserManager.getInstance().saveLogin(uid, level, "session", "udid");
        Intent intent = new Intent().putExtra("kind_id", "1").putExtra("bbs_kind", "教师认证");
        // setup() runs the activity through create, start and resume; the requests it fires then
        // finish on other threads.
        AuthSectionMainActivity activity = Robolectric.buildActivity(AuthSectionMainActivity.class, intent).setup().get();
        Await.until(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    private static View entry(AuthSectionMainActivity activity, int row) {
        // A fresh row view each time, since no view is given to recycle.
        return activity.listAdapter.getView(row, null, activity.listView);
    }

    private static int flag(View entry) {
        // The resource id the status icon's background was created from, compared with
        // auth_success, auth_fail and auth_ing.
        return shadowOf(entry.findViewById(R.id.auth_post_flag_iv).getBackground()).getCreatedFromResId();
    }

    @Test
    public void ordinaryUserSeesNoticesAndEntriesAndLoadsTheNextPage() {
        AuthSectionMainActivity activity = open("2001", 1);

        // An ordinary user's title holds only the section name; the administrator's also shows 编辑.
        assertEquals("教师认证|", title(activity));
        // At level 1 the top button offers to apply, where an administrator's sends notices.
        assertEquals("申请认证", ((TextView) activity.findViewById(R.id.auth_notice_top_tv)).getText().toString());
        // The failure tip stays hidden while requests succeed.
        assertEquals(View.GONE, activity.noticeTipTv.getVisibility());
        // The expected time goes through the same TimeFormat.formatTime, so the check holds in any
        // time zone.
        assertEquals("教师认证须知|" + TimeFormat.formatTime(1765843200000L) + "|",
                Await.texts(activity.headerAdapter.getView(0, null, activity.listView)));
        // A first page of 10 entries leaves hasMore true and the footer offering more; the next
        // load adds only 1, making 11, sets hasMore false and clears the footer.
        assertEquals(10, activity.listAdapter.getCount());
        assertEquals("李四|" + TimeFormat.formatTime(1765839600000L) + "|", Await.texts(entry(activity, 0)));
        assertEquals(R.drawable.auth_success, flag(entry(activity, 0)));
        assertEquals(R.drawable.auth_fail, flag(entry(activity, 1)));
        assertTrue(activity.hasMore);
        assertEquals("加载更多|", footer(activity.listView));

        activity.onLoadMore();
        Await.until(() -> activity.listAdapter.getCount() == 11);
        assertEquals("认证申请11", ((AuthInfo) activity.listAdapter.getItem(10)).getSubject());
        assertFalse(activity.hasMore);
        assertEquals("", footer(activity.listView));

        // Refresh reloads from the start and replaces the list rather than appending, so the count
        // falls back to 10 and paging is offered again.
        activity.onRefresh();
        Await.until(() -> activity.listAdapter.getCount() == 10);
        assertTrue(activity.hasMore);
        assertEquals("加载更多|", footer(activity.listView));
    }

    @Test
    public void entryRowRecycledToAUserWithoutAvatarDropsTheLastImage() {
        AuthSectionMainActivity activity = open("2001", 1);
        // The avatar view is auth_post_iv; the shared check reuses a row for a user without an
        // avatar.
        assertRecycledRowDropsTheAvatar(activity.listAdapter, activity.listView, R.id.auth_post_iv);
    }

    @Test
    public void entriesAndNoticesOpenTheirPosts() {
        AuthSectionMainActivity activity = open("2001", 1);

        entry(activity, 0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // PostJumper joins the base address and the formatted post_url string, so entry 201 opens
        // qsjz?action=post_wap/post_info&post_id=201.
        assertEquals(server.baseUrl() + "qsjz?action=post_wap/post_info&post_id=201", view.getDataString());

        activity.headerAdapter.getView(0, null, activity.listView).performClick();
        assertEquals(server.baseUrl() + "qsjz?action=post_wap/post_info&post_id=101",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void applicationAppearsUnderReviewAndGreysTheApplyButton() {
        AuthSectionMainActivity activity = open("2001", 1);
        View apply = activity.findViewById(R.id.auth_notice_top_tv);
        assertTrue(apply.isEnabled());

        apply.performClick();
        // Text of only a space is refused like empty text: a toast appears and nothing is sent.
        answerInput(" ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        apply.performClick();
        answerInput("我是在职教师");
        // The list reloads with the new application first while keeping 10 rows, so the wait needs
        // both conditions.
        Await.until(() -> activity.listAdapter.getCount() == 10
                && "我是在职教师".equals(((AuthInfo) activity.listAdapter.getItem(0)).getSubject()));
        // The new entry shows the auth_ing flag, the apply button is disabled and the notices are
        // left as they were.
        assertEquals(R.drawable.auth_ing, flag(entry(activity, 0)));
        assertFalse(apply.isEnabled());
        assertEquals(1, activity.headerAdapter.getCount());
    }

    @Test
    public void administratorSendsNoticesAndEditsTheSection() {
        // Level 0 passes AuthUtil.isAuthAdmin, so this user sees 编辑 in the title and sends notices
        // instead of applying.
        AuthSectionMainActivity activity = open("1001", 0);
        assertEquals("教师认证|编辑|", title(activity));
        View send = activity.findViewById(R.id.auth_notice_top_tv);

        send.performClick();
        answerInput("本周五截止申请");
        // The new notice becomes the first of the two notices.
        Await.until(() -> activity.headerAdapter.getCount() == 2);
        assertEquals("本周五截止申请", ((AuthInfo) activity.headerAdapter.getItem(0)).getSubject());
        // Row 0 is rendered before the check; AuthUtil.isAuthCheckDisabled is true for level 0, so
        // the send button stays enabled.
        entry(activity, 0);
        assertTrue(send.isEnabled());

        activity.findViewById(R.id.authentication_tv).performClick();
        answerInput("中小学在职教师的认证");
        // The edit finishes on another thread, so the section list is fetched again until the
        // first channel's desc shows the new text.
        Await.until(() -> "中小学在职教师的认证".equals(
                ApiClient.getApi().getAuthPinDao(null, 0, 10).toBlocking().single().getList().get(0).getDesc()));
    }

    @Test
    public void failedRequestsEndTheLoadingAndSayWhy() {
        // Stopping the server first makes every request the screen sends fail.
        server.stop();

        AuthSectionMainActivity activity = open("2001", 1);

        // The failure tip and the footer both show the same failure text, and the entry list stays
        // empty.
        assertEquals(View.VISIBLE, activity.noticeTipTv.getVisibility());
        assertEquals("加载失败，请稍后再试", activity.noticeTipTv.getText().toString());
        assertEquals(0, activity.listAdapter.getCount());
        assertEquals("加载失败，请稍后再试|", footer(activity.listView));
    }
}
