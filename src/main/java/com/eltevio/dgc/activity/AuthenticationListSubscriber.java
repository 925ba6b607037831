package com.eltevio.dgc.activity;

import com.eltevio.dgc.entity.AuthenticationApi;

import rx.Subscriber;

/**
 * Puts the channels into the list; on a refused answer or an error the list shows why, until the
 * next good answer clears it.
 */
class AuthenticationListSubscriber extends Subscriber<AuthenticationApi> {
    final AuthenticationActivity activity;

    AuthenticationListSubscriber(AuthenticationActivity activity) {
        this.activity = activity;
    }

    private void finish() {
        activity.listView.stopRefresh();
        activity.loadingDialog.hideLoading();
    }

    @Override
    public void onNext(AuthenticationApi api) {
        activity.listAdapter.setItems(api.getList());
        activity.listView.setDataError(api.isRet() ? "" : api.getMsg());
        finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.listView.setDataError("" + e.getMessage());
        finish();
    }

    @Override
    public void onCompleted() {
    }
}
