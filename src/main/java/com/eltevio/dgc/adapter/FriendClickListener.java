/*
 * Opens the profile of the chat contact behind a tapped avatar in FriendAdapter, passing the
 * contact's uid as the user_id extra and starting PersonalMainActivity through the adapter's
 * context.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.ChatMsgEntity;

class FriendClickListener implements View.OnClickListener {

	final FriendAdapter adapter;
	final ChatMsgEntity entity;

	FriendClickListener(FriendAdapter adapter, ChatMsgEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("user_id", entity.getUid());
		intent.setClass(adapter.context, PersonalMainActivity.class);
		adapter.context.startActivity(intent);
	}
	
}
