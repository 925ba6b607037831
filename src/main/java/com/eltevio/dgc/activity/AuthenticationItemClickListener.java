package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eltevio.dgc.entity.AuthenticationEntity;

/**
 * A list item click opens the row's section through the row's own click listener; header and
 * footer rows hold no channel and do nothing.
 */
class AuthenticationItemClickListener implements AdapterView.OnItemClickListener {
    final AuthenticationActivity activity;

    AuthenticationItemClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getItemAtPosition(position) instanceof AuthenticationEntity) {
            view.performClick();
        }
    }
}
