package com.eltevio.dgc.activity;

import android.view.View;

import com.eltevio.dgc.entity.AuthInfoApi;

import ibuger.qsjz.R;
import rx.Subscriber;

/**
 * Puts the notices into the header list; the tip shows when there are none, with the server's
 * message when the answer was refused.
 */
class AuthNoticesSubscriber extends Subscriber<AuthInfoApi> {
    final AuthSectionMainActivity activity;

    AuthNoticesSubscriber(AuthSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AuthInfoApi api) {
        activity.headerAdapter.setItems(api.getList());
        if (activity.headerAdapter.getCount() == 0) {
            activity.noticeTipTv.setText(api.isRet() ? activity.getString(R.string.oc_auth_no_notice) : api.getMsg());
            activity.noticeTipTv.setVisibility(View.VISIBLE);
        } else {
            activity.noticeTipTv.setVisibility(View.GONE);
        }
        activity.noticeLoaded = true;
        activity.checkLoadFinished();
    }

    @Override
    public void onError(Throwable e) {
        onNext(AuthInfoApi.failed("" + e.getMessage()));
    }

    @Override
    public void onCompleted() {
    }
}
