/*
 * Shows a paged list of incentive audit records filtered by a status taken from the fragment
 * arguments; only 1 and 2 are accepted, and any other value falls back to 1. onCreate settles the
 * status, initView hands the swipe layout, recycler view and adapter to the paging base class and
 * picks the empty message, and loadPagingBean fetches each page. For a reloaded page with status
 * 1, loadPagingBean puts the response's summary object ahead of the rows. The adapter renders that
 * summary as a header with a tip popup and every other record as a dated amount. Most methods
 * first call PatchProxy with changeQuickRedirect; when the result reports isSupported, its value
 * replaces the method body.
 */
package com.dalveren.spx.p2p.ui.fragment.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditBean;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditInfo;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditItemEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class P2PIncentiveAuditFragment extends BasePagingFragment<P2PIncentiveAuditItemEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the status under the "status" argument key, which onCreate reads back; the value is
     * not checked here, so an out-of-range status is only corrected in onCreate.
     */
    public static P2PIncentiveAuditFragment newInstance(int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, null,
                changeQuickRedirect, true, 16421, new Class[]{int.class}, P2PIncentiveAuditFragment.class);
        if (result.isSupported) {
            return (P2PIncentiveAuditFragment) result.result;
        }
        P2PIncentiveAuditFragment fragment = new P2PIncentiveAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_p2p_general_list;
    }

    /**
     * Status filter sent with every page request. 1 is the default and stays when there are no
     * arguments; initView treats 2 as audited and any other value as pending.
     */
    public int status = 1;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16423, new Class[0], void.class).isSupported) {
            return;
        }
        // The shared general list layout carries a shadow view that this screen hides.
        findView(ViewIds.view_shadow).setVisibility(View.GONE);
        BaseQuickAdapter<P2PIncentiveAuditItemEntity, BaseViewHolder> adapter = new IncentiveAuditAdapter();
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        // The empty message depends on status, so it relies on onCreate having normalized it: 2
        // shows the no-audited message and 1 the no-pending message.
        adapter.setEmptyView(createEmptyView(mRecyclerView, status == 2 ? StringResourceIds.p2p_msg_no_incentive_audited : StringResourceIds.p2p_msg_no_incentive_pending_audit));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 16422, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the requested status with the current value as fallback, then clamps anything
            // but 1 or 2 back to 1. For example, 0 or 3 both end up as 1, and a missing argument
            // bundle leaves the default 1 untouched.
            status = getArguments().getInt("status", status);
            if (status != 1 &&
                    status != 2) {
                status = 1;// default as pending audit.
            }
        }
    }

    @Override
    public Single<Result<PagingBean<P2PIncentiveAuditItemEntity>>> loadPagingBean(int page, int pageSize, boolean reload) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page, pageSize, new Byte(reload ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 16425, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Requests the page with the current status and reshapes the response into a flat list for
        // the paging base; retcode and message are carried over unchanged in both branches.
        return ServiceProvider.getInstance().getP2pService()
                .getIncentiveAuditList(page, pageSize, status)
                .map(response -> {
                    PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{new Byte(reload ? (byte) 1 : (byte) 0), response}, this,
                            changeQuickRedirect, false, 16426, new Class[]{boolean.class, Result.class}, Result.class);
                    if (dispatchResult.isSupported) {
                        return (Result) dispatchResult.result;
                    }
                    if (response.isStrictSuccess()) {
                        List<P2PIncentiveAuditItemEntity> list = new ArrayList<>();
                        // A null or empty row list yields an empty list even on reload, so no
                        // header appears without rows. Example: a reload with status 1 and three
                        // rows gives four items with the summary first, while a later page or
                        // status 2 gives just the three rows.
                        if (response.data.getList() != null && !response.data.getList().isEmpty()) {
                            // the summary header leads the first page of pending audits
                            if (reload && status == 1) {
                                list.add(response.data);
                            }
                            list.addAll(response.data.getList());
                        }
                        return new Result<>(PagingBean.fromList(list), response.retcode, response.message);
                    } else {
                        // On failure the list is built from null, while the error code and message
                        // are kept for the caller.
                        return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
                    }
                });
    }

    /**
     * Builds a plain TextView as the empty view. Side padding of 57dp and top padding of 177dp
     * push the message down and in, and the text is centered horizontally at the top at size 16 in
     * TextView's default scaled unit.
     */
    public final View createEmptyView(ViewGroup viewGroup, @StringRes int titleRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, titleRes}, this,
                changeQuickRedirect, false, 16424, new Class[]{ViewGroup.class, int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        TextView tv = new TextView(viewGroup.getContext());
        final int padding = ViewUtils.dp2px(viewGroup.getContext(), 57);
        tv.setPadding(padding, ViewUtils.dp2px(viewGroup.getContext(), 177), padding, 0);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tv.setTextColor(0xffa1aeba);
        tv.setTextSize(16);
        tv.setText(titleRes);
        return tv;
    }

    /**
     * Picks the row layout by each entity's item type. Entities must report 101 for the header
     * layout or 102 for the record layout, since BaseMultiItemQuickAdapter maps only the types
     * registered through addItemType.
     */
    public static class IncentiveAuditAdapter extends BaseMultiItemQuickAdapter<P2PIncentiveAuditItemEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IncentiveAuditAdapter() {
            super(null);
            addItemType(101, LayoutIds.item_p2p_incentive_audit_header);
            addItemType(102, LayoutIds.item_p2p_incentive_audit_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, P2PIncentiveAuditItemEntity item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this,
                    changeQuickRedirect, false, 16419, new Class[]{BaseViewHolder.class, P2PIncentiveAuditItemEntity.class}, void.class).isSupported) {
                return;
            }
            // Binding is chosen by runtime class rather than by item type, so an item of neither
            // class is left with its layout unbound.
            if (item instanceof P2PIncentiveAuditInfo) {
                bindHeader(holder, (P2PIncentiveAuditInfo) item);
            } else if (item instanceof P2PIncentiveAuditBean) {
                P2PIncentiveAuditBean bean = (P2PIncentiveAuditBean) item;
                // The date is formatted as year-month-day and the amount gets a "+ " prefix.
                // Status 2 colors the amount with the earned color, and any other status uses the
                // secondary font color.
                holder.setText(ViewIds.tv_date, FormatUtils.formatDate(bean.getIncentiveDate(), "yyyy-MM-dd"));
                TextView amount = holder.getView(ViewIds.tv_amount);
                amount.setText("+ " + FormatUtils.formatDecimalAmount(bean.getIncentiveAmount(), true));
                amount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        bean.getStatus() == 2 ? ColorRes2.colorMoneyEarned : ColorRes2.font_color_second));
            }
        }

        public final void bindHeader(BaseViewHolder holder, P2PIncentiveAuditInfo info) {
            if (PatchProxy.proxy(new Object[]{holder, info}, this,
                    changeQuickRedirect, false, 16418, new Class[]{BaseViewHolder.class, P2PIncentiveAuditInfo.class}, void.class).isSupported) {
                return;
            }
            // The header label is the pending-total title followed by the currency code in
            // parentheses, in the form "<title> (<code>)".
            final String header = holder.itemView.getContext().getString(StringResourceIds.p2p_title_total_pending_audit) +
                    " (" + FormatUtils.getCurrencyCode() + ")";
            holder.setText(ViewIds.tv_total_pending_incentive_hint, header);
            holder.setText(ViewIds.tv_total_pending_incentive, FormatUtils.formatDecimalAmount(info.getTotalIncentive(), false));
            final ImageView tipView = holder.getView(ViewIds.iv_tip);
            // Each tap builds a new popup, 240dp wide with wrap-content height and a transparent
            // background. It is shown 104dp from the start edge and 4dp below the Y location that
            // getLocationY reports for the tip icon.
            tipView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{tipView, v}, null,
                        changeQuickRedirect, true, 16420, new Class[]{ImageView.class, View.class}, void.class).isSupported) {
                    return;
                }
                CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(v.getContext())
                        .setLayoutResId(LayoutIds.popup_p2p_common)
                        .setSize(ViewUtils.dp2px(v.getContext(), 240), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setTransparentBackground(true)
                        .build();
                popWindow.showAtLocation(ViewUtils.findActivity(v), tipView, Gravity.START | Gravity.TOP,
                        ViewUtils.dp2px(v.getContext(), 104),
                        ViewUtils.getLocationY(tipView) + ViewUtils.dp2px(v.getContext(), 4));
            });
        }
    }
}
