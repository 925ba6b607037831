/*
 * Opens the row user's personal page when the avatar is tapped.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.ChatMsgEntity;

/**
 * Opens PersonalMainActivity for the row's user, passing the uid as the "user_id" extra.
 */
class AvatarClickListener implements View.OnClickListener {
    final FriendAdapter adapter;
    final ChatMsgEntity entity;

    AvatarClickListener(FriendAdapter adapter, ChatMsgEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        // Starts the activity from the adapter's context. PersonalMainActivity reads the same
        // "user_id" key to set its title.
        intent.setClass(adapter.context, PersonalMainActivity.class);
        adapter.context.startActivity(intent);
    }
}
