/*
 * Collects pickup proof for one or more pickup tasks: it shows picked-up and on-hold counts,
 * optional cash collection, an optional sender name and the signature pad, then submits through
 * PickupTaskUpdatePresenter. Static start helpers pack counts and task IDs into an Intent.
 * onCreate reads them, and initView builds the views, the PickupPickupTaskModel and one
 * out-of-area entry per task, then may load on-hold reasons that can drop the seller signature.
 * Confirm runs checkGeofenceAndSubmit, which may collect an out-of-area reason, then
 * saveSignatureThenSubmit and submitSignature. Most methods first ask the Robust PatchProxy for a
 * replacement result and return it when isSupported is set.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.OutOfAreaReasonConfig;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.OnHoldDetailParams;
import com.dalveren.spx.pickup.bean.PickupOnHoldDetailBean;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameReqParams;
import com.dalveren.spx.pickup.bean.PickupPrefillSenderNameRespParams;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.geofence.OutOfAreaReasonActivity;
import com.dalveren.spx.pickup.geofence.bean.OperateGeoBean;
import com.dalveren.spx.pickup.geofence.bean.OutOfAreaListBean;
import com.dalveren.spx.pickup.geofence.bean.PickupOutOfReasonBean;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.NewPickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupTaskSignResultActivity;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.pickup.widget.PickupSignView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * Implements HandShakeView. The presenter is attached with this view in onCreate and detached in
 * onDestroy, and several HandShakeView callbacks just delegate to HandShakeViewHelper.
 */
public class PickupSignatureActivity extends BaseActivity implements HandShakeView {
    /**
     * Shared by the PatchProxy.proxy checks of this class and its lambdas. The nested adapters
     * declare their own field of the same name, and their methods use that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIdResources.tv_total_info)
    public TextView mTvTotalInfo;

    @BindView(ViewIdResources.tv_picked_up_info)
    public TextView mTvPickedUpInfo;

    @BindView(ViewIdResources.tv_onhold_info)
    public TextView mTvOnHoldInfo;

    @BindView(ViewIdResources.divider_task)
    public View mDividerTask;

    @BindView(ViewIdResources.cl_sender_name)
    public View mClSenderName;

    @BindView(ViewIdResources.tv_sender_name_required_mark)
    public View mTvSenderNameRequiredMark;

    @BindView(ViewIdResources.et_sender_name)
    public EditText mEtSenderName;

    @BindView(ViewIdResources.tv_collection)
    public TextView mTvCollection;

    @BindView(ViewIdResources.tv_total_amount)
    public TextView mTvTotalAmount;

    @BindView(ViewIdResources.tv_confirm)
    public TextView mTvConfirm;

    @BindView(ViewIdResources.cl_sign_view)
    public PickupSignView mPickupSignView;

    @BindView(ViewIdResources.on_hold_reason_detail)
    public View mOnHoldReasonDetail;

    @BindView(ViewIdResources.onhold_reason_recycler_view)
    public RecyclerView mOnHoldReasonRv;
    /**
     * Created in initView only when more than one task summary exists, so it stays null on the
     * single-task layout.
     */
    public MultiTaskAdapter multiTaskAdapter;
    /**
     * Built in initView and replaced by the upload result in saveSignatureThenSubmit. It is handed
     * to the presenter or the remark screen on submit, and its out-of-area reason beans are
     * written by the geofence and reason steps before that.
     */
    public PickupPickupTaskModel pickupTaskModel;
    /**
     * Task IDs covered by this signature, cleared and rebuilt in initView. For zero or one summary
     * it holds only pickupTaskId; otherwise it holds each summary's task ID. It feeds the model,
     * the geofence query and the server on-hold detail request.
     */
    public ArrayList<String> taskIds = new ArrayList<>();
    public OnHoldDetailAdapter onHoldAdapter;
    public String pickupTaskId;
    public String currentRoundTaskId;
    /**
     * Entry code written by the start helpers (10 to 14) and defaulting to 10 when the extra is
     * missing. initView's switch and the arguments of fetchOnHoldDetail2 depend on it.
     */
    public int navigateFrom;
    public int pickupCount;
    public int onHoldCount;
    public int dropOffCount;
    /**
     * Starts as pickupCount plus dropOffCount in onCreate. initView may replace it with
     * current-round pickup counts from the task summaries. It then feeds the model, the remark
     * screen and isSellerSignatureRequired.
     */
    public int pickedUpTotal;
    /**
     * Starts equal to onHoldCount and is overwritten in initView whenever summary counts are used
     * instead of Intent counts.
     */
    public int onHoldTotal;
    /**
     * Non-null only when the Intent carries key_onhold_update_orderinfo, which only
     * startWithOnHoldUpdate adds. createOnHoldDetailSingle checks it before reading its current
     * task summary.
     */
    public PickupUpdateOrdersInfo updateOrdersInfo;

    /**
     * Proof rule read in onCreate. fetchOnHoldDetail2 may set its seller signature option to 0,
     * after which signHelper and signatureRequired are derived from it again.
     */
    public ProofRuleItem proofRule;
    public ProofSignatureType signHelper;
    /**
     * Display group taken from signHelper. A value of zero makes saveSignatureThenSubmit skip the
     * signature upload and submit directly.
     */
    public int signatureRequired;
    public double totalCash;
    public double totalSettlement;
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();
    /**
     * Kept in fields so prefillSenderName and onDestroy can dispose them. Unlike the upload and
     * config calls, these two subscriptions are not tied to autoDispose.
     */
    public Disposable prefillDisposable, onHoldDisposable;
    /**
     * Sticky flag. buildOnHoldReasonList only ORs true into it, once any matched on-hold reason
     * needs a seller signature; fetchOnHoldDetail2 then reads it to keep or drop the seller
     * signature.
     */
    public boolean showSellerSignature = false;

    /**
     * Lets the anonymous RewriteCallback set up in initView record a page event through this
     * activity.
     */
    public static void trackEventFrom(PickupSignatureActivity activity, String eventName) {
        if (PatchProxy.proxy(
                        new Object[]{activity, eventName}, null, changeQuickRedirect, true, 23570,
                        new Class[]{PickupSignatureActivity.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        activity.trackPageEvent(eventName);
    }

    /**
     * Called from the upload Consumer in saveSignatureThenSubmit after a strict-success signature
     * upload.
     */
    public static void submitFromActivity(PickupSignatureActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23571,
                        new Class[]{PickupSignatureActivity.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        activity.submitSignature();
    }

    /**
     * Builds the launch Intent. Every start helper ends up here, so the extra keys written below
     * are exactly the ones onCreate reads.
     */
    public static Intent newIntent(
            Context context,
            String pickupTaskId,
            String currentRoundTaskId,
            int navigateFrom,
            int pickupCount,
            int onHoldCount,
            int dropOffCount,
            double totalCash,
            double totalSettlement,
            boolean showSubmitSuccess) {
        // PatchProxy takes boxed arguments, so the boolean travels as a Byte of 1 or 0 while its
        // declared parameter type stays Boolean.TYPE.
        Object[] args = new Object[]{
            context,
            pickupTaskId,
            currentRoundTaskId,
            navigateFrom,
            pickupCount,
            onHoldCount,
            dropOffCount,
            totalCash,
            totalSettlement,
            Byte.valueOf(showSubmitSuccess ? (byte) 1 : (byte) 0)
        };
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[10];
        paramTypes[0] = Context.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        Class intType = Integer.TYPE;
        paramTypes[3] = intType;
        paramTypes[4] = intType;
        paramTypes[5] = intType;
        paramTypes[6] = intType;
        // Indexes 7 and 8 are the two double parameters, totalCash and totalSettlement.
        paramTypes[8] = paramTypes[7] = Double.TYPE;
        paramTypes[9] = Boolean.TYPE;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, null, redirect, true, 23522, paramTypes, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        } else {
            PickupUtils.prepare();
            // A grey-scale switch picks the target class. When the feature is on,
            // NewPickupSignatureActivity receives the same extras instead of this activity.
            boolean useNew =
                    GreyScaleManager.getInstance()
                            .isFunctionSupported("pickup_proof_logic_improvement");
            Logger2.info(
                    "PickupSignatureActivity", "user proof improvement logic: " + useNew);
            Intent intent = null;
            if (useNew) {
                intent = new Intent(context, NewPickupSignatureActivity.class);
            } else {
                intent = new Intent(context, PickupSignatureActivity.class);
            }
            intent.putExtra("pickup_task_id", pickupTaskId);
            intent.putExtra("current_round_task_id", currentRoundTaskId);
            intent.putExtra("key_navigate_from", navigateFrom);
            intent.putExtra("key_pickup_count", pickupCount);
            intent.putExtra("key_on_hold_count", onHoldCount);
            intent.putExtra("key_drop_off_count", dropOffCount);
            intent.putExtra("key_total_cash", totalCash);
            intent.putExtra("key_total_settlement", totalSettlement);
            intent.putExtra("show_submit_success", showSubmitSuccess);
            return intent;
        }
    }

    /**
     * Uses the task ID as both the pickup ID and the current-round ID, entry code 10, and the
     * bean's quantities and amounts, with no submit-success toast.
     */
    public static void startFromBean(Context context, PickupTaskBean taskBean) {
        if (PatchProxy.proxy(
                        new Object[]{context, taskBean},
                        null,
                        changeQuickRedirect,
                        true,
                        23516,
                        new Class[]{Context.class, PickupTaskBean.class},
                        Void.TYPE)
                .isSupported) {
        } else {
            startActivityWithParams(
                    context,
                    taskBean.getTaskId(),
                    taskBean.getTaskId(),
                    10,
                    taskBean.getPickUpQuantity(),
                    taskBean.getOnHoldQuantity(),
                    taskBean.getDropOffQuantity(),
                    taskBean.getTotalCash(),
                    taskBean.getTotalSettlement(),
                    false);
        }
    }

    /**
     * Starts whichever activity newIntent selects; the same context both builds the Intent and
     * starts it.
     */
    public static void startActivityWithParams(
            Context context,
            String pickupTaskId,
            String currentRoundTaskId,
            int navigateFrom,
            int pickupCount,
            int onHoldCount,
            int dropOffCount,
            double totalCash,
            double totalSettlement,
            boolean showSubmitSuccess) {
        Object[] args = new Object[]{
            context,
            pickupTaskId,
            currentRoundTaskId,
            navigateFrom,
            pickupCount,
            onHoldCount,
            dropOffCount,
            totalCash,
            totalSettlement,
            Byte.valueOf(showSubmitSuccess ? (byte) 1 : (byte) 0)
        };
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[10];
        paramTypes[0] = Context.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        Class intType = Integer.TYPE;
        paramTypes[3] = intType;
        paramTypes[4] = intType;
        paramTypes[5] = intType;
        paramTypes[6] = intType;
        paramTypes[8] = paramTypes[7] = Double.TYPE;
        paramTypes[9] = Boolean.TYPE;
        if (PatchProxy.proxy(args, null, redirect, true, 23521, paramTypes, Void.TYPE).isSupported) {
        } else {
            context.startActivity(
                    newIntent(
                            context,
                            pickupTaskId,
                            currentRoundTaskId,
                            navigateFrom,
                            pickupCount,
                            onHoldCount,
                            dropOffCount,
                            totalCash,
                            totalSettlement,
                            showSubmitSuccess));
        }
    }

    /**
     * Entry code 11. It passes pickupTaskId for both IDs and zero on-hold orders.
     */
    public static void startWithPickupCount(
            Context context,
            String pickupTaskId,
            int pickupCount,
            int dropOffCount) {
        Object[] args = new Object[]{context, pickupTaskId, pickupCount, dropOffCount};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[4];
        Class stringType = String.class;
        paramTypes[0] = Context.class;
        paramTypes[1] = stringType;
        Class intType = Integer.TYPE;
        paramTypes[3] = intType;
        paramTypes[2] = intType;
        if (PatchProxy.proxy(args, null, redirect, true, 23518, paramTypes, Void.TYPE).isSupported) {
        } else {
            startWithCounts(context, pickupTaskId, pickupTaskId, 11, pickupCount, 0, dropOffCount);
        }
    }

    /**
     * Behaves like startActivityWithParams with zero cash and zero settlement and no
     * submit-success toast, so updateCollectionInfo starts from zero amounts.
     */
    public static void startWithCounts(
            Context context,
            String pickupTaskId,
            String currentRoundTaskId,
            int navigateFrom,
            int pickupCount,
            int onHoldCount,
            int dropOffCount) {
        Object[] args =
                new Object[]{
                        context,
                        pickupTaskId,
                        currentRoundTaskId,
                        navigateFrom,
                        pickupCount,
                        onHoldCount,
                        dropOffCount
                };
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[7];
        Class stringType = String.class;
        paramTypes[0] = Context.class;
        paramTypes[1] = stringType;
        paramTypes[2] = stringType;
        Class intType = Integer.TYPE;
        paramTypes[3] = intType;
        paramTypes[4] = intType;
        paramTypes[5] = intType;
        paramTypes[6] = intType;
        if (PatchProxy.proxy(args, null, redirect, true, 23520, paramTypes, Void.TYPE).isSupported) {
        } else {
            startActivityWithParams(
                    context,
                    pickupTaskId,
                    currentRoundTaskId,
                    navigateFrom,
                    pickupCount,
                    onHoldCount,
                    dropOffCount,
                    0.0,
                    0.0,
                    false);
        }
    }

    /**
     * Entry code 12 with only an on-hold count. initView then reads picked-up and on-hold counts
     * from the current-round summary when exactly one exists.
     */
    public static void startWithOnHoldCount(
            Context context,
            String pickupTaskId,
            String currentRoundTaskId,
            int onHoldCount) {
        if (PatchProxy.proxy(
                        new Object[]{context, pickupTaskId, currentRoundTaskId, onHoldCount},
                        null,
                        changeQuickRedirect,
                        true,
                        23519,
                        new Class[]{Context.class, String.class, String.class, Integer.TYPE},
                        Void.TYPE)
                .isSupported) {
        } else {
            startActivityWithParams(
                    context,
                    pickupTaskId,
                    currentRoundTaskId,
                    12,
                    0,
                    onHoldCount,
                    0,
                    0.0,
                    0.0,
                    false);
        }
    }

    /**
     * Entry code 13 with every count and amount zero. initView takes the counts from a single
     * pending summary, or shows zeros when there is none. showSubmitSuccess triggers the deferred
     * toast in onCreate.
     */
    public static void startWithSuccessFlag(
            @NonNull Context context,
            @NonNull PickupTaskBean taskBean,
            boolean showSubmitSuccess) {
        if (PatchProxy.proxy(
                        new Object[]{context, taskBean, Byte.valueOf(showSubmitSuccess ? (byte) 1 : (byte) 0)},
                        null,
                        changeQuickRedirect,
                        true,
                        23517,
                        new Class[]{
                                Context.class, PickupTaskBean.class, Boolean.TYPE
                        },
                        Void.TYPE)
                .isSupported) {
        } else {
            String taskId = taskBean.getTaskId();
            startActivityWithParams(
                    context, taskId, taskId, 13, 0, 0, 0, 0.0, 0.0, showSubmitSuccess);
        }
    }

    /**
     * Adds two maps from reason code to order count. It returns one of its arguments rather than a
     * new map whenever either is non-empty, and in the general case writes the sums into
     * currentTaskReasonMap. Example: current {1=2, 3=1} and other {1=4, 5=2} give {1=6, 3=1, 5=2}.
     */
    public static HashMap<Integer, Integer> mergeOnHoldReasonMaps(
            HashMap<Integer, Integer> currentTaskReasonMap,
            HashMap<Integer, Integer> otherTaskReasonMap) {
        Object[] args = new Object[]{currentTaskReasonMap, otherTaskReasonMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class mapType = HashMap.class;
        paramTypes[0] = mapType;
        paramTypes[1] = mapType;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, null, redirect, true, 23538, paramTypes, HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        } else if (currentTaskReasonMap.isEmpty() || otherTaskReasonMap.isEmpty()) {
            if (!currentTaskReasonMap.isEmpty()) {
                return currentTaskReasonMap;
            } else if (!otherTaskReasonMap.isEmpty()) {
                return otherTaskReasonMap;
            } else {
                return new HashMap<>();
            }
        } else {
            // Iterates over a copy so entries can be removed during iteration without touching the
            // caller's otherTaskReasonMap.
            HashMap<Integer, Integer> map = new HashMap<>(otherTaskReasonMap);
            Iterator<Map.Entry<Integer, Integer>> iterator = map.entrySet().iterator();

            // keys present in both maps are summed into the current map and dropped from the copy
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                if (currentTaskReasonMap.containsKey(entry.getKey())) {
                    // A key mapped to null counts as zero on either side, so the sum cannot fail
                    // on unboxing.
                    int value1 = 0;
                    Integer currentValue = currentTaskReasonMap.get(entry.getKey());
                    if (currentValue != null) {
                        value1 = currentValue;
                    }

                    int value2 = 0;
                    Integer otherValue = map.get(entry.getKey());
                    if (otherValue != null) {
                        value2 = otherValue;
                    }

                    int sum = value1 + value2;
                    currentTaskReasonMap.put(entry.getKey(), sum);
                    iterator.remove();
                }
            }

            // Only keys unique to the other map are left in the copy after the loop, and they are
            // added with their own counts.
            for (Integer key : map.keySet()) {
                currentTaskReasonMap.put(key, map.get(key));
            }

            return currentTaskReasonMap;
        }
    }

    /**
     * Entry code 14. The scan's success quantity is passed as the on-hold count extra. The whole
     * PickupUpdateOrdersInfo is attached as a Serializable extra, so createOnHoldDetailSingle can
     * later read its current task summary.
     */
    @Deprecated
    public static void startWithOnHoldUpdate(
            Context context,
            String currentRoundTaskId,
            PickupUpdateOrdersInfo updateOrdersInfo) {
        Intent intent =
                newIntent(
                        context,
                        updateOrdersInfo.getCurrentTaskId(),
                        currentRoundTaskId,
                        14,
                        0,
                        updateOrdersInfo.getTaskSuccessQuantityOfThisScan(),
                        0,
                        0.0,
                        0.0,
                        false);
        intent.putExtra("key_onhold_update_orderinfo", updateOrdersInfo);
        context.startActivity(intent);
    }

    /**
     * Sorts the bean's own list in place, so the rows built afterwards follow this order.
     * Collections.sort is stable, so equal counts keep the order toOnHoldTypes produced. Example:
     * counts 1, 4, 2 become 4, 2, 1.
     */
    public void sortOnHoldDetails(PickupOnHoldDetailBean orderDetail) {
        Object[] args = new Object[]{orderDetail};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{PickupOnHoldDetailBean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 23535, paramTypes, Void.TYPE);
        if (proxyResult.isSupported) {
        } else {
            // descending by order count
            Collections.sort(orderDetail.getDetailList(), (first, second) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 23556,
                        new Class[]{PickupOnHoldDetailBean.PickupOnHoldDetailType.class, PickupOnHoldDetailBean.PickupOnHoldDetailType.class},
                        Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // The arguments are swapped to get descending order, and Integer.compare avoids
                // the overflow a subtraction could hit.
                return Integer.compare(second.getOrderCount(), first.getOrderCount());
            });
        }
    }

    /**
     * Shows the amount to collect and, only when the settlement total exceeds it, the full total
     * beside it. Example: totalCash 80 and totalSettlement 100 show 80 and 100; equal amounts hide
     * the second view, and no collection hides both.
     */
    public final void updateCollectionView(
            boolean hasCollection, double totalCash, double totalSettlement) {
        if (PatchProxy.proxy(
                        new Object[]{
                Byte.valueOf(hasCollection ? (byte) 1 : (byte) 0), totalCash, totalSettlement
        }, this, changeQuickRedirect, false, 23541, new Class[]{Boolean.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)
                .isSupported) {
        } else {
            if (hasCollection) {
                this.mTvCollection.setVisibility(View.VISIBLE);
                this.mTvCollection.setText(FormatUtils.formatDecimalAmount(totalCash, true));
                if (totalSettlement > totalCash) {
                    this.mTvTotalAmount.setVisibility(View.VISIBLE);
                    TextView totalAmountView = this.mTvTotalAmount;
                    // strike through the full amount
                    totalAmountView.setPaintFlags(totalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    this.mTvTotalAmount.setText(
                            FormatUtils.formatDecimalAmount(totalSettlement, true));
                } else {
                    this.mTvTotalAmount.setVisibility(View.GONE);
                }
            } else {
                this.mTvCollection.setVisibility(View.GONE);
                this.mTvTotalAmount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getPageName() {
        return "fm_pickup_signature";
    }

    /**
     * Type 1 needs a seller signature in every case; type 3 needs one only when something was
     * picked up. Because && binds tighter than ||, type 3 with pickedUpTotal 0 returns false, and
     * any other type returns false.
     */
    public boolean isSellerSignatureRequired(int sellerSignatureType) {
        return sellerSignatureType == 1 || sellerSignatureType == 3 && pickedUpTotal > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(
                        new Object[]{savedInstanceState},
                        this,
                        changeQuickRedirect,
                        false,
                        23523,
                        new Class[]{Bundle.class},
                        Void.TYPE)
                .isSupported) {
        } else {
            // The lifecycle manager brackets the whole creation, including initView, between
            // createBegin and createEnd.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setContentView(PickupLayoutRes.activity_pickup_signature);
            // Views must be bound before initView below, which uses them throughout.
            ButterKnife.bind(this);
            // signHelper and signatureRequired are derived from this rule here. fetchOnHoldDetail2
            // derives them again after it may change the rule's seller signature option.
            this.proofRule =
                    ConfigManager.getInstance()
                            .getCacheEntryOf(2, 4)
                            .getRuleByOrderAccount(null)
                            .copy();
            this.signHelper = ProofSignatureType.fromProofRule(this.proofRule);
            this.signatureRequired = this.signHelper.getDisplayGroup();
            // All extras are read before initView, which uses the IDs, navigateFrom and the
            // counts. Missing counts and amounts default to zero.
            this.pickupTaskId = this.getIntent().getStringExtra("pickup_task_id");
            this.currentRoundTaskId = this.getIntent().getStringExtra("current_round_task_id");
            this.navigateFrom = this.getIntent().getIntExtra("key_navigate_from", 10);
            this.updateOrdersInfo =
                    (PickupUpdateOrdersInfo)
                            this.getIntent().getSerializableExtra("key_onhold_update_orderinfo");
            this.pickupCount = this.getIntent().getIntExtra("key_pickup_count", 0);
            this.onHoldTotal =
                    this.onHoldCount = this.getIntent().getIntExtra("key_on_hold_count", 0);
            this.dropOffCount = this.getIntent().getIntExtra("key_drop_off_count", 0);
            this.totalCash = this.getIntent().getDoubleExtra("key_total_cash", 0.0);
            this.totalSettlement = this.getIntent().getDoubleExtra("key_total_settlement", 0.0);
            // This is only the initial total; initView may overwrite it from task summaries before
            // the model is built.
            this.pickedUpTotal = this.pickupCount + this.dropOffCount;
            this.initView();
            // The presenter is attached only after initView has built the screen, and onDestroy
            // detaches it.
            this.presenter.attachView(this);
            boolean showSubmitSuccess = this.getIntent().getBooleanExtra("show_submit_success", false);
            // The toast is posted to the title view, so it runs after onCreate has returned. A
            // task already marked paid shows the paid hint instead of the success toast.
            if (showSubmitSuccess) {
                this.mCommonTitle.post(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23569,
                            new Class[0], Void.TYPE).isSupported) {
                    } else if (PickupTaskManager.getInstance().isAlreadyPaid()) {
                        PickupTaskManager.showAlreadyPaidHint();
                    } else {
                        this.showToast(this.getString(PickupStringIds.submit_success), DrawableRes2.ic_success_white);
                    }
                });
            }

            // Starts a timing event that submitSignature stops when the user submits.
            BizTracker.startEvent("fm_time_np_signature");
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23528,
                new Class[0], Void.TYPE).isSupported) {
        } else {
            super.onDestroy();
            this.presenter.detachView();
            // The prefill and on-hold subscriptions are not lifecycle-bound, so they are disposed
            // here to keep their callbacks from touching the destroyed views.
            DisposableUtils.dispose(this.prefillDisposable);
            DisposableUtils.dispose(this.onHoldDisposable);
        }
    }

    /**
     * A failed handshake moves the user to PickupTaskSignResultActivity.
     */
    @Override
    public void onHandShakeFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23550,
                new Class[0], Void.TYPE).isSupported) {
        } else {
            PickupTaskSignResultActivity.launch(this);
        }
    }

    /**
     * Confirm stops taking taps while loading, so a second submission cannot start during the
     * geofence check, reason config load or upload, each of which toggles loading around its
     * request.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23542,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        } else {
            super.setLoadingVisible(visible);
            this.mTvConfirm.setClickable(!visible);
        }
    }

    /**
     * Back returns to the current task's detail when one exists. Otherwise it goes to the merged
     * or the plain pickup home, depending on the account setting. The activity finishes in both
     * cases.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23543, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            PickupTaskBean taskBean = PickupTaskManager.getInstance().getCurrentTask();
            if (taskBean != null) {
                Logger2.info("PickupSignatureActivity", "have pickupTask back to detail");
                PickupTaskDetailActivity.launch(this, taskBean, true);
            } else {
                Logger2.warn("PickupSignatureActivity", "no pickupTask back to home");
                if (AccountManager.getInstance().isLocalFunctionMerge()) {
                    Router2.navigate("/merge/MergePickupReturnHomeActivity");
                } else {
                    PickupHomeActivity.start(this);
                }
            }
            this.finish();
        }
    }

    /**
     * Same effect as setLoadingVisible, which already sets the confirm button's clickable state.
     */
    @Override
    public void showLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23551,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        } else {
            this.setLoadingVisible(loading);
            this.mTvConfirm.setClickable(!loading);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refreshing, handshake success and tips are handled by HandShakeViewHelper on behalf of
        // this activity.
        HandShakeViewHelper.setRefreshing(this, refreshing);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo info) {
        HandShakeViewHelper.onHandShakeSuccess(this, model, info);
    }

    @Override
    public void showTip(@NonNull String errMsg) {
        HandShakeViewHelper.showTip(this, errMsg);
    }

    @Override
    public void showError(String errMsg) {
    }

    /**
     * Confirm first runs the geofence check; submission continues from its callbacks or directly
     * from it.
     */
    @OnClick
    public void onClickConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23544, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            checkGeofenceAndSubmit();
        }
    }

    /**
     * Picks a feature toggle from the mix of counts. No orders at all never alerts; only on-hold
     * uses the on-hold toggle; only successful orders use the success toggle; both use the mixed
     * toggle. Example: success 2 and on-hold 1 consult isMixedAlertEnabled.
     */
    public final boolean isGeofenceAlertNeeded(int successCount, int onHoldCount) {
        Object[] args = new Object[]{successCount, onHoldCount};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, this, redirect, false, 23526, paramTypes, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (onHoldCount == 0 && successCount == 0) {
            return false;
        } else if (onHoldCount > 0 && successCount == 0) {
            return FeatureToggles.isOnHoldOnlyAlertEnabled();
        } else {
            return onHoldCount == 0 && successCount > 0
                    ? FeatureToggles.isSuccessOnlyAlertEnabled()
                    : FeatureToggles.isMixedAlertEnabled();
        }
    }

    @SuppressLint("AutoDispose")
    public final void checkGeofenceAndSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23524, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            // Current-round summaries give per-task counts. When the list is empty, every task ID
            // uses the Intent counts instead.
            List<PickupUpdateTaskSummaryBean> taskSummaries =
                    PickupTaskManager.getInstance()
                            .getTaskSummariesByPending(this.currentRoundTaskId, false);
            List<String> valuedTask = new ArrayList<>();

            for (String taskId : this.taskIds) {
                int successCount = 0;
                int onHoldCount = 0;
                if (!taskSummaries.isEmpty()) {
                    for (PickupUpdateTaskSummaryBean summaryBean : taskSummaries) {
                        // A task without a matching summary keeps both counts at 0 when other
                        // summaries exist, so isGeofenceAlertNeeded returns false for it.
                        if (TextUtils.equals(taskId, summaryBean.getTaskId())) {
                            successCount =
                                    summaryBean.getPickedUpQuantity()
                                            + summaryBean.getDropOffQuantity();
                            onHoldCount = summaryBean.getOnholdQuantity();
                            break;
                        }
                    }
                } else {
                    successCount = this.pickupCount + this.dropOffCount;
                    onHoldCount = this.onHoldCount;
                }

                boolean needCheckForTask = this.isGeofenceAlertNeeded(successCount, onHoldCount);
                if (needCheckForTask) {
                    valuedTask.add(taskId);
                } else {
                    Logger2.info(
                            "PickupSignatureActivity",
                            taskId + " : checkTaskGeofence, config not support alert");
                }
            }

            // When no task needs the check, submission goes ahead at once, with no network call
            // and no location report.
            if (valuedTask.isEmpty()) {
                this.saveSignatureThenSubmit();
                Logger2.warn(
                        "PickupSignatureActivity", "checkTaskGeofence, not task need check geofence");
            } else {
                this.setLoadingVisible(true);
                // Asks the server which selected tasks are out of area, sending coordinates 0.0
                // and 0.0. doFinally clears loading whatever the outcome.
                NetworkManager.getInstance().getShortTimeoutService()
                        .getAllOutOfAreaList(new OperateGeoBean(valuedTask, 0.0, 0.0))
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(
                                            new Object[0],
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            23568,
                                            new Class[0],
                                            Void.TYPE)
                                    .isSupported) {
                            } else {
                                this.setLoadingVisible(false);
                            }
                        })
                        .subscribe(
                                (result) -> {
                                    if (PatchProxy.proxy(
                                                    new Object[]{result},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23567,
                                                    new Class[]{Result.class},
                                                    Void.TYPE)
                                            .isSupported) {
                                    } else {
                                        // A non-strict result and a request error both fall
                                        // through to submission, so a failed geofence lookup never
                                        // blocks the user.
                                        if (result.isStrictSuccess()) {
                                            boolean isOutOfArea = false;
                                            // Copies each returned flag into the reason bean of
                                            // the same task, stopping at the first match. Tasks
                                            // missing from the reply keep their previous flag.
                                            // isOutOfArea becomes true if any returned task is out
                                            // of area.
                                            for (OutOfAreaListBean.OutOfAreaItem item :
                                                    result.data.getOutOfAreaList()) {
                                                for (PickupOutOfReasonBean reasonBean :
                                                        this.pickupTaskModel.getOutOfAreaReasons()) {
                                                    if (TextUtils.equals(
                                                            item.getPickupTaskId(),
                                                            reasonBean.getPickupTaskId())) {
                                                        reasonBean.setOutOfArea(item.isOutOfArea());
                                                        break;
                                                    }
                                                }
                                                if (item.isOutOfArea()) {
                                                    isOutOfArea = true;
                                                }
                                            }
                                            // Any out-of-area task leads to the reason flow. That
                                            // flow submits directly when no reasons are
                                            // configured, or from onActivityResult after the user
                                            // picks one.
                                            if (isOutOfArea) {
                                                this.checkOutOfAreaReasons();
                                            } else {
                                                this.saveSignatureThenSubmit();
                                            }
                                        } else {
                                            this.saveSignatureThenSubmit();
                                        }
                                    }
                                },
                                (error) -> {
                                    if (PatchProxy.proxy(
                                                    new Object[]{error},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23566,
                                                    new Class[]{
                                                            Throwable.class
                                                    },
                                                    Void.TYPE)
                                            .isSupported) {
                                    } else {
                                        this.saveSignatureThenSubmit();
                                        Logger2.warnWithError(
                                                "PickupSignatureActivity",
                                                "validTaskInArea error ",
                                                error);
                                    }
                                });
                // The location report starts right after the request is subscribed, without
                // waiting for its answer, and only on this branch.
                this.startLocationReport();
            }
        }
    }

    /**
     * With no signature group required, submission skips the upload. Otherwise the pad uploads its
     * signatures against the model. A strict success replaces pickupTaskModel and runs
     * submitSignature; a failed result or an error is only reported, which leaves the user on this
     * screen to try again.
     */
    public final void saveSignatureThenSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23545, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            if (this.signatureRequired == 0) {
                submitSignature();
            } else {
                this.setLoadingVisible(true);
                ((SingleSubscribeProxy)
                                this.mPickupSignView
                                        .uploadSignatures(this.pickupTaskModel)
                                        .compose(IoMainSchedulers.ioToMainTransformer())
                                        .doFinally(() -> {
                                            if (PatchProxy.proxy(
                                                            new Object[0],
                                                            this,
                                                            changeQuickRedirect,
                                                            false,
                                                            23553,
                                                            new Class[0],
                                                            Void.TYPE)
                                                    .isSupported) {
                                            } else {
                                                this.setLoadingVisible(false);
                                            }
                                        })
                                        .as(this.autoDispose()))
                        .subscribe(new Consumer<Result<ProofDataSetter>>() {
                            @Override
                            public void accept(Result<ProofDataSetter> result) throws Exception {
                                if (result.isStrictSuccess()) {
                                    PickupSignatureActivity activity = PickupSignatureActivity.this;
                                    // The result data is cast to PickupPickupTaskModel and
                                    // replaces the model built in initView; submitSignature then
                                    // sends this object.
                                    activity.pickupTaskModel = (PickupPickupTaskModel) result.data;
                                    submitFromActivity(activity);
                                } else {
                                    ApiErrorHelper.reportResult(result);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                ApiErrorHelper.showThrowable(error);
                            }
                        });
            }
        }
    }

    /**
     * Loads the out-of-area reason config. When it succeeds with at least one reason,
     * OutOfAreaReasonActivity opens with request code 111 and onActivityResult continues. An empty
     * list, a failed result or an error submits at once without a reason.
     */
    public final void checkOutOfAreaReasons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23527, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            this.setLoadingVisible(true);
            ((SingleSubscribeProxy)
                            ConfigManager.getInstance()
                                    .getPickupHoldModel()
                                    .fetch(5)
                                    .compose(IoMainSchedulers.ioToMainTransformer())
                                    .doFinally(() -> {
                                        if (PatchProxy.proxy(
                                                        new Object[0],
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23565,
                                                        new Class[0],
                                                        Void.TYPE)
                                                .isSupported) {
                                        } else {
                                            this.setLoadingVisible(false);
                                        }
                                    })
                                    .as(this.autoDispose()))
                    .subscribe(
                            (Consumer<Result>) (result) -> {
                                if (PatchProxy.proxy(
                                                new Object[]{result},
                                                this,
                                                changeQuickRedirect,
                                                false,
                                                23564,
                                                new Class[]{Result.class},
                                                Void.TYPE)
                                        .isSupported) {
                                } else if (result.isStrictSuccess()
                                        && !((OutOfAreaReasonConfig) result.data)
                                                .getReasons()
                                                .isEmpty()) {
                                    OutOfAreaReasonActivity.startForResult(this, 111);
                                } else {
                                    this.saveSignatureThenSubmit();
                                }
                            },
                            (Consumer<Throwable>) (error) -> {
                                if (PatchProxy.proxy(
                                                new Object[]{error},
                                                this,
                                                changeQuickRedirect,
                                                false,
                                                23563,
                                                new Class[]{Throwable.class},
                                                Void.TYPE)
                                        .isSupported) {
                                } else {
                                    this.saveSignatureThenSubmit();
                                    Logger2.error(
                                            "getOutOfAreaReasonConfigModel error", error);
                                }
                            });
        }
    }

    /**
     * onRestart, onStart and onResume only bracket the framework call with
     * ActivityLifecycleManager begin and end markers.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23573, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23572, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23574, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    /**
     * Reads the proof rule held by pickupTaskModel, not the proofRule field, to decide whether
     * submission goes through the remark screen.
     */
    public boolean needsRemarkProcess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, this, redirect, false, 23548, paramTypes, Boolean.TYPE);
        return proxyResult.isSupported
                ? (Boolean) proxyResult.result
                : this.pickupTaskModel.getProofRule().needRemarkProcess();
    }

    /**
     * Passes the model and both current totals to the remark screen, with no detail bean;
     * submitSignature does not call the presenter on this path.
     */
    public void openRemarkActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23549, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            PickupAddRemarkActivity.launchWithCounts(
                    this,
                    this.pickupTaskModel,
                    (PickupTaskDetailBean) null,
                    false,
                    this.pickedUpTotal,
                    this.onHoldTotal,
                    true);
        }
    }

    /**
     * Stops the timing event started in onCreate and copies the sender name into the model, where
     * an empty field becomes null. It then either opens the remark screen or calls the presenter
     * directly.
     */
    public final void submitSignature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23547, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            BizTracker.stopEvent("fm_time_np_signature", true);
            String senderName = this.mEtSenderName.getText().toString();
            if (!TextUtils.isEmpty(senderName)) {
                this.pickupTaskModel.setSenderName(senderName);
            } else {
                this.pickupTaskModel.setSenderName((String) null);
            }

            if (this.needsRemarkProcess()) {
                this.openRemarkActivity();
            } else {
                this.presenter.onPickupTask(this.pickupTaskModel, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Object[] args = new Object[]{requestCode, resultCode, data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        paramTypes[2] = Intent.class;
        if (PatchProxy.proxy(args, this, redirect, false, 23546, paramTypes, Void.TYPE).isSupported) {
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelling or returning no data submits nothing, and the user has to tap confirm
            // again.
            if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
                // The chosen reason is written to every task that checkGeofenceAndSubmit flagged
                // as out of area; tasks inside the area keep the reason set in initView.
                // Submission then resumes without a second geofence query.
                String outOfAreaReason = data.getStringExtra("key_select_reason");

                for (PickupOutOfReasonBean reasonBean : this.pickupTaskModel.getOutOfAreaReasons()) {
                    if (reasonBean.isOutOfArea()) {
                        reasonBean.setOutOfAreaReason(outOfAreaReason);
                    }
                }

                this.saveSignatureThenSubmit();
                Logger2.debug("PickupSignatureActivity", "out of area reason " + outOfAreaReason);
            }
        }
    }

    @SuppressLint({"AutoDispose"})
    public final void startLocationReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23525, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            // Fire-and-forget: the geo fetch is subscribed with no consumers, and its Disposable
            // is not kept.
            GeoInfoProvider.fetchGeoForFm("pickup-sign").subscribe();
        }
    }

    /**
     * Turns sorted reason-code counts into display rows of localized reason and pluralized order
     * count. It fetches the on-hold reason config and maps a fetch error to a Result with null
     * data. The passed list is filled and returned inside the Result; a non-strict config result
     * returns it unfilled with code 989900003.
     */
    public Single<Result<List<Pair<String, String>>>> buildOnHoldReasonList(
            PickupOnHoldDetailBean onHoldDetailBean,
            List<Pair<String, String>> onHoldReasonList) {
        Object[] args = new Object[]{onHoldDetailBean, onHoldReasonList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        paramTypes[0] = PickupOnHoldDetailBean.class;
        paramTypes[1] = List.class;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, this, redirect, false, 23539, paramTypes, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else {
            Logger2.info("PickupSignatureActivity", "call function getConfigList.");
            return ConfigManager.getInstance()
                    .getOnHoldReasons(6)
                    .onErrorReturn(throwable -> {
                        PatchProxyResult errorResult =
                                PatchProxy.proxy(
                                        new Object[]{throwable},
                                        null,
                                        PickupSignatureActivity.changeQuickRedirect,
                                        true,
                                        23555,
                                        new Class[]{Throwable.class},
                                        Result.class);
                        return errorResult.isSupported
                                ? (Result<List<OnHoldReasonItem>>) errorResult.result
                                : new Result<>(null);
                    })
                    .map(result -> {
                        PatchProxyResult mapResult =
                                PatchProxy.proxy(
                                        new Object[]{
                                                onHoldDetailBean, onHoldReasonList, result
                                        },
                                        this,
                                        PickupSignatureActivity.changeQuickRedirect,
                                        false,
                                        23554,
                                        new Class[]{
                                                PickupOnHoldDetailBean.class,
                                                List.class,
                                                Result.class
                                        },
                                        Result.class);
                        if (mapResult.isSupported) {
                            return (Result) mapResult.result;
                        } else if (result.isStrictSuccess()) {
                            for (OnHoldReasonItem holdReason : (List<OnHoldReasonItem>) (List) result.data) {
                                Logger2.info("PickupSignatureActivity", holdReason.toString());
                            }

                            // Each detail gets one row per config item with the same code, so a
                            // detail without a match produces no row. Row order follows the list
                            // sortOnHoldDetails produced.
                            for (PickupOnHoldDetailBean.PickupOnHoldDetailType detail : onHoldDetailBean.getDetailList()) {
                                for (OnHoldReasonItem reasonItem : (List<OnHoldReasonItem>) (List) result.data) {
                                    if (detail.getReasonCode() == reasonItem.getCode()) {
                                        // The description is chosen in English or in the local
                                        // language according to LanguageUtils.isEnglish().
                                        String reason = reasonItem.getDescription(LanguageUtils.isEnglish());
                                        // Example: an order count of 3 selects the plural form for
                                        // 3 and also formats 3 into it.
                                        String count =
                                                this.getResources().getQuantityString(PickupStringResIds.plurals_pickup_onhold_order, detail.getOrderCount(), detail.getOrderCount());
                                        // ORed with each matched reason's requirement, so a single
                                        // reason that needs a seller signature keeps the flag true
                                        // for the rest of the activity.
                                        this.showSellerSignature =
                                                this.showSellerSignature
                                                        || this.isSellerSignatureRequired(
                                                                reasonItem.getSellerSignature());
                                        onHoldReasonList.add(new Pair(reason, count));
                                    }
                                }
                            }

                            return new Result<>(onHoldReasonList);
                        } else {
                            return new Result<>(onHoldReasonList, 989900003);
                        }
                    });
        }
    }

    /**
     * Builds the on-hold detail locally instead of asking the server. With currentRoundOsd set and
     * updateOrdersInfo present, it uses that info's current task summary. Otherwise it merges the
     * current-round reason maps of all pending summaries, or uses the only one. No usable summary
     * yields a Result with null data.
     */
    public final Single<Result<PickupOnHoldDetailBean>> createOnHoldDetailSingle(
            boolean currentRoundOsd) {
        Object[] args = new Object[]{Byte.valueOf(currentRoundOsd ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Boolean.TYPE};
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, this, redirect, false, 23536, paramTypes, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else {
            List<PickupUpdateTaskSummaryBean> taskSummaries =
                    PickupTaskManager.getInstance()
                            .getTaskSummariesByPending(this.currentRoundTaskId, false);
            // If updateOrdersInfo has no current task summary, this branch falls through to the
            // null-data result, not to the pending summaries.
            if (currentRoundOsd && this.updateOrdersInfo != null) {
                PickupUpdateTaskSummaryBean summaryBean =
                        this.updateOrdersInfo.getCurrentTaskSummary();
                if (summaryBean != null) {
                    return Single.just(
                            new Result<>(
                                    new PickupOnHoldDetailBean(
                                            toOnHoldTypes(
                                                    summaryBean
                                                            .getCurrentRoundOnHoldReasonMap()))));
                }
            } else {
                if (taskSummaries.size() > 1) {
                    HashMap<Integer, Integer> reasonMap = new HashMap<>();

                    // Starts from an empty map, so the first merge returns that summary's own map
                    // and later merges add their counts into it.
                    for (PickupUpdateTaskSummaryBean onHoldOrderBean : taskSummaries) {
                        reasonMap =
                                mergeOnHoldReasonMaps(
                                        reasonMap,
                                        onHoldOrderBean.getCurrentRoundOnHoldReasonMap());
                    }

                    return Single.just(
                            new Result<>(new PickupOnHoldDetailBean(this.toOnHoldTypes(reasonMap))));
                }

                if (taskSummaries.size() == 1) {
                    PickupUpdateTaskSummaryBean onHoldOrderBean = taskSummaries.get(0);
                    return Single.just(
                            new Result<>(
                                    new PickupOnHoldDetailBean(
                                            this.toOnHoldTypes(
                                                    onHoldOrderBean
                                                            .getCurrentRoundOnHoldReasonMap()))));
                }
            }

            return Single.just(new Result<>(null));
        }
    }

    /**
     * Creates one detail entry per reason code, with a null count treated as 0. The order follows
     * HashMap iteration, and sortOnHoldDetails sets the display order afterwards.
     */
    public final List<PickupOnHoldDetailBean.PickupOnHoldDetailType> toOnHoldTypes(
            HashMap<Integer, Integer> reasonMap) {
        Object[] args = new Object[]{reasonMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{HashMap.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 23537, paramTypes, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            List<PickupOnHoldDetailBean.PickupOnHoldDetailType> detailTypes = new ArrayList<>();

            for (Integer reasonId : reasonMap.keySet()) {
                PickupOnHoldDetailBean.PickupOnHoldDetailType type =
                        new PickupOnHoldDetailBean.PickupOnHoldDetailType();
                type.setReasonCode(reasonId);
                int value = 0;
                Integer count = reasonMap.get(reasonId);
                if (count != null) {
                    value = count;
                }

                type.setOrderCount(value);
                detailTypes.add(type);
            }

            return detailTypes;
        }
    }

    /**
     * Loads on-hold details and then settles the signature layout. currentRoundOsd selects the
     * server call for all taskIds; otherwise singleTemplate is passed on as
     * createOnHoldDetailSingle's currentRoundOsd flag. Source errors are replaced by a Result with
     * null data. Work runs on the io scheduler, and the result is applied on the main thread.
     */
    @SuppressLint({"AutoDispose"})
    public void fetchOnHoldDetail2(boolean currentRoundOsd, boolean singleTemplate) {
        Object[] args = new Object[]{
                Byte.valueOf(currentRoundOsd ? (byte) 1 : (byte) 0),
                Byte.valueOf(singleTemplate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class booleanType = Boolean.TYPE;
        paramTypes[0] = booleanType;
        paramTypes[1] = booleanType;
        if (PatchProxy.proxy(args, this, redirect, false, 23534, paramTypes, Void.TYPE).isSupported) {
        } else {
            Logger2.info(
                    "PickupSignatureActivity",
                    "call function fetchOnHoldDetail("
                            + currentRoundOsd
                            + ", "
                            + singleTemplate
                            + ")");
            this.onHoldDisposable =
                    (currentRoundOsd
                                    ? NetworkManager.getInstance()
                                            .getShortTimeoutService()
                                            .getPickupOnHoldDetailV2(new OnHoldDetailParams(this.taskIds))
                                    : this.createOnHoldDetailSingle(singleTemplate))
                            .onErrorReturn(
                                    (throwable) -> {
                                        PatchProxyResult result =
                                                PatchProxy.proxy(
                                                        new Object[]{throwable},
                                                        null,
                                                        PickupSignatureActivity
                                                                .changeQuickRedirect,
                                                        true,
                                                        23559,
                                                        new Class[]{
                                                                Throwable.class
                                                        },
                                                        Result.class);
                                        return result.isSupported
                                                ? (Result<PickupOnHoldDetailBean>) result.result
                                                : new Result<>(null);
                                    })
                            .flatMap(
                                    (detailResult) -> {
                                        PatchProxyResult proxyResult =
                                                PatchProxy.proxy(
                                                        new Object[]{detailResult},
                                                        this,
                                                        PickupSignatureActivity.changeQuickRedirect,
                                                        false,
                                                        23558,
                                                        new Class[]{Result.class},
                                                        SingleSource.class);
                                        if (proxyResult.isSupported) {
                                            return (SingleSource<Result<List<Pair<String, String>>>>) proxyResult.result;
                                        } else {
                                            List<Pair<String, String>> onHoldReasonList =
                                                    new ArrayList<>();
                                            // Only a strict success is sorted and turned into
                                            // rows. Otherwise an empty list with code 989900003
                                            // reaches the subscriber, which hides the panel.
                                            if (detailResult.isStrictSuccess()) {
                                                this.sortOnHoldDetails(
                                                        detailResult.data);
                                                return this.buildOnHoldReasonList(
                                                        detailResult.data,
                                                        onHoldReasonList);
                                            } else {
                                                return Single.just(
                                                        new Result<>(
                                                                onHoldReasonList, 989900003));
                                            }
                                        }
                                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (result) -> {
                                        if (PatchProxy.proxy(
                                                        new Object[]{result},
                                                        this,
                                                        PickupSignatureActivity.changeQuickRedirect,
                                                        false,
                                                        23557,
                                                        new Class[]{Result.class},
                                                        Void.TYPE)
                                                .isSupported) {
                                        } else {
                                            // The panel shows only for a strict success with at
                                            // least one row. The adapter created in initView is
                                            // attached before its data is set.
                                            if (result.isStrictSuccess()
                                                    && !((List) result.data).isEmpty()) {
                                                this.mOnHoldReasonDetail.setVisibility(
                                                        View.VISIBLE);
                                                this.mOnHoldReasonRv.setAdapter(
                                                        this.onHoldAdapter);
                                                this.onHoldAdapter.setNewData(
                                                        (List) result.data);
                                            } else {
                                                this.mOnHoldReasonDetail.setVisibility(
                                                        View.GONE);
                                            }

                                            Logger2.info("PickupSignatureActivity", "showSellerSignature=" + this.showSellerSignature);
                                            // Runs on every delivered result, whether or not rows
                                            // were shown. Unless a matched reason demanded it, the
                                            // seller signature is switched off in the rule and the
                                            // pad is rebound. Until then, signatureRequired still
                                            // reflects the rule from onCreate.
                                            if (!this.showSellerSignature) {
                                                this.proofRule.setSellerSignatureOption(0);
                                            }

                                            this.signHelper =
                                                    ProofSignatureType.fromProofRule(
                                                            this.proofRule);
                                            this.signatureRequired = this.signHelper.getDisplayGroup();
                                            this.updateSignView();
                                        }
                                    });
        }
    }

    /**
     * Sets up the whole screen once from onCreate: the task header and counts, taskIds, the
     * sender-name section, collection amounts, the model with one out-of-area entry per task, the
     * pad callbacks and, when enabled, the on-hold detail fetch.
     */
    public void initView() {
        // Decided by the task-count branches below and read only at the end of the method, where
        // they pick the fetch and its template flag.
        boolean shouldFetchOnHoldDetail = false;
        boolean singleTemplate = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23529, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            this.mCommonTitle.setOnBackClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23562,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                } else {
                    trackPageEvent("back");
                    TrackingUtils.logEventEnd("fm_pickup_signature_back");
                    this.onBackPressed();
                }
            });
            // The current-round summaries decide the layout. Zero or one summary shows the
            // single-task header; more show the task list with summed totals.
            List<PickupUpdateTaskSummaryBean> summaryList =
                    PickupTaskManager.getInstance()
                            .getTaskSummariesByPending(this.currentRoundTaskId, false);
            Logger2.debug(
                    "PickupSignatureActivity", " initview summaryList = " + summaryList);
            this.taskIds.clear();
            if (summaryList.size() <= 1) {
                this.mDividerTask.setVisibility(View.GONE);
                this.mRecyclerView.setVisibility(View.GONE);
                this.mTvTotalInfo.setText(this.pickupTaskId);
                // Entry codes 12 to 14 prefer the summary's current-round counts. Every other
                // code, including 10 and 11, shows the Intent counts.
                switch (this.navigateFrom) {
                    case 12:
                    case 13:
                    case 14:
                        // With a summary, pickedUpTotal and onHoldTotal take its current-round
                        // counts. A positive on-hold count falls through to a fetch with
                        // singleTemplate false.
                        if (!summaryList.isEmpty()) {
                            PickupUpdateTaskSummaryBean taskSummary = summaryList.get(0);
                            this.mTvPickedUpInfo.setText(
                                    this.getString(
                                            PickupStringIds.picked_up_count_new,
                                            taskSummary.getCurrentRoundPickupCount()));
                            this.mTvOnHoldInfo.setText(
                                    this.getString(
                                            PickupStringIds.onhold_count,
                                            taskSummary.getCurrentRoundOnHoldCount()));
                            this.pickedUpTotal = taskSummary.getCurrentRoundPickupCount();
                            this.onHoldTotal = taskSummary.getCurrentRoundOnHoldCount();
                            if (this.onHoldTotal <= 0) {
                                shouldFetchOnHoldDetail = false;
                                singleTemplate = false;
                                break;
                            }
                        } else {
                            // Without a summary, the Intent counts are shown. With on-hold orders,
                            // codes 12 and 13 fetch with singleTemplate true, while code 14 falls
                            // through and fetches with it false.
                            this.mTvPickedUpInfo.setText(
                                    this.getString(
                                            PickupStringIds.picked_up_count_new,
                                            this.pickupCount + this.dropOffCount));
                            this.mTvOnHoldInfo.setText(
                                    this.getString(
                                            PickupStringIds.onhold_count, this.onHoldCount));
                            if (this.onHoldCount <= 0) {
                                shouldFetchOnHoldDetail = false;
                                singleTemplate = false;
                                break;
                            }
                            if (this.navigateFrom != 14) {
                                shouldFetchOnHoldDetail = true;
                                singleTemplate = true;
                                break;
                            }
                        }
                        shouldFetchOnHoldDetail = true;
                        singleTemplate = false;
                        break;
                    default:
                        this.mTvPickedUpInfo.setText(
                                this.getString(
                                        PickupStringIds.picked_up_count_new,
                                        this.pickupCount + this.dropOffCount));
                        this.mTvOnHoldInfo.setText(
                                this.getString(PickupStringIds.onhold_count, this.onHoldCount));
                        // Example: entry code 10 with onHoldCount 2 fetches on-hold detail with
                        // singleTemplate true; with 0 it skips the fetch.
                        if (this.onHoldCount > 0) {
                            shouldFetchOnHoldDetail = true;
                            singleTemplate = true;
                            break;
                        }
                        shouldFetchOnHoldDetail = false;
                        singleTemplate = false;
                        break;
                }

                // In the single-task layout taskIds holds only pickupTaskId.
                this.taskIds.add(this.pickupTaskId);
            } else {
                this.mDividerTask.setVisibility(View.VISIBLE);
                this.mRecyclerView.setVisibility(View.VISIBLE);
                this.multiTaskAdapter = new MultiTaskAdapter(summaryList);
                this.mRecyclerView.setAdapter(this.multiTaskAdapter);
                this.mTvTotalInfo.setText(
                        this.getString(
                                PickupStringIds.format_total_task, summaryList.size()));
                // Totals are summed over all summaries. Example: summaries with 3 picked up and 1
                // on hold, and 2 picked up and 0 on hold, give 5 picked up and 1 on hold, so the
                // fetch runs with singleTemplate false.
                int tempPickedup = 0;
                int tempOnhold = 0;

                for (PickupUpdateTaskSummaryBean summaryBean : summaryList) {
                    tempPickedup += summaryBean.getCurrentRoundPickupCount();
                    tempOnhold += summaryBean.getCurrentRoundOnHoldCount();
                    this.taskIds.add(summaryBean.getTaskId());
                }

                this.pickedUpTotal = tempPickedup;
                this.onHoldTotal = tempOnhold;
                shouldFetchOnHoldDetail = tempOnhold > 0;
                this.mTvPickedUpInfo.setText(
                        this.getString(
                                PickupStringIds.total_picked_up_count, tempPickedup));
                this.mTvOnHoldInfo.setText(
                        this.getString(PickupStringIds.total_onhold_count, tempOnhold));
                singleTemplate = false;
            }

            // Sender-name option 0 hides the field. Option 1 also shows the required mark, which
            // updateConfirmEnabled treats as making the name mandatory. Other non-zero values show
            // an optional field.
            if (this.proofRule.getSenderNameOption() != 0) {
                this.mClSenderName.setVisibility(View.VISIBLE);
                this.mTvSenderNameRequiredMark.setVisibility(
                        this.proofRule.getSenderNameOption() == 1
                                ? View.VISIBLE
                                : View.GONE);
                // The prefill answer is delivered through the main-thread scheduler after initView
                // returns. The text watcher added next is therefore already registered when
                // setText fires, and confirm is re-evaluated.
                if (this.proofRule.getPreFillSenderNameOption() != 0) {
                    this.prefillSenderName();
                }

                this.mEtSenderName.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        PickupSignatureActivity.this.updateConfirmEnabled();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                        TextWatcherDefaults.beforeTextChanged(this, text, start, count, after);
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        TextWatcherDefaults.onTextChanged(this, text, start, before, count);
                    }
                });
            } else {
                this.mClSenderName.setVisibility(View.GONE);
            }

            this.updateCollectionInfo();
            // Built after the switch, so it gets the final pickedUpTotal and the complete taskIds
            // list. The current-round task ID fills both of its ID arguments.
            this.pickupTaskModel =
                    new PickupPickupTaskModel(
                            this.currentRoundTaskId,
                            this.taskIds,
                            this.proofRule,
                            100,
                            this.currentRoundTaskId,
                            this.pickedUpTotal);
            // Every task starts with an empty out-of-area reason. checkGeofenceAndSubmit later
            // sets the flags, and onActivityResult sets the reasons.
            List<PickupOutOfReasonBean> list = new ArrayList<>();

            for (String id : this.taskIds) {
                PickupOutOfReasonBean outOfReasonBean =
                        new PickupOutOfReasonBean(id, "");
                list.add(outOfReasonBean);
            }

            this.pickupTaskModel.setOutOfAreaReasons(list);
            // The pad is first bound with the rule as loaded; fetchOnHoldDetail2 may rebind it
            // after dropping the seller signature.
            this.updateSignView();
            // Any change on the pad re-evaluates whether confirm is enabled.
            this.mPickupSignView.setSignCallback(
                    new PickupSignView.SignCallback() {
                        @Override
                        public void onSignChanged(boolean passed) {
                            PickupSignatureActivity.this.updateConfirmEnabled();
                        }
                    });
            this.mPickupSignView.setRewriteCallBack(
                    new PickupSignView.RewriteCallback() {
                        @Override
                        public void onRewrite() {
                            PickupSignatureActivity.trackEventFrom(
                                    PickupSignatureActivity.this, "rewrite");
                        }
                    });
            // The adapter must exist before the fetch, because the fetch's main-thread callback
            // attaches it to the on-hold list.
            this.onHoldAdapter = new OnHoldDetailAdapter();
            // singleTemplate becomes fetchOnHoldDetail2's currentRoundOsd argument, which chooses
            // the server call. navigateFrom == 14 becomes its singleTemplate, which
            // createOnHoldDetailSingle uses to read updateOrdersInfo.
            if (this.shouldShowOnHoldDetail(shouldFetchOnHoldDetail)) {
                this.fetchOnHoldDetail2(
                        singleTemplate,
                        this.navigateFrom == 14);
            } else {
                this.mOnHoldReasonDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns fetchOnHold only when AppEnvironment.isAnyExtendedVariantB() is true. Otherwise
     * initView never fetches on-hold detail and hides its panel.
     */
    public boolean shouldShowOnHoldDetail(boolean fetchOnHold) {
        Object[] args = new Object[]{Byte.valueOf(fetchOnHold ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        Class booleanType = Boolean.TYPE;
        paramTypes[0] = booleanType;
        PatchProxyResult proxyResult =
                PatchProxy.proxy(args, this, redirect, false, 23530, paramTypes, Boolean.TYPE);
        return proxyResult.isSupported
                ? (Boolean) proxyResult.result
                : !AppEnvironment.isAnyExtendedVariantB() ? false : fetchOnHold;
    }

    /**
     * Confirm needs both signatures complete on the pad, plus either a non-empty sender name or a
     * hidden required mark. Example: a mandatory name left empty keeps confirm disabled even after
     * both signatures are drawn.
     */
    public void updateConfirmEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23533, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            boolean canConfirm =
                    this.mPickupSignView.isBothComplete()
                            && (!TextUtils.isEmpty(this.mEtSenderName.getText())
                                    || this.mTvSenderNameRequiredMark.getVisibility() == View.GONE);
            this.mTvConfirm.setEnabled(canConfirm);
        }
    }

    /**
     * The IPickupDiff implementation from CDiffManager decides, from the entry code and the Intent
     * amounts, whether to show collection and which amounts to use. It returns them as a Triple of
     * flag, cash and settlement.
     */
    public final void updateCollectionInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23540, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            Triple<Boolean, Double, Double> collectionInfo =
                    CDiffManager.getInstance()
                            .getDiff(IPickupDiff.class)
                            .updateCollectionInfoInPickupSignatureActivity(
                                    this.navigateFrom,
                                    this.totalCash,
                                    this.totalSettlement);
            this.updateCollectionView(
                    collectionInfo.component1().booleanValue(),
                    collectionInfo.component2().doubleValue(),
                    collectionInfo.component3().doubleValue());
        }
    }

    /**
     * Requests a suggested sender name for pickupTaskId, disposing any earlier request first so
     * only one is in flight. Errors become a null-data result. Only a strict success writes the
     * name into the field, replacing whatever was typed.
     */
    @SuppressLint({"AutoDispose"})
    public void prefillSenderName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23532, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            DisposableUtils.dispose(this.prefillDisposable);
            this.prefillDisposable =
                    NetworkManager.getInstance()
                            .getShortTimeoutService()
                            .getPickupPrefillSenderName(new PickupPrefillSenderNameReqParams(this.pickupTaskId))
                            .onErrorReturn(
                                    (throwable) -> {
                                        PatchProxyResult result =
                                                PatchProxy.proxy(
                                                        new Object[]{throwable},
                                                        null,
                                                        PickupSignatureActivity
                                                                .changeQuickRedirect,
                                                        true,
                                                        23561,
                                                        new Class[]{
                                                                Throwable.class
                                                        },
                                                        Result.class);
                                        return result.isSupported
                                                ? (Result<PickupPrefillSenderNameRespParams>) result.result
                                                : new Result<>(null);
                                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (result) -> {
                                        if (PatchProxy.proxy(
                                                        new Object[]{result},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23560,
                                                        new Class[]{Result.class},
                                                        Void.TYPE)
                                                .isSupported) {
                                        } else {
                                            if (result.isStrictSuccess()) {
                                                this.mEtSenderName.setText(
                                                        result.data
                                                                .getSenderName());
                                            }
                                        }
                                    });
        }
    }

    /**
     * Rebinds the pad with the current signHelper, proofRule and the diff's signatory-support
     * flag. It then recomputes confirm, because the required signatures may have changed.
     */
    public void updateSignView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23531, new Class[0],
                Void.TYPE).isSupported) {
        } else {
            this.mPickupSignView.bind(
                    this.signHelper,
                    this.proofRule,
                    CDiffManager.getInstance()
                            .getDiff(IPickupDiff.class)
                            .supportPickupSignatory(),
                    0);
            this.updateConfirmEnabled();
        }
    }

    /**
     * Lists each pending task summary when several tasks are signed together, using ClipAdapter's
     * footer to expand or collapse the list.
     */
    public static class MultiTaskAdapter
            extends ClipAdapter<PickupUpdateTaskSummaryBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MultiTaskAdapter(@NonNull List<PickupUpdateTaskSummaryBean> dataList) {
            super(dataList, PickupLayoutRes.item_multiple_pickup_task, 0, 0);
        }

        @Override
        public void bindItemViewHolder(
                @NonNull SimpleViewHolder holder,
                PickupUpdateTaskSummaryBean data,
                int position) {
            if (PatchProxy.proxy(
                    new Object[]{
                holder, data, position
            }, this, changeQuickRedirect, false, 23512, new Class[]{SimpleViewHolder.class, PickupUpdateTaskSummaryBean.class, Integer.TYPE}, Void.TYPE)
                    .isSupported) {
            } else {
                // Drop-off summaries show a fixed drop-off title in place of their task ID.
                if (data.isDropOffTask()) {
                    holder.getTextView(ViewIdResources.tv_task_number)
                            .setText(AppContextHolder.getString(PickupStringIds.pickup_title_drop_off_task));
                } else {
                    holder.getTextView(ViewIdResources.tv_task_number).setText(data.getTaskId());
                }

                // Each row shows that task's current-round pickup and on-hold counts, formatted
                // with the row's own context.
                holder.getTextView(ViewIdResources.tv_pickup_desc)
                        .setText(
                                holder.itemView
                                        .getContext()
                                        .getString(PickupStringIds.pickup_format_single_task_new,
                                                data.getCurrentRoundPickupCount(),
                                                data.getCurrentRoundOnHoldCount()));
                TextView tvCollection = holder.getTextView(ViewIdResources.tv_collection);
                TextView tvTotalAmount = holder.getTextView(ViewIdResources.tv_total_amount);
                // Per-task collection and total amount views are filled by the IPickupDiff
                // implementation rather than by this adapter.
                CDiffManager.getInstance()
                        .getDiff(IPickupDiff.class)
                        .convertAdapterViewInPickupSignatureActivity(
                                data, tvCollection, tvTotalAmount);
            }
        }

        @Override
        public void bindFooterViewHolder(
                @NonNull SimpleViewHolder holder,
                Object footerData,
                int position) {
            Object[] args = new Object[]{holder, footerData, position};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = new Class[3];
            Class holderType = SimpleViewHolder.class;
            paramTypes[0] = holderType;
            paramTypes[1] = Object.class;
            paramTypes[2] = Integer.TYPE;
            if (PatchProxy.proxy(args, this, redirect, false, 23514, paramTypes, Void.TYPE).isSupported) {
            } else {
                // Only a ClipState footer is bound. A negative count is read as collapsed, which
                // selects the expand icon and shows the divider and extra spacing. Clicks go to
                // ClipAdapter's onExpandClick.
                if (footerData instanceof ClipAdapter.ClipState) {
                    ClipAdapter.ClipState clipState = (ClipAdapter.ClipState) footerData;
                    boolean collapsed = clipState.getCount() < 0;
                    View ivExpand = holder.getView(ViewIdResources.iv_expand);
                    ivExpand.setSelected(collapsed);
                    holder.getView(ViewIdResources.divider)
                            .setVisibility(collapsed ? View.VISIBLE : View.GONE);
                    holder.getView(ViewIdResources.space_extra)
                            .setVisibility(collapsed ? View.VISIBLE : View.GONE);
                    ivExpand.setOnClickListener(this::onExpandClick);
                }
            }
        }

        @Override
        public SimpleViewHolder createFooterViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            Object[] args = new Object[]{parent, viewType};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = new Class[2];
            Class parentType = ViewGroup.class;
            paramTypes[0] = parentType;
            paramTypes[1] = Integer.TYPE;
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            args, this, redirect, false, 23513, paramTypes, SimpleViewHolder.class);
            // The footer layout is inflated without attaching it to the parent, since RecyclerView
            // adds item views itself.
            return proxyResult.isSupported
                    ? (SimpleViewHolder) proxyResult.result
                    : new SimpleViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(
                                            PickupLayoutRes.item_clip_footer_multiple_recipient,
                                            parent,
                                            false));
        }
    }

    /**
     * Shows the rows built by buildOnHoldReasonList. first is the reason text and second the
     * formatted order count, and a null item leaves the row unchanged.
     */
    public static class OnHoldDetailAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnHoldDetailAdapter() {
            super(PickupLayoutRes.item_pickup_onhold_detail);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Pair<String, String> item) {
            if (PatchProxy.proxy(
                            new Object[]{helper, item},
                            this,
                            changeQuickRedirect,
                            false,
                            23515,
                            new Class[]{BaseViewHolder.class, Pair.class},
                            Void.TYPE)
                    .isSupported) {
            } else {
                if (item != null) {
                    helper.setText(ViewIdResources.tv_onhold_reason_desc, item.first);
                    helper.setText(ViewIdResources.tv_onhold_count, item.second);
                }
            }
        }
    }
}
