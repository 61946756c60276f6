/*
 * Displays a terms document as a list and, when opened with pendingAccept, offers accept and
 * reject buttons. start and startWithOptions pass three extras; onCreate binds the views, reads
 * the extras and calls refreshViews, which chooses the title style and builds the list through
 * buildTermsList and TermsAdapter. Accept sends the protocol request for type 100, blocking the
 * button while it runs, and on success finishes the tracked activities and opens the main screen.
 * Reject and the back key both go through onBackPressed, which sends a logged-out user to login
 * before closing. TermsAdapter chooses a row layout from each TermsItem's type and fills its
 * tv_content.
 */
package com.dalveren.spx.base.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class TermsAndAgreementActivity extends BaseActivity {

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.tv_first_title)
    public TextView mTvFirstTitle;
    @BindView(ViewIds.tv_accept)
    public TextView mTvAccept;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.ll_btn)
    public View mLlBtn;


    /**
     * Only 100 is handled: for any other value refreshViews sets no adapter and acceptTerms sends
     * nothing.
     */
    public int termsType;
    /**
     * True while the terms still await the user's answer; this decides the title style and whether
     * the buttons show.
     */
    public boolean pendingAccept;
    /**
     * Not used on this screen except to be handed to jumpToLoginWithOptions when a logged-out user
     * leaves.
     */
    public boolean fromCheckTob;
    public Unbinder mUnBinder;

    /**
     * Same as startWithOptions with fromCheckTob false.
     */
    public static void start(Context context, int termsType, boolean pendingAccept) {
        startWithOptions(context, termsType, pendingAccept, false);
    }

    public static void startWithOptions(Context context, int termsType, boolean pendingAccept, boolean fromCheckTob) {
        Intent intent = new Intent(context, TermsAndAgreementActivity.class);
        intent.putExtra("key_terms_type", termsType);
        intent.putExtra("key_pending_accept", pendingAccept);
        intent.putExtra("key_from_check_tob", fromCheckTob);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_terms_and_agreement);
        // Binding must come before refreshViews, which reads the bound fields.
        mUnBinder = ButterKnife.bind(this);
        // A missing extra defaults to 100, so the freelance terms are shown.
        termsType = getIntent().getIntExtra("key_terms_type", 100);
        pendingAccept = getIntent().getBooleanExtra("key_pending_accept", false);
        fromCheckTob = getIntent().getBooleanExtra("key_from_check_tob", false);
        refreshViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnBinder is always set, because onCreate binds views on every path.
        mUnBinder.unbind();
    }

    @OnClick({ViewIds.tv_reject, ViewIds.tv_accept})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.tv_reject) {
            // Reject goes through onBackPressed, so it acts exactly like the system back key.
            onBackPressed();
        } else if (viewId == ViewIds.tv_accept) {
            acceptTerms(termsType);
        }
    }


    public final void refreshViews() {
        // The accept/reject buttons are only shown while the terms are still pending acceptance
        if (pendingAccept) {
            mCommonTitle.setStyle(2);
            mLlBtn.setVisibility(View.VISIBLE);
        } else {
            mCommonTitle.setStyle(1);
            mLlBtn.setVisibility(View.GONE);
        }
        // The layout manager is set for every type, but an adapter only for type 100.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (termsType) {
            case 100: {
                // The heading text comes from the app variant's IAppDiff implementation.
                mTvFirstTitle.setText(CDiffManager.getInstance().getDiff(IAppDiff.class).getFreelancerTermsTitle());
                TermsAdapter adapter = new TermsAdapter(buildTermsList());
                mRecyclerView.setAdapter(adapter);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Builds the rows in display order, each heading followed by its text. If the variant adds
     * freelance terms, the list is 21 second-level heading and text pairs, 42 items. Otherwise it
     * is one second-level heading, four third-level heading and text pairs, and a final
     * second-level heading and text, 11 items in all.
     */
    public final List<TermsItem> buildTermsList() {
        List<TermsItem> list = new ArrayList<>();
        if (CDiffManager.getInstance().getDiff(IAppDiff.class).isAddFreelanceTerms()) {
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_1_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_2)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_2_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_3)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_3_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_4)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_4_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_5)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_5_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_6)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_6_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_7)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_7_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_8)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_8_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_9)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_9_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_10)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_10_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_11)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_11_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_12)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_12_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_13)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_13_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_14)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_14_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_15)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_15_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_16)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_16_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_17)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_17_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_18)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_18_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_19)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_19_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_20)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_20_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_vn_title_1_21)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_vn_text_1_21_1)));
        } else {
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_title_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_THIRD_TITLE, getString(StringResourceIds.freelancer_terms_title_1_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_text_1_1_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_THIRD_TITLE, getString(StringResourceIds.freelancer_terms_title_1_2)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_text_1_2_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_THIRD_TITLE, getString(StringResourceIds.freelancer_terms_title_1_3)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_text_1_3_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_THIRD_TITLE, getString(StringResourceIds.freelancer_terms_title_1_4)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_text_1_4_1)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_SECOND_TITLE, getString(StringResourceIds.freelancer_terms_title_2)));
            list.add(new TermsItem(TermsAdapter.TYPE_TERMS_TEXT, getString(StringResourceIds.freelancer_terms_text_2_1)));
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // Leaving while logged out opens the login screen first; the screen finishes in every
        // case, and the superclass handler is not called.
        if (!AccountManager.getInstance().isLoggedIn()) {
            AppModeUtils.jumpToLoginWithOptions(this, fromCheckTob, false);
        }
        finish();
    }

    public final void acceptTerms(int termsType) {
        Single<Result<Object>> observable = null;
        // Any type other than 100 leaves observable null, so the click then does nothing.
        if (termsType == 100) {
            observable = AccountManager.getInstance().acceptFreelanceProtocol();
        }

        if (observable != null) {
            // The loading indicator and the unclickable button block a second accept while the
            // request runs.
            setLoadingVisible(true);
            mTvAccept.setClickable(false);
            // doFinally restores the indicator and the button after success, error or disposal
            // alike.
            addDisposables(observable.doFinally(() -> {
                setLoadingVisible(false);
                mTvAccept.setClickable(true);
            })
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            // All activities tracked by LifecycleManager2 are finished first, then
                            // the main screen is started.
                            LifecycleManager2.getInstance().finishAllActivities();
                            startActivity(AppModeUtils.getJumpMainIntent(getApplicationContext()));
                        } else {
                            // A non-successful reply is reported and the screen stays open with
                            // the button clickable again.
                            ApiErrorHelper.reportResult(result);
                        }
                    }, ApiErrorHelper::showThrowable));
        }
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Multi-type adapter: addItemType links each type constant to a row layout, and the library
     * chooses the layout from TermsItem.getItemType. Every registered layout needs a tv_content
     * view, because convert sets it for each row.
     */
    public static class TermsAdapter extends BaseMultiItemQuickAdapter<TermsItem, BaseViewHolder> {

        public static final int TYPE_TERMS_FIRST_TITLE = 10;
        public static final int TYPE_TERMS_SECOND_TITLE = 11;
        public static final int TYPE_TERMS_THIRD_TITLE = 12;
        public static final int TYPE_TERMS_TEXT = 20;

        public TermsAdapter(List<TermsItem> data) {
            super(data);
            addItemType(TYPE_TERMS_FIRST_TITLE, LayoutIds.item_terms_first_title);
            addItemType(TYPE_TERMS_SECOND_TITLE, LayoutIds.item_terms_second_title);
            addItemType(TYPE_TERMS_THIRD_TITLE, LayoutIds.item_terms_third_title);
            addItemType(TYPE_TERMS_TEXT, LayoutIds.item_terms_text);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TermsItem item) {
            helper.setText(ViewIds.tv_content, item.content);
        }
    }

    /**
     * One list row: its text and a type that must match a constant registered in TermsAdapter.
     */
    public static class TermsItem implements MultiItemEntity {

        public String content;
        public int itemType;

        public TermsItem(int itemType, String content) {
            this.itemType = itemType;
            this.content = content;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
