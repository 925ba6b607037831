package com.eltevio.dgc.activity;

import com.eltevio.dgc.entity.AuthInfoApi;

import ibuger.qsjz.R;
import rx.Observable;
import rx.functions.Func1;

/**
 * A failed notices request ends as an empty, refused answer, so the notices still count as loaded
 * and the screen shows that loading failed.
 */
class AuthNoticesFunc implements Func1<Throwable, Observable<AuthInfoApi>> {
    final AuthSectionMainActivity activity;

    AuthNoticesFunc(AuthSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<AuthInfoApi> call(Throwable throwable) {
        return Observable.just(AuthInfoApi.failed(activity.getString(R.string.oc_load_failed)));
    }
}
