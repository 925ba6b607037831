/*
 * Feeds the section's entry list and updates the paging and loading flags that the activity's
 * checkLoadFinished reads.
 */
package com.eltevio.dgc.activity;

import com.eltevio.dgc.entity.AuthInfo;
import com.eltevio.dgc.entity.AuthInfoApi;

import java.util.List;

import rx.Subscriber;

/**
 * Page 0 replaces the entries and a later page adds them below; a full page of 10 means more may
 * follow.
 */
class AuthPostsSubscriber extends Subscriber<AuthInfoApi> {
    final AuthSectionMainActivity activity;

    AuthPostsSubscriber(AuthSectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AuthInfoApi api) {
        List<AuthInfo> list = api.getList();
        if (activity.page == 0) {
            activity.listAdapter.setItems(list);
        } else {
            activity.listAdapter.appendItems(list);
        }
        // For example, 10 entries sets hasMore to true, while 7 entries or a null list sets it to
        // false.
        activity.hasMore = list != null && list.size() == 10;
        // An empty string clears any earlier error message.
        activity.listView.setDataError(api.isRet() ? "" : api.getMsg());
        // This flag and noticeLoaded both feed checkLoadFinished, so whichever request finishes
        // last completes the load.
        activity.listLoaded = true;
        activity.checkLoadFinished();
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore("", activity.hasMore);
    }

    @Override
    public void onError(Throwable e) {
        // An error is replayed as a refused answer with a null list, so the refresh still stops
        // and hasMore becomes false.
        onNext(AuthInfoApi.failed("" + e.getMessage()));
    }

    @Override
    public void onCompleted() {
    }
}
