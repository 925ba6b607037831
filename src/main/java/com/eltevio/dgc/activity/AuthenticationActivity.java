/*
 * Shows a single page of authentication entries for the user in the to_uid extra, with a create
 * button in the title for users of level -2 or 0. loadData builds a per-user cache key, shows the
 * loading dialog and calls loadAuthentication with cache fallback on; onRefresh, and a RESULT_OK
 * result for request 110, reload with it off. Loading more is switched off, so only offset 0 with
 * 10 entries is ever requested. Item taps and the create button are handled by separate listener
 * classes.
 */
package com.eltevio.dgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.CacheTransformer;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.AuthenticationAdapter;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.util.user.UserManager;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.listview.XListView;

import ibuger.qsjz.R;

/**
 * @brief 展示认证的页面
 */
public class AuthenticationActivity extends BaseFragmentActivity implements XListView.XListViewListener {

    XListView listView;
    AuthenticationAdapter listAdapter;
    boolean hasMore = true;

    private OCTitleLayout titleLayout;
    private TextView authenticationTv;
    LoadingDialog loadingDialog;

    /**
     * Read from the to_uid extra in initData, after the views are built; loadAuthentication sends
     * it as the user whose entries are fetched.
     */
    private String toUid;
    /**
     * Stays 0 in this class, since onLoadMore never increments it.
     */
    private int page;
    /**
     * Cache key made of the get_auth_pindao string followed by the current uid, so each signed-in
     * user has a separate cache entry; it is set in loadData before the first request.
     */
    private String pindaoKey;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_support_posted);
    }

    @Override
    protected void initData() {
        initTitleLayout();
        initListView();
        loadingDialog = new LoadingDialog(this);
        try {
            toUid = getIntent().getStringExtra("to_uid");
        } catch (Exception e) {
            showToast(getString(R.string.oc_start_activity_error));
            finish();
        }
    }

    private void initListView() {
        listView = (XListView) findViewById(R.id.support_list);
        listAdapter = new AuthenticationAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AuthenticationItemClickListener(this));
        // Pull-up loading is off and the footer is stopped at once; onLoadMore only stops it
        // again.
        listView.setPullLoadEnable(false);
        listView.stopLoadMore("", false);
        listView.setXListViewListener(this);
    }

    private void initTitleLayout() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        View rightExpandView = getLayoutInflater().inflate(R.layout.authentication_text, null);
        authenticationTv = (TextView) rightExpandView.findViewById(R.id.authentication_tv);

        // Levels -2 and 0 see the administrator title and the create button. Every other level
        // gets the ordinary title with the button hidden, though its listener is still attached.
        if (UserManager.getInstance().getUserLevel() == -2 || UserManager.getInstance().getUserLevel() == 0) {
            titleLayout.setTitleText(getResources().getString(R.string.oc_authentication_administrator_text));
            authenticationTv.setText(getResources().getString(R.string.oc_authentication_creat_text));
            authenticationTv.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setTitleText(getResources().getString(R.string.oc_authentication_ordinary_text));
            authenticationTv.setVisibility(View.GONE);
        }

        authenticationTv.setOnClickListener(new AuthenticationCreateClickListener(this));

        titleLayout.getRightExpandLL().addView(rightExpandView);
    }

    final void loadAdminList() {
        // Requests getCreateKindLimit from the Ibg API with the ibg_kind resource and 128;
        // AdminListSubscriber handles the result.
        ApiClient.getIbgApi().getCreateKindLimit(getResources().getString(R.string.ibg_kind), 128).
                compose(RxSchedulers.ioToMain())
                .subscribe(new AdminListSubscriber(this));
    }

    @Override
    protected void loadData() {
        pindaoKey = getString(R.string.get_auth_pindao) + UserManager.getInstance().getUid();
        loadingDialog.showLoading(getString(R.string.oc_x_list_view_loading));
        loadAuthentication(true);
    }

    private void loadAuthentication(final boolean useCache) {
        // On error, CacheTransformer.loadCache uses useCache to decide whether entries cached
        // under pindaoKey take the place of the failure. saveCache stores results under the same
        // key together with hasMore, and bindUntilEvent ends the chain when the activity is
        // destroyed.
        ApiClient.getApi().getAuthPinDao(toUid, page * 10, 10)
                .onErrorResumeNext(CacheTransformer.loadCache(useCache, pindaoKey, AuthenticationApi.class))
                .compose(CacheTransformer.saveCache(hasMore, pindaoKey))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY)).compose(RxSchedulers.ioToMain())
                .subscribe(new AuthenticationListSubscriber(this));
    }

    @Override
    public void onRefresh() {
        // Resets paging and passes useCache false to the cache fallback, unlike the first load
        // from loadData.
        page = 0;
        hasMore = true;
        listView.setPullLoadEnable(false);
        loadAuthentication(false);
    }

    @Override
    public void onLoadMore() {
        listView.stopLoadMore("", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 110 comes back with RESULT_OK; other results are ignored.
        if ((requestCode == 110) && (resultCode == Activity.RESULT_OK)) {
            onRefresh();
        }

    }
}
