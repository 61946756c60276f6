/*
 * Shows the user's bank accounts as a list that ends with an add-account item while fewer than
 * five accounts exist, and runs adding an account through PIN verification first. onCreate hands
 * the adapter to the base paging helper, which calls loadPagingBean; that fetches every account in
 * one request and appends the tail item. A click on the tail starts PIN verification, and
 * onActivityResult turns a successful result into the add-account screen. Each method first offers
 * its call to PatchProxy and returns early when the proxy reports it handled the call. The
 * lifecycle overrides wrap the super call in begin and end markers.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.BankAccountListDisplayEntity;
import com.dalveren.spx.wallet.bean.BankAccountTailBean;
import com.dalveren.spx.wallet.bean.LocalVerifyPinInfo;
import com.dalveren.spx.wallet.databinding.WalletActivityBankAccountListBinding;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class BankAccountListActivity
        extends BaseViewBindingPagingActivity<
                BankAccountListDisplayEntity, WalletActivityBankAccountListBinding> {

    /**
     * Shared by every PatchProxy.proxy call in this class; it is passed along with the arguments
     * to decide whether a method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launch(@NonNull final Context context) {
        if (PatchProxy.proxy(
                new Object[] {context},
                null,
                changeQuickRedirect,
                true,
                8629,
                new Class[] {Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Plain launch, so existing activities above an earlier instance of this screen stay in
        // place.
        launchWithClearTop(context, false);
    }

    public static void launchWithClearTop(
            @NonNull final Context context, boolean clearTop) {
        if (PatchProxy.proxy(
                new Object[] {context, (byte) (clearTop ? 1 : 0)},
                null,
                changeQuickRedirect,
                true,
                8630,
                new Class[] {Context.class, boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        // With clearTop set and an instance already in the task, the activities above it are
        // cleared instead of stacking another copy on top.
        final Intent intent = new Intent(context, BankAccountListActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Created once with the activity, so the paging helper and the row binders share a single
     * adapter. It is a non-static inner class, so tail clicks can call checkPinAndAddAccount on
     * this activity.
     */
    public final BankAccountListAdapter adapter = new BankAccountListAdapter();

    @NonNull
    @Override
    public Single<Result<PagingBean<BankAccountListDisplayEntity>>> loadPagingBean(
            int pageNum, int pageSize, boolean isRefresh) {
        // When the proxy handles the call, its result is cast and returned in place of the network
        // request below.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {pageNum, pageSize, (byte) (isRefresh ? 1 : 0)},
                this,
                changeQuickRedirect,
                false,
                8634,
                new Class[] {int.class, int.class, boolean.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingBean<BankAccountListDisplayEntity>>>) proxyResult.result;
        }
        // The request body is an empty JSON object, and pageNum, pageSize and isRefresh are not
        // sent, so each load asks for the full account list.
        return WalletApiClient.getInstance()
                .getService()
                // 一次性传回来，这里不分页
                .getBankAccountList(new JsonObject())
                .map(
                        result -> {
                            PatchProxyResult mapProxyResult = PatchProxy.proxy(
                                    new Object[] {result},
                                    null,
                                    changeQuickRedirect,
                                    true,
                                    8637,
                                    new Class[] {Result.class},
                                    Result.class);
                            if (mapProxyResult.isSupported) {
                                return (Result<PagingBean<BankAccountListDisplayEntity>>)
                                        mapProxyResult.result;
                            }
                            // Builds the display list from the accounts and may append a tail
                            // item. For example, 3 accounts give realCount 3, and the list holds
                            // those 3 plus BankAccountTailBean(3, 5), which shows "3/5". With 5 or
                            // more accounts, no tail is added.
                            List<BankAccountListDisplayEntity> list = new ArrayList<>();
                            int realCount = 0;
                            // On a failed result the list stays empty and realCount stays 0, so
                            // neither accounts nor the tail item appear. The retcode and message
                            // are still passed through below.
                            if (result.isSuccess()) {
                                // A successful result with null data still gets a tail item of (0,
                                // 5), so the user can add a first account.
                                if (result.data != null) {
                                    realCount = result.data.getList().size();
                                    list.addAll(result.data.getList());
                                }
                                if (realCount < 5) {
                                    list.add(
                                            new BankAccountTailBean(
                                                    realCount,
                                                    5));
                                }
                            }
                            // The count given to PagingBean is realCount, the number of accounts,
                            // so the appended tail item is not counted.
                            return new Result<>(
                                    new PagingBean<>(realCount, list),
                                    result.retcode,
                                    result.message);
                        });
    }

    @Override
    public void onPagingConfigure(
            @NonNull PagingLoadHelper.Builder<BankAccountListDisplayEntity> builder) {
        if (PatchProxy.proxy(
                new Object[] {builder},
                this,
                changeQuickRedirect,
                false,
                8632,
                new Class[] {PagingLoadHelper.Builder.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A page size of Integer.MAX_VALUE makes the helper treat the single response as one page
        // holding everything, which matches the unpaged request in loadPagingBean.
        builder.setPageSize(Integer.MAX_VALUE);
    }

    public class BankAccountListAdapter
            extends BaseMultiItemQuickAdapter<BankAccountListDisplayEntity, BaseViewHolder> {

        public BankAccountListAdapter() {
            // Starts with null data; the paging helper fills the list later.
            super(null);
            // Maps item type 7 to the account row and type 8 to the tail row. An entity's item
            // type must be one of these keys for its layout to be chosen.
            addItemType(7, WalletLayouts.item_wallet_bank_account);
            addItemType(
                    8,
                    WalletLayouts.item_wallet_bank_account_tail);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankAccountListDisplayEntity item) {
            final Context context = helper.itemView.getContext();
            // Dispatches on the entity's class. An entity that is neither class is left with
            // whatever the recycled view last showed.
            if (item instanceof BankAccountBean) {
                bindAccountItem(context, helper, (BankAccountBean) item);
            } else if (item instanceof BankAccountTailBean) {
                bindTailItem(context, helper, (BankAccountTailBean) item);
            }
        }

        public final void bindAccountItem(
                Context context, BaseViewHolder helper, BankAccountBean item) {
            helper.setText(WalletResourceIds.tv_bank_name, item.getBankName());
            // 银行卡尾号
            helper.setText(
                    WalletResourceIds.tv_account_number,
                    BankAccountUtils.maskBankAccount(item.getAccountNumberSuffix()));
            // Logo image and both background colours are derived from the bank code, so accounts
            // at the same bank look alike.
            ImageView logoView = helper.getView(WalletResourceIds.iv_bank_logo_small);
            BankAccountUtils.loadBankLogo(context, logoView, item);
            // Logo 背景色
            helper.setBackgroundRes(
                    WalletResourceIds.bg_bank_logo,
                    BankAccountUtils.getBankLogoBg(item.getBankCode()));
            // 卡背景色
            helper.setBackgroundRes(
                    WalletResourceIds.cl_bank_card,
                    BankAccountUtils.getBankCardBgColor(item.getBankCode()));
            // 只有审纰中、审批拒绝和绑定失败三种状态需要展示状态
            TextView statusView = helper.getView(WalletResourceIds.tv_account_status);
            // Bind status 1 shows verifying, 2 shows rejection and 5 shows verification failed.
            // Every other value passes 0, which hides the label.
            switch (item.getBindStatus()) {
                case 1:
                    setStatusText(statusView, WalletStringIds.title_verifying);
                    break;
                case 2:
                    setStatusText(statusView, WalletStringIds.title_ops_rejection);
                    break;
                case 5:
                    setStatusText(statusView, WalletStringIds.title_verification_failed);
                    break;
                default:
                    setStatusText(statusView, 0);
                    break;
            }
            // The listener is set on every bind, so a recycled view always opens the account it
            // currently shows.
            helper.itemView.setOnClickListener(v -> BankAccountDetailActivity.start(v.getContext(), item));
        }

        public final void bindTailItem(
                Context context, BaseViewHolder helper, BankAccountTailBean item) {
            // Joins the current and maximum counts, for example 3 and 5 into "3/5".
            final String tips = item.getCurrentAccountSize() + "/" + item.getMaxAccountSize();
            helper.setText(WalletResourceIds.tv_status, tips);
            helper.itemView.setOnClickListener(v -> checkPinAndAddAccount());
        }

        /**
         * A resource id of 0 means no status. The view is set to GONE rather than left with stale
         * text from an earlier row, since Android resource ids are never 0.
         */
        public final void setStatusText(TextView view, @StringRes int textResourceId) {
            if (textResourceId != 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(textResourceId);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached from a click on the tail item. When BankAccountUtils reports accounts as not
     * editable, the click does nothing.
     */
    public void checkPinAndAddAccount() {
        if (PatchProxy.proxy(
                new Object[] {},
                this,
                changeQuickRedirect,
                false,
                8635,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        if (BankAccountUtils.isBankAccountEditable()) {
            // The outcome returns through onActivityResult below.
            PinVerifyActivity.startPinVerify(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(
                new Object[] {requestCode, resultCode, data},
                this,
                changeQuickRedirect,
                false,
                8636,
                new Class[] {int.class, int.class, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The super call runs first so the base class still sees every result before the PIN
        // check.
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means this was not a completed PIN verification, so nothing opens.
        // Otherwise the add screen receives the encrypted PIN from the verification.
        final LocalVerifyPinInfo verifyPinInfo =
                PinVerifyActivity.getVerifyResult(requestCode, resultCode, data);
        if (verifyPinInfo != null) {
            BankAccountEditActivity.startAdd(this, verifyPinInfo.getEncryptedPin());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(
                new Object[] {savedInstanceState},
                this,
                changeQuickRedirect,
                false,
                8631,
                new Class[] {Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The begin and end markers bracket super.onCreate and the paging setup, so both fall
        // inside the measured creation span.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Ties the refresh layout, the recycler view and the shared adapter to the paging helper,
        // which then drives loadPagingBean.
        initPaging(
                getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(
                new Object[] {intent},
                this,
                changeQuickRedirect,
                false,
                8633,
                new Class[] {Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Turns loading back on when this existing instance is handed a new intent.
        setLoadingEnabled(true);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(
                new Object[] {},
                this,
                changeQuickRedirect,
                false,
                8638,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        // Same bracketing as onCreate: the start marker is recorded before super.onStart and the
        // end marker after it.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(
                new Object[] {},
                this,
                changeQuickRedirect,
                false,
                8639,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        // The markers surround super.onRestart so its duration is captured on its own.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(
                new Object[] {},
                this,
                changeQuickRedirect,
                false,
                8640,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        // The resume markers wrap super.onResume in the same begin-then-end order.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
