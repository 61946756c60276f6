/*
 * Lets the user pick one reject reason for a P2P order and sends the rejection to the server.
 * start packs the order and the reason list into an intent and opens this screen for a result.
 * onCreate reads them back, and setupViews turns the reasons into single-choice rows. A tapped row
 * is kept in selectedReason and enables the confirm button. onNextClicked sends the reject
 * request; once the server answers, the order is removed through the order manager and the screen
 * closes with RESULT_OK.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.p2p.bean.P2PRejectReasonItem;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class P2PSelectRejectReasonActivity extends BaseActivity {
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.btn_next)
    public Button mBtnNext;

    public P2PBriefOrderBean orderBean;
    public ArrayList<P2PRejectReasonItem> rejectReasonList;
    /**
     * Null until the adapter reports a checked row; onNextClicked does nothing while it is null.
     */
    public ConfigType selectedReason;

    public static void start(
            Activity activity,
            int requestCode,
            P2PBriefOrderBean orderBean,
            ArrayList<P2PRejectReasonItem> rejectReasonList) {
        // The extra keys must match the ones onCreate reads, or the screen finishes at once. The
        // caller gets RESULT_OK under requestCode after any server answer to the reject request.
        Intent intent = new Intent(activity, P2PSelectRejectReasonActivity.class);
        intent.putExtra("p2p_brief_order", orderBean);
        intent.putParcelableArrayListExtra("reject_reason_list", rejectReasonList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override here wraps the super call in matching begin/end markers.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_on_hold_reason);
        ButterKnife.bind(this);

        orderBean = (P2PBriefOrderBean) getIntent().getSerializableExtra("p2p_brief_order");
        rejectReasonList = getIntent().getParcelableArrayListExtra("reject_reason_list");

        // With no order or no reasons there is nothing to choose, so the screen closes. createEnd
        // still runs before the early return so the begin/end markers stay paired.
        if (orderBean == null || StringCheckUtil.isCollectionEmpty(rejectReasonList)) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // The button stops taking clicks while a request is running, so a second reject for the
        // same order cannot be sent before the first ends.
        mBtnNext.setClickable(!visible);
    }

    @NonNull
    public final List<ConfigType> convertToConfigTypes(List<P2PRejectReasonItem> rejectReasonList) {
        boolean isEnglish = LanguageUtils.isEnglish();
        List<ConfigType> configTypes = new ArrayList<>();
        if (!StringCheckUtil.isCollectionEmpty(rejectReasonList)) {
            for (P2PRejectReasonItem item : rejectReasonList) {
                configTypes.add(new ConfigType(item.getId(), item.getDescription(isEnglish)));
            }
        }
        return configTypes;
    }

    public final void setupViews() {

        mCommonTitle.setCenterTitle(StringResourceIds.p2p_title_reject_reason);
        mBtnNext.setText(StringResourceIds.confirm);

        SingleChoiceAdapter<ConfigType> adapter =
                new SingleConfigAdapter(
                        3,
                        convertToConfigTypes(rejectReasonList),
                        -1);

        mRecyclerView.setAdapter(adapter);

        // A null item disables the confirm button again, so the button only works while a reason
        // is held.
        adapter.setOnCheckedChangeListener(
                (item, position) -> {
                    selectedReason = item;
                    mBtnNext.setEnabled(item != null);
                });
    }

    @OnClick
    public void onNextClicked(View view) {
        if (selectedReason != null) {
            setLoadingVisible(true);
            // The subscription is registered with the base activity's disposables. Results are
            // observed on the main thread because they update views. doFinally clears the loading
            // state after both success and error.
            addDisposables(
                    ServiceProvider.getInstance()
                            .getP2pService()
                            .rejectOrder(
                                    P2PUpdateOrderParams.newRejectParams(
                                            orderBean.getOrderId(),
                                            orderBean.getOrderMode(),
                                            selectedReason.getType()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> setLoadingVisible(false))
                            .subscribe(
                                    result -> {
                                        if (result.isSuccess()) {
                                            ToastUtils.showShortToast(
                                                    StringResourceIds.msg_reject_p2p_order_success);
                                        } else {
                                            ApiErrorHelper.reportResult(result);
                                        }
                                        // This runs for both successful and failed results, so the
                                        // caller always gets RESULT_OK once the server has
                                        // answered.
                                        P2POrderManager.getInstance()
                                                .recordAndRemoveOrder(orderBean);
                                        setResult(RESULT_OK);
                                        finish();
                                    },
                                    (Throwable throwable) -> {
                                        // On a network error the screen stays open. doFinally has
                                        // already made the button clickable again, so the user can
                                        // retry.
                                        LegacyLogUtils.logFatal(
                                                "rejectOrder error: " + throwable);
                                        ApiErrorHelper.showThrowable(throwable);
                                    }));
        }
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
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
}
