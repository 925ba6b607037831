/*
 * Shows a user's page. For now it only puts the id from the user_id extra into the title bar.
 */
package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

/**
 * A user's page: the user named by the user_id extra.
 */
public class PersonalMainActivity extends BaseFragmentActivity {

    private OCTitleLayout titleLayout;

    @Override
    protected void initLayout() {
        titleLayout = new OCTitleLayout(this);
        setContentView(titleLayout);
    }

    @Override
    protected void initData() {
        // If the extra is missing, the title is set from null.
        titleLayout.setTitleText(getIntent().getStringExtra("user_id"));
    }

    @Override
    protected void loadData() {
    }
}
