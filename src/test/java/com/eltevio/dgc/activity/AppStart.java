/*
 * Points api_base_url at a StandInServer and saves a login whose uid and level come from the uid
 * and level system properties, by default 2001 and 1. It opens AuthenticationActivity, waits for
 * its loading dialog to close and prints the title texts and each channel. It then clicks the
 * first channel row, builds AuthSectionMainActivity from the intent that click started, and prints
 * the section's notices from headerAdapter and its entries from listAdapter before stopping the
 * server.
 */
package com.eltevio.dgc.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltevio.dgc.Await;
import com.eltevio.dgc.entity.AuthInfo;
import com.eltevio.dgc.entity.AuthenticationEntity;
import com.eltevio.dgc.util.user.UserManager;

import ibuger.qsjz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Starts the stand-in server and the app as its launcher does, with a seed user logged in, and
 * prints what the screens list. It asserts nothing; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0);
        System.setProperty("api_base_url", server.baseUrl());
        // Integer.getInteger reads the level property as a number; -Dlevel=0 gives a level that
        // AuthUtil.isAuthAdmin treats as an administrator, as -2 would.
        UserManager.getInstance().saveLogin(System.getProperty("uid", "2001"), Integer.getInteger("level", 1), "session", "udid");

        AuthenticationActivity channels = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Requests finish on their own threads, so the main looper is run until the dialog closes
        // instead of printing an empty list.
        Await.until(() -> !channels.loadingDialog.isShowing());
        // Await.texts joins the visible texts under the title layout, each followed by "|".
        System.out.println("== " + Await.texts(channels.findViewById(R.id.custom_title_layout)) + " channels:");
        for (int i = 0; i < channels.listAdapter.getCount(); i++) {
            AuthenticationEntity kind = (AuthenticationEntity) channels.listAdapter.getItem(i);
            System.out.println(kind.getBbs_kind() + "  (" + kind.getDesc() + ")");
        }

        // Builds row 0 with no view to recycle and clicks it, so this run needs at least one
        // channel in the server's list.
        channels.listAdapter.getView(0, null, channels.listView).performClick();
        // Robolectric records the started intent instead of opening the screen, so it is taken
        // here and used to build the next activity.
        Intent open = shadowOf(channels).getNextStartedActivity();
        // The same intent carries the section's extras, such as bbs_kind, into
        // AuthSectionMainActivity.
        AuthSectionMainActivity section = Robolectric.buildActivity(AuthSectionMainActivity.class, open).setup().get();
        // The section screen loads on its own, so this waits for its dialog too before reading
        // either adapter.
        Await.until(() -> !section.loadingDialog.isShowing());
        System.out.println("== Section " + open.getStringExtra("bbs_kind") + ", notices:");
        for (int i = 0; i < section.headerAdapter.getCount(); i++) {
            // headerAdapter holds the notices shown above the entries; each item is an AuthInfo.
            AuthInfo notice = (AuthInfo) section.headerAdapter.getItem(i);
            System.out.println(notice.getSubject() + "  " + notice.getUser_name());
        }
        System.out.println("== Entries:");
        for (int i = 0; i < section.listAdapter.getCount(); i++) {
            AuthInfo entry = (AuthInfo) section.listAdapter.getItem(i);
            System.out.println(entry.getUser_name() + "  " + entry.getSubject() + "  status " + entry.getAuth_status());
        }
        server.stop();
    }
}
