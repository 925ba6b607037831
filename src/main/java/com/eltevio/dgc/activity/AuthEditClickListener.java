/*
 * Opens a prompt for a new section description. The typed text, together with the activity's
 * kindId and bbsKind, is sent as a channel edit. The answer is handled by the shared
 * SectionChangeSubscriber.
 */
package com.eltevio.dgc.activity;

import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.util.user.UserManager;

import ibuger.qsjz.R;

/**
 * Edits the section's description (administrators); the section reloads on success.
 */
class AuthEditClickListener implements View.OnClickListener {
    final AuthSectionMainActivity activity;

    AuthEditClickListener(AuthSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Blank input never reaches here because showInput stops it. On success,
        // SectionChangeSubscriber posts AuthSectionMainEvent instead of touching the list
        // directly.
        activity.showInput(activity.getString(R.string.oc_auth_edit), desc ->
                ApiClient.getIbgApi().editHuashuoChannel(activity.kindId, UserManager.getInstance().getUid(), activity.bbsKind,
                        desc, null, false, null, null, null, 128, null, null, null, 0)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new AuthNoticeClickListener.SectionChangeSubscriber<>(activity)));
    }
}
