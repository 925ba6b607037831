package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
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

        String messageInfo = item.getContent();
        String linkType = null;
        String linkText = null;
        int linkStart = 0;

        String userLinkType = null;
        String userLinkText = null;
        int userLinkStart = 0;

        //支持过币的交易记录
        String currencyLinkType = null;
        String currencyLinkText = null;
        int currencyLinkStart = 0;

        // Each pattern matches one bracketed tag whose body holds no '[' or ']', for example
        // "[post:12:Title]".
        Pattern postPattern = Pattern.compile("\\[(post:)([^\\[\\]]*)\\]");
        Pattern userPattern = Pattern.compile("\\[(user:)([^\\[\\]]*)\\]");
        Pattern currencyPattern = Pattern.compile("\\[(currency:)([^\\[\\]]*)\\]");

        Matcher postMatcher = postPattern.matcher(messageInfo);
        if (postMatcher != null && postMatcher.find()) {
            String key = postMatcher.group();
            // The type is the text between the first and last ':', and the link text runs from
            // after the last ':' to before ']'. "[post:12:Title]" gives type "12" and text
            // "Title".
            linkType = key.substring(key.indexOf(":") + 1, key.lastIndexOf(":"));
            linkText = key.substring(key.lastIndexOf(":") + 1, key.length() - 1);
            // The start index is taken before replacing, so after the swap it points at the first
            // character of linkText. replaceAll swaps every post tag for the first tag's text, but
            // only the first one gets a span.
            linkStart = messageInfo.indexOf(key);
            messageInfo = messageInfo.replaceAll("\\[(post:)([^\\[\\]]*)\\]", linkText);
        }
        // This matcher runs on text where post tags are already replaced, so userLinkStart is an
        // index into that text.
        Matcher matcher = userPattern.matcher(messageInfo);
        if (matcher != null && matcher.find()) {
            String key = matcher.group();
            userLinkType = key.substring(key.indexOf(":") + 1, key.lastIndexOf(":"));
            userLinkText = key.substring(key.lastIndexOf(":") + 1, key.length() - 1);
            userLinkStart = messageInfo.indexOf(key);
            messageInfo = messageInfo.replaceAll("\\[(user:)([^\\[\\]]*)\\]", userLinkText);
        }
        Matcher currencyMatcher = currencyPattern.matcher(messageInfo);
        if (currencyMatcher != null && currencyMatcher.find()) {
            String key = currencyMatcher.group();
            // For currency tags, the type is only the one character just before the last ':'.
            // "[currency:7:10 coins]" gives type "7" and text "10 coins".
            currencyLinkType = key.substring(key.lastIndexOf(":") - 1, key.lastIndexOf(":"));
            currencyLinkText = key.substring(key.lastIndexOf(":") + 1, key.length() - 1);
            currencyLinkStart = messageInfo.indexOf(key);
            messageInfo = messageInfo.replaceAll("\\[(currency:)([^\\[\\]]*)\\]", currencyLinkText);
        }

        SpannableString spannableString = new SpannableString(messageInfo);
        //判断后台传过来的是否为动态id，是则设置链接文字
        if (linkType != null) {
            // Each span covers exactly the inserted link text: start to start + length.
            spannableString.setSpan(new LinkSpan(linkType, "post"), linkStart, linkStart + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userLinkType != null) {
            spannableString.setSpan(new LinkSpan(userLinkType, "user"), userLinkStart, userLinkStart + userLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (currencyLinkType != null) {
            spannableString.setSpan(new LinkSpan(currencyLinkType, "currency"), currencyLinkStart, currencyLinkStart + currencyLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.contentTv.setText(spannableString);

        // LinkMovementMethod is what lets the LinkSpans receive taps. The transparent highlight
        // hides the pressed-state colour.
        holder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentTv.setHighlightColor(Color.TRANSPARENT);
        return convertView;
    }

    public class SystemMessageHolder {
        TextView timeTv;
        TextView contentTv;
    }
}
