/*
 * Tracks a driver's e-contract state and turns contract push messages into dialogs on the current
 * screen. A lazily created singleton builds its contract info from the account's driver status,
 * sub status and uid, then registers a push dispatcher under the "driver_contract" key. Each
 * incoming message replaces the contract info, updates the cached e-contract flag, and is then
 * either shown as a sign or withdrawn dialog on a foreground ExpressBaseActivity or saved to the
 * cache. showPendingContract later sends a saved message through the same dispatch path. release
 * clears the saved message, unregisters the dispatcher and drops the singleton, so the next
 * getInstance builds and registers a fresh one.
 */
package com.dalveren.spx.home.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IsEcontractInfo;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;
import com.dalveren.spx.base.bean.push.DriverContractPushEntity;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.EmptyEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.home.event.ValueEvent;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.ui.activity.econtract.ContractMainActivity;
import com.dalveren.spx.home.ui.activity.econtract.ContractReviewActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

public class DriverContractManager {
    /**
     * Cache key for the last push that could not be shown, stored as JSON; only one message is
     * kept, so a newer one overwrites an older one.
     */
    private static final String KEY_DRIVER_CONTRACT_OPS_MESSAGE = "driver_contract_ops_message";

    /**
     * The dispatcher is registered and unregistered under this same key.
     */
    private static final String KEY_DRIVER_CONTRACT = "driver_contract";

    /**
     * Status getters read this without a null check; the constructor fills it through
     * initContractInfo, and setContractInfo replaces it whole.
     */
    public ContractInfoResp contractInfo;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile DriverContractManager instance;

    /**
     * The last dialog built; a new dialog dismisses it first, and it is set to null for message
     * types with no dialog.
     */
    public FluentDialog dialog;

    public DriverContractManager() {
        // Each construction also registers a push dispatcher, not only the one made by
        // getInstance.
        init();
    }

    public static DriverContractManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two instances.
            synchronized (DriverContractManager.class) {
                if (instance == null) {
                    instance = new DriverContractManager();
                }
            }
        }
        return instance;
    }

    /***********************
     * Init & Resource Management *
     ***********************/
    public final void init() {
        initContractInfo();
        // Registration runs after the info is built, so the status getters already have data when
        // pushes start arriving.
        registerContractListener();
    }

    public final void initContractInfo() {
        contractInfo = new ContractInfoResp(
                AccountManager.getInstance().getUserInfo2().getDriverStatus(),
                AccountManager.getInstance().getUserInfo2().getDriverSubStatus(),
                AccountManager.getInstance().getUid2());
    }

    public void release() {
        clearOpsMessage();
        unregisterContractListener();
        // A later getInstance builds a new instance; callers still holding this object keep a
        // released manager.
        instance = null;
    }

    /***********************
     * Contract Info Access *
     ***********************/
    @NonNull
    public ContractInfoResp getContractInfo() {
        return contractInfo;
    }

    // Maps the driver status and sub status to a contract state code
    public int getContractStatus() {
        // Any status other than 9 gives 4, whatever the sub status; for example status 3 with sub
        // status 90002 still returns 4.
        if (contractInfo.getStatus() != 9) {
            return 4;
        }
        if (contractInfo.getSubStatus() == 90004) {
            return 3;
        }
        if (contractInfo.getSubStatus() == 90002) {
            return 2;
        }
        if (contractInfo.getSubStatus() == 90003) {
            return 1;
        }
        // Reached only for status 9 with none of the three sub statuses: version 1 on a first
        // signing gives 0, and version 2 gives 5.
        if (contractInfo.getVersion() <= 1 && contractInfo.isFirstSign()) {
            return 0;
        }
        return 5;
    }

    public boolean needsContractAction() {
        // Reads the account's driver status, not contractInfo, and a status of 9 returns true
        // without checking the e-contract flag.
        if (isDriverSigned()) {
            return true;
        }
        if (!isEcontract()) {
            return false;
        }
        int status = getContractStatus();
        // Codes 4 and 3 need no action; 0, 1, 2 and 5 do.
        return status != 4 && status != 3;
    }

    public boolean isNewDriverFlow() {
        // Outside variant A2 every driver takes the new-driver flow.
        if (!AppEnvironment.isVariantA2()) {
            return true;
        }
        return contractInfo.isNewDriver();
    }

    public boolean isContractPending() {
        return getContractStatus() == 4;
    }

    public boolean needsPdfGeneration() {
        // True only for status 9 with sub status 90002 when no PDF exists yet.
        return getContractStatus() == 2 && !contractInfo.isPdfGenerated();
    }

    public boolean isFinalStatus(int status) {
        return status == 5 || status == 0;
    }

    /***********************
     * Push & Storage Operations *
     ***********************/
    public final void saveOpsMessage(DriverContractPushEntity entity) {
        CacheAccess.getCache().putString(KEY_DRIVER_CONTRACT_OPS_MESSAGE, JsonUtils.toJson(entity));
    }

    public final DriverContractPushEntity loadOpsMessage() {
        String jsonString = CacheAccess.getCache().getString(KEY_DRIVER_CONTRACT_OPS_MESSAGE);
        return JsonUtils.fromJson(jsonString, DriverContractPushEntity.class);
    }

    public void clearOpsMessage() {
        CacheAccess.getCache().remove(KEY_DRIVER_CONTRACT_OPS_MESSAGE);
    }

    public boolean handlePush(DriverContractPushEntity message) {
        if (message == null) {
            // A null message counts as handled and leaves all state untouched.
            return true;
        }
        setContractInfo(message.getContractInfo());
        // Type 2 (the withdrawn dialog) turns the flag off; any other type turns it on.
        updateEcontractFlag(message.getType() != 2);
        return dispatchContractPush(message);
    }

    public final boolean dispatchContractPush(DriverContractPushEntity message) {
        // Every path returns true. In the background, the message is saved for showPendingContract
        // to replay.
        if (!AppActivityManager.INSTANCE.isForeground()) {
            saveOpsMessage(message);
            return true;
        }

        final Activity top = AppActivityManager.INSTANCE.getCurrentActivity();
        // A finishing activity cannot host a dialog, so the message is kept instead.
        if (top == null || top.isFinishing()) {
            saveOpsMessage(message);
            return true;
        }

        if (top instanceof ExpressBaseActivity) {
            // The dialog is built and shown on the UI thread, since the push may arrive on another
            // thread.
            top.runOnUiThread(() -> showContractDialog(top, message));
        } else {
            saveOpsMessage(message);
        }
        return true;
    }

    /***********************
     * Dialog Management *
     ***********************/
    public final void showContractDialog(Activity context, DriverContractPushEntity message) {
        // When the user is already on BlankMainActivity or ContractMainActivity, nothing is shown
        // and the cached message is not cleared.
        if (context == null || context.isFinishing() || context.isDestroyed()
                || message == null || isOnContractScreen()) {
            return;
        }

        // Only one contract dialog is kept on screen at a time.
        if (isDialogShowing()) {
            dialog.dismiss();
        }

        switch (message.getType()) {
            case 1:
                dialog = buildSignDialog(context);
                break;
            case 2:
                dialog = buildWithdrawnDialog(context);
                break;
            default:
                dialog = null;
                break;
        }

        FluentDialog shownDialog = dialog;
        if (shownDialog != null) {
            shownDialog.show();
            // The cache is cleared only after a dialog is shown, so a message that could not be
            // shown stays for a later replay.
            clearOpsMessage();
        }
    }

    public final boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final boolean isOnContractScreen() {
        Activity top = AppActivityManager.INSTANCE.getCurrentActivity();
        if (top == null) {
            return false;
        }
        return top instanceof BlankMainActivity || top instanceof ContractMainActivity;
    }

    public final FluentDialog buildSignDialog(Context context) {
        // "Later" posts an EmptyEvent, and "sign now" opens the contract main screen with the
        // dialog's context.
        return new FluentDialog(context, LayoutIds.dialog_notify_normal_new)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.message_from_spx)
                .setTextRes(HomeViewIds.tv_message, HomeStringIds.driver_contract_accept_signature_msg)
                .setTextRes(HomeViewIds.tv_cancel, HomeStringIds.later)
                .setOnClickListener(HomeViewIds.tv_cancel, v -> EventBus.getDefault().post(new EmptyEvent()))
                .setViewVisibility(HomeViewIds.divider_button, View.VISIBLE)
                .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.sign_now)
                .setOnClickListener(HomeViewIds.tv_confirm, v -> openContractMain(context));
    }

    public final FluentDialog buildWithdrawnDialog(Context context) {
        // Only a single OK button is shown; cancel and the divider are hidden, and confirm has no
        // listener of its own.
        return new FluentDialog(context, LayoutIds.dialog_notify_normal_new)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.message_from_spx)
                .setTextRes(HomeViewIds.tv_message, HomeStringIds.driver_contract_withdrawn_msg)
                .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                .setViewVisibility(HomeViewIds.divider_button, View.GONE)
                .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.ok)
                .setOnClickListener(HomeViewIds.tv_confirm, null);
    }

    /***********************
     * State Updates *
     ***********************/
    public void setContractInfo(@NonNull ContractInfoResp info) {
        // The payload's driver id is replaced with the current account uid, and ValueEvent(0)
        // tells subscribers the contract info changed.
        info.setDriverId(AccountManager.getInstance().getUid2());
        this.contractInfo = info;
        EventBus.getDefault().post(new ValueEvent(0));
    }

    public void updateEcontractFlag(boolean isEcontract) {
        IsEcontractInfo isEcontractInfo = ConfigManager.getInstance().getOnHoldConfigModel().getCachedData();
        // With no cached config, the flag change is dropped without notice.
        if (isEcontractInfo == null) {
            return;
        }
        isEcontractInfo.setIsEcontract(isEcontract);
    }

    /***********************
     * Status Checks *
     ***********************/
    public final boolean isDriverSigned() {
        return AccountManager.getInstance().getUserInfo2().getDriverStatus() == 9;
    }

    public boolean isEcontract() {
        IsEcontractInfo isEcontractInfo = ConfigManager.getInstance().getOnHoldConfigModel().getCachedData();
        if (isEcontractInfo == null) {
            // A missing config counts as not e-contract.
            return false;
        }
        return isEcontractInfo.isEcontract();
    }

    public void showPendingContract() {
        if (isDialogShowing()) {
            // Skips replay while a dialog is up; if dispatch cannot show the message, it saves it
            // again.
            return;
        }
        DriverContractPushEntity message = loadOpsMessage();
        if (message == null) {
            return;
        }
        dispatchContractPush(message);
    }

    /***********************
     * Navigation *
     ***********************/
    public void openContractMain(Context context) {
        // A null context is ignored without starting a screen.
        if (context == null) {
            return;
        }
        ContractMainActivity.start(context);
    }

    public void openContractReview(Context context) {
        if (context == null) {
            return;
        }
        ContractReviewActivity.start(context);
    }

    /***********************
     * Push Listener Management *
     ***********************/
    public final void registerContractListener() {
        PushDispatchManager.getInstance().registerDispatcher(KEY_DRIVER_CONTRACT,
                new PushDispatchManager.PushDispatcher<DriverContractPushEntity>() {
                    @Override
                    public boolean onDispatch(@Nullable DriverContractPushEntity msg) {
                        // The whole message is logged as JSON before it is handled.
                        Logger2.debug("Driver contract message received. msg = " + JsonUtils.toJson(msg));
                        return handlePush(msg);
                    }
                });
    }

    public final void unregisterContractListener() {
        PushDispatchManager.getInstance().unregisterDispatcher(KEY_DRIVER_CONTRACT);
    }

}
