/*
 * Shows a paged, pull-to-refresh list of quick-pickup records for a chosen time range. It loads
 * either picked-up orders or task details, depending on the list type kept in the fragment
 * arguments. The range arrives through SearchTimeEntity events, and until one of them sets a
 * bound, loadPagingBean returns an empty page without any request. BasePagingFragment drives
 * paging through initPagingHelper, asks loadPagingBean for each page and then calls onSuccess,
 * which shows the range above a non-empty list or sets the empty-view text. Most methods first
 * consult the PatchProxy redirect and return its result when it reports support.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.SearchTimeEntity;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupOrdersInfo;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.R2;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.adapter.quick.QuickPickupItemAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.List;

/**
 * startTime and endTime are the state shared by the event handler, the page request and the range
 * header, so all three must agree on the same time unit.
 */
@Deprecated
public class QuickPickupItemListFragment extends BasePagingFragment<QuickPickupItemBean> {
    /**
     * Bundle key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String KEY_LIST_TYPE = "quick_pickup_list_type";

    /**
     * The only value that selects the picked-up order request; 0, the default, and any other value
     * select the task list request.
     */
    private static final int LIST_TYPE_PICKUP_TIME = 1;

    /**
     * Type 1 loads the picked-up orders, any other type loads the task details.
     */
    public int listType = 0;

    @BindView(R2.id.swipe_refresh_layout) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R2.id.tv_selected_date) public TextView mSelectedDate;

    public BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> adapter;
    public View emptyView;
    /**
     * Both bounds stay null until a SearchTimeEntity event supplies a non-negative value, and
     * loadPagingBean treats two nulls as no range chosen.
     */
    public Long startTime = null;
    public Long endTime = null;

    /**
     * The type goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment from its arguments.
     */
    public static QuickPickupItemListFragment newInstance(int listType) {
        PatchProxyResult redirectParams = PatchProxy.proxy(new Object[]{new Integer(listType)}, null, changeQuickRedirect, true, 25259, new Class[]{int.class}, QuickPickupItemListFragment.class);
        if(redirectParams.isSupported) {
            return (QuickPickupItemListFragment)redirectParams.result;
        }
        QuickPickupItemListFragment fragment = new QuickPickupItemListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LIST_TYPE, listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_general_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25260, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 0, which loads the task list.
            listType = getArguments().getInt(KEY_LIST_TYPE, 0);
        }
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25261, new Class[0], void.class).isSupported) {
            return;
        }
        // initPagingHelper needs the adapter to exist before it wires the refresh layout and list
        // together, so the adapter is built first.
        adapter = new QuickPickupItemAdapter(0);
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25264, new Class[]{BaseEvent.class}, void.class).isSupported) {
            return;
        }
        if(event instanceof SearchTimeEntity) {
            SearchTimeEntity entity = (SearchTimeEntity)event;
            long startTime = entity.getStartTime();
            long endTime = entity.getEndTime();
            if(startTime >= 0) {
                this.startTime = startTime;
            }
            if(endTime >= 0) {
                this.endTime = endTime;
            }
            if(isUserVisible()) {
                this.refreshPaging();
            } else {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public Single<Result<PagingBean<QuickPickupItemBean>>> loadPagingBean(int page, int pageSize, boolean isRefresh) {
        PatchProxyResult redirectParams = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25262, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if(redirectParams.isSupported) {
            return (Single<Result<PagingBean<QuickPickupItemBean>>>)redirectParams.result;
        }
        // No range yet means an empty successful page, which avoids a request with both bounds
        // unset; a range with only one bound still goes to the network.
        if(this.startTime==null && this.endTime==null) {
            return Single.just(new Result<>(PagingBean.fromList(null)));
        }
        if (listType == LIST_TYPE_PICKUP_TIME) {
            // The boolean from HandoverTypeResolver is sent as an int, 1 for true and 0 for false.
            int isSkip = HandoverTypeResolver.isSkipHandover()? 1 : 0 ;
            return NetworkManager.getInstance()
                    .getShortTimeoutService().getQuickPickupOrderList(page,
                            pageSize, startTime,
                            endTime, isSkip).map(r -> {
                                PatchProxyResult lambdaRedirect = PatchProxy.proxy(new Object[]{r}, null, QuickPickupItemListFragment.changeQuickRedirect, true, 25267, new Class[]{Result.class}, Result.class);
                                if(lambdaRedirect.isSupported) {
                                    return (Result<PagingBean<QuickPickupItemBean>>)lambdaRedirect.result;
                                }
                                // On strict success the picked-up orders are turned into list
                                // items by PickupHelper, and the Result is built without retcode
                                // or message.
                                if(r.isStrictSuccess()) {
                                QuickPickupOrdersInfo data = r.data;
                                List<QuickPickupItemBean> items = PickupHelper.toQuickPickupItems(data.getPickedUpOrderList());
                                return new Result<>(PagingBean.fromList(items));
                                } else {
                                    // A failed response yields an empty page that still carries
                                    // the server's retcode and message.
                                    return new Result<>(PagingBean.fromList(null), r.retcode, r.message);
                                }
                            });
        } else {
            return NetworkManager.getInstance()
                    .getShortTimeoutService().getQuickPickupTaskList(page,
                            pageSize,
                            this.startTime,
                            this.endTime,
                            "",
                            null).map(r ->{
                                PatchProxyResult lambdaRedirect = PatchProxy.proxy(new Object[]{r}, null, QuickPickupItemListFragment.changeQuickRedirect, true, 25266, new Class[]{Result.class}, Result.class);
                                if(lambdaRedirect.isSupported) {
                                    return (Result<PagingBean<QuickPickupItemBean>>)lambdaRedirect.result;
                                }
                                // The list is taken only on strict success; otherwise a null list
                                // produces an empty page, and retcode and message are passed on in
                                // both cases.
                                List<QuickPickupItemBean> list = r.isStrictSuccess() ? r.data.getList():null;
                                return new Result<>(PagingBean.fromList(list), r.retcode, r.message);
                            });
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<QuickPickupItemBean> data) {
        if(PatchProxy.proxy(new Object[]{type, data}, this, changeQuickRedirect, false, 25263, new Class[]{PagingType.class, PagingBean.class}, void.class).isSupported) {
            return;
        }
        super.onSuccess(type, data);
        // The header needs both bounds; with either one null, or an empty list, it is hidden and
        // the empty-state message is shown instead.
        if(!this.isListEmpty() && startTime != null && endTime != null) {
            mSelectedDate.setVisibility(View.VISIBLE);
            // Stored bounds are multiplied by 1000 before formatting, so a stored 5 reaches
            // formatDateRange as 5000.
            mSelectedDate.setText(this.formatDateRange(startTime*1000L, endTime*1000L));
        } else {
            mSelectedDate.setVisibility(View.GONE);
            // The empty view is fetched from the adapter on each call and may be null, in which
            // case no message is set.
            emptyView = adapter.getEmptyView();
            if(emptyView != null) {
                ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(R.string.quick_pickup_history_empty_msg);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A range within one day gives a single date, prefixed with the today string and a space when
     * that day is today. Any other range gives two dates joined by a dash with two spaces on each
     * side.
     */
    public final String formatDateRange(long startTime, long endTime) {
        PatchProxyResult redirectParams = PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 25265, new Class[]{long.class, long.class}, String.class);
        if(redirectParams.isSupported) {
            return (String)redirectParams.result;
        }

        // The date pattern comes from the IPickupDiff implementation returned by CDiffManager
        // rather than being fixed here.
        String format = CDiffManager.getInstance().getDiff(IPickupDiff.class).getDateFormatPattern();
        if(DateCompareUtils.isSameDay(startTime, endTime)) {
            String dateText = FormatUtils.formatDate(startTime, format);
            if(DateCompareUtils.isToday(startTime)) {
                dateText = BaseApplication.getApp().getString(R.string.today) + " " + dateText;
            }
            return dateText;
        }
        return FormatUtils.formatRangeWithSeparator(startTime, endTime, "  -  ", format);
    }
}
