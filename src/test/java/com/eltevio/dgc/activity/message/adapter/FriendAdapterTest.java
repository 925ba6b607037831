/*
 * Exercises FriendAdapter under Robolectric with three chat rows built from JSON in setUp,
 * carrying unread counts 2, 0 and 1. The helper row binds a fresh view on each call. The tests
 * check the shown texts, the unread total and the event posted on a row tap, avatar navigation,
 * and avatar recycling. They also check swipe-to-delete, whose open rows are reported by
 * getOpenItems and allChecked. The test instance registers on the default EventBus only during the
 * tap test, counting DynamicInfoEvent posts in dynamicEvents.
 */
package com.eltevio.dgc.activity.message.adapter;

import static com.eltevio.dgc.adapter.AdaptersTest.assertRecycledRowDropsTheAvatar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.eltevio.dgc.Await;
import com.eltevio.dgc.activity.message.swipe.SwipeLayout;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.util.user.UserManager;
import com.google.gson.Gson;

import ibuger.qsjz.R;
import ibuger.util.TimeFormat;

import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendAdapterTest {
    private Activity activity;
    private ListView list;
    private FriendAdapter adapter;
    private int dynamicEvents;

    @Subscribe
    public void onEvent(DynamicInfoEvent event) {
        dynamicEvents++;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        adapter = new FriendAdapter(activity);
        Gson gson = new Gson();
        adapter.replaceItems(Arrays.asList(
                gson.fromJson("{uid:'2002',name:'李四',tx_id:'0',msg:'',xid:5,xlen:3,msg_new:2,time:1765839600}", ChatMsgEntity.class),
                gson.fromJson("{uid:'2003',name:'王五',tx_id:'0',msg:'看[img:12]这张',msg_new:0,time:1765839600}", ChatMsgEntity.class),
                gson.fromJson("{uid:'2004',name:'赵六',tx_id:'0',msg:'你好',xid:5,msg_new:1,time:1765839600}", ChatMsgEntity.class)));
    }

    private View row(int position) {
        return adapter.getView(position, null, list);
    }

    @Test
    public void rowsShowVoiceImageAndTextMessagesWithBadges() {
        // The JSON gives time in seconds while the check formats milliseconds, so 1765839600 s
        // becomes 1765839600000 ms.
        String time = TimeFormat.formatTime(1765839600000L);
        assertEquals("李四|[语音]|" + time + "|2|", Await.texts(row(0)));
        // The image tag is replaced by a label while the text around it stays, and a zero unread
        // count shows no badge.
        assertEquals("王五|看[图片]这张|" + time + "|", Await.texts(row(1)));
        // Row 2 also carries an xid yet shows its text, so xid alone does not select the voice
        // label.
        assertEquals("赵六|你好|" + time + "|1|", Await.texts(row(2)));
    }

    @Test
    public void rowTapLowersTheUnreadTotalAndOpensTheChat() {
        // Starting from a total of 5, tapping row 0 with 2 unread must leave 3, hide its badge and
        // post exactly one DynamicInfoEvent.
        UserManager.getInstance().setUnreadMsgCount(5);
        EventBus.getDefault().register(this);
        View row = row(0);

        row.performClick();

        assertEquals(3, UserManager.getInstance().getUnreadMsgCount());
        assertEquals(View.GONE, row.findViewById(R.id.msg_new).getVisibility());
        assertEquals(1, dynamicEvents);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("2002", chat.getStringExtra("uid"));
        assertEquals("0", chat.getStringExtra("tx_id"));
        // Launching the chat from the started intent checks that its extras are enough for
        // FriendMsgActivity to show the friend's name.
        FriendMsgActivity opened = Robolectric.buildActivity(FriendMsgActivity.class, chat).setup().get();
        assertEquals("李四|", Await.texts(opened.getWindow().getDecorView().findViewById(android.R.id.content)));

        // Row 1 has no unread messages, so tapping it leaves the total at 3.
        row(1).performClick();
        assertEquals(3, UserManager.getInstance().getUnreadMsgCount());
        // Unregistering keeps this instance from counting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void rowRecycledToAUserWithoutAvatarDropsTheLastImage() {
        Gson gson = new Gson();
        // Row 0 has avatar id 31 and row 1 has 0, matching the helper's expectation of a user with
        // an avatar and one without.
        adapter.replaceItems(Arrays.asList(gson.fromJson("{uid:'2002',name:'李四',tx_id:'31',msg:''}", ChatMsgEntity.class),
                gson.fromJson("{uid:'2003',name:'王五',tx_id:'0',msg:''}", ChatMsgEntity.class)));
        assertRecycledRowDropsTheAvatar(adapter, list, R.id.imageView_item);
    }

    @Test
    public void avatarTapOpensTheUserPage() {
        row(1).findViewById(R.id.imageView_item).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eltevio.dgc.activity.PersonalMainActivity", intent.getComponent().getClassName());
        assertEquals("2003", intent.getStringExtra("user_id"));
    }

    @Test
    public void swipeOpensOneRowAndItsDeleteButtonClosesIt() {
        View first = row(0);
        View second = row(1);
        // The row needs a parent and a measured 480-pixel width before touches can slide it; with
        // nothing open, getOpenItems reports a single -1.
        new FrameLayout(activity).addView(first);
        first.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        first.layout(0, 0, 480, first.getMeasuredHeight());
        assertEquals(Collections.singletonList(-1), adapter.getOpenItems());
        assertFalse(adapter.allChecked());

        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 400 to 200 over 150 ms opens the row, making 0 the open item and
        // sliding the content child left.
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300, 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 200, 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 200, 10, 0));
        assertEquals(Collections.singletonList(0), adapter.getOpenItems());
        assertTrue(adapter.allChecked());
        assertTrue(((ViewGroup) first).getChildAt(1).getTranslationX() < 0);
        // deleteChecked closes the open row, setting the open item back to -1 and the content's
        // translation to 0.
        adapter.deleteChecked();
        assertEquals(Collections.singletonList(-1), adapter.getOpenItems());
        assertEquals(0, ((ViewGroup) first).getChildAt(1).getTranslationX(), 0);

        ((SwipeLayout) second).open();
        assertEquals(Collections.singletonList(1), adapter.getOpenItems());
        second.findViewById(R.id.delete_ll).performClick();
        assertEquals(Collections.singletonList(-1), adapter.getOpenItems());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("1:"));
    }

    /**
     * A down and up at the same x with no move between them, so the row sees a tap rather than a
     * swipe.
     */
    private static void tap(View row, float x) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void tapOverTheDeleteButtonOpensTheChatUntilTheRowIsSwipedOpen() {
        View row = row(0);
        // Setting the row as content view gives it a real width through layout, so the tap can
        // land 10 px inside the right edge where the delete button sits.
        activity.setContentView(row);
        Await.until(() -> row.getWidth() > 0);
        float overDelete = row.getWidth() - 10;

        // While the row is closed, the tap over the delete button's place opens the chat and shows
        // no toast.
        tap(row, overDelete);
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("2002", shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
        assertNull(ShadowToast.getLatestToast());

        ((SwipeLayout) row).open();
        tap(row, overDelete);
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("0:"));
        assertEquals(Collections.singletonList(-1), adapter.getOpenItems());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
