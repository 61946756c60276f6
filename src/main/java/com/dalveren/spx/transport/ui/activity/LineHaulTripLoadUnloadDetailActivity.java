/*
 * Shows the loading or unloading detail for one line-haul trip station and lets the user finish
 * that step. The static start methods put a TripStationInfoBean and a load flag into an Intent.
 * onCreate reads them back, binds a shared view model, and runs observeViewModel then
 * setupActions. setupActions picks either a single load fragment or a tabbed unload pager from the
 * station's position type, then sets the confirm button's label and click path. The click either
 * completes unloading directly or goes through submitLoad, whose result leads to navigateNextStep
 * or to a dialog. Each method first gives PatchProxy a chance to handle the call and returns early
 * when it reports isSupported.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.BaseFragmentStatePagerAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulUnloadToQuantityBean;
import com.dalveren.spx.transport.databinding.LhActivityTripLoadUnloadDetailBinding;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripSealActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.ui.fragment.LineHaulRfidLoadDetailFragment;
import com.dalveren.spx.transport.ui.fragment.LineHaulTripCheckableToLoadDetailFragment;
import com.dalveren.spx.transport.utils.CheckPointUtils;
import com.dalveren.spx.transport.utils.TransportCodeUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingDetailSharedViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen keyed on the station read from the intent: every later method reads stationInfo, so
 * nothing past onCreate may run when it is null.
 */
public class LineHaulTripLoadUnloadDetailActivity extends BaseViewBindingActivity<LhActivityTripLoadUnloadDetailBinding> {
  /**
   * Redirect handle passed to every PatchProxy.proxy call in this class; each call also passes its
   * own fixed method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set once in onCreate from the "key_trip_station_info_bean" extra; the activity finishes at
   * once if that extra is absent.
   */
  public TripStationInfoBean stationInfo;
  /**
   * Holds only the request started by submitLoad, so that a repeated submit can dispose the
   * previous one before starting another.
   */
  public Disposable disposable;
  /**
   * Filled by showUnloadFragment and read by both tab-count observers; the order of its entries
   * must match the order of the count lists those observers build.
   */
  public String[] tabTitles;
  public LineHaulTripLoadingDetailSharedViewModel sharedViewModel;
  /**
   * From the "key_is_load" extra, defaulting to false; setupActions uses it only together with the
   * start-position check.
   */
  public boolean isLoad;

  public static void startForLoad(Context context, TripStationInfoBean stationInfoBean) {
    if (PatchProxy.proxy(
            new Object[] {context, stationInfoBean},
            null,
            changeQuickRedirect,
            true,
            2866,
            new Class[] {Context.class, TripStationInfoBean.class},
            Void.TYPE)
        .isSupported) return;
    startWithLoadFlag(context, stationInfoBean, true);
  }

  public static void startForUnload(Context context, TripStationInfoBean stationInfoBean) {
    if (PatchProxy.proxy(
            new Object[] {context, stationInfoBean},
            null,
            changeQuickRedirect,
            true,
            2868,
            new Class[] {Context.class, TripStationInfoBean.class},
            Void.TYPE)
        .isSupported) return;
    startWithLoadFlag(context, stationInfoBean, false);
  }

  /**
   * Same as startWithLoadFlag but with its own PatchProxy method number. Callers that already hold
   * a boolean can use it instead of choosing between startForLoad and startForUnload.
   */
  public static void startWithFlag(
      Context context, TripStationInfoBean stationInfoBean, boolean isLoad) {
    if (PatchProxy.proxy(
            new Object[] {context, stationInfoBean, new Byte(isLoad ? (byte) 1 : 0)},
            null,
            changeQuickRedirect,
            true,
            2867,
            new Class[] {Context.class, TripStationInfoBean.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) return;
    startWithLoadFlag(context, stationInfoBean, isLoad);
  }

  public static void startWithLoadFlag(
      Context context, TripStationInfoBean stationInfoBean, boolean isLoad) {
    if (PatchProxy.proxy(
            new Object[] {
              context, stationInfoBean, new Byte(isLoad ? (byte) 1 : 0)
            },
            null,
            changeQuickRedirect,
            true,
            2869,
            new Class[] {Context.class, TripStationInfoBean.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) return;

    // The two extra keys must match the ones onCreate reads, or the screen opens with no station
    // and finishes straight away.
    final Intent intent = new Intent(context, LineHaulTripLoadUnloadDetailActivity.class);
    intent.putExtra("key_trip_station_info_bean", stationInfoBean);
    intent.putExtra("key_is_load", isLoad);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // When PatchProxy handles the call, super.onCreate and the lifecycle bracket are both skipped.
    if (PatchProxy.proxy(
            new Object[] {savedInstanceState},
            this,
            changeQuickRedirect,
            false,
            2870,
            new Class[] {Bundle.class},
            Void.TYPE)
        .isSupported) return;
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    stationInfo = (TripStationInfoBean) getIntent().getSerializableExtra("key_trip_station_info_bean");
    isLoad = getIntent().getBooleanExtra("key_is_load", false);
    // A missing or non-matching extra ends the screen with an internal-error toast. createEnd is
    // still called so that it pairs with the earlier createBegin.
    if (stationInfo == null) {
      ToastUtils.showShortToast(StringResourceIds.internal_error);
      finish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }
    // The view model is scoped to this activity, so fragments that ask the activity for it get the
    // same instance. That shared instance is how loading state and counts reach this screen.
    sharedViewModel =
        new ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
            .get(LineHaulTripLoadingDetailSharedViewModel.class);
    LegacyLogUtils.logVerbose("[LineHaulTripLoadUnloadDetailActivity] selected station: " + stationInfo);
    // Observers are registered before setupActions fills tabTitles. LiveData delivers values only
    // once the owner is started, so tabTitles is set by the time any callback runs.
    observeViewModel();
    setupActions();
    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * Shows the tab strip and pager and hides the single-fragment container. The tab set depends on
   * whether the position type is a supported one.
   */
  public final void showUnloadFragment() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2874,
            new Class[0],
            Void.TYPE)
        .isSupported) return;

    getBinding().tabLayout.setVisibility(View.VISIBLE);
    getBinding().viewPager.setVisibility(View.VISIBLE);
    getBinding().fragmentContainer.setVisibility(View.GONE);

    // Supported positions get three tabs: pending, success and failed. Pending uses the checkable
    // unload fragment with argument 2, while the other two use the RFID detail fragment with
    // arguments 1 and 2.
    if (TripStationUtils.isSupportedPosition(stationInfo.getPositionType())) {
      tabTitles =
          new String[] {
            getString(StringResourceIds.lh_trip_pending),
            getString(StringResourceIds.success),
            getString(StringResourceIds.failed)
          };
      getBinding().viewPager.setAdapter(
          new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), tabTitles) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
              // The positions handled here are exactly 0 to tabTitles.length - 1. Any other
              // position falls through to the exception below.
              switch (position) {
                case 0:
                  return LineHaulTripCheckableToLoadDetailFragment.newUnloadInstance(
                      stationInfo, 2);
                case 1:
                  return LineHaulRfidLoadDetailFragment.newInstance(
                      stationInfo, false, 1);
                case 2:
                  return LineHaulRfidLoadDetailFragment.newInstance(
                      stationInfo, false, 2);
              }
              throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
            }
          });
    } else {
      // Other positions get two tabs, unloaded and pending. Both use the checkable unload
      // fragment, with arguments 1 and 2.
      tabTitles =
          new String[] {
            getString(StringResourceIds.lh_trip_unloaded), getString(StringResourceIds.lh_trip_pending)
          };
      getBinding().viewPager.setAdapter(
          new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), tabTitles) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
              switch (position) {
                case 0:
                  return LineHaulTripCheckableToLoadDetailFragment.newUnloadInstance(
                      stationInfo, 1);
                case 1:
                  return LineHaulTripCheckableToLoadDetailFragment.newUnloadInstance(
                      stationInfo, 2);
              }
              throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
            }
          });
    }
    // Keeping as many offscreen pages as there are tabs means every tab's fragment stays alive
    // while the user swipes.
    getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
    getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);
  }

  /**
   * Load mode hides the tab strip, split line and pager and puts one checkable load fragment into
   * fragment_container.
   */
  public final void showLoadFragment() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2875,
            new Class[0],
            Void.TYPE)
        .isSupported) return;

    getBinding().tabLayout.setVisibility(View.GONE);
    getBinding().splitLine.setVisibility(View.GONE);
    getBinding().viewPager.setVisibility(View.GONE);
    getBinding().fragmentContainer.setVisibility(View.VISIBLE);
    final LineHaulTripCheckableToLoadDetailFragment fragment =
        LineHaulTripCheckableToLoadDetailFragment.newLoadInstance(stationInfo);
    // replace keeps at most one fragment in the container if this method runs again.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(ViewIds.fragment_container, fragment)
        .commit();
  }

  /**
   * True only when the app is not variant J and the position type is an end position. The result
   * decides which branch navigateNextStep and setupActions take.
   */
  public final boolean isHandoverTrip() {
    PatchProxyResult proxyResult =
      PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2876, new Class[0], Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }

    return !AppEnvironment.isVariantJ() && TripStationUtils.isEndPosition(stationInfo.getPositionType());
  }

  /**
   * Requires variant J, the opposite of isHandoverTrip's check, so this and isHandoverTrip are
   * never both true.
   */
  public final boolean needsLoad() {
    PatchProxyResult proxyResult =
      PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2877, new Class[0], Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }

    return AppEnvironment.isVariantJ() && TripStationUtils.isOriginHubStation(stationInfo);
  }

  /**
   * Picks the next screen in a fixed priority. A handover trip posts a TabUpdateEvent and opens
   * the handover result. Otherwise, a trip that needs loading opens the check list. Otherwise the
   * app seal state chooses between signature and seal.
   */
  public final void navigateNextStep() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2878,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    // Handover is checked first, so a handover trip never reaches the seal or signature screens.
    if (isHandoverTrip()) {
      EventBus.getDefault().post(new TabUpdateEvent(101, -1));
      LineHaulTripHandoverResultActivity.start(this, stationInfo);
      return;
    }
    if (needsLoad()) {
      LineHaulCheckListActivity.start(this, stationInfo);
      return;
    }
    // A seal state of 2 leads to the signature screen. Every other value, including any unset
    // default, leads to the seal screen.
    final int state = LineHaulTripCheckingManager.getInstance().getAppSealState();
    if (state == 2) {
      LineHaulTripToSignatureActivity.launch(this, stationInfo);
    } else {
      LineHaulTripSealActivity.start(this, stationInfo);
    }
  }

  /**
   * Sends completeUnloading for the trip and routes the response. The empty-load inputs are
   * captured before the request, so the decision uses the station's values as they were at the
   * time of the tap.
   */
  public final void submitLoad() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2879,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    // The empty-load warning applies only away from end positions. For example, with variant J, a
    // non-end position and a loaded quantity of 0, the later check shows showLoadEmptyDialog
    // instead of navigating.
    boolean shouldCheckEmptyLoad =
        !TripStationUtils.isEndPosition(stationInfo.getPositionType());
    boolean hasLoadedQuantity = stationInfo.getLoadedQuantity() > 0;
    // Drops any earlier submitLoad request so that two responses cannot both navigate.
    DisposableUtils.dispose(disposable);
    // Disables tvConfirm through the override below; doFinally re-enables it on success, error or
    // disposal alike.
    setLoadingVisible(true);
    disposable =
        ((SingleSubscribeProxy) TransportNetwork.getInstance()
            .getService()
            .completeUnloading(new LineHaulTripLoadingParams(stationInfo.getTripId()))
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(
                () -> {
                  if (PatchProxy.proxy(
                          new Object[0],
                          this,
                          changeQuickRedirect,
                          false,
                          2888,
                          new Class[0],
                          Void.TYPE)
                      .isSupported) return;
                  setLoadingVisible(false);
                })
            .as(autoDispose()))
            .subscribe(
                (Consumer<Result>) result -> {
                  if (PatchProxy.proxy(
                          new Object[] {
                            new Byte(shouldCheckEmptyLoad ? (byte) 1 : 0),
                            new Byte(hasLoadedQuantity ? (byte) 1 : 0),
                            result
                          },
                          this,
                          changeQuickRedirect,
                          false,
                          2887,
                          new Class[] {Boolean.TYPE, Boolean.TYPE, Result.class},
                          Void.TYPE)
                      .isSupported) return;
                  // The specific retcode is tested before isSuccess, so that code always opens the
                  // mismatch dialog, whatever isSuccess reports.
                  if (TransportCodeUtils.isCode2102104(result.retcode)) {
                    showUnloadMismatchDialog();
                  } else if (result.isSuccess()) {
                    // The empty-load dialog can still reach navigateNextStep through its cancel
                    // button, so an empty load is confirmed rather than blocked.
                    if (AppEnvironment.isVariantJ() && shouldCheckEmptyLoad && !hasLoadedQuantity) {
                      showLoadEmptyDialog();
                    } else {
                      navigateNextStep();
                    }
                  } else {
                    // Network or stream errors go to showThrowable. Responses that arrived but
                    // failed go to reportResult.
                    ApiErrorHelper.reportResult(result);
                  }
                },
                (Consumer<Throwable>) ApiErrorHelper::showThrowable);
  }

  /**
   * The confirm button reopens the scan screen and finishes this one. The cancel button, labelled
   * with the remark text, is bound through bindClickConfigurable with no listener of its own.
   */
  public final void showUnloadMismatchDialog() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2881,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    final FluentDialog fluentDialog =
        new FluentDialog(this, LayoutRes2.lh_dialog_arrive_or_depart_confirm)
            .setTextResource(
                ViewIds.tv_title, StringResourceIds.lh_trip_notification)
            .setTextResource(
                ViewIds.tv_confirm, StringResourceIds.lh_trip_back_to_scan)
            .setTextResource(
                ViewIds.tv_content, StringResourceIds.lh_trip_unload_to_not_match_content)
            .setTextResource(
                ViewIds.tv_cancel, StringResourceIds.lh_trip_to_remark)
            .bindDismissClick(
                ViewIds.tv_confirm,
                view -> {
                  if (PatchProxy.proxy(
                          new Object[] {view},
                          this,
                          changeQuickRedirect,
                          false,
                          2884,
                          new Class[] {View.class},
                          Void.TYPE)
                      .isSupported) return;
                  LineHaulTripToScanActivity.start(this, stationInfo);
                  finish();
                });
    fluentDialog.bindClickConfigurable(ViewIds.tv_cancel, null, true).show();
  }

  /**
   * Reuses the general notify layout: its default cancel and confirm buttons are hidden, and
   * button2 and button3 with their divider are shown instead.
   */
  public final void showUnloadCompleteDialog() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2873,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    final FluentDialog fluentDialog =
        new FluentDialog(this, LayoutRes2.dialog_notify_normal_new)
            .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
            .setTextResource(ViewIds.tv_message, StringResourceIds.lh_unload_scan_complete_message)
            .setTextResource(ViewIds.tv_button2, StringResourceIds.back_to_scan)
            .setTextColorById(ViewIds.tv_button2, ColorRes2.common_font_EE4D2D)
            .setTextResource(ViewIds.tv_button3, StringResourceIds.lh_trip_to_remark)
            .setViewVisibility(ViewIds.tv_cancel, View.GONE)
            .setViewVisibility(ViewIds.tv_confirm, View.GONE)
            .setViewVisibility(ViewIds.tv_button2, View.VISIBLE)
            .setViewVisibility(ViewIds.divider3, View.VISIBLE)
            .setViewVisibility(ViewIds.tv_button3, View.VISIBLE);
    fluentDialog
        .bindDismissClick(
            ViewIds.tv_button2,
            view -> {
              if (PatchProxy.proxy(
                      new Object[] {view},
                      this,
                      changeQuickRedirect,
                      false,
                      2889,
                      new Class[] {View.class},
                      Void.TYPE)
                  .isSupported) return;
              LineHaulRfidScanActivity.launch(this, stationInfo, false);
            })
        .bindDismissClick(ViewIds.tv_button3, null);
    // Not cancelable, so the dialog can be left only through one of its two buttons.
    fluentDialog.setCancelable(false);
    fluentDialog.show();
  }

  /**
   * Warns that nothing was loaded. Confirm returns to scanning and finishes this screen, while
   * cancel, labelled continue to sign, proceeds with navigateNextStep.
   */
  public final void showLoadEmptyDialog() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2880,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    final FluentDialog fluentDialog =
        new FluentDialog(this, LayoutRes2.lh_dialog_arrive_or_depart_confirm)
            .setTextResource(
                ViewIds.tv_title, StringResourceIds.lh_trip_notification)
            .setTextResource(
                ViewIds.tv_confirm, StringResourceIds.lh_trip_back_to_scan)
            .setTextResource(
                ViewIds.tv_content, StringResourceIds.lh_trip_load_empty_content)
            .setTextResource(
                ViewIds.tv_cancel, StringResourceIds.lh_trip_continue_to_sign)
            .bindDismissClick(
                ViewIds.tv_confirm,
                view -> {
                  if (PatchProxy.proxy(
                          new Object[] {view},
                          this,
                          changeQuickRedirect,
                          false,
                          2886,
                          new Class[] {View.class},
                          Void.TYPE)
                      .isSupported) return;
                  LineHaulTripToScanActivity.start(this, stationInfo);
                  finish();
                });
    // Unlike the confirm button, the cancel path does not finish this activity; the next screen
    // opens on top of it.
    fluentDialog
        .bindDismissClick(
            ViewIds.tv_cancel,
            view -> {
              if (PatchProxy.proxy(
                      new Object[] {view},
                      this,
                      changeQuickRedirect,
                      false,
                      2885,
                      new Class[] {View.class},
                      Void.TYPE)
                  .isSupported) return;
              navigateNextStep();
            })
        .show();
  }

  /**
   * Ties the confirm button to the loading indicator, so the button cannot start a second request
   * while one is running.
   */
  @Override
  public void setLoadingVisible(boolean visibility) {
    if (PatchProxy.proxy(
            new Object[] {new Byte(visibility ? (byte) 1 : 0)},
            this,
            changeQuickRedirect,
            false,
            2882,
            new Class[] {Boolean.TYPE},
            Void.TYPE)
        .isSupported) return;
    super.setLoadingVisible(visibility);
    // The enabled state is the inverse of visibility, so showing the loader disables the button
    // and hiding it re-enables the button.
    getBinding().tvConfirm.setEnabled(!visibility);
  }

  /**
   * Must run after stationInfo is set. Chooses load or unload mode, sets the title, and configures
   * the confirm button's visibility, label and click path.
   */
  public final void setupActions() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2872,
            new Class[0],
            Void.TYPE)
        .isSupported) return;

    final boolean isOrigin = TripStationUtils.isOriginPosition(stationInfo.getPositionType());
    final boolean isStartPosition =
        TripStationUtils.isStartPosition(stationInfo.getPositionType());
    // Load mode is used for an origin position, or for a start position when the screen was opened
    // with the load flag; every other case uses unload mode.
    final boolean originForUnload = isStartPosition && isLoad;
    if (isOrigin || originForUnload) {
      // 始发点显示为装车页面
      getBinding().commonTitle.setCenterTitle(StringResourceIds.lh_trip_load_detail);
      showLoadFragment();
    } else {
      // 卸货
      getBinding().commonTitle.setCenterTitle(StringResourceIds.lh_trip_unload_detail);
      showUnloadFragment();
    }

    // The confirm button is shown only when the station status passes isCategory88 and the trip
    // status does not pass isTripStatusB. If either check fails, the button is hidden.
    final boolean isArrive = TripStationUtils.isCategory88(stationInfo.getStationStatus());
    final boolean isBStatusTrip = CheckPointUtils.isTripStatusB(stationInfo.getTripStatus());
    boolean needHideView = !isArrive || isBStatusTrip;
    getBinding().tvConfirm.setVisibility(needHideView ? View.GONE : View.VISIBLE);
    final boolean isSupportArea = TripStationUtils.isSupportedPosition(stationInfo.getPositionType());
    // The label mirrors navigateNextStep's order: handover, then needs-load, then seal state 2 for
    // sign versus seal. Supported positions share the complete-scan label with handover trips.
    if (isHandoverTrip() || isSupportArea) {
      getBinding().tvConfirm.setText(StringResourceIds.complete_scan_lowercase);
    } else {
      if (needsLoad()) {
        getBinding().tvConfirm.setText(getString(StringResourceIds.lh_trip_to_load));
      } else {
        int state = LineHaulTripCheckingManager.getInstance().getAppSealState();
        if (state == 2) {
          getBinding().tvConfirm.setText(StringResourceIds.lh_trip_to_sign);
        } else {
          getBinding().tvConfirm.setText(StringResourceIds.lh_trip_to_seal);
        }
      }
    }
    // isSupportArea is captured when the button is set up, so changes to the station after that do
    // not alter which path a tap takes.
    getBinding().tvConfirm.setOnClickListener(
        view -> {
          if (PatchProxy.proxy(
                  new Object[] {
                    new Byte(isSupportArea ? (byte) 1 : 0), view
                  },
                  this,
                  changeQuickRedirect,
                  false,
                  2890,
                  new Class[] {Boolean.TYPE, View.class},
                  Void.TYPE)
              .isSupported) return;
          // Supported positions call completeUnloading directly, without the empty-load check or
          // navigateNextStep. All other positions go through submitLoad.
          if (isSupportArea) {
            setLoadingVisible(true);
            ((SingleSubscribeProxy) TransportNetwork.getInstance()
                .getService()
                .completeUnloading(new LineHaulTripLoadingParams(stationInfo.getTripId()))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(
                    () -> {
                      if (PatchProxy.proxy(
                              new Object[0],
                              this,
                              changeQuickRedirect,
                              false,
                              2892,
                              new Class[0],
                              Void.TYPE)
                          .isSupported) return;
                      setLoadingVisible(false);
                    })
                .as(autoDispose()))
                .subscribe(
                    (Consumer<Result>) result -> {
                      if (PatchProxy.proxy(
                              new Object[] {result},
                              this,
                              changeQuickRedirect,
                              false,
                              2891,
                              new Class[] {Result.class},
                              Void.TYPE)
                          .isSupported) return;
                      // Here isSuccess is tested before the specific retcode; that code opens the
                      // unload-complete dialog only when the response is not a success.
                      if (result.isSuccess()) {
                        ToastUtils.showLongToast(StringResourceIds.lh_completed_success);
                        // A successful completion at a supported position ends with tryLogout()
                        // instead of moving to a seal or signature screen.
                        tryLogout();
                      } else if (TransportCodeUtils.isCode2102104(result.retcode)) {
                        showUnloadCompleteDialog();
                      } else {
                        ApiErrorHelper.reportResult(result);
                      }
                    },
                    (Consumer<Throwable>) ApiErrorHelper::showThrowable);
          } else {
            submitLoad();
          }
        });
  }

  /**
   * Connects three view-model streams to the confirm button and tab strip; registration is tied to
   * this activity's lifecycle.
   */
  public final void observeViewModel() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2871,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    sharedViewModel
        .getLoading()
        .observe(
            this,
            enabled -> {
              if (PatchProxy.proxy(
                      new Object[] {enabled},
                      this,
                      changeQuickRedirect,
                      false,
                      2895,
                      new Class[] {Boolean.class},
                      Void.TYPE)
                  .isSupported) return;
              // Applies the emitted value to tvConfirm's enabled state as-is, alongside
              // setLoadingVisible, which also writes that state.
              getBinding().tvConfirm.setEnabled(enabled);
            });
    sharedViewModel
        .getRfidScanResult()
        .observe(
            this,
            resp -> {
              if (PatchProxy.proxy(
                      new Object[] {resp},
                      this,
                      changeQuickRedirect,
                      false,
                      2894,
                      new Class[] {RfidScanPagingRespToInfoBean.class},
                      Void.TYPE)
                  .isSupported) return;
              // The counts are added as pending, success, failed, in the same order as the three
              // tabs built for supported positions.
              ArrayList<String> quantityList = new ArrayList<>();
              quantityList.add(resp.getTotalPendingQuantity());
              quantityList.add(resp.getTotalSuccessQuantity());
              quantityList.add(resp.getTotalFailQuantity());
              getBinding().tabLayout.setTabCounts(tabTitles, quantityList);
            });
    // 卸货后更新tab
    sharedViewModel
        .getUnloadQuantity()
        .observe(
            this,
            quantityData -> {
              if (PatchProxy.proxy(
                      new Object[] {quantityData},
                      this,
                      changeQuickRedirect,
                      false,
                      2893,
                      new Class[] {LineHaulUnloadToQuantityBean.class},
                      Void.TYPE)
                  .isSupported) return;
              // The counts are added as normal then pending, in the same order as the two-tab
              // layout of unloaded then pending.
              ArrayList<String> quantityList = new ArrayList<>();
              quantityList.add(quantityData.getNormalUnloadToQuantityStr());
              quantityList.add(quantityData.getPendingUnloadToQuantityStr());
              // The first tab's text is read before setTabCounts runs. When isUpdateUnloadTab is
              // false, that earlier text is put back afterwards.
              CharSequence originalText = getBinding().tabLayout.getTitleView(0).getText();
              String newText =
                  buildTitle(
                      quantityData.getNormalUnloadToQuantityStr(),
                      quantityData.getAbnormalUnloadToQuantityStr());
              getBinding().tabLayout.setTabCounts(tabTitles, quantityList);
              getBinding().tabLayout
                  .getTitleView(0)
                  .setText(quantityData.isUpdateUnloadTab() ? newText : originalText);
            });
  }

  /**
   * Builds the combined first-tab title from the unload label and the extra label. For example,
   * "12" and "3" give "<unload> (12) | <extra> (3)".
   */
  @NonNull
  public final String buildTitle(@NonNull String normalQuantityStr, @NonNull String normalAbnormal) {
    PatchProxyResult proxyResult =
      PatchProxy.proxy(
        new Object[] {normalQuantityStr, normalAbnormal},
        this,
        changeQuickRedirect,
        false,
        2883,
        new Class[] {String.class, String.class},
        String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    String unloadTop = getString(StringResourceIds.lh_trip_unload);
    // An empty normal count drops its bracket, so "" and "3" give "<unload> | <extra> (3)". The
    // abnormal count is always bracketed, even when empty.
    if (!StringUtils.isEmpty(normalQuantityStr)) {
      unloadTop += " (" + normalQuantityStr + ")";
    }
    String unloadBottom = getString(StringResourceIds.lh_trip_to_extra) + " (" + normalAbnormal + ")";
    return unloadTop + " | " + unloadBottom;
  }

  /**
   * onRestart, onResume and onStart each bracket their super call between ActivityLifecycleManager
   * begin and end calls, as onCreate does. When PatchProxy handles a call, its super call is
   * skipped.
   */
  @Override
  public void onRestart() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2897,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2898,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2896,
            new Class[0],
            Void.TYPE)
        .isSupported) return;
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

}
