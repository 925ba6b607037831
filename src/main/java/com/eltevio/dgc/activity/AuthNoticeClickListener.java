/*
 * Turns a tap on a TextView into a prompt titled with that view's own text. The typed text is
 * posted into the activity's kindId, and the answer is handled by SectionChangeSubscriber, which
 * the edit listener also uses. Success goes out as an EventBus event rather than a direct reload,
 * so whatever subscribes to AuthSectionMainEvent decides how the section refreshes.
 */
package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.event.AuthSectionMainEvent;
import com.eltevio.dgc.util.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Sends a notice (administrators) or an application (others): the text typed is posted into this
 * section's kind, and the section reloads on success.
 */
class AuthNoticeClickListener implements View.OnClickListener {
    final AuthSectionMainActivity activity;

    AuthNoticeClickListener(AuthSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, or the cast fails. The typed text is passed twice,
        // in the second and third arguments.
        activity.showInput(((TextView) v).getText().toString(), text ->
                ApiClient.getIbgApi().newPost(UserManager.getInstance().getUid(), text, text, activity.kindId,
                        null, null, null, null, null, null, 0, null, null, null, null, 0)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new SectionChangeSubscriber<>(activity)));
    }

    /**
     * Posts an AuthSectionMainEvent when the server accepted the change, else shows why not.
     */
    static class SectionChangeSubscriber<T extends ResultApi> extends Subscriber<T> {
        /**
         * Used only to show toasts; a success does not touch the activity at all.
         */
        final AuthSectionMainActivity activity;

        SectionChangeSubscriber(AuthSectionMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(T result) {
            if (result.isRet()) {
                // Posted on the default bus, so it reaches every registered receiver of
                // AuthSectionMainEvent, not just this activity.
                EventBus.getDefault().post(new AuthSectionMainEvent());
            } else {
                activity.showToast(result.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            activity.showToast("" + e.getMessage());
        }

        @Override
        public void onCompleted() {
        }
    }
}
