/*
 * Runs the camera scan step of a pickup confirmation: barcodes go upper-cased to a
 * PickupConfirmPresenter, which calls back through PickupConfirmCallback to update progress, open
 * fee or weight dialogs and start follow-up activities. validation_method, read from the
 * arguments, selects batch mode (1) or single mode, which changes the submit label, the scanner
 * restart delay, the transfer-list request code and whether batch weighing may open. In batch
 * mode, submit hides this fragment and shows PickupExternalScanAndWeighFragment, handing it the
 * same presenter. mPresenterAttitudeNeed then makes the next onResumeAttach attach this view to
 * the presenter again. setPresenter must run before onResumeAttach, setupViews or any scan for the
 * presenter to receive them.
 */
package com.dalveren.spx.pickup.ui.fragment;

import presenter.PickupConfirmPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.databinding.FragmentPickupPhoneScanBinding;
import com.dalveren.spx.pickup.ui.activity.take.PickupBatchWeighActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupTakeResultActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import listener.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

import callback.PickupConfirmCallback;

public class PickupPhoneScanAndWeighFragment extends BasePhoneScanFragment implements PickupConfirmCallback {

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call below, which uses it to
     * look up a replacement for the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 0. Only the value 1 counts as batch mode; any other value follows the
     * single-mode branches.
     */
    public int validation_method = 0;
    /**
     * Set only through setPresenter and may be null. The scan handler, submit click, setupViews
     * and openBatchWeigh check for null; the other callbacks dereference it directly.
     */
    public PickupConfirmPresenter presenter;
    // Whether the presenter must be re-attached to this view on the next resume
    public boolean mPresenterAttitudeNeed = true;
    /**
     * Assigned in onCreateView. getBinding returns it as is, so view updates made before the view
     * exists would find null.
     */
    public FragmentPickupPhoneScanBinding binding;
    /**
     * Built in onCreate with the same validation_method and added to the fragment manager only the
     * first time showExternalFragment runs.
     */
    public PickupExternalScanAndWeighFragment externalFragment;

    public static PickupPhoneScanAndWeighFragment newInstance(int validation_method) {
        // If a patch supplies this method, its result is returned and the body is skipped. The
        // same guard, with its own number, opens most methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{validation_method}, null, changeQuickRedirect, true,
                2476, new Class[]{int.class}, PickupPhoneScanAndWeighFragment.class);
        if (result.isSupported) {
            return (PickupPhoneScanAndWeighFragment) result.result;
        }
        PickupPhoneScanAndWeighFragment fragment = new PickupPhoneScanAndWeighFragment();
        Bundle bundle = new Bundle();
        // The mode is kept in the arguments under "key_validation_method", so it survives fragment
        // recreation; onCreate reads it back.
        bundle.putInt("key_validation_method", validation_method);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each dialog is created on first need and then reused. hasDialogShowing checks both to block
     * scanning.
     */
    public PickupParcelWeightDialog weightDialog;
    public PickupParcelFeeDialog feeDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2477,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key keeps the current value, 0 on a fresh instance.
            validation_method = getArguments().getInt("key_validation_method", validation_method);
        }
        // Depends on validation_method, so it must come after the arguments are read.
        externalFragment = PickupExternalScanAndWeighFragment.newInstance(0, validation_method);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 2478, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentPickupPhoneScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResumeAttach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2480, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onResumeAttach();
        // Attaches at most once per grant. The flag is cleared first, so later resumes do not
        // attach again until showExternalFragment or setPresenter(null) sets it back to true.
        if (mPresenterAttitudeNeed && presenter != null) {
            mPresenterAttitudeNeed = false;
            presenter.attachView(this);
        }
    }

    @Override
    public void onBarcodeScanned(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 2481, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Scans are dropped while a fee or weight dialog is open. A code "ab12x" reaches the
        // presenter as "AB12X".
        if (presenter != null && !hasDialogShowing()) {
            presenter.onScanCode(code.toUpperCase());
        }
    }

    public final boolean hasDialogShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2492,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Either dialog being visible is enough to report true.
        if (feeDialog != null && feeDialog.isShowing()) return true;
        if (weightDialog != null && weightDialog.isShowing()) return true;
        return false;
    }

    public final boolean isBatchMode() {
        return validation_method == 1;
    }

    @Override
    public void onScanCountUpdated(int index, @NonNull List<PickupFeeOrderBean> feeList, @NonNull List<PickupScanResultBean> scanResultList) {
        if (PatchProxy.proxy(new Object[]{index, feeList, scanResultList}, this, changeQuickRedirect, false, 2483,
                new Class[]{int.class, List.class, List.class}, void.class).isSupported) {
            return;
        }
        // The scanned count comes from the presenter, not from the two lists passed in.
        updateScanProgress(index, presenter.getScannedCount());
    }

    @Override
    public void scheduleDelayedUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2489, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Called when either dialog is dismissed. It restarts the scanner with 500 in batch mode
        // or 1000 otherwise.
        getBinding().scanView.restartScan(isBatchMode() ? 500 : 1000);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2479, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Hands the scanner, flashlight, back and manual-input views to the base class.
        initScanViews(getBinding().scanView, getBinding().flashlightView, getBinding().backView, getBinding().inputView);
        getBinding().bottomBar.setVisibility(View.GONE);
        getBinding().actionButton.setVisibility(View.GONE);

        getBinding().submitButton.setVisibility(View.VISIBLE);
        // Starts disabled; updateScanProgress enables it once the scanned count is above zero.
        getBinding().submitButton.setEnabled(false);
        if (isBatchMode()) {
            getBinding().submitButton.setText(R.string.finish_scanning);
        } else {
            getBinding().submitButton.setText(R.string.submit);
        }
        getBinding().submitButton.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (presenter != null) {
                    // In batch mode, finishing the scan switches to the external fragment instead
                    // of submitting; single mode submits directly through the presenter.
                    if (isBatchMode()) {
                        showExternalFragment();
                    } else {
                        presenter.submit();
                    }
                }
            }
        });

        // Runs after the button is set up, so the presenter can adjust the finished views.
        if (presenter != null) {
            presenter.initView(this);
        }
    }

    public final void updateScanProgress(int index, int feeSize) {
        if (PatchProxy.proxy(new Object[]{index, feeSize}, this, changeQuickRedirect, false, 2484,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // The scanned count comes first and index second. For example, feeSize 3 and index 5 give
        // the title text plus " (3/5)" and enable submit; feeSize 0 disables it.
        String scanText = getString(R.string.scan_parcel_barcode)
                + " (" + feeSize
                + "/" + index
                + ")";
        getBinding().scanTitle.setText(scanText);
        getBinding().submitButton.setEnabled(feeSize > 0);
    }

    public void setPresenter(PickupConfirmPresenter presenter) {
        this.presenter = presenter;
        // A non-null presenter leaves the flag unchanged. Clearing it marks that the next
        // presenter must be attached on resume.
        if (presenter == null) {
            mPresenterAttitudeNeed = true;
        }
    }

    @Override
    public void setLoading(boolean isLoading, boolean updateFinish) {
        // The two booleans are passed to the proxy as bytes, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{(byte) (isLoading ? 1 : 0), (byte) (updateFinish ? 1 : 0)}, this,
                changeQuickRedirect, false, 2482, new Class[]{boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        showLoading(isLoading);
        if (updateFinish) {
            // The button spinner follows isLoading only when updateFinish is set. Clickability
            // always follows it, so taps are blocked while loading.
            getBinding().submitButton.setRefreshing(isLoading);
        }
        getBinding().submitButton.setClickable(!isLoading);
    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }

    public final void showExternalFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2490, new Class[0],
                void.class).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The add is committed in its own transaction. A fresh transaction is then begun,
            // since a committed one cannot be reused for the show and hide.
            if (!externalFragment.isAdded()) {
                transaction.add(getContainerId(), externalFragment);
                transaction.commitAllowingStateLoss();
                transaction = fragmentManager.beginTransaction();
            }
            // The external fragment takes over the presenter. Setting the flag makes this fragment
            // re-attach on its next resume after coming back.
            externalFragment.setPresenter(presenter);
            mPresenterAttitudeNeed = true;
            // The animations are for enter, exit, pop-enter and pop-exit. The back stack entry
            // lets Back undo the show and hide. Committing while allowing state loss avoids an
            // exception if the state was already saved.
            transaction.setCustomAnimations(
                    R.anim.in_fragment_downtoup, 0, 0, R.anim.out_fragment_uptodown
            )
                    .show(externalFragment)
                    .hide(this)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onFeeOrderSelected(@NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 2486,
                new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        // The context is null when the fragment is detached; the dialog is then skipped.
        Context context = getContext();
        if (context != null) {
            showFeeOrWeightDialog(context, order);
        }
    }

    public void showFeeOrWeightDialog(Context context, @NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{context, order}, this, changeQuickRedirect, false, 2491,
                new Class[]{Context.class, PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        // Orders flagged by this check get no dialog, so the dismiss handler does not restart the
        // scanner for them.
        if (order.isFromShopee()) {
            return;
        }
        PickupParcelWeightDialog dialog;
        // A non-negative shipping fee opens the fee dialog and a negative one opens the weight
        // dialog. For example, a fee of 0 opens the fee dialog and -1 opens the weight dialog.
        if (order.getShippingFee() >= 0) {
            if (feeDialog == null) {
                // Built once with the context of the first call. Its confirm callback hands the
                // edited order to presenter.confirmOrder.
                feeDialog = new PickupParcelFeeDialog(context, order1 -> {
                    if (PatchProxy.proxy(new Object[]{order1}, this, changeQuickRedirect, false, 2498,
                            new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
                        return;
                    }
                    presenter.confirmOrder(order1);
                });
            }
            // Set again on every show so that dismissal restarts scanning through
            // scheduleDelayedUpdate.
            feeDialog.setOnDismissListener(dialogInterface -> {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 2497,
                        new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                scheduleDelayedUpdate();
            });
            dialog = feeDialog;
        } else {
            if (weightDialog == null) {
                weightDialog = new PickupParcelWeightDialog(context, order1 -> {
                    if (PatchProxy.proxy(new Object[]{order1}, this, changeQuickRedirect, false, 2496,
                            new Class[]{PickupFeeOrderBean.class}, void.class).isSupported) {
                        return;
                    }
                    presenter.confirmOrder(order1);
                });
            }
            weightDialog.setOnDismissListener(dialogInterface -> {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 2495,
                        new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                scheduleDelayedUpdate();
            });
            dialog = weightDialog;
        }
        // The reused dialog gets the current order before showing, replacing the order from any
        // earlier call.
        dialog.setOrder(order);
        dialog.show();
    }

    @Override
    public void onWeighed(int currentPos, @NonNull PickupFeeOrderBean order) {
        if (PatchProxy.proxy(new Object[]{currentPos, order}, this, changeQuickRedirect, false, 2485,
                new Class[]{int.class, PickupFeeOrderBean.class}, void.class).isSupported) {
            return;
        }
        // Refreshes the title and submit state with the presenter's count, then confirms with a
        // toast.
        updateScanProgress(currentPos, presenter.getScannedCount());
        showToast(R.string.successful, true);
    }

    @Override
    public void onFeeUpdated(@NonNull PickupFeeOrderBean order) {
        PickupConfirmCallback.super.onFeeUpdated(order);
    }

    public FragmentPickupPhoneScanBinding getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 2494,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1100 is the batch-mode request code and 1102 the single-mode one, both set in
        // openTransferList. Each reads a different result extra.
        if (requestCode == 1100) {
            String transactionNumber = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo extra = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.handleToListResult(transactionNumber, extra);
        } else if (requestCode == 1102) {
            String transactionNumber = data.getStringExtra("pickup_to_number");
            ArrayList<PickupScanResultBean> scannedOrders = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.handleOrderListResult(transactionNumber, scannedOrders);
        }
    }

    @Override
    public void openBatchWeigh(@NonNull ArrayList<PickupFeeOrderBean> feeList, @NonNull ArrayList<PickupScanResultBean> scanResultList) {
        if (PatchProxy.proxy(new Object[]{feeList, scanResultList}, this, changeQuickRedirect, false, 2487,
                new Class[]{ArrayList.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Batch weighing opens only outside batch mode and only while a presenter and a context
        // exist.
        if (!isBatchMode() && presenter != null && getContext() != null) {
            PickupBatchWeighActivity.start(getContext(), presenter.getTask(), feeList, scanResultList);
        }
    }

    @Override
    public void openTransferList(String transactionNumber, String driverName) {
        if (PatchProxy.proxy(new Object[]{transactionNumber, driverName}, this, changeQuickRedirect, false, 2493,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The code chosen here decides which branch of onActivityResult handles the transfer-list
        // result.
        int reqCode = validation_method == 1
                ? 1100
                : 1102;
        // Started from this fragment, so the result comes back to this fragment's
        // onActivityResult.
        PickupToListActivity.startForResult(this, transactionNumber, driverName, reqCode);
    }

    @Override
    public void openTakeResult(@NonNull PickupTaskBean task, @NonNull PickupUpdateOrdersInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{task, orderInfo}, this, changeQuickRedirect, false, 2488,
                new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, void.class).isSupported) {
            return;
        }
        // Skipped when the fragment is detached and has no context.
        if (getContext() != null) {
            PickupTakeResultActivity.start(getContext(), task, orderInfo);
        }
    }

    @Override
    public void onErrorMessage(@NonNull String code, String msg) {
        // Defers to the PickupConfirmCallback default; the same holds for the fee, scan-result,
        // fee-list and dialog-message overrides.
        PickupConfirmCallback.super.onErrorMessage(code, msg);
    }

    @Override
    public void onScanResultAdded(int position, @NonNull PickupScanResultBean result) {
        PickupConfirmCallback.super.onScanResultAdded(position, result);
    }

    @Override
    public void onFeeListReady(@NonNull ArrayList<PickupFeeOrderBean> feeList) {
        PickupConfirmCallback.super.onFeeListReady(feeList);
    }

    @Override
    public void showDialogMessage(@NonNull String title, String content, boolean isError, boolean isFromApi) {
        PickupConfirmCallback.super.showDialogMessage(title, content, isError, isFromApi);
    }
}
