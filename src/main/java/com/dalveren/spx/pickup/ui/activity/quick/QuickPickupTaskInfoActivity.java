/*
 * Shows one quick-pickup task and sends the courier on to the next step: adding parcels by scan,
 * signing for them, or handing them over. Callers use one of the two static launchers, which put
 * the item bean, an optional task detail and an integer pickup type into the intent, and onCreate
 * reads them back into fields. The base class calls requestData and passes the loaded bean to
 * onDataLoaded. onDataLoaded fills the views and picks the buttons from the pickup type and the
 * bean status. Each method first offers the call to PatchProxy and returns early when a patch
 * reports that it handled it.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import com.dalveren.spx.base.feature.share.ShareHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.databinding.ActivityQuickTaskInfoBinding;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.handover.HandoverScanActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The type arguments bind the base class's loader to QuickPickupItemBean and to the generated view
 * binding, so getBinding returns ActivityQuickTaskInfoBinding.
 */
@Deprecated
public class QuickPickupTaskInfoActivity extends
    BaseViewBindingDetailLoadingActivity<QuickPickupItemBean, ActivityQuickTaskInfoBinding> {

  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Sets no detail extra, so taskDetail stays null and the type-10 hand-over button does nothing;
   * use startWithDetail for that flow.
   */
  public static void startWithBean(Context context, QuickPickupItemBean pickupItemBean, int pickupType) {
    // This method is static, so the target is null and the static flag is true; when a patch
    // supports the call, the body is skipped.
    if (PatchProxy.proxy(new Object[]{context, pickupItemBean, new Integer(pickupType)}, null, changeQuickRedirect, true, 24258,
        new Class[]{Context.class, QuickPickupItemBean.class, int.class}, void.class)
        .isSupported) {
      return;
    }
    Intent intent = new Intent(context, QuickPickupTaskInfoActivity.class);
    // These extra keys must match the ones read back in onCreate, or the fields arrive null or 0.
    intent.putExtra("pickup_task_bean", pickupItemBean);
    intent.putExtra("quick_pickup_type", pickupType);
    context.startActivity(intent);
  }

  public static void startWithDetail(Context context, QuickPickupItemBean pickupItemBean,
      PickupTaskDetailBean taskDetailBean, int pickupType) {
    if (PatchProxy.proxy(new Object[]{context, pickupItemBean, taskDetailBean, new Integer(pickupType)}, null, changeQuickRedirect, true, 24259,
        new Class[]{Context.class, QuickPickupItemBean.class, PickupTaskDetailBean.class, int.class}, void.class)
        .isSupported
    ) {
      return;
    }
    Intent intent = new Intent(context, QuickPickupTaskInfoActivity.class);
    intent.putExtra("pickup_task_bean", pickupItemBean);
    intent.putExtra("pickup_task_detail_bean", taskDetailBean);
    intent.putExtra("quick_pickup_type", pickupType);

    context.startActivity(intent);
  }

  /**
   * Read from the intent in onCreate; its id is sent in both network calls and shown as the title.
   */
  public QuickPickupItemBean pickupItemBean;
  public PickupTaskDetailBean taskDetail;
  /**
   * Defaults to 0 when the intent has no type; onDataLoaded gives 0, 9 and 10 their own button
   * layouts.
   */
  public int pickupType;
  /**
   * Holds the running refresh request so that a repeat tap or onDestroy can cancel it.
   */
  public Disposable refreshDisposable;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24260,
        new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }
    // The lifecycle markers wrap the whole create, so createEnd stays the last step.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // The extras are read after super.onCreate so that the intent is in place; both beans come
    // through Java serialization.
    pickupItemBean = (QuickPickupItemBean) getIntent().getSerializableExtra("pickup_task_bean");
    taskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");
    pickupType = getIntent().getIntExtra("quick_pickup_type", 0);
    // The item bean is required, because requestData and refreshPickupTask both read its id.
    if (pickupItemBean == null) {
      showInternalErrorAndFinish();
    }
    // Lets the base class show loading and error states over contentContainer while requestData
    // runs.
    initLoadingHelper(getBinding().contentContainer, null, null);
    // Registration makes onMessageEvent receive events; it must be paired with the unregister in
    // onDestroy.
    EventBus.getDefault().register(this);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24261, new Class[0], void.class).isSupported) {
      return;
    }
    super.onDestroy();

    // Cancels an unfinished refresh so its success callback cannot launch a new screen after this
    // one is gone.
    DisposableUtils.dispose(refreshDisposable);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Fetched with the short-timeout service using the id from the launching intent; the result is
   * handed to onDataLoaded.
   */
  @Override
  public Single<Result<QuickPickupItemBean>> requestData() {
    PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 24262, new Class[0], Single.class);
    if (redirect.isSupported) {
      // A patch that handles the call supplies the Single itself, so no request is made here.
      return (Single) redirect.result;
    }
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getQuickPickupTaskDetail(pickupItemBean.getQuickPickupItemId());
  }

  @Subscribe
  public void onMessageEvent(BaseEvent event) {
    if (PatchProxy.proxy(new Object[]{event}, this,
        changeQuickRedirect, false, 24266,
        new Class[]{BaseEvent.class}, void.class).isSupported) {
      return;
    }
    // Only TabUpdateEvent instances are acted on, and all other BaseEvent types are ignored.
    if (event instanceof TabUpdateEvent) {
      TabUpdateEvent e = (TabUpdateEvent) event;
      int arg = e.getArg();
      // Either condition is enough, so event 101 with any arg, or arg 33 with any event code,
      // hides the loading view.
      if (e.getEvent() == 101 || arg == 33) {
        dismissLoading();
      }
    }
  }

  public final void refreshPickupTask() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24264, new Class[0], void.class)
        .isSupported) {
      return;
    }
    // Dropping the previous subscription first means repeated taps leave only the latest request
    // alive.
    DisposableUtils.dispose(refreshDisposable);
    setLoadingVisible(true);
    refreshDisposable = NetworkManager.getInstance().getShortTimeoutService()
        .getQuickPickupDetail(pickupItemBean.getQuickPickupItemId())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24269, new Class[0], void.class).isSupported) {
            return;
          }
          setLoadingVisible(false);
        })
        .subscribe(result -> {
          if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24268, new Class[]{Result.class}, void.class).isSupported) {
            return;
          }
          // Only a strict success moves on; any other result ends quietly after the loading view
          // is hidden.
          if (result.isStrictSuccess()) {
            LegacyLogUtils.logWarn("refreshPickupTask get newer bean, refresh counts.");
            PickupTaskDetailBean data = result.data;
            if (data != null) {
              // The quantity is forced to 1 before the detail goes to the hand-over scan screen.
              data.setPickupTaskQuantity(1);
            }
            HandoverScanActivity.launch(this, data, false, true);
          }
        }, t -> {
          if (PatchProxy.proxy(new Object[]{t}, null, changeQuickRedirect, true, 24267, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
          }
          // Network failures show the shared API error message and are logged; the user stays on
          // this screen.
          ApiErrorHelper.showThrowable(t);
          LegacyLogUtils.logError("get detail error: " + t);
        });
  }

  @Override
  public void onDataLoaded(@NonNull QuickPickupItemBean bean) {
    if (PatchProxy.proxy(new Object[]{bean}, this,
        changeQuickRedirect, false, 24263,
        new Class[]{QuickPickupItemBean.class}, void.class).isSupported) {
      return;
    }
    getBinding().commonTitle.setCenterTitle(bean.getQuickPickupItemId());
    // The order count is shown as a plain decimal integer.
    getBinding().tvOrderCount.setText(Integer.toString(bean.getOrderQuantity()));
    getBinding().ivOrderList.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{bean, v}, this,
          changeQuickRedirect, false, 24277,
          new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
        return;
      }
      // Tapping the order list is tracked only for types 0 and 9; the list opens for every type.
      if (pickupType == 0) {
        TrackingUtils.logEvent("icon_fm_qpt_picking_detail_turnin");
      } else if (pickupType == 9) {
        TrackingUtils.logEvent("icon_fm_qpt_handover_detail_turnin");
      }
      QuickPickupOrderListActivity.start105(this, bean.getQuickPickupItemId(), null);
    });
    // With an empty address, the whole address row is hidden and the map icon gets no listener.
    if (!TextUtils.isEmpty(bean.getSellerAddress())) {
      getBinding().llAddress.setVisibility(View.VISIBLE);
      getBinding().tvAddress.setText(bean.getSellerAddress());
      getBinding().ivMap.setVisibility(View.VISIBLE);
      getBinding().ivMap.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{bean, v}, this,
            changeQuickRedirect, false, 24276,
            new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
          return;
        }
        // Builds the route from the address text alone and lets the user pick a navigation app.
        MapNavigationSelectUtil.INSTANCE
            .forwardNaviMap(this, Route2.RouteFactory.fromAddress(bean.getSellerAddress()));
      });
    } else {
      getBinding().llAddress.setVisibility(View.GONE);
    }
    // The phone line appears only under a non-empty seller name; with no name, the seller block
    // and its description are both hidden.
    if (!TextUtils.isEmpty(bean.getSellerName())) {
      getBinding().rlSeller.setVisibility(View.VISIBLE);
      getBinding().tvSellerName.setText(bean.getSellerName());
      // The call and message icons are made visible only when a phone number exists, so their
      // listeners are set only then.
      if (!TextUtils.isEmpty(bean.getSellerPhone())) {
        getBinding().tvSellerPhone.setVisibility(View.VISIBLE);
        getBinding().tvSellerPhone.setText(bean.getSellerPhone());
        getBinding().ivPhone.setVisibility(View.VISIBLE);
        getBinding().ivMsg.setVisibility(View.VISIBLE);
        getBinding().ivPhone.setOnClickListener(v -> {
          if (PatchProxy.proxy(new Object[]{bean, v}, this,
              changeQuickRedirect, false, 24275,
              new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
            return;
          }
          AppContextHolder.callPhone(this, bean.getSellerPhone());
        });
        getBinding().ivMsg.setOnClickListener(v -> {
          if (PatchProxy.proxy(new Object[]{bean, v}, this,
              changeQuickRedirect, false, 24274,
              new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
            return;
          }
          // Opens a message to the seller's number with an empty body.
          ShareHelper.shareMessage(this, bean.getSellerPhone(), "");
        });
      } else {
        getBinding().tvSellerPhone.setVisibility(View.GONE);
      }
    } else {
      getBinding().rlSeller.setVisibility(View.GONE);
      getBinding().tvSellerDesc.setVisibility(View.GONE);
    }
    // A creation time of 0 or below counts as absent and hides the row.
    if (bean.getCtime() > 0) {
      getBinding().llCreateTime.setVisibility(View.VISIBLE);
      // The time format pattern comes from the pickup diff returned by CDiffManager, not from a
      // fixed string.
      IPickupDiff diff = CDiffManager.getInstance().getDiff(IPickupDiff.class);
      String pattern = diff.getQuickPickupTaskTimeFormatPattern();
      // The stored time is multiplied by 1000 before formatting, so a ctime of 5 is passed as
      // 5000.
      getBinding().tvCreateTime
          .setText(FormatUtils.formatDate(bean.getCtime() * 1000, pattern));
    } else {
      getBinding().llCreateTime.setVisibility(View.GONE);
    }
    // This branch is checked first, so a type-9 or type-10 task whose status is 0 or 9 still gets
    // the add and submit buttons, not the hand-over button.
    if (pickupType == 0 || bean.getStatus() == 0
        || bean.getStatus() == 9) {
      getBinding().flBtn.setVisibility(View.VISIBLE);
      getBinding().btnNegative.setVisibility(View.VISIBLE);
      getBinding().btnPositive.setVisibility(View.VISIBLE);
      getBinding().btnNegative.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{bean, v}, this,
            changeQuickRedirect, false, 24273,
            new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
          return;
        }
        if (pickupType == 0) {
          TrackingUtils.logEvent("btn_fm_qpt_picking_detail_add");
        }
        // Rebuilds the scanned results from the success map, using each key and value as one
        // successful scan, so the scan screen starts with them already counted.
        ArrayList<PickupScanResultBean> resultBeans = new ArrayList<>();
        for (Map.Entry<String, String> entry : bean.getSuccessResult().entrySet()) {
          resultBeans.add(PickupScanResultBean
              .newSuccess(entry.getKey(), "", entry.getValue(), 0, false));
        }
        QuickPickupScanActivity
            .startScanWithTask(this, bean.getQuickPickupItemId(), resultBeans);
      });
      getBinding().btnPositive.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{bean, v}, this,
            changeQuickRedirect, false, 24272,
            new Class[]{QuickPickupItemBean.class, View.class}, void.class).isSupported) {
          return;
        }
        if (pickupType == 0) {
          TrackingUtils.logEvent("btn_fm_qpt_picking_detail_submit");
        }
        // The success ids are copied into a new ArrayList before they go to the signature screen.
        QuickPickupSignatureActivity
            .startWithIds(this, new ArrayList<>(bean.getSuccessIdList()),
                bean.getQuickPickupItemId());
      });
    } else if (pickupType == 9) {
      getBinding().flBtn.setVisibility(View.VISIBLE);
      getBinding().btnNegative.setVisibility(View.GONE);
      getBinding().btnPositive.setVisibility(View.VISIBLE);
      getBinding().btnPositive.setText(getString(R.string.hand_over));
      getBinding().btnPositive.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
            false, 24271, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        TrackingUtils.logEvent("btn_fm_qpt_handover_detail_handover");
        // Hand-over for type 9 first fetches fresh detail through refreshPickupTask, and the scan
        // screen opens only after that succeeds.
        refreshPickupTask();
      });
    } else if (pickupType == 10) {
      getBinding().flBtn.setVisibility(View.VISIBLE);
      getBinding().btnNegative.setVisibility(View.GONE);
      getBinding().btnPositive.setVisibility(View.VISIBLE);
      getBinding().btnPositive.setText(getString(R.string.hand_over));
      getBinding().btnPositive.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
            false, 24270, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Type 10 uses the detail given at launch and does no fetch; without it, the tap has no
        // effect.
        if (taskDetail != null) {
          HandoverSignatureActivity.launch(this, taskDetail, true);
        }
      });
    } else {
      // Any other type with another status hides the button bar entirely.
      getBinding().flBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24278, new Class[0], void.class)
        .isSupported) {
      return;
    }
    // As in onCreate, the markers wrap the super call so the manager sees the start and end of
    // each phase.
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24280, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24279,
        new Class[0], void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }
}
