/*
 * Handles a tap on a conversation row: it removes the row's unread count from the user's total,
 * hides the row's badge, opens FriendMsgActivity for that contact and posts a DynamicInfoEvent.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.util.user.UserManager;

import org.greenrobot.eventbus.EventBus;

class FriendItemClickListener implements View.OnClickListener {
    final FriendAdapter adapter;
    final ChatMsgEntity entity;
    final FriendAdapter.FriendViewHolder holder;

    FriendItemClickListener(FriendAdapter adapter, ChatMsgEntity entity, FriendAdapter.FriendViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (entity != null) {
            // The total drops by the row's count, so 7 minus 3 gives 4; rows with no unread
            // messages leave it as it is.
            if (entity.getMsg_new() >0){
                UserManager.getInstance().setUnreadMsgCount(UserManager.getInstance().getUnreadMsgCount() - entity.getMsg_new());
            }
            holder.newMsgTv.setVisibility(View.GONE);
            Intent intent = new Intent();
            // FriendMsgActivity receives the contact's uid, name and tx_id as extras.
            intent.putExtra("uid", entity.getUid());
            intent.putExtra("name", entity.getName());
            intent.putExtra("tx_id", entity.getTx_id());
            intent.setClass(v.getContext(), FriendMsgActivity.class);
            v.getContext().startActivity(intent);

            EventBus.getDefault().post(new DynamicInfoEvent());
        }
    }
}
