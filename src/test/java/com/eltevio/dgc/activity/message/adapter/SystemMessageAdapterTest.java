/*
 * Checks that SystemMessageAdapter turns tags of the form [kind:id:text] in a message into
 * clickable LinkSpan runs that show only the text part. Post and user tags open a page, while
 * currency tags open nothing. The first test traces one message fully, including its time and link
 * color. linked binds any content and packs the shown text and each link's target into one string.
 * This lets the second test cover tag order, repeated tags and characters that are special in
 * regex replacement.
 */
package com.eltevio.dgc.activity.message.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.activity.message.custom.LinkSpan;
import com.eltevio.dgc.entity.SystemInfo;
import com.google.gson.Gson;

import ibuger.qsjz.R;
import ibuger.util.TimeFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageAdapterTest {

    @Test
    public void tagsBecomeLinksThatOpenThePostAndTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemMessageAdapter adapter = new SystemMessageAdapter(activity);
        adapter.replaceItems(Collections.singletonList(new Gson().fromJson(
                "{content:'李四赞了[post:88:你的文章]，[user:2002:李四]送你[currency:7:10个币]',create_time_i:1765839600}", SystemInfo.class)));

        android.view.View row = adapter.getView(0, null, new ListView(activity));
        TextView content = row.findViewById(R.id.message_content_tv);
        Spanned text = (Spanned) content.getText();
        assertEquals(TimeFormat.formatTime(1765839600000L), ((TextView) row.findViewById(R.id.message_time_tv)).getText().toString());
        // Only each tag's text part stays in the shown string, so the span offsets below index
        // into this shorter text.
        assertEquals("李四赞了你的文章，李四送你10个币", text.toString());

        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(3, links.length);
        assertEquals("你的文章", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("李四", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        assertEquals("10个币", text.subSequence(text.getSpanStart(links[2]), text.getSpanEnd(links[2])).toString());
        TextPaint paint = new TextPaint();
        links[0].updateDrawState(paint);
        // Link text is drawn in the theme color.
        assertEquals(activity.getResources().getColor(R.color.oc_theme_color), paint.getColor());

        links[0].onClick(content);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, post.getAction());
        // A post tag opens the post's web page through an ACTION_VIEW intent built on the API base
        // URL.
        assertEquals(ApiClient.getBaseUrl() + "qsjz?action=post_wap/post_info&post_id=88", post.getDataString());
        links[1].onClick(content);
        assertEquals("2002", shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
        links[2].onClick(content);
        // The currency link starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Binds one message and describes each link in text order as "text>target", the target being
     * what its tap opens: "post 88", "user 2002", or "-" for nothing.
     */
    private static String linked(Activity activity, String content) {
        SystemMessageAdapter adapter = new SystemMessageAdapter(activity);
        Gson gson = new Gson();
        adapter.replaceItems(Collections.singletonList(
                gson.fromJson(gson.toJsonTree(Collections.singletonMap("content", content)), SystemInfo.class)));
        TextView view = adapter.getView(0, null, new ListView(activity)).findViewById(R.id.message_content_tv);
        Spanned text = (Spanned) view.getText();
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        // getSpans does not promise an order, so links are sorted by start offset to list them as
        // they read.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        StringBuilder shown = new StringBuilder(text.toString());
        for (LinkSpan link : links) {
            link.onClick(view);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // A post target comes from the data URI's post_id, a user target from the user_id
            // extra, and no started activity gives "-".
            shown.append('|').append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link))).append('>')
                    .append(opened == null ? "-" : opened.getData() != null
                            ? "post " + opened.getData().getQueryParameter("post_id") : "user " + opened.getStringExtra("user_id"));
        }
        return shown.toString();
    }

    @Test
    public void everyTagInAnyOrderLinksItsOwnTextAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A user tag can come first, and ids need not be numeric.
        assertEquals("Theo replied to your post Rainy lanes|Theo>user u77|Rainy lanes>post 5120",
                linked(activity, "[user:u77:Theo] replied to your post [post:5120:Rainy lanes]"));
        assertEquals("Ada and Ben followed you|Ada>user u61|Ben>user u62",
                linked(activity, "[user:u61:Ada] and [user:u62:Ben] followed you"));
        // A dollar sign and a backslash, both special in Java regex replacement strings, must
        // appear unchanged in the shown text.
        assertEquals("Save $5 on tea \\1|Save $5 on tea>post 88|\\1>post 89",
                linked(activity, "[post:88:Save $5 on tea] [post:89:\\1]"));
        // Adjacent tags with no text between them still give separate links.
        assertEquals("10个币Theo|10个币>-|Theo>user u7",
                linked(activity, "[currency:7:10个币][user:u7:Theo]"));
    }
}
