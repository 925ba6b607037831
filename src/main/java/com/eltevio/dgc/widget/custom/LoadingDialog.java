package com.eltevio.dgc.widget.custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal spinner with a text, shown while a screen loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void showLoading(String text) {
        setMessage(text);
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
