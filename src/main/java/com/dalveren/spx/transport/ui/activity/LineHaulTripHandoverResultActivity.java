/*
 * Shows the outcome of a line-haul trip handover at one station and lets the user either depart
 * the trip or open its details. start packs the trip-station bean into the intent, and onCreate
 * reads it back under the same key. onCreate then stops if the bean is absent, wires the two
 * buttons and fills the view through showTripInfo. The positive button runs departTrip, which
 * reports departure with the latest location and routes by the result; the negative button and the
 * back key both go to openTripDetail. Every method reads tripStationInfo, so onCreate must set it
 * before any of them runs.
 */
package com.dalveren.spx.transport.ui.activity;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.common.ApiErrorHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.R;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripOperateInfo;
import com.dalveren.spx.transport.databinding.LhActivityHandoverResultBinding;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.utils.TransportCodeUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.disposables.Disposable;

public class LineHaulTripHandoverResultActivity extends BaseViewBindingActivity<LhActivityHandoverResultBinding> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only in onCreate from the launch intent; all other methods assume it is non-null, which
   * onCreate guarantees by finishing when it is missing.
   */
  public TripStationInfoBean tripStationInfo;

  public static void start(Context context, TripStationInfoBean tripStationInfoBean) {
    // Robust hot-patch guard: when an installed patch reports the call as supported, the patched
    // code has run and this body is skipped; the same pattern opens every method and lambda here.
    if (PatchProxy.proxy(new Object[]{context, tripStationInfoBean}, null, changeQuickRedirect, true, 2851,
        new Class[]{Context.class, TripStationInfoBean.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(context, LineHaulTripHandoverResultActivity.class);
    // The extra key must match the one read in onCreate, or the screen shows an internal error and
    // closes.
    intent.putExtra("key_trip_station_info_bean", tripStationInfoBean);
    context.startActivity(intent);
  }

  @Override
  public void setupStatusBar() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2856, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ViewUtils.setLightStatusBar(this);
  }

  public final void departTrip() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2855, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Departure is reported with the most recent cached position rather than a fresh fix, so the
    // coordinates may lag the device.
    GeoInfo geoInfo = GeoLocator2.getLatestGeo();
    LineHaulTripOperateInfo operateInfo =
        new LineHaulTripOperateInfo(tripStationInfo.getTripId(), geoInfo.getLng(), geoInfo.getLat(),
            tripStationInfo.getSequenceNumber());
    // No scan or input channel applies to a button tap, so the operation is tagged as obtained by
    // an unknown way.
    operateInfo.setOperationInfo(CodeGetWayEnum.GET_BY_UNKNOWN);
    TransportNetwork.getInstance()
        .getService()
        .reportDeparted(operateInfo)
        .compose(IoMainSchedulers.ioToMainTransformer())
        .doOnSubscribe(disposable -> {
          if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 2860,
              new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
          }
          showLoading(true);
        })
        .doFinally(() -> {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2859,
              new Class[0], Void.TYPE).isSupported) {
            return;
          }
          showLoading(false);
        })
        .as(autoDispose())
        .subscribe(result -> {
          if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2858,
              new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
          }
          if (result.isSuccess()) {
            // Only that device type at an origin station stays in the trip flow via onBackPressed;
            // every other successful depart moves to the van express list and closes this screen.
            if (EnvManager.isEltaLiaDevice
                && TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
              ToastUtils.showShortToast(R.string.trip_depart_success);
              // Because onBackPressed is overridden, this opens trip detail instead of simply
              // closing, and this screen stays in the stack.
              onBackPressed();
            } else {
              VanExpressListActivity.launch(LineHaulTripHandoverResultActivity.this);
              ToastUtils.showIconToast(R.drawable.ic_success_white, getString(R.string.trip_depart_success));
              finish();
            }
          } else if (TransportCodeUtils.isCode2103005(result.retcode)) {
            new FluentDialog(this, R.layout.dialog_custom_layout)
                .setClickListener(R.id.main_layout, null)
                .setClickListener(R.id.content, view -> {}, false)
                .setClickListener(R.id.btn_confirm, null)
                .show();
          } else {
            // Any other non-success result goes to the shared API error helper; transport failures
            // go to showThrowable instead.
            ApiErrorHelper.reportResult(result);
          }
        }, ApiErrorHelper::showThrowable);
  }

  public final void showTripInfo() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2854, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // At the end station the depart button is hidden, so departTrip can only be reached from
    // earlier stations.
    if (TripStationUtils.isEndPosition(tripStationInfo.getPositionType())) {
      getViewBinding().positiveText.setVisibility(View.GONE);
    }
    // For example, trip number T100 at station Hub shows as "T100 (Hub)".
    String tripInfoText = String.format("%s (%s)", tripStationInfo.getTripNumber(), tripStationInfo.getStationName());
    getViewBinding().tripInfo.setText(tripInfoText);
    getViewBinding().loadedQuantity.setText(String.valueOf(tripStationInfo.getLoadedQuantity()));
    getViewBinding().unloadedQuantity.setText(String.valueOf(tripStationInfo.getUnloadedQuantity()));
  }

  public final void openTripDetail() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2853, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Builds only the fields the detail screen needs from this station's data, not a full trip
    // bean.
    LineHaulTripBean lineHaulTripBean = new LineHaulTripBean();
    lineHaulTripBean.setTripId(tripStationInfo.getTripId());
    lineHaulTripBean.setDriver(tripStationInfo.getDriver());
    lineHaulTripBean.setDriverName(tripStationInfo.getDriverName());
    // The trailing true and the station sequence and position type are passed through unchanged,
    // so the detail screen opens in the context of this stop.
    LineHaulTripDetailActivity.launchWithOptions(this, lineHaulTripBean, 4,
        tripStationInfo.getSequenceNumber(), tripStationInfo.getPositionType(), true);
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2857, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // super is not called, so back never closes this screen by itself; it always opens trip
    // detail.
    openTripDetail();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2852,
        new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    // createBegin and createEnd must stay paired, which is why the early-exit branch also calls
    // createEnd before returning.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    tripStationInfo = (TripStationInfoBean) getIntent()
        .getSerializableExtra("key_trip_station_info_bean");
    // Covers a launch without the extra, for example one not made through start.
    if (tripStationInfo == null) {
      ToastUtils.showShortToast(R.string.internal_error);
      finish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }
    getViewBinding().positiveText.setOnClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2862,
          new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      departTrip();
    });
    getViewBinding().negativeText.setOnClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2861,
          new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      openTripDetail();
    });
    // Runs last, after the bean is confirmed non-null and the buttons are wired.
    showTripInfo();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2864, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Each lifecycle callback brackets the framework call with matching begin and end markers so
    // the lifecycle manager can time it.
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2865, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2863, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }
}
