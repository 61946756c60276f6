/*
 * A dialog that fetches the driver's available incentive modes and lets the driver pick one from a
 * single-choice list. The constructor binds the views and starts loadDriverModes. The request
 * stores the returned driver info in DriverFunctionManager and turns its function types into mode
 * ids held in modeList. doFinally then hides the spinner and calls showModeList, which builds the
 * list with selectedMode pre-checked. A choice goes through dispatchChecked to the listener set
 * with setOnCheckedChangeListener, and every dismissal disposes the pending request. Each method
 * is preceded by a PatchProxy.proxy check that can replace its body.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IncentiveTypeDialog extends FluentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Mode ids produced by toModeIds; it stays null until a strictly successful response arrives,
     * and showModeList dismisses the dialog while it is null or empty.
     */
    public List<Integer> modeList;
    /**
     * Mode id the caller passes in as current; it is used to pre-check a row and to close the
     * dialog when that same row is picked.
     */
    public int selectedMode;

    /**
     * Handle on the in-flight mode request, disposed before a new request starts and on dismiss.
     */
    public Disposable requestDisposable;

    public IncentiveTypeDialog(Context context, int selectedMode) {
        super(context, LayoutIds.popup_driver_mode_picker, -1);
        this.selectedMode = selectedMode;
        // Views must be bound before loading starts, because showLoading and showModeList touch
        // the progress bar and recycler view.
        ButterKnife.bind(this);
        loadDriverModes();
    }

    public final void loadDriverModes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading(true);
        // Drops any earlier request, so only one response can fill modeList.
        DisposableUtils.dispose(requestDisposable);
        // Results are observed on the main thread because every callback updates views or
        // dismisses the dialog.
        requestDisposable = ServiceProvider
                .getInstance()
                .getAccountService()
                .getDriverStationList()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21197, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Reached after success or error, so the spinner is hidden either way and
                    // showModeList decides between building the list and dismissing.
                    showLoading(false);
                    showModeList();
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21196, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A response that is not strictly successful leaves modeList unchanged, so the
                    // dialog closes in showModeList unless an earlier load had already filled it.
                    if (result.isStrictSuccess()) {
                        DriverFunctionManager.getInstance().setDriverFunctionInfo(result.data);
                        modeList = toModeIds(result.data.getDriverModeList());
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 21195, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Errors are logged, reported through ApiErrorHelper, and end the dialog.
                    LegacyLogUtils.logFatal("get driver mode list error:" + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    dismiss();
                });
    }

    public final List<Integer> toModeIds(List<DriverFunctionBean> driverModeList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{driverModeList}, this, changeQuickRedirect, false, 21190, new Class[]{List.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        } else {
            List<Integer> modeIds = new ArrayList<>();
            // The total-points mode is always offered first
            modeIds.add(0);
            // Function types map to mode ids: 0 to 1, 2 to 2, and 4 to 3. Any other type is
            // skipped, and a repeated type adds its id again. Example: types [2, 0, 7] give [0, 2,
            // 1].
            for (DriverFunctionBean bean : driverModeList) {
                switch (bean.getFunctionType()) {
                    case 0:
                        modeIds.add(1);
                        break;
                    case 2:
                        modeIds.add(2);
                        break;
                    case 4:
                        modeIds.add(3);
                        break;
                }
            }
            return modeIds;
        }
    }

    public final void showModeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With nothing to offer, the dialog closes instead of showing an empty list.
        if (modeList == null || modeList.isEmpty()) {
            dismiss();
            return;
        }
        // Defaults to the first row, total-points mode 0, when selectedMode is not in the list.
        // Example: selectedMode 3 with modeList [0, 2, 3] checks index 2; selectedMode 1 with the
        // same list checks index 0.
        int checkedIndex = 0;
        for (int i = 0; i < modeList.size(); i++) {
            // modeList.get(i) unboxes to int here, so the ids are compared by value.
            if (modeList.get(i) == selectedMode) {
                checkedIndex = i;
                break;
            }
        }
        SingleChoiceAdapter adapter = new ModeAdapter(modeList, checkedIndex);
        adapter.setOnCheckedChangeListener((SingleChoiceAdapter.OnCheckedChangeListener<Integer>) (checkedItem, position) -> {
            if (PatchProxy.proxy(new Object[]{checkedItem, new Integer(position)}, this, changeQuickRedirect, false, 21194, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Picking the mode that was already selected closes the dialog, while this code leaves
            // it open for any other pick; either way the choice is still passed on.
            if (checkedItem == selectedMode) {
                dismiss();
            }
            dispatchChecked(checkedItem, position);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    public final void dispatchChecked(Integer checkedItem, int position) {
        if (PatchProxy.proxy(new Object[]{checkedItem, new Integer(position)}, this, changeQuickRedirect, false, 21192, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a registered listener, a choice is not reported anywhere; a null item is passed
        // on as -1.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(checkedItem != null ? checkedItem : -1, position);
        }
    }

    public final void showLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 21193, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress bar is null once the ButterKnife binding has been cleared by unbind, so
        // visibility is changed only while it exists.
        if (mProgressBar != null) {
            if (loading) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(ViewIds.iv_close)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21188, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the close icon is routed to this handler, and it dismisses the dialog.
        if (view.getId() == ViewIds.iv_close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every way out (close icon, back, a choice) drops a request still in flight.
        DisposableUtils.dispose(requestDisposable);
        super.dismiss();
    }

    /**
     * Receives the chosen mode id and its row position; it is set by whoever creates the dialog.
     */
    public SingleChoiceAdapter.OnCheckedChangeListener<Integer> checkedChangeListener;
    public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<Integer> listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Single-choice adapter over mode ids; it labels each row's compound button and checks the row
     * chosen at construction.
     */
    public static class ModeAdapter extends SingleChoiceAdapter<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ModeAdapter(List<Integer> faqs, int checkedIndex) {
            super(LayoutIds.item_single_config_radio_moderate, faqs, checkedIndex);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<Integer> item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 21186, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // Labels come from the id: 0 gets the total-points string, 1 delivery points, 2 pickup
            // points and 3 return points.
            CompoundButton compoundButton = getCheckBox(helper);
            switch (item.getModel()) {
                case 2:
                    compoundButton.setText(StringResourceIds.incentives_pickup_points);
                    break;
                case 1:
                    compoundButton.setText(StringResourceIds.incentives_delivery_points);
                    break;
                case 3:
                    compoundButton.setText(StringResourceIds.incentives_return_points);
                    break;
                case 0:
                    compoundButton.setText(StringResourceIds.incentives_total_points);
                    break;
            }
            // Size 16 in TextView's default unit, scaled pixels.
            compoundButton.setTextSize(16);
            // Check state comes from the CheckedItem wrapper rather than from the mode id itself.
            compoundButton.setChecked(item.isCurrentChecked());
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder baseViewHolder) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseViewHolder}, this, changeQuickRedirect, false, 21187, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (patchProxyResult.isSupported) {
                return (CompoundButton) patchProxyResult.result;
            } else {
                // Looks up the compound_button view inside the row layout passed to the
                // constructor.
                return baseViewHolder.getView(ViewIds.compound_button);
            }
        }
    }
}
