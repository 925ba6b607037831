/*
 * Handles the answer to the check of whether another channel may be created. A refused answer
 * becomes a toast. An accepted one opens a text prompt, and the typed name drives a second request
 * whose result either refreshes the activity's list or shows the server's message.
 */
package com.eltevio.dgc.activity;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.util.user.UserManager;

import ibuger.qsjz.R;
import rx.Subscriber;

/**
 * When the server allows another channel, asks its name and creates it with k_status 128, then
 * refreshes the list; otherwise shows the server's message.
 */
class AdminListSubscriber extends Subscriber<NetRequestResult> {
    final AuthenticationActivity activity;

    AdminListSubscriber(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NetRequestResult result) {
        if (!result.isRet()) {
            activity.showToast(result.getMsg());
            return;
        }
        // The nested request reports its failures to this subscriber's onError, so both requests
        // show errors the same way. showInput has already refused empty or blank names, so no
        // request is sent for them.
        activity.showInput(activity.getString(R.string.oc_authentication_creat_text), name ->
                ApiClient.getIbgApi().createHuashuoChannel(activity.getString(R.string.ibg_kind),
                        UserManager.getInstance().getUid(), name, "", null, 128, null, null, null, null, null, null, 0)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(created -> {
                            if (created.isRet()) {
                                activity.onRefresh();
                            } else {
                                activity.showToast(created.getMsg());
                            }
                        }, this::onError));
    }

    @Override
    public void onError(Throwable e) {
        // The empty-string concatenation turns a null message into the text "null" rather than
        // passing null to the toast.
        activity.showToast("" + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
