package com.eltevio.dgc.activity.message.custom;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.util.PostJumper;
import com.eltevio.dgc.util.ThemeResources;

/**
 * A link in a system message, in the theme colour: "post" opens the post with that id, "user"
 * opens that user's page; "currency" is drawn as a link only, as no screen shows it.
 */
public class LinkSpan extends ClickableSpan {
    private final String id;
    private final String kind;

    public LinkSpan(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ThemeResources.getColor("oc_theme_color"));
    }

    @Override
    public void onClick(View widget) {
        if ("post".equals(kind)) {
            PostJumper.openPost(widget.getContext(), "", id);
        } else if ("user".equals(kind)) {
            Intent intent = new Intent(widget.getContext(), PersonalMainActivity.class);
            intent.putExtra("user_id", id);
            widget.getContext().startActivity(intent);
        }
    }
}
