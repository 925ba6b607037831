package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.activity.message.custom.LinkSpan;
import com.eltevio.dgc.entity.SystemInfo;

import ibuger.util.TimeFormat;
import ibuger.qsjz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @brief 动态消息的adapter
 */

public class SystemMessageAdapter extends BaseAdapter {

    private Context context;
    private List<SystemInfo> items;

    public SystemMessageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null or empty list adds nothing, but the adapter still notifies so the list redraws.
     */
    public void appendItems(List<SystemInfo> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the adapter empty.
     */
    public void replaceItems(List<SystemInfo> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemInfo item = items.get(position);
        SystemMessageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_dynamic_item, parent, false);
            holder = new SystemMessageHolder();
            holder.timeTv = (TextView) convertView.findViewById(R.id.message_time_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.message_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (SystemMessageHolder) convertView.getTag();
        }

        // create_time_i is in seconds. Multiplying by 1000L gives milliseconds as a long, so
        // 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
        holder.timeTv.setText(TimeFormat.formatTime(item.getCreate_time_i() * 1000L));

        // Each pattern matches one bracketed tag whose body holds no '[' or ']', for example
        // "[post:12:Title]".
        Pattern postPattern = Pattern.compile("\\[(post:)([^\\[\\]]*)\\]");
        Pattern userPattern = Pattern.compile("\\[(user:)([^\\[\\]]*)\\]");
        Pattern currencyPattern = Pattern.compile("\\[(currency:)([^\\[\\]]*)\\]");

        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getContent());
        //判断后台传过来的是否为动态id，是则设置链接文字
        linkTags(spannableString, postPattern, "post");
        linkTags(spannableString, userPattern, "user");
        //支持过币的交易记录
        linkTags(spannableString, currencyPattern, "currency");
        holder.contentTv.setText(spannableString);

        // LinkMovementMethod is what lets the LinkSpans receive taps. The transparent highlight
        // hides the pressed-state colour.
        holder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentTv.setHighlightColor(Color.TRANSPARENT);
        return convertView;
    }

    /**
     * Replaces each tag of one kind by its own link text and makes that text a LinkSpan of the
     * tag's kind and id. The text is inserted as it is, and the spans already set move with the
     * text around them, so tags may come in any order and number.
     */
    private static void linkTags(SpannableStringBuilder text, Pattern pattern, String kind) {
        Matcher matcher = pattern.matcher(text);
        int from = 0;
        while (matcher.find(from)) {
            String key = matcher.group();
            int linkStart = matcher.start();
            // The id is the text between the first and last ':', and the link text runs from
            // after the last ':' to before ']'. "[post:12:Title]" gives id "12" and text "Title".
            // For currency tags, the id is only the one character just before the last ':'.
            // "[currency:7:10 coins]" gives id "7" and text "10 coins".
            String linkType = kind.equals("currency") ? key.substring(key.lastIndexOf(":") - 1, key.lastIndexOf(":"))
                    : key.substring(key.indexOf(":") + 1, key.lastIndexOf(":"));
            String linkText = key.substring(key.lastIndexOf(":") + 1, key.length() - 1);
            text.replace(linkStart, matcher.end(), linkText);
            text.setSpan(new LinkSpan(linkType, kind), linkStart, linkStart + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = linkStart + linkText.length();
        }
    }

    public class SystemMessageHolder {
        TextView timeTv;
        TextView contentTv;
    }
}
