/*
 * Each subclass builds its views, then fills them, then starts requests. A PublishSubject carries
 * lifecycle events, so a stream composed with bindUntilEvent ends when the screen is destroyed.
 */
package com.eltevio.dgc.activity.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.eltevio.api.lifecycle.LifecycleEvent;

import ibuger.qsjz.R;
import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Base of the screens: onCreate runs initLayout, initData and loadData in that order.
 */
public abstract class BaseFragmentActivity extends Activity {

    /**
     * Has no replay, so only streams subscribed before an event see that event.
     */
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

    protected abstract void initLayout();

    protected abstract void initData();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, so bound streams stop while the activity is still being
        // torn down, before any later callback could touch its views.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the stream when this screen reaches the given lifecycle event.
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(final LifecycleEvent event) {
        // A stream subscribed after DESTROY has already been emitted is never ended by this.
        return observable -> observable.takeUntil(lifecycle.filter(e -> e == event));
    }

    /**
     * Asks for one line of text; an empty text is refused with a message.
     */
    public void showInput(String title, final Action1<String> onText) {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The text is trimmed first, so input of only spaces counts as empty and gets
                    // the toast.
                    String text = input.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        showToast(getString(R.string.oc_input_empty));
                    } else {
                        onText.call(text);
                    }
                })
                .show();
    }
}
