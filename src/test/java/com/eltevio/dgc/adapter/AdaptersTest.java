/*
 * Binds several list adapters under Robolectric and checks what their rows show. The adapters are
 * ChannelClassAdapter with its selection colors, FriendAdapter and NearbyFriendAdapter with their
 * user rows and avatars, PostsSimpleAdapter with its counts and picture layout, and
 * ScrollTabsAdapter with its read dots. setUp builds a new activity and a ListView for each test,
 * used as the parent for getView. assertRecycledRowDropsTheAvatar is public static so
 * FriendAdapterTest can reuse it with its own adapter.
 */
package com.eltevio.dgc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.Await;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.ScrollTabsEntity;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.google.gson.Gson;

import ibuger.qsjz.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Gson gson = new Gson();
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
    }

    /**
     * Resolves a color resource so the expected colors follow the app's resources.
     */
    private int color(int resId) {
        return activity.getResources().getColor(resId);
    }

    @Test
    public void selectedChannelClassIsDrawnInTheThemeAndTheSelectionMoves() {
        List<ChannelClassInfo> channels = Arrays.asList(gson.fromJson("{class_name:'教育'}", ChannelClassInfo.class),
                gson.fromJson("{class_name:'医疗'}", ChannelClassInfo.class));
        ChannelClassAdapter adapter = new ChannelClassAdapter(activity, channels);
        // Selecting row 1 before binding draws it with a white background, the theme text color
        // and the common button selector behind its icon.
        adapter.setSelectedPosition(1);

        View selected = adapter.getView(1, null, list);
        assertEquals("医疗", ((TextView) selected.findViewById(R.id.class_channel_tv)).getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) selected.findViewById(R.id.class_channel_ly).getBackground()).getColor());
        assertEquals(color(R.color.oc_theme_color), ((TextView) selected.findViewById(R.id.class_channel_tv)).getCurrentTextColor());
        assertEquals(R.drawable.oc_common_btn_selector,
                shadowOf(selected.findViewById(R.id.class_channel_iv).getBackground()).getCreatedFromResId());

        // Moving the selection to 0 and rebinding row 1 into its old view must restore the
        // unselected colors, so a recycled view cannot keep the selected look.
        adapter.setSelectedPosition(0);
        View recycled = adapter.getView(1, selected, list);
        assertEquals(color(R.color.back_ground_channel), ((ColorDrawable) recycled.findViewById(R.id.class_channel_ly).getBackground()).getColor());
        assertEquals(color(R.color.oc_channel_class_item), ((TextView) recycled.findViewById(R.id.class_channel_tv)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) adapter.getView(0, null, list).findViewById(R.id.class_channel_ly).getBackground()).getColor());
    }

    /**
     * Binds the user row and taps its avatar: the user's page opens with the uid.
     */
    private void assertAvatarOpensUserPage(BaseAdapter adapter, String shown) {
        // Each user row shows the location icon behind friend_add_ico, and the avatar tap opens
        // the user page for uid 2002, the uid every caller puts in row 0.
        View row = adapter.getView(0, null, list);
        assertEquals(shown, Await.texts(row));
        assertEquals(R.drawable.oc_location_ico, shadowOf(row.findViewById(R.id.friend_add_ico).getBackground()).getCreatedFromResId());
        row.findViewById(R.id.imageView_item).performClick();
        assertEquals("2002", shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
    }

    /**
     * Binds row 0, a user with an avatar, shows an image in its avatar as a finished load would,
     * then binds the same view to row 1, a user without one: that image must go.
     */
    public static void assertRecycledRowDropsTheAvatar(BaseAdapter adapter, ViewGroup list, int avatarId) {
        View row = adapter.getView(0, null, list);
        ImageView avatar = row.findViewById(avatarId);
        // Setting a drawable directly models a load that finished after binding; assertNotSame
        // compares identity, so any other drawable, or none, passes.
        Drawable loaded = new ColorDrawable(Color.RED);
        avatar.setImageDrawable(loaded);
        // Row 1 is bound into row 0's view, as a ListView does when it recycles a row.
        adapter.getView(1, row, list);
        assertNotSame(loaded, avatar.getDrawable());
    }

    @Test
    public void friendAndNearbyRowsRecycledToAUserWithoutAvatarDropTheLastImage() {
        List<ChatMsgEntity> users = Arrays.asList(gson.fromJson("{uid:'2002',name:'李四',tx_id:'31'}", ChatMsgEntity.class),
                gson.fromJson("{uid:'2003',name:'王五',tx_id:'0'}", ChatMsgEntity.class));
        FriendAdapter friends = new FriendAdapter(activity);
        friends.setMessages(users);
        assertRecycledRowDropsTheAvatar(friends, list, R.id.imageView_item);
        NearbyFriendAdapter nearby = new NearbyFriendAdapter(activity);
        nearby.setMessages(users);
        assertRecycledRowDropsTheAvatar(nearby, list, R.id.imageView_item);
    }

    @Test
    public void friendsAndNearbyUsersShowTheirMessageAndOpenTheUserPage() {
        List<ChatMsgEntity> users = Collections.singletonList(
                gson.fromJson("{uid:'2002',name:'李四',tx_id:'0',msg:'在忙',msg_new:3}", ChatMsgEntity.class));
        FriendAdapter friends = new FriendAdapter(activity);
        friends.setMessages(users);
        // FriendAdapter shows the unread count 3 as a badge and NearbyFriendAdapter does not;
        // without a msg field the nearby row's message text is empty.
        assertAvatarOpensUserPage(friends, "李四|在忙|3|");

        NearbyFriendAdapter nearby = new NearbyFriendAdapter(activity);
        nearby.setMessages(users);
        assertAvatarOpensUserPage(nearby, "李四|在忙|");
        nearby.setMessages(Collections.singletonList(gson.fromJson("{uid:'2002',name:'李四'}", ChatMsgEntity.class)));
        assertAvatarOpensUserPage(nearby, "李四||");
    }

    /**
     * Each call builds a new adapter holding a single post, so no view state carries over between
     * cases.
     */
    private View post(String json) {
        PostsSimpleAdapter adapter = new PostsSimpleAdapter(activity);
        adapter.setPosts(Collections.singletonList(gson.fromJson(json, PostsSimpleInfo.class)));
        return adapter.getView(0, null, list);
    }

    /**
     * Returns the visibility of the single-picture view and of the two-picture block as "a,b",
     * using View's int constants.
     */
    private static String pictures(View post) {
        return post.findViewById(R.id.posts_item_simple_one_pic_iv1).getVisibility() + ","
                + post.findViewById(R.id.posts_item_simple_two_pic).getVisibility();
    }

    @Test
    public void postSummariesShowCountsAndOnlyPicturesOfAtLeast120() {
        // With a first image only 119 wide, one short of 120, neither picture view shows even
        // though it is 400 high; a missing praise_num shows as 0.
        View none = post("{subject:'无图',reply_num:'2',img_list:['a'],img_wh:{wa:'119',ha:'400'}}");
        assertEquals("无图|赞 0|评论 2|", Await.texts(none));
        assertEquals(View.GONE + "," + View.GONE, pictures(none));

        // Only the 120 × 120 image reaches the limit, so the single-picture view shows.
        View one = post("{subject:'一图',praise_num:'5',reply_num:'0',img_list:['a','b'],img_wh:{wa:'100',ha:'100',wb:'120',hb:'120'}}");
        assertEquals("一图|赞 5|评论 0|", Await.texts(one));
        assertEquals(View.VISIBLE + "," + View.GONE, pictures(one));

        // Three images at least 300 on every side switch to the two-picture block and hide the
        // single view.
        View two = post("{subject:'多图',reply_num:'1',img_list:['a','b','c'],img_wh:{wa:'300',ha:'300',wb:'800',hb:'600',wc:'500',hc:'500'}}");
        assertEquals(View.GONE + "," + View.VISIBLE, pictures(two));
    }

    @Test
    public void firstTwoTabsShowAndHideTheirReadDots() {
        ScrollTabsAdapter tabs = new ScrollTabsAdapter(activity, Arrays.asList(new ScrollTabsEntity("动态"), new ScrollTabsEntity("消息")));
        // Tab views are made once and kept: the dot setters below change these same views, and the
        // label text stays as it was.
        View first = tabs.getTabView(0);
        View second = tabs.getTabView(1);
        assertEquals("动态|", Await.texts(first));
        assertEquals(View.GONE, second.findViewById(R.id.tabs_read_dot_iv).getVisibility());

        tabs.setTab1DotVisible(true);
        tabs.setTab2DotVisible(true);
        assertEquals("动态|", Await.texts(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tabs_read_dot_iv).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tabs_read_dot_iv).getVisibility());
        tabs.setTab1DotVisible(false);
        assertEquals(View.GONE, first.findViewById(R.id.tabs_read_dot_iv).getVisibility());
    }
}
