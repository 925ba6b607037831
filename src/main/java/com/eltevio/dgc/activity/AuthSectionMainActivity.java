/*
 * Shows one auth section: a header with a notice list and an action button, above a paged list of
 * auth posts. initData reads the section's intent extras and builds the title and the list.
 * loadData shows a loading dialog and starts the notice and post requests together, and
 * checkLoadFinished hides the dialog once both listLoaded and noticeLoaded are true.
 * Pull-to-refresh and a posted AuthSectionMainEvent both go through onRefresh, which restarts
 * paging at page 0, while onLoadMore moves to the next page. AuthInfoAdapter reports an
 * authenticated state back through onAuthStateChanged, which disables and greys the header button.
 */
package com.eltevio.dgc.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.AuthInfoAdapter;
import com.eltevio.dgc.adapter.NoticeAdapter;
import com.eltevio.dgc.entity.event.AuthSectionMainEvent;
import com.eltevio.dgc.util.AuthUtil;
import com.eltevio.dgc.util.user.UserManager;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.InnerListView;
import com.waychel.tools.widget.listview.XListView;

import ibuger.qsjz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @brief 显示认证相关的信息
 */
public class AuthSectionMainActivity extends BaseFragmentActivity implements AuthInfoAdapter.AuthStatusListener, XListView.XListViewListener {

    XListView listView;
    private InnerListView innerListView;
    AuthInfoAdapter listAdapter;
    NoticeAdapter headerAdapter;
    boolean hasMore = true;

    private OCTitleLayout titleLayout;
    private TextView authenticationTv;

    /**
     * Section identity and display data, copied in initData from the kind_id, bbs_kind, desc and
     * img_id intent extras; kindId selects both the notices and the posts that are requested.
     */
    String kindId;
    String bbsKind;
    private String desc;
    private String imgId;
    /**
     * Zero-based page of posts. The request offset is page * 10 with 10 posts per page, so page 2
     * asks for posts 20 to 29.
     */
    int page;

    TextView noticeTipTv;

    private TextView noticeTopTv;
    View headerView = null;
    LoadingDialog loadingDialog;

    /**
     * Completion flags for the two requests started by loadData, which sets both to false before
     * starting them; checkLoadFinished hides the dialog only when both are true.
     */
    Boolean listLoaded;
    Boolean noticeLoaded;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_support_posted);
        // Registered here and unregistered in onDestroy, so AuthSectionMainEvent is received
        // between layout setup and destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        try {
            kindId = getIntent().getStringExtra("kind_id");
            bbsKind = getIntent().getStringExtra("bbs_kind");
            desc = getIntent().getStringExtra("desc");
            imgId = getIntent().getStringExtra("img_id");
        } catch (Exception e) {
            showToast(getString(R.string.oc_start_activity_error));
            finish();
            return;
        }
        // The title layout reads bbsKind, so the extras must be read before it is built.
        initTitleLayout();
        initListView();
        loadingDialog = new LoadingDialog(this);
    }

    private void initListView() {
        listView = (XListView) findViewById(R.id.support_list);
        listAdapter = new AuthInfoAdapter(this);
        // The header is inflated with no parent and then added with addHeaderView; it holds the
        // inner notice list and the two notice text views.
        headerView = LayoutInflater.from(this).inflate(R.layout.auth_section_top_view, null);
        innerListView = (InnerListView) headerView.findViewById(R.id.inner_list_view);
        noticeTopTv = (TextView) headerView.findViewById(R.id.auth_notice_top_tv);
        noticeTipTv = (TextView) headerView.findViewById(R.id.auth_notice_tip_tv);

        if (headerView != null) {
            listView.addHeaderView(headerView);
            headerAdapter = new NoticeAdapter(this);
            innerListView.setAdapter(headerAdapter);
            // Admins get a send-notice label and other users an apply-for-certification label;
            // both labels use the same AuthNoticeClickListener.
            if (AuthUtil.isAuthAdmin()) {
                noticeTopTv.setText(getString(R.string.oc_auth_send_notice));
            } else {
                noticeTopTv.setText(getString(R.string.oc_auth_apply_certification));
            }
            noticeTopTv.setOnClickListener(new AuthNoticeClickListener(this));
        }
        listView.setAdapter(listAdapter);
        listView.setDataError(getResources().getString(R.string.oc_x_list_view_loading));
        listView.setXListViewListener(this);
    }

    //点击标题右上角的编辑图标
    private void initTitleLayout() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        View rightExpandView = getLayoutInflater().inflate(R.layout.authentication_text, null);
        authenticationTv = (TextView) rightExpandView.findViewById(R.id.authentication_tv);
        // Concatenating with "" makes a missing bbs_kind extra show as the text null.
        titleLayout.setTitleText("" + bbsKind);
        //根据自己的条件设置文本与点击事件
        if (AuthUtil.isAuthAdmin()) {
            authenticationTv.setText(getString(R.string.oc_auth_edit));
            authenticationTv.setVisibility(View.VISIBLE);
        } else {
            authenticationTv.setVisibility(View.GONE);
        }

        authenticationTv.setOnClickListener(new AuthEditClickListener(this));
        titleLayout.getRightExpandLL().addView(rightExpandView);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each posted AuthSectionMainEvent reloads the notices and the first page of posts on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthSectionMainEvent event) {
        onRefresh();
    }

    @Override
    protected void loadData() {
        // Needs loadingDialog and noticeTopTv from initData. Re-enables the header button in
        // orange, undoing what onAuthStateChanged did.
        loadingDialog.showLoading(getString(R.string.oc_x_list_view_loading));
        noticeTopTv.setEnabled(true);
        // The background is cast to GradientDrawable; if it is another type, the
        // ClassCastException is swallowed and neither color is changed.
        try {
            ((GradientDrawable) noticeTopTv.getBackground()).setColor(Color.parseColor("#ff7800"));
            noticeTopTv.setTextColor( getResources().getColor(R.color.white));
        } catch (Exception e) {
        }
        listLoaded = false;
        noticeLoaded = false;
        loadNotice();
        loadPosts();
    }
    private void loadPosts() {
        // Asks for 10 posts of kindId starting at page * 10 for the current user. A failed request
        // is replaced by the observable from AuthPostsFunc, and AuthPostsSubscriber receives the
        // result.
        ApiClient.getApi().getBbsAuthPosts(UserManager.getInstance().getUid(), getResources().getString(R.string.ibg_kind), kindId, page * 10, 10)
                .onErrorResumeNext(new AuthPostsFunc(this))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AuthPostsSubscriber(this));
    }

    final void checkLoadFinished() {
        if (listLoaded && noticeLoaded) {
            loadingDialog.hideLoading();
        }
    }

    private void loadNotice() {
        // Notices always come from offset 0, 10 at a time, so the first load and every refresh
        // request the same slice; failures go through AuthNoticesFunc.
        ApiClient.getApi().getBbsAuthNotice(kindId, getResources().getString(R.string.ibg_kind), 0, 10)
                .onErrorResumeNext(new AuthNoticesFunc(this))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AuthNoticesSubscriber(this));
    }

    @Override
    public void onRefresh() {
        // Resets paging and disables pull-up loading before reloading. Unlike loadData, it does
        // not show the dialog or reset the completion flags.
        page = 0;
        hasMore = true;
        listView.setPullLoadEnable(false);
        loadNotice();
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Advances one page before the request, so the offset grows by 10 on each call: going from
        // page 0 to page 1 asks for offset 10.
        page++;
        loadPosts();
    }

    @Override
    public void onAuthStateChanged(boolean isAuthen) {
        // Only true is handled: the button is disabled and greyed. Only loadData enables it again.
        if(isAuthen){
            //禁用
            noticeTopTv.setEnabled(false);
            try {
                ((GradientDrawable) noticeTopTv.getBackground()).setColor(Color.parseColor("#DCDDDD"));
                noticeTopTv.setTextColor( getResources().getColor(R.color.qin_gray_content_color));
            } catch (Exception e) {
            }
        }
    }
}
