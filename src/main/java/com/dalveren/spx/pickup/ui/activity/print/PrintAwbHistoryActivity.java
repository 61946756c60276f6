/*
 * Lists the print task snapshots held by PrintAwbManager on a single page, with a choice between
 * all tasks and failed tasks only, and keeps the rows current through the manager's status
 * callbacks. loadPagingBean reads the manager's snapshot list for the current showTotal flag.
 * switchTab changes that flag from the title drop-down popup and reloads the list.
 * snapshotListener is registered in onCreate and removed in onDestroy, and swaps each updated
 * snapshot into the adapter in place. The nested adapter draws each snapshot as either a completed
 * row, with a status label and a reprint button for status 3, or an ongoing row, with progress or
 * waiting text and a cancel button.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.print.PrintAwbTaskSnapshot;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.List;

public class PrintAwbHistoryActivity extends BasePagingActivity<PrintAwbTaskSnapshot> {
    /**
     * Passed to every PatchProxy.proxy call in this class; each method runs its own body only when
     * the returned result's isSupported is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No extras are passed, so the screen always opens on the total list, because showTotal starts
     * as true.
     */
    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23903, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, PrintAwbHistoryActivity.class));
    }

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_header)
    public ScCommonTitle mScCommonTitle;
    @BindView(R.id.view_title_divider)
    public View mViewTitleDivider;
    /**
     * True shows every task, false shows only failed ones. It is volatile because switchTab writes
     * it while the Single.fromCallable body reads it, and that body can run on whatever thread the
     * subscriber picks.
     */
    public volatile boolean showTotal = true;
    /**
     * Final, so snapshotListener, created during construction, always updates the same adapter
     * that onCreate hands to initPaging.
     */
    public final PrintAwbTaskAdapter adapter = new PrintAwbTaskAdapter();
    /**
     * Holds the last popup opened by showPopWindow, so switchTab can dismiss it after a choice;
     * null until the drop-down is first opened.
     */
    public CustomPopWindow popupWindow;
    public final PrintAwbManager.OnPrintStatusListener snapshotListener = snapshot -> {
        if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 23911, new Class[]{PrintAwbTaskSnapshot.class}, Void.TYPE).isSupported) {
            return;
        }
        // A callback can still arrive while the activity is finishing or after it is destroyed;
        // the adapter update is skipped in that case.
        if (PrintAwbHistoryActivity.this.isDestroyed() || PrintAwbHistoryActivity.this.isFinishing()) {
            return;
        }
        // Only a row already in the loaded list is replaced; a snapshot for a task that started
        // after the last load stays hidden until the next reload.
        adapter.updateItem(snapshot);
    };

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<PrintAwbTaskSnapshot> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 23905, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Integer.MAX_VALUE makes the helper ask for everything as one page. This matches
        // loadPagingBean, which ignores pageNumber and pageSize and returns the whole snapshot
        // list.
        builder.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public Single<Result<PagingBean<PrintAwbTaskSnapshot>>> loadPagingBean(int pageNumber, int pageSize, boolean isRefresh) {
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pageNumber), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23909, clsArr, Single.class);
        // when the failed list is selected, only failed tasks are loaded
        return proxy.isSupported ? (Single) proxy.result : Single.fromCallable(() -> {
            PatchProxyResult proxy1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23910, new Class[0], Result.class);
            // Because fromCallable defers its body, showTotal is read when the Single is
            // subscribed, not when it is built. PagingBean.fromList wraps the full list, so every
            // reload yields a single page.
            return proxy1.isSupported ? (Result) proxy1.result : new Result<>(PagingBean.fromList(PrintAwbManager.getInstance().getTaskSnapshots(!showTotal)));
        });
    }

    /**
     * Called by the popup selector with the chosen tab. It always dismisses the popup, but it only
     * changes the title and reloads when the choice differs. For example, with showTotal true and
     * isShowTotal false, the title becomes the failed string and the reload calls
     * getTaskSnapshots(true).
     */
    public final void switchTab(boolean isShowTotal) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShowTotal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23908, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismissPopup();
        }
        if (showTotal != isShowTotal) {
            showTotal = isShowTotal;
            mScCommonTitle.setCenterTitle(showTotal ? R.string.title_total_print_awb_task : R.string.title_failed_print_awb_task);
            reloadPaging();
        }
    }

    /**
     * Builds a fresh popup on each call, with the selector marked for the current showTotal and
     * wired to switchTab, and stores it for later dismissal.
     */
    public final void showPopWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CustomPopWindow build = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(PickupHelper.createPrintTypeSelector(this, showTotal, this::switchTab))
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTransparentBackground(true)
                .build();
        // The popup is centred horizontally, with its top 7 dp below the title divider's on-screen
        // y position.
        final View anchor = mViewTitleDivider;
        popupWindow = build.showAtLocation(
                this,
                anchor,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                0,
                ViewUtils.getLocationY(anchor) + ViewUtils.dp2px(this, 7.0F));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23904, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // ActivityLifecycleManager begin and end calls bracket this callback, and also onStart,
        // onRestart and onResume.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_awb_history);
        // Binding must come before initPaging and setDropDownListener, because both use the bound
        // fields, which are null until this call.
        ButterKnife.bind(this);
        initPaging(mSwipeRefreshLayout, mRecyclerView, adapter);
        mScCommonTitle.setDropDownListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });

        // Paired with removePrintStatusListener in onDestroy, so the listener stays registered
        // only for the activity's lifetime.
        PrintAwbManager.getInstance().addPrintStatusListener(snapshotListener);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Callbacks that arrive before this removal are filtered by the isDestroyed and
        // isFinishing checks in snapshotListener.
        PrintAwbManager.getInstance().removePrintStatusListener(snapshotListener);
    }

    /**
     * The single item layout holds both a completed container and an ongoing container; convert
     * shows one and hides the other for each snapshot.
     */
    public static class PrintAwbTaskAdapter extends BaseQuickAdapter<PrintAwbTaskSnapshot, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PrintAwbTaskAdapter() {
            super(R.layout.item_print_awb_task);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NonNull BaseViewHolder helper, PrintAwbTaskSnapshot item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 23899, new Class[]{BaseViewHolder.class, PrintAwbTaskSnapshot.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(R.id.tv_order_id, item.getShipmentId());
            helper.setText(R.id.tv_time, FormatUtils.formatDate(item.getCreateTime(), "dd/MM/yyyy HH:mm"));

            // isCompleted picks the container, then status picks the label. Status 3 gets the
            // failed label and a reprint button, 4 gets cancelled, and 2 and 5 get success.
            final int status = item.getStatus();
            if (item.isCompleted()) {
                helper.getView(R.id.container_completed).setVisibility(View.VISIBLE);
                helper.getView(R.id.container_ongoing).setVisibility(View.GONE);

                final TextView tvCompletedReprint = helper.getView(R.id.tv_completed_reprint);
                final TextView tvCompletedStatus = helper.getView(R.id.tv_completed_status);
                switch (status) {
                    case 3: {
                        setStatusView(tvCompletedStatus, R.string.failed, R.color.orange_light, R.drawable.ic_failed_16);
                        // Reprint is reachable only for status 3. The other completed cases hide
                        // it explicitly, because a recycled row may still have it visible.
                        tvCompletedReprint.setVisibility(View.VISIBLE);
                        tvCompletedReprint.setOnClickListener(view -> {
                            if (PatchProxy.proxy(new Object[]{item, view}, null, changeQuickRedirect, true, 23902, new Class[]{PrintAwbTaskSnapshot.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A true return from the permission helper stops the click here;
                            // reprintTask runs only when the helper returns false.
                            if (BluetoothPrintUtil.requestBluetoothPermissionIfNeeded(ViewUtils.getActivity(view))) {
                                return;
                            }
                            PrintAwbManager.getInstance().reprintTask(item);
                        });
                        break;
                    }
                    case 4:
                        setStatusView(tvCompletedStatus, R.string.cancelled, R.color.font_color_second, R.drawable.ic_cancel_16);
                        tvCompletedReprint.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 5:
                        setStatusView(tvCompletedStatus, R.string.success, R.color.p2p_bg_route_tab_pickup, R.drawable.ic_success_16);
                        tvCompletedReprint.setVisibility(View.GONE);
                        break;
                }
            } else {
                helper.getView(R.id.container_completed).setVisibility(View.GONE);
                helper.getView(R.id.container_ongoing).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_ongoing_close).setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{item, view}, null, changeQuickRedirect, true, 23901, new Class[]{PrintAwbTaskSnapshot.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PrintAwbManager.getInstance().cancelPrintTask(item);
                });
                final TextView progress = helper.getView(R.id.tv_ongoing_progress);
                final ProgressBar pbOngoing = helper.getView(R.id.pb_ongoing);
                // Status 1 shows the bar and a percentage; for example, getTotalProgress 42 sets
                // the bar to 42 and the text to "42%". Any other ongoing status hides the bar and
                // shows the waiting text.
                if (status == 1) {
                    pbOngoing.setVisibility(View.VISIBLE);
                    pbOngoing.setProgress(item.getTotalProgress());
                    progress.setText(item.getTotalProgress() + "%");
                } else {
                    pbOngoing.setVisibility(View.GONE);
                    progress.setText(R.string.waiting_with_dots);
                }
            }
        }

        /**
         * The colour is resolved through ContextCompat using the view's own context, and the icon
         * is placed on the start side with no other drawables.
         */
        public final void setStatusView(
                @NonNull TextView textView,
                @StringRes int stringRes,
                @ColorRes int colorRes,
                @DrawableRes int drawableRes) {
            if (PatchProxy.proxy(new Object[]{textView, new Integer(stringRes), new Integer(colorRes), new Integer(drawableRes)}, this, changeQuickRedirect, false, 23900, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            textView.setText(stringRes);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        }

        /**
         * Linear scan by unique id; the first match is replaced in the backing list and only that
         * row is rebound. Replacing an element keeps the list's size and order, so no insert or
         * remove notification is needed.
         */
        public void updateItem(PrintAwbTaskSnapshot snapshot) {
            if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 23898, new Class[]{PrintAwbTaskSnapshot.class}, Void.TYPE).isSupported) {
                return;
            }
            List<PrintAwbTaskSnapshot> list = getData();
            for (int i = 0; i < list.size(); i++) {
                if (snapshot.getUniqueId() == list.get(i).getUniqueId()) {
                    getData().set(i, snapshot);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
