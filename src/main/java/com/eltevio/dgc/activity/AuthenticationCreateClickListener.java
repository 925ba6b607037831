package com.eltevio.dgc.activity;

import android.view.View;

/**
 * The create button first asks the server whether another channel may be created.
 */
class AuthenticationCreateClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    AuthenticationCreateClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAdminList();
    }
}
