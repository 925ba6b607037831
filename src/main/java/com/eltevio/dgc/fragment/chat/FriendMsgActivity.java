package com.eltevio.dgc.fragment.chat;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

/**
 * The chat with one friend (extras uid, name, tx_id), titled with the friend's name.
 */
public class FriendMsgActivity extends BaseFragmentActivity {

    private OCTitleLayout titleLayout;

    @Override
    protected void initLayout() {
        titleLayout = new OCTitleLayout(this);
        setContentView(titleLayout);
    }

    @Override
    protected void initData() {
        titleLayout.setTitleText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void loadData() {
    }
}
