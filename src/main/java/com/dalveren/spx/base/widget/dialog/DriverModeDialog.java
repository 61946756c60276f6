/*
 * Shows the driver's selectable work modes in a picker dialog and switches the account to the
 * chosen one. The constructor binds views and then fetches the mode list. Whether the fetch
 * succeeds or fails, doFinally hides the spinner and builds the adapter with the current mode
 * preselected. Picking the current mode only closes the dialog. Picking another sends a switch
 * request; on success it updates the cached user info, opens the home screen and notifies the
 * callback. Each request's Disposable is disposed before it is replaced, so at most one list and
 * one switch request run at a time.
 */
package com.dalveren.spx.base.widget.dialog;

import aa.DisposableUtils;

import aj.ScanDialogBuilder;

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
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.sc.common.util.AppContextHolder;

import hd.KeyboardUtils;
import hd.NotificationReadHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import mc.AppConfig;
import mc.DriverInfoStore;

import o9.AppLogger;

import pc.DriverRepository;

import wb.R;

import yb.ErrorHandler;

public class DriverModeDialog extends ScanDialogBuilder {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public Context context;
    /**
     * The mode the driver is in now; it picks the preselected row, and choosing it again only
     * dismisses the dialog.
     */
    public int currentFunctionType;
    /**
     * Starts empty so bindAdapter can fall back to a single entry when the fetch fails or returns
     * nothing; a strict success replaces it with the server list.
     */
    public List<DriverFunctionBean> driverModeList = new ArrayList<>();
    public SwitchCallback callback;
    public Disposable listDisposable;
    public Disposable switchDisposable;

    public DriverModeDialog(@NonNull Context context, int currentFunctionType, SwitchCallback callback) {
        super(context, R.layout.popup_driver_mode_picker, -1);
        this.context = context;
        this.currentFunctionType = currentFunctionType;
        this.callback = callback;
        // Binding must run before loadDriverModes, because showLoading and bindAdapter use the
        // bound progress bar and recycler view.
        ButterKnife.bind(this);
        loadDriverModes();
    }

    public final void loadDriverModes() {
        showLoading(true);
        DisposableUtils.dispose(listDisposable);
        listDisposable = DriverRepository.getInstance().getApi().getDriverFunctionInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    showLoading(false);
                    bindAdapter();
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // The full function info is stored before the mode list is read out of it.
                        DriverInfoStore.getInstance().saveDriverFunctionInfo(result.data);
                        driverModeList = result.data.getDriverModeList();
                    }
                }, throwable -> {
                    AppLogger.error("get driver mode list error:" + throwable);
                    ErrorHandler.handleError(throwable, true);
                    // A failed fetch closes the dialog after the error is reported.
                    dismiss();
                });
    }

    public final void bindAdapter() {
        // With no modes loaded, one entry for the current type keeps the picker from being blank.
        if (driverModeList.isEmpty()) {
            driverModeList.add(new DriverFunctionBean(currentFunctionType));
        }
        // Defaults to the first row when the current type is not in the list; for example, types
        // [0, 2, 4] with current type 2 give position 1.
        int position = 0;
        for (int i = 0; i < driverModeList.size(); i++) {
            if (driverModeList.get(i).getFunctionType() == currentFunctionType) {
                position = i;
                break;
            }
        }
        SingleChoiceAdapter<DriverFunctionBean> adapter = new DriverModeAdapter(driverModeList, position);
        adapter.setOnCheckedChangeListener((bean, position1) -> {
            if (bean.getFunctionType() == currentFunctionType) {
                dismiss();
            } else {
                switchDriverMode(bean);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    public final void showLoading(boolean show) {
        // The null check covers a call made before the views are bound.
        if (mProgressBar != null) {
            if (show) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void switchDriverMode(DriverFunctionBean newFunction) {
        showLoading(true);
        DisposableUtils.dispose(switchDisposable);
        switchDisposable = DriverRepository.getInstance().getApi().switchDriverFunction(new DriverFunctionParams(newFunction.getFunctionType(), KeyboardUtils.getDeviceId(AppContextHolder.getContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    // Only a success closes the dialog here; a failure response leaves it open so
                    // another mode can be picked.
                    if (result.isSuccess()) {
                        dismiss();
                        // 更新 UserInfo 缓存
                        AppConfig.getInstance().getUserInfo().function_type = newFunction.getFunctionType();
                        context.startActivity(NotificationReadHelper.createHomeIntent(context));
                        // The callback may be null, and then only the home screen is opened.
                        if (callback != null) {
                            callback.onSwitched();
                        }
                    } else {
                        AppLogger.warning("switch driver mode not success :" + result.message);
                        ErrorHandler.handleFailure(result);
                    }
                }, throwable -> {
                    AppLogger.error("switch driver mode error:" + throwable);
                    ErrorHandler.handleError(throwable, true);
                    dismiss();
                });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            // Cancels a pending list fetch before closing, so its success handler no longer stores
            // data.
            DisposableUtils.dispose(listDisposable);
            dismiss();
        }
    }

    public interface SwitchCallback {

        void onSwitched();
    }

    /**
     * Single-choice list of modes in which each row is a compound button whose checked state comes
     * from its CheckedItem wrapper.
     */
    public static class DriverModeAdapter extends SingleChoiceAdapter {

        public DriverModeAdapter(List<DriverFunctionBean> list, int checkedIndex) {
            super(R.layout.item_single_config_radio_moderate, list, checkedIndex);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object checkedItem) {
            // Rows arrive untyped because the class extends the raw SingleChoiceAdapter, so each
            // one is cast to a CheckedItem of DriverFunctionBean.
            bindCheckedItem(holder, (CheckedItem<DriverFunctionBean>) checkedItem);
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            return (CompoundButton) holder.getView(R.id.compound_button);
        }

        public void bindCheckedItem(@NonNull BaseViewHolder holder, CheckedItem<DriverFunctionBean> item) {
            CompoundButton compoundButton = getCompoundButton(holder);
            int functionType = item.getModel().getFunctionType();
            // Maps function type codes to labels: 0 is delivery, 1 is line haul, 2 is pickup and 4
            // is return; any other code sets no text.
            switch (functionType) {
                case 0:
                    compoundButton.setText(R.string.delivery);
                    break;
                case 1:
                    compoundButton.setText(R.string.line_haul);
                    break;
                case 2:
                    compoundButton.setText(R.string.pickup);
                    break;
                case 4:
                    compoundButton.setText(R.string.title_return);
                    break;
                default:
                    break;
            }
            compoundButton.setTextSize(16);
            compoundButton.setChecked(item.isCurrentChecked());
        }
    }
}
