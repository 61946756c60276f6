/*
 * Shows a status-change push notification for an errand order inside a dialog-style fragment and
 * passes it on when the user confirms. newInstance stores the bean in the arguments, onCreate
 * reads it back into pnBean, and initView fills the bound views from it; each of these steps copes
 * with a null bean. Status -1 shows only the notification body. Other statuses show the new
 * amount, the old amount struck through and a message chosen by status. The confirm click posts a
 * route event, hands the bean to the order manager, then asks a P2PCommonPnActivity host to
 * refresh.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.push.P2PStatusUpdatedPnBean;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 跑腿订单状态变更PN弹窗 Fragment
 */
public class StatusUpdatePnFragment extends BaseFragment {

    /**
     * These views are filled from the layout by StatusUpdatePnFragment_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(ViewIds.container_status_loop)
    public View mStatusLoopContainer;
    @BindView(ViewIds.tv_status_title)
    public TextView mTvStatusTitle;
    @BindView(ViewIds.tv_status_message)
    public TextView mTvStatusMessage;
    @BindView(ViewIds.tv_status_confirm)
    public TextView mTvStatusConfirm;
    @BindView(ViewIds.tv_new_compensation)
    public TextView mTvNewCompensation;
    @BindView(ViewIds.tv_old_compensation)
    public TextView mTvOldCompensation;

    /**
     * This is the only data source for initView and the confirm click, and it is assigned once in
     * onCreate.
     */
    public P2PStatusUpdatedPnBean pnBean;

    public static StatusUpdatePnFragment newInstance(P2PStatusUpdatedPnBean pnBean) {

        StatusUpdatePnFragment fragment = new StatusUpdatePnFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate. Stored as a Serializable argument, the bean
        // is handed back again when the fragment is recreated from its arguments.
        args.putSerializable("p2p_pn", pnBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_p2p_status_updated_loop;
    }

    @Override
    public void initView() {
        if (pnBean == null) {
            return;
        }

        // The title view shows the order SN, not a status label.
        mTvStatusTitle.setText(pnBean.getOrderSN());

        //弹窗不一样
        if (-1 == pnBean.getStatus()) {
            // Status -1 uses the plain-notice form: both amount views are hidden and the message
            // comes straight from the push body, and the early return skips the amounts and the
            // status switch below.
            mTvNewCompensation.setVisibility(View.GONE);
            mTvOldCompensation.setVisibility(View.GONE);
            mTvStatusMessage.setText(pnBean.getNotificationBody());
            return;
        }

        // Visibility is set on both paths, so the amount views always match the current status.
        mTvNewCompensation.setVisibility(View.VISIBLE);
        mTvOldCompensation.setVisibility(View.VISIBLE);

        //金额添加删除线
        mTvOldCompensation.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | mTvOldCompensation.getPaintFlags());

        mTvNewCompensation.setText(FormatUtils.formatDecimalAmount(pnBean.getNewCompensation(), true));
        mTvOldCompensation.setText(FormatUtils.formatDecimalAmount(pnBean.getOldCompensation(), true));

        // 状态信息
        switch (pnBean.getStatus()) {
            // Only statuses 4, 11 and 12 have a message resource; any other status, such as 5,
            // clears the message to an empty string.
            case 4:
                mTvStatusMessage.setText(StringResourceIds.msg_p2p_order_cancelled_affected);
                break;
            case 11:
                mTvStatusMessage.setText(StringResourceIds.msg_p2p_order_lost_affected);
                break;
            case 12:
                mTvStatusMessage.setText(StringResourceIds.msg_p2p_order_damaged_affected);
                break;
            default:
                mTvStatusMessage.setText("");
                break;
        }
    }


    /**
     * Calls refreshBean only when the host is a P2PCommonPnActivity. Any other host is left
     * unchanged, and so is a missing one, because null fails instanceof.
     */
    public final void finishHostActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof P2PCommonPnActivity) {
            ((P2PCommonPnActivity) activity).refreshBean();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment is built without newInstance. pnBean then stays
        // null, and initView and the confirm click skip the bean.
        if (getArguments() != null) {
            pnBean = (P2PStatusUpdatedPnBean) getArguments().getSerializable("p2p_pn");
        }
    }

    @OnClick(ViewIds.tv_status_confirm)
    public void onViewClicked(View view) {

        if (pnBean != null) {
            // The route event is posted before the manager handles the update, carrying the order
            // id, the status and true. With no bean neither step runs, but the host is still
            // refreshed.
            EventBus.getDefault().post(new RouteSelectEvent(pnBean.getOrderId(), pnBean.getStatus(), true));

            P2POrderManager.getInstance().handleStatusUpdate(pnBean);
        }
        finishHostActivity();

    }
}
