/*
 * Shows one line-haul trip, fetched by tripId through loadData, as a list of stations and check
 * points, and lets the driver arrive, depart and hand over parcels at stations. onCreate reads the
 * trip, page type, sequence and position from the launch intent or a check notice, then builds the
 * view model and adapter and registers observers before any data arrives. Each reload lands in
 * onDataLoaded, which either narrows the list to one selected station (when a position is given)
 * or shows every station with check points inserted. View-model LiveData open the geofence,
 * pre-validation and auto-complete dialogs, and some observers only raise flags that the next
 * onDataLoaded acts on.
 */
package com.dalveren.spx.transport.ui.activity;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.bean.report.OperationInfoParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.DeviceUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DimenRes;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.GeofenceCheckResult;
import com.dalveren.spx.transport.bean.GeofencePreValidCheck;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.bean.rfid.ReportCompleteUnloadWithRfidParams;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripStationBean;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.databinding.LhActivityTransportTripOrderDetailBinding;
import com.dalveren.spx.transport.diff.ITransportDiff;
import com.dalveren.spx.transport.geofence.GeofenceDialogFragment;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.midjourney.activity.ConfirmGeoMapDialog;
import com.dalveren.spx.transport.midjourney.activity.MidJourneyAddRemarkActivity;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;
import com.dalveren.spx.transport.midjourney.bean.CheckPointBean;
import com.dalveren.spx.transport.midjourney.bean.CheckPointParams;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckBean;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationPresenter;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationView;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationViewHelper;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.adapter.LineHaulTripDetailAdapter;
import com.dalveren.spx.transport.ui.adapter.LineHaulTripLoadUnloadAdapter;
import com.dalveren.spx.transport.utils.CheckPointUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so it can be opened by path as well as through the launch
 * methods. It implements CheckLocationView so the CheckLocationPresenter created in onCreate can
 * report one-shot and polled location checks back to it. loadData and onDataLoaded override the
 * loading hooks of its base class.
 */
@Route(
   path = "/lh/LineHaulTripDetailActivity"
)
public class LineHaulTripDetailActivity extends BaseViewBindingDetailLoadingActivity<LineHaulTripBean, LhActivityTransportTripOrderDetailBinding> implements CheckLocationView {
   /**
    * Passed to the PatchProxy.proxy check at the top of most methods; a method runs its own body
    * only when that check reports the call as not supported.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public CheckLocationPresenter checkPointPresenter;
   /**
    * Comes from the launch intent and is replaced by the loaded trip only in handleNoticeOnTrip.
    * Its driver id and name feed both barcodes and buildStationInfo, and its driver-status flag
    * feeds buildDetailEntities.
    */
   public LineHaulTripBean tripBean;
   /**
    * Read with default 4. Value 4 shows the bottom buttons and names the page lh_task_info_un_new;
    * 5 shows the delivery time, switches the action button mode and names the page
    * lh_task_info_done_new.
    */
   public int pageType;
   public LineHaulTripViewModel viewModel;
   public LineHaulTripDetailAdapter adapter;
   /**
    * Set from the trip bean and then overridden by the notice entity when one is present; used for
    * every network and view-model request.
    */
   public long tripId;
   @Nullable
   public LhTripCheckNoticeEntity checkNoticeEntity;
   /**
    * True when positionType is 1 or more, meaning the screen works on a single chosen station
    * instead of the whole trip.
    */
   public boolean hasPosition;
   /**
    * Values 1, 2 and 3 pick the handover flow in updateActionButtons; launch passes -1, which
    * leaves hasPosition false.
    */
   public int positionType;
   @Nullable
   public LineHaulTripStationBean selectedStation;
   @Nullable
   public TripStationInfoBean selectedStationInfo;
   /**
    * Adapter row whose location is being polled; set in checkNextCheckPoint and read by
    * onCheckLocationPolled.
    */
   public int midJourneyIndex;
   /**
    * Adapter row of the last one-shot check; set in requestCheckPointAt and read by
    * onCheckLocationOnce.
    */
   public int optCheckPointIndex;
   /**
    * Keeps the check notice dialog to one showing per activity instance, even though onDataLoaded
    * runs on every reload.
    */
   public boolean noticeShown;
   /**
    * Holds the open pre-validation dialog so a new one can dismiss it first, keeping at most one
    * on screen.
    */
   public FluentDialog currentDialog;
   /**
    * Cleared to null by either button of the check-out popup; a new popup dismisses any earlier
    * one still held here.
    */
   public FluentDialog checkOutPopupDialog;
   /**
    * Both flags are set by view-model observers and consumed, then reset, at the end of the next
    * onDataLoaded.
    */
   public boolean showBarcodeAfterRefresh;
   public boolean showDepartToastAfterRefresh;
   public int selectedSequenceNumber;
   /**
    * Holds the share text from the view model; onRequestPermissionsResult shares it once the
    * permission is granted.
    */
   public String pendingPermission;

   /**
    * Opens the screen without a chosen station: sequence -1 and position -1 make hasPosition
    * false, so the full station list is shown.
    */
   public static void launch(Context context, @NonNull LineHaulTripBean trip, int pageType) {
      // When PatchProxy reports the call as supported, the body is skipped; methods with a result
      // return the proxied value instead.
      if (!PatchProxy.proxy(new Object[]{context, trip, pageType}, (Object)null, changeQuickRedirect, true, 2772, new Class[]{Context.class, LineHaulTripBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
         launchWithOptions(context, trip, pageType, -1, -1, false);
      }
   }

   /**
    * Packs the trip and options into intent extras that onCreate reads back by the same keys. The
    * notice entity and the from extra are not set here, so a screen opened this way never shows
    * the check notice dialog.
    */
   public static void launchWithOptions(Context context, @NonNull LineHaulTripBean trip, int pageType, int sequenceNumber, int positionType, boolean fromRedirect) {
      if (!PatchProxy.proxy(new Object[]{context, trip, pageType, sequenceNumber, positionType, fromRedirect ? (byte)1 : 0}, (Object)null, changeQuickRedirect, true, 2774, new Class[]{Context.class, LineHaulTripBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         Intent intent = new Intent(context, LineHaulTripDetailActivity.class);
         intent.putExtra("line_haul_trip", trip);
         intent.putExtra("page_type", pageType);
         intent.putExtra("selected_sequence_number", sequenceNumber);
         intent.putExtra("position_type", positionType);
         if (fromRedirect) {
            // With this flag, an instance already in the task has the activities above it cleared
            // instead of a new one being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         }

         context.startActivity(intent);
      }
   }

   /**
    * Forwards its arguments unchanged to launchWithOptions.
    */
   public static void launchWithRedirect(Context context, @NonNull LineHaulTripBean trip, int pageType, int sequenceNumber, int positionType, boolean fromRedirect) {
      if (!PatchProxy.proxy(new Object[]{context, trip, pageType, sequenceNumber, positionType, fromRedirect ? (byte)1 : 0}, (Object)null, changeQuickRedirect, true, 2773, new Class[]{Context.class, LineHaulTripBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         launchWithOptions(context, trip, pageType, sequenceNumber, positionType, fromRedirect);
      }
   }

   /**
    * The order matters: notice values must override the intent values before hasPosition is
    * derived, and the adapter is built from the fields as they stand at that point. Observers are
    * registered before location updates start, so no view-model event is missed.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2775, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         ActivityLifecycleManager.createBegin(this);
         super.onCreate(savedInstanceState);
         EventBus.getDefault().register(this);
         this.checkPointPresenter = new CheckLocationPresenter();
         this.checkPointPresenter.setView(this);
         this.checkNoticeEntity = (LhTripCheckNoticeEntity)this.getIntent().getSerializableExtra("notice_entity");
         this.tripBean = (LineHaulTripBean)this.getIntent().getSerializableExtra("line_haul_trip");
         // With no trip bean and no notice entity, tripId stays 0, and that is the id
         // loadData requests.
         if (this.tripBean != null) {
            this.tripId = this.tripBean.getTripId();
         }

         // Without the extra the screen behaves as page type 4, the ongoing-trip page.
         this.pageType = this.getIntent().getIntExtra("page_type", 4);
         this.selectedSequenceNumber = this.getIntent().getIntExtra("selected_sequence_number", 0);
         this.positionType = this.getIntent().getIntExtra("position_type", 0);
         // A notice entity overrides the trip id and sequence from the intent; its position type
         // is taken only in app handover mode, otherwise the intent's value stays.
         if (this.checkNoticeEntity != null) {
            this.tripId = this.checkNoticeEntity.getTripId();
            if (LineHaulTripCheckingManager.getInstance().isAppHandover()) {
               this.positionType = this.checkNoticeEntity.getPositionType();
            }

            this.selectedSequenceNumber = this.checkNoticeEntity.getStationSequence();
         }

         this.noticeShown = false;
         // This is fixed for the life of the activity. It drives the pre-check, the adapter's
         // operating mode, which observers are registered and the layout branch in onDataLoaded.
         this.hasPosition = this.positionType >= 1;
         // Scoped to this activity, so the same view model is returned across configuration
         // changes.
         this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(LineHaulTripViewModel.class);
         this.viewModel.setPreCheckEnabled(this.hasPosition);
         // tripId, pageType and selectedSequenceNumber are passed by value here, so later changes
         // to these fields do not reach the adapter through this constructor.
         this.adapter = new LineHaulTripDetailAdapter(this, this.viewModel, this.tripId, this.pageType, this.tripBean, this.selectedSequenceNumber);
         this.adapter.setOperating(this.hasPosition);
         this.getBinding().recyclerView.setAdapter(this.adapter);
         this.getBinding().tvDriverBarcode.setOnClickListener(this::showDriverBarcode);
         // Only page type 4 starts with the confirm button shown; other types take the hidden
         // branch of setBottomButtonsVisibility.
         this.setBottomButtonsVisibility(this.pageType == 4);
         this.initLoadingHelper(this.getBinding().containerRoot, this.tripBean, this.getBinding().swipeRefreshLayout);
         // The loading helper is set up with the intent's trip bean, and any loading state it
         // shows is dismissed straight away.
         this.dismissLoading();
         this.observeViewModel();
         this.startLocationUpdates();
         ActivityLifecycleManager.createEnd(this);
      }
   }

   /**
    * Unregisters from EventBus to balance the register in onCreate, and stops all presenter work
    * so its callbacks do not reach a destroyed activity.
    */
   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2777, new Class[0], Void.TYPE).isSupported) {
         super.onDestroy();
         EventBus.getDefault().unregister(this);
         this.checkPointPresenter.cancelAll();
      }
   }

   /**
    * Delivered on the main thread. Event 101 with argument -1 is also what this activity posts
    * after a successful mid-journey check, so that success dismisses the loading state here too.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(TabUpdateEvent event) {
      if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2778, new Class[]{TabUpdateEvent.class}, Void.TYPE).isSupported) {
         if (event.getEvent() == 101 && event.getArg() == -1) {
            this.dismissLoading();
         }

      }
   }

   /**
    * Requests the trip by tripId together with the current device type; the base class receives
    * this Single.
    */
   @Override
   public Single<Result<LineHaulTripBean>> loadData() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2796, new Class[0], Single.class);
      if (!proxyResult.isSupported) {
         return TransportNetwork.getInstance().getService().getTripInfo(this.tripId, OperationInfoParams.currentDeviceType());
      } else {
         return (Single)proxyResult.result;
      }
   }

   /**
    * Runs after each successful load. Binds the trip to the adapter, handles a pending notice,
    * then builds the list: one selected station when hasPosition is true, otherwise every station
    * with check points. It then fills the header, acts on the flags raised by observers and
    * restarts check-point polling.
    */
   @Override
   public void onDataLoaded(@NonNull LineHaulTripBean trip) {
      if (!PatchProxy.proxy(new Object[]{trip}, this, changeQuickRedirect, false, 2797, new Class[]{LineHaulTripBean.class}, Void.TYPE).isSupported) {
         // The driver-status flag switches buildDetailEntities to the mode that selects the
         // station after the last delivered one.
         boolean isOutbound = trip.isSupportTripDriverStatus();
         this.adapter.setOutbound(isOutbound);
         this.adapter.bindTrip(trip);
         this.handleNoticeOnTrip(trip);
         if (this.hasPosition) {
            LineHaulTripStationBean station = this.findStationBySequence(trip, this.selectedSequenceNumber);
            // findStationBySequence has already shown an error toast and finished the activity, so
            // the header, the flags and check-point polling are skipped for this load.
            if (station == null) {
               return;
            }

            this.selectedStation = station;
            this.selectedStationInfo = this.buildStationInfo(this.selectedStation, trip);
            LogUtils.log("[LineHaulTripDetailActivity] selected station: " + this.selectedStationInfo);
            // True only when the chosen station is the trip's last; for example, with stations 1
            // to 3 and last sequence 3, choosing 3 gives true and choosing 2 gives false.
            boolean isSelected = this.selectedSequenceNumber == trip.getLastTripStationSequence();
            this.adapter.setStationInfo(this.selectedStationInfo);
            this.adapter.setSelectedFlag(isSelected);
            this.adapter.replaceData(this.buildDetailEntities(Collections.singletonList(this.selectedStation), this.selectedSequenceNumber, isOutbound, trip.getTripStatus()));
            this.adapter.bindActionButton(this.getBinding().tvConfirmBottom, this.selectedStation, isSelected, this.pageType == 5);
            this.updateActionButtons();
            // This runs after updateActionButtons, which may have shown the detail section, so a
            // trip finished on RFID always ends with both views hidden.
            if (trip.isDriverFinishedOnRfid()) {
               this.getBinding().tvConfirmBottom.setVisibility(View.GONE);
               this.getBinding().clLoadUnloadDetail.setVisibility(View.GONE);
            }
         } else {
            this.getBinding().tvConfirmBottom.setVisibility(View.GONE);
            this.getBinding().clLoadUnloadDetail.setVisibility(View.GONE);
            List<TransportDetailEntity> listData = this.buildDetailEntities(trip.getTripStation(), trip.getCurrentSequenceNumber(), isOutbound, trip.getTripStatus());
            // Check points are inserted only in the full-list mode; the single-station list never
            // has them.
            List<TransportDetailEntity> processedData = CheckPointUtils.insertCheckPoints(listData, trip.getCheckPointBeanList(), trip.getTripStatus());
            this.adapter.replaceData(processedData);
         }

         this.getBinding().tvTripName.setText(String.valueOf(trip.getTripName()));
         long completeTime;
         String date;
         // Page type 5 shows when the trip was completed. The complete time is in seconds, so it
         // is multiplied by 1000 for the formatter; 90 seconds becomes 90000 ms. A zero time
         // leaves the view's text unchanged, and a trip without stations hides the view.
         if (this.pageType == 5) {
            if (trip.getTripStation().size() > 0) {
               completeTime = trip.getCompleteTime();
               if (completeTime > 0L) {
                  date = FormatUtils.formatDate(completeTime * 1000L, "HH:mm dd-MM-yyyy");
                  this.getBinding().tvDeliveryTime.setText(date);
               }
            } else {
               this.getBinding().tvDeliveryTime.setVisibility(View.GONE);
            }
         }

         // Acting on these flags only after the reload means the dialog and toast reflect the
         // refreshed trip; resetting them makes each request fire once.
         if (this.showBarcodeAfterRefresh) {
            this.showArriveBarcodeDialog();
            this.showBarcodeAfterRefresh = false;
         }

         if (this.showDepartToastAfterRefresh) {
            this.showDepartSuccess();
            this.showDepartToastAfterRefresh = false;
         }

         // Called on every reload, so polling follows the latest station and check-point state.
         this.checkNextCheckPoint();
      }
   }

   /**
    * Combines the station's fields with the loaded trip's fields, while driver id and name come
    * from the tripBean field and the sequence and position from the activity. The last-station
    * flag compares the station's own sequence with the trip's last sequence.
    */
   public final TripStationInfoBean buildStationInfo(@NonNull LineHaulTripStationBean station, @NonNull LineHaulTripBean trip) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{station, trip}, this, changeQuickRedirect, false, 2798, new Class[]{LineHaulTripStationBean.class, LineHaulTripBean.class}, TripStationInfoBean.class);
      if (!proxyResult.isSupported) {
         TripStationInfoBean stationInfo = new TripStationInfoBean(this.tripId, trip.getTripNumber(), station.getStationName(), station.getStationType(), station.getTripStationStatus(), trip.getTripStatus(), this.selectedSequenceNumber, this.positionType, this.tripBean.getDriver(), this.tripBean.getDriverName(), station.isSipStation(), station.getSequenceNumber() == trip.getLastTripStationSequence());
         stationInfo.setLoadedQuantity(station.getLoadQuantity());
         stationInfo.setUnloadedQuantity(station.getUnloadQuantity());
         stationInfo.setTotalUnloadQuantity(station.getExpectUnloadQuantity());
         stationInfo.setVehicleType(trip.getVehicleType());
         stationInfo.setVehicleTypeName(trip.getVehicleTypeName());
         stationInfo.setStation(station.getStation());
         return stationInfo;
      } else {
         return (TripStationInfoBean)proxyResult.result;
      }
   }

   /**
    * Linear scan that returns the first station with the given sequence. On a miss it logs, shows
    * an internal error toast, finishes the activity and returns null, so callers must stop on
    * null.
    */
   @Nullable
   public final LineHaulTripStationBean findStationBySequence(@NonNull LineHaulTripBean trip, int sequenceNumber) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trip, sequenceNumber}, this, changeQuickRedirect, false, 2799, new Class[]{LineHaulTripBean.class, Integer.TYPE}, LineHaulTripStationBean.class);
      if (!proxyResult.isSupported) {
         for (LineHaulTripStationBean station : trip.getTripStation()) {
            if (station.getSequenceNumber() == sequenceNumber) {
               return station;
            }
         }

         LogUtils.logError("sequenceNumber error, index: " + sequenceNumber);
         ToastUtils.showShortToast(StringResourceIds.internal_error);
         this.finish();
         return null;
      } else {
         return (LineHaulTripStationBean)proxyResult.result;
      }
   }

   /**
    * Marks exactly one station as selected and stamps the trip status on each one, returning the
    * same station objects in their original order; a null list gives an empty result. Outbound
    * trips select the station after the last delivered one, starting from 1. Otherwise the given
    * sequence is kept when it equals the list size, moved on by one when its station has departed,
    * and reset to 1 when it is out of range.
    */
   @NonNull
   public final List<TransportDetailEntity> buildDetailEntities(List<LineHaulTripStationBean> stations, int sequenceNumber, boolean isOutbound, int tripStatus) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stations, sequenceNumber, isOutbound ? (byte)1 : 0, tripStatus}, this, changeQuickRedirect, false, 2801, new Class[]{List.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, List.class);
      if (!proxyResult.isSupported) {
         List<TransportDetailEntity> data = new ArrayList<>();
         if (stations != null) {
            int currentSelectedSequenceNumber;
            if (isOutbound) {
               currentSelectedSequenceNumber = 1;
               if (stations.size() > 1) {
                  // the first station after the last delivered one becomes the selected one
                  for(int i = stations.size() - 1; i > 0; --i) {
                     // Walks backwards and tests station i-1. For example, with four stations
                     // where the first two are delivered, i=3 tests the third (not delivered),
                     // then i=2 tests the second (delivered) and selects sequence 3. If none is
                     // delivered, sequence 1 stays selected.
                     LineHaulTripStationBean current = stations.get(i - 1);
                     if (current.isDelivered(true)) {
                        currentSelectedSequenceNumber = stations.get(i).getSequenceNumber();
                        break;
                     }
                  }
               }

               sequenceNumber = currentSelectedSequenceNumber;
            } else if (sequenceNumber != stations.size()) {
               if (sequenceNumber > 0 && sequenceNumber < stations.size()) {
                  LineHaulTripStationBean current = stations.get(sequenceNumber - 1);
                  if (current != null && TripStationUtils.hasDeparted(current, this.tripBean.isSupportTripDriverStatus())) {
                     ++sequenceNumber;
                  }
               } else {
                  sequenceNumber = 1;
               }
            }

            currentSelectedSequenceNumber = sequenceNumber;

            // The stations are changed in place, so the flag and status set here also show on
            // every other holder of these objects.
            for (LineHaulTripStationBean station : stations) {
               station.setCurrentStationSelect(currentSelectedSequenceNumber == station.getSequenceNumber());
               station.setTripStatus(tripStatus);
               data.add(station);
            }
         }

         return data;
      } else {
         return (List)proxyResult.result;
      }
   }

   /**
    * Acts only once, only when the screen was opened from a system notification or pop window with
    * a notice entity. The loaded trip replaces tripBean. A finished trip hides the bottom buttons
    * and skips the dialog; because noticeShown stays false then, the check repeats on later
    * reloads.
    */
   public final void handleNoticeOnTrip(@NonNull LineHaulTripBean trip) {
      if (!PatchProxy.proxy(new Object[]{trip}, this, changeQuickRedirect, false, 2803, new Class[]{LineHaulTripBean.class}, Void.TYPE).isSupported) {
         String from = this.getIntent().getStringExtra("from");
         if (!this.noticeShown && "from_system_notification_and_pop_window".equals(from) && this.checkNoticeEntity != null) {
            this.tripBean = trip;
            boolean isEnded = TripStationUtils.isFinishedTripStatus(trip.getTripStatus());
            this.setBottomButtonsVisibility(!isEnded);
            if (!isEnded) {
               this.showCheckNoticeDialog(this, this.checkNoticeEntity);
            }
         }

      }
   }

   /**
    * With visible true the confirm button shows and the delivered header hides. With false,
    * screens with a position keep the confirm button and hide the header, while screens without
    * one hide the button and show the header. rlDeliverHeader is made visible only on the false
    * path and is never hidden here.
    */
   public final void setBottomButtonsVisibility(boolean visible) {
      if (!PatchProxy.proxy(new Object[]{visible ? (byte)1 : 0}, this, changeQuickRedirect, false, 2804, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         if (visible) {
            this.getBinding().tvConfirmBottom.setVisibility(View.VISIBLE);
            this.getBinding().tvDeliveredHeader.setVisibility(View.GONE);
         } else {
            this.getBinding().tvConfirmBottom.setVisibility(this.hasPosition ? View.VISIBLE : View.GONE);
            this.getBinding().tvDeliveredHeader.setVisibility(this.hasPosition ? View.GONE : View.VISIBLE);
            this.getBinding().rlDeliverHeader.setVisibility(View.VISIBLE);
         }

      }
   }

   /**
    * The notice decides both the confirm label and its action: check-in runs the view model's
    * geofence check with whatever selectedStationInfo holds at click time, while check-out departs
    * the station directly. Cancel only dismisses, and touches outside do not close the dialog.
    */
   public final void showCheckNoticeDialog(@NonNull Context context, @NonNull final LhTripCheckNoticeEntity checkNoticeEntity) {
      if (!PatchProxy.proxy(new Object[]{context, checkNoticeEntity}, this, changeQuickRedirect, false, 2805, new Class[]{Context.class, LhTripCheckNoticeEntity.class}, Void.TYPE).isSupported) {
         FluentDialog dialog = (new FluentDialog(context, LayoutRes2.dialog_home_check_confirm)).setText(ViewIds.tv_title, checkNoticeEntity.getTitle()).setText(ViewIds.tv_content, checkNoticeEntity.getNoticeMessage()).setTextRes(ViewIds.tv_confirm, checkNoticeEntity.isCheckIn() ? StringResourceIds.geofence_have_arrived : StringResourceIds.geofence_have_departed).setTextRes(ViewIds.tv_cancel, StringResourceIds.geofence_back).bindDismissClick(ViewIds.tv_confirm, (v) -> {
            if (!PatchProxy.proxy(new Object[]{checkNoticeEntity, v}, this, changeQuickRedirect, false, 2815, new Class[]{LhTripCheckNoticeEntity.class, View.class}, Void.TYPE).isSupported) {
               if (checkNoticeEntity.isCheckIn()) {
                  this.viewModel.checkNoticeGeofence(checkNoticeEntity, this.selectedStationInfo);
               } else {
                  this.viewModel.departStation(checkNoticeEntity.getTripId(), checkNoticeEntity.getStationSequence());
               }

            }
         }).bindDismissClick(ViewIds.tv_cancel, (View.OnClickListener)null);
         dialog.setCanceledOnTouchOutside(false);
         dialog.show();
         this.noticeShown = true;
         Logger.info("LhTripCheckNotice", "show " + (checkNoticeEntity.isCheckIn() ? "checkin" : "checkout") + " notice dialog.");
      }
   }

   /**
    * Receives the station load detail that startRfidHandover requested and hides the loading it
    * showed. It binds only when a station is selected. Tapping the total opens the RFID detail
    * screen on isEltaLiaDevice devices and the load/unload detail screen for loading otherwise.
    */
   public final void bindLoadDetail(TripStationLoadDetailBean loadDetailBean) {
      if (!PatchProxy.proxy(new Object[]{loadDetailBean}, this, changeQuickRedirect, false, 2781, new Class[]{TripStationLoadDetailBean.class}, Void.TYPE).isSupported) {
         this.setLoadingVisible(false);
         if (this.selectedStation != null && this.selectedStationInfo != null) {
            this.getBinding().tvLoadUnloadDetailHint.setText(this.getString(StringResourceIds.lh_trip_load_detail));
            this.getBinding().tvLoadUnloadDetailValue.setText(String.valueOf(loadDetailBean.getTotalToQuantity()));
            this.getBinding().tvLoadUnloadDetailValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_arrow_right_18, 0);
            this.getBinding().tvLoadUnloadDetailValue.setOnClickListener((v) -> {
               if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2838, new Class[]{View.class}, Void.TYPE).isSupported) {
                  if (EnvManager.isEltaLiaDevice) {
                     LineHaulRfidLoadAndRemoveDetailActivity.launch(this, this.selectedStationInfo, false);
                  } else {
                     LineHaulTripLoadUnloadDetailActivity.startForLoad(this, this.selectedStationInfo);
                  }

               }
            });
            List<TripStationLoadDetailBriefBean> loadDetailBriefBeans = loadDetailBean.getTripStationLoadDetailBriefBeans();
            this.getBinding().rvLoadUnloadDetail.setAdapter(new LineHaulTripLoadUnloadAdapter(this, loadDetailBriefBeans, this.selectedStationInfo));
         }
      }
   }

   /**
    * Builds up to two summary rows from the selected station. The unload row, skipped at the
    * origin position, counts normal and abnormal unloads against the expected total; 8 unloaded
    * and 2 abnormal with 12 expected gives 10 of 12. The load row is skipped at the end position.
    * selectedStation must be set, which updateHandoverButton checks before calling.
    */
   public final void bindLoadUnloadList() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], Void.TYPE).isSupported) {
         int unloadQuantity = this.selectedStation.getUnloadQuantity();
         int expectUnloadQuantity = this.selectedStation.getExpectUnloadQuantity();
         int abnormalUnloadQuantity = this.selectedStation.getAbnormalUnloadQuantity();
         int loadQuantity = this.selectedStation.getLoadQuantity();
         ArrayList<TripStationLoadDetailBriefBean> list = new ArrayList<>();
         if (!TripStationUtils.isOriginPosition(this.positionType)) {
            list.add(TripStationLoadDetailBriefBean.newUnloadDetail(this.getString(StringResourceIds.lh_trip_unload_detail), unloadQuantity + abnormalUnloadQuantity, expectUnloadQuantity));
         }

         if (!TripStationUtils.isEndPosition(this.positionType)) {
            list.add(TripStationLoadDetailBriefBean.newLoadDetail(this.getString(StringResourceIds.lh_trip_load_detail), loadQuantity));
         }

         this.getBinding().rvLoadUnloadDetail.setAdapter(new LineHaulTripLoadUnloadAdapter(this, list, this.selectedStationInfo));
      }
   }

   /**
    * Shows the ongoing and done tags from the station's status and quantities, then makes the
    * detail section visible and lets the position type choose how to fill it. Position 1 on an
    * isEltaLiaDevice device loads the detail asynchronously; positions 1 to 3 otherwise use the
    * handover list; other values leave the section as it is.
    */
   private void updateActionButtons() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2779, new Class[0], Void.TYPE).isSupported) {
         if (this.selectedStation != null && this.selectedStationInfo != null) {
            int stationStatus = this.selectedStation.getTripStationStatus();
            boolean showOngoing = TripStationUtils.shouldShowUnload(stationStatus, this.selectedStation.getLoadQuantity(), this.selectedStation.getUnloadQuantity());
            this.getBinding().tvOngoingTag.setVisibility(showOngoing ? View.VISIBLE : View.GONE);
            boolean isFinished = TripStationUtils.isCategory99(stationStatus);
            this.getBinding().tvDoneTag.setVisibility(isFinished ? View.VISIBLE : View.GONE);
            this.getBinding().clLoadUnloadDetail.setVisibility(View.VISIBLE);
            switch(this.positionType) {
            case 1:
               if (EnvManager.isEltaLiaDevice) {
                  this.startRfidHandover();
               } else {
                  this.updateHandoverButton();
               }
               break;
            case 2:
            case 3:
               this.updateHandoverButton();
               break;
            default:
               break;
            }

         }
      }
   }

   /**
    * RFID scan stations hide the detail section unless the app does the handover. Of the rest,
    * warehouse stations at the end position also hide it; every other station shows the handover
    * title and the summary rows instead of a single total.
    */
   public final void updateHandoverButton() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2782, new Class[0], Void.TYPE).isSupported) {
         if (this.selectedStation != null && this.selectedStationInfo != null) {
            boolean isWarehouse = TripStationUtils.isWarehouseStation(this.selectedStationInfo.getStationType(), this.selectedStationInfo.isSipStation()) && TripStationUtils.isEndPosition(this.selectedStationInfo.getPositionType());
            if (!TripStationUtils.isRfidScanStation(this.selectedStationInfo) || LineHaulTripCheckingManager.getInstance().isAppHandover()) {
               if (isWarehouse) {
                  this.getBinding().clLoadUnloadDetail.setVisibility(View.GONE);
                  return;
               }

               this.getBinding().tvLoadUnloadDetailHint.setText(this.getString(StringResourceIds.lh_trip_handover_detail));
               this.getBinding().tvLoadUnloadDetailValue.setVisibility(View.GONE);
               this.bindLoadUnloadList();
            } else {
               this.getBinding().clLoadUnloadDetail.setVisibility(View.GONE);
            }
         }

      }
   }

   /**
    * The result returns through the station load detail LiveData to bindLoadDetail, which hides
    * this loading again.
    */
   public final void startRfidHandover() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2780, new Class[0], Void.TYPE).isSupported) {
         this.setLoadingVisible(true);
         this.viewModel.loadStationDetail(this.tripId, this.selectedSequenceNumber);
      }
   }

   public void observeViewModel() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2784, new Class[0], Void.TYPE).isSupported) {
         // These observers follow this activity's lifecycle. Several only set a flag that
         // onDataLoaded acts on after the next reload.
         this.viewModel.getLoadingState().observe(this, this::setLoadingVisible);
         // Any value, true or false, only dismisses the loading state.
         this.viewModel.getTripOperateSuccess().observe(this, (success) -> {
            if (!PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 2837, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
               this.dismissLoading();
            }
         });
         this.viewModel.getShareText().observe(this, (text) -> {
            this.pendingPermission = text;
         });
         // Only records the request; showArriveBarcodeDialog runs after the next onDataLoaded.
         this.viewModel.getArriveSuccessDialog().observe(this, (success) -> {
            this.showBarcodeAfterRefresh = true;
         });
         // The delivered value is not used; any emission shows the arrive-needs-depart notice.
         this.viewModel.getNeedsConfirm().observe(this, (unloadCount) -> {
            if (!PatchProxy.proxy(new Object[]{unloadCount}, this, changeQuickRedirect, false, 2836, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
               this.showArriveNeedDepartDialog();
            }
         });
         this.viewModel.getDepartRejected().observe(this, (success) -> {
            if (!PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 2835, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
               this.showAlertDialog();
            }
         });
         // On an isEltaLiaDevice device at the origin position the toast is shown and tryLogout is
         // called at once; everywhere else the success popup waits for the next reload.
         this.viewModel.getDepartSuccess().observe(this, (success) -> {
            if (!PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 2834, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
               if (EnvManager.isEltaLiaDevice && TripStationUtils.isOriginPosition(this.positionType)) {
                  ToastUtils.showShortToast(StringResourceIds.trip_depart_success);
                  this.tryLogout();
               } else {
                  this.showDepartToastAfterRefresh = true;
               }

            }
         });
         // Types 103 and 104 ask to confirm arrival and 105 and 106 to confirm departure; any
         // other type is ignored.
         this.viewModel.getPreValidCheck().observe(this, (preValidCheck) -> {
            if (!PatchProxy.proxy(new Object[]{preValidCheck}, this, changeQuickRedirect, false, 2833, new Class[]{GeofencePreValidCheck.class}, Void.TYPE).isSupported) {
               switch(preValidCheck.getPreValidType()) {
               case 103:
               case 104:
                  this.showPreValidArriveDialog(preValidCheck, preValidCheck.getPreValidType());
                  break;
               case 105:
               case 106:
                  this.showPreValidDepartDialog(preValidCheck, preValidCheck.getPreValidType());
               }

            }
         });
         this.viewModel.getGeofenceCheckResult().observe(this, this::handleGeofenceCheck);
         // Registered only with a position, because bindLoadDetail has nothing to bind without a
         // selected station.
         if (this.hasPosition) {
            this.viewModel.getStationLoadDetail().observe(this, this::bindLoadDetail);
         }

         this.viewModel.getSelectedStation().observe(this, new Observer<Pair<LineHaulTripStationBean, TripStationInfoBean>>() {
            @Override
            public void onChanged(Pair<LineHaulTripStationBean, TripStationInfoBean> pair) {
               LineHaulTripDetailActivity.this.showAutoCompleteDialog(pair.first, pair.second);
            }
         });
         // Only a true value opens the popup, and the popup itself does nothing without a notice
         // entity.
         this.viewModel.getOutOfGeofence().observe(this, (outOfGeofence) -> {
            if (!PatchProxy.proxy(new Object[]{outOfGeofence}, this, changeQuickRedirect, false, 2832, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
               if (outOfGeofence) {
                  this.showCheckOutPopup();
               }

            }
         });
         // Each emitted index triggers a one-shot location check for that adapter row.
         this.viewModel.getStationIndex().observe(this, (stationIndex) -> {
            if (!PatchProxy.proxy(new Object[]{stationIndex}, this, changeQuickRedirect, false, 2831, new Class[]{Integer.class}, Void.TYPE).isSupported) {
               if (this.adapter != null) {
                  this.requestCheckPointAt(stationIndex);
               }

            }
         });
         // Success shows a toast and posts the tab update event, which also reaches onMessageEvent
         // here; failure shows the result's code and message.
         this.viewModel.getMidJourneyCheckResult().observe(this, (result) -> {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2830, new Class[]{Result.class}, Void.TYPE).isSupported) {
               if (result.isSuccess()) {
                  ToastUtils.showIconToast(DrawableRes2.ic_success_white, this.getString(StringResourceIds.lh_mid_journey_check_out_success));
                  EventBus.getDefault().post(new TabUpdateEvent(101, -1));
               } else {
                  ToastUtils.showIconToast(DrawableRes2.ic_failed_white, result.retcode + ": " + result.message);
               }

            }
         });
      }
   }

   /**
    * The location stream is subscribed with no handlers and is not bound to autoDispose, which the
    * lint suppression permits.
    */
   @SuppressLint("AutoDispose")
   public final void startLocationUpdates() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2776, new Class[0], Void.TYPE).isSupported) {
         GeoInfoProvider.fetchGeoForLh("task-ops").subscribe();
      }
   }

   /**
    * The message text depends on whether the station is a SIP station. Confirm asks the view model
    * to arrive with a geofence check, passing false as the last argument; cancel only dismisses.
    */
   public final void showAutoCompleteDialog(final LineHaulTripStationBean station, @Nullable final TripStationInfoBean stationInfo) {
      if (!PatchProxy.proxy(new Object[]{station, stationInfo}, this, changeQuickRedirect, false, 2794, new Class[]{LineHaulTripStationBean.class, TripStationInfoBean.class}, Void.TYPE).isSupported) {
         (new FluentDialog(this, LayoutRes2.dialog_notify_normal)).setTextRes(ViewIds.tv_title, StringResourceIds.title_lsp_pending_order_dialog).setTextRes(ViewIds.tv_message, station.isSipStation() ? StringResourceIds.trip_auto_complete_hint_sip : StringResourceIds.trip_auto_complete_hint_warehouse).setTextRes(ViewIds.tv_confirm, StringResourceIds.confirm).setTextRes(ViewIds.tv_cancel, StringResourceIds.cancel).bindDismissClick(ViewIds.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               LineHaulTripDetailActivity.this.viewModel.arriveWithGeofenceCheck(LineHaulTripDetailActivity.this.tripId, station.getSequenceNumber(), station.getStation(), stationInfo, false);
            }
         }).bindDismissClick(ViewIds.tv_cancel, (View.OnClickListener)null).show();
      }

   }

   /**
    * A single-button notice: the cancel button and its divider are set to 8, the value of
    * View.GONE, and confirm only dismisses.
    */
   public final void showArriveNeedDepartDialog() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2786, new Class[0], Void.TYPE).isSupported) {
         (new FluentDialog(this, LayoutRes2.lh_dialog_arrive_or_depart_confirm)).setTextRes(ViewIds.tv_title, StringResourceIds.lh_trip_notification).setTextRes(ViewIds.tv_content, StringResourceIds.lh_trip_arrive_need_depart_content).setTextRes(ViewIds.tv_confirm, StringResourceIds.got_it).setViewVisibility(ViewIds.tv_cancel, 8).setViewVisibility(ViewIds.divider_under_confirm, 8).setClickListener(ViewIds.tv_confirm, (View.OnClickListener)null, true).show();
      }
   }

   /**
    * Generates a barcode of the driver id on the IO thread and shows it on the main thread.
    * needScan is true with a position when the station is not an RFID scan station or the app does
    * the handover. An RFID scan station that needs the scan on an isEltaLiaDevice device gets the
    * scan dialog; no scan need gets the plain barcode dialog; any other case only shows a toast
    * that scanning can start.
    */
   public final void showArriveBarcodeDialog() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2792, new Class[0], Void.TYPE).isSupported) {
         Single barcodeSingle = Single.fromCallable(() -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0], Result.class);
            if (!proxyResult.isSupported) {
               return new Result<>(BarcodeUtils.createBarcode(Long.toString(this.tripBean.getDriver()), (int)this.getResources().getDimension(DimenRes.driver_trip_barcode_width), 3));
            } else {
               return (Result)proxyResult.result;
            }
         }).compose(IoMainSchedulers.ioToMainTransformer());
         // For example, an RFID scan station in app handover mode gives needScan true, and on an
         // isEltaLiaDevice device that leads to the first branch.
         boolean needScan = this.hasPosition && (!TripStationUtils.isRfidScanStation(this.selectedStationInfo) || LineHaulTripCheckingManager.getInstance().isAppHandover());
         if (needScan && EnvManager.isEltaLiaDevice && TripStationUtils.isRfidScanStation(this.selectedStationInfo)) {
            ((SingleSubscribeProxy)barcodeSingle.as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
               if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2824, new Class[]{Result.class}, Void.TYPE).isSupported) {
                  // A result that is not a strict success shows nothing, while an error shows the
                  // throwable and logs it.
                  if (result.isStrictSuccess()) {
                     FluentDialog dialog = (new FluentDialog(this, LayoutRes2.lh_dialog_trip_arrive_barcode)).setImageBitmapById(ViewIds.iv_barcode, (Bitmap)result.data).setClickListener(ViewIds.content, (View.OnClickListener)null, false).setViewVisibility(ViewIds.split_line, 0).setTextRes(ViewIds.tv_close, StringResourceIds.complete_scan_lowercase).setTextColorById(ViewIds.tv_close, ColorRes2.camera_tip_text_color).setClickListener(ViewIds.tv_close, (view) -> {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2825, new Class[]{View.class}, Void.TYPE).isSupported) {
                           // Completing the scan reports the RFID unload as finished; the dialog
                           // is set not to close on this click.
                           this.reportRfidUnloadComplete();
                        }
                     }, false);
                     TextView tvHandOver = (TextView)dialog.findViewById(ViewIds.tv_hand_over);
                     this.adapter.bindRfidScanButton(dialog, tvHandOver);
                     // The dialog cannot be cancelled by back or outside touches, so it ends
                     // through the complete button or the handover button the adapter binds.
                     dialog.setCancelable(false);
                     dialog.setCanceledOnTouchOutside(false);
                     dialog.show();
                  }

               }
            }, (Consumer<Throwable>) (t) -> {
               if (!PatchProxy.proxy(new Object[]{t}, (Object)null, changeQuickRedirect, true, 2823, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                  ApiErrorHelper.showThrowable(t);
                  Logger.error("LineHaulTripDetailActivity", "create barcode fail:" + t);
               }

            });
         } else if (!needScan) {
            ((SingleSubscribeProxy)barcodeSingle.as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
               if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2822, new Class[]{Result.class}, Void.TYPE).isSupported) {
                  if (result.isStrictSuccess()) {
                     (new FluentDialog(this, LayoutRes2.lh_dialog_trip_arrive_barcode)).setImageBitmapById(ViewIds.iv_barcode, (Bitmap)result.data).bindDismissClick(ViewIds.main_layout, (View.OnClickListener)null).setClickListener(ViewIds.content, (View.OnClickListener)null, false).bindDismissClick(ViewIds.tv_close, (View.OnClickListener)null).show();
                  }

               }
            }, (Consumer<Throwable>) (t) -> {
               if (!PatchProxy.proxy(new Object[]{t}, (Object)null, changeQuickRedirect, true, 2821, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                  ApiErrorHelper.showThrowable(t);
                  Logger.error("LineHaulTripDetailActivity", "create barcode fail:" + t);
               }

            });
         } else {
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, this.getString(StringResourceIds.lh_trip_arrive_success_can_scan_parcel_now));
         }

      }
   }

   /**
    * Tells the server the driver has finished unloading with RFID for this trip. A successful
    * result shows a toast and calls tryLogout; an unsuccessful result does nothing, and an error
    * shows the throwable and logs it.
    */
   public final void reportRfidUnloadComplete() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2793, new Class[0], Void.TYPE).isSupported) {
         ((SingleSubscribeProxy)TransportNetwork.getInstance().getService().reportDriverRfidUnloadingFinished(new ReportCompleteUnloadWithRfidParams(this.tripId)).compose(IoMainSchedulers.ioToMainTransformer()).as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2820, new Class[]{Result.class}, Void.TYPE).isSupported) {
               if (result.isSuccess()) {
                  ToastUtils.showShortToast(StringResourceIds.lh_completed_success);
                  this.tryLogout();
               }

            }
         }, (Consumer<Throwable>) (throwable) -> {
            if (!PatchProxy.proxy(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, 2819, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
               ApiErrorHelper.showThrowable(throwable);
               Logger.error("LineHaulTripDetailActivity", "driver finish uploading with rfid failed: " + throwable);
            }

         });
      }
   }

   /**
    * Page types 4 and 5 have fixed tracking names; any other type uses the base class's name.
    */
   @Override
   public String getPageName() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2800, new Class[0], String.class);
      if (!proxyResult.isSupported) {
         String pageName;
         switch(this.pageType) {
         case 4:
            pageName = "lh_task_info_un_new";
            break;
         case 5:
            pageName = "lh_task_info_done_new";
            break;
         default:
            pageName = super.getPageName();
         }

         return pageName;
      } else {
         return (String)proxyResult.result;
      }
   }

   /**
    * Shows the depart-success popup with an icon. autoDispose drops the delayed dismiss if the
    * activity is gone first.
    */
   public final void showDepartSuccess() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2790, new Class[0], Void.TYPE).isSupported) {
         this.getPopupManager().showLoadingWithIcon(this, this.getString(StringResourceIds.trip_depart_success), DrawableRes2.ic_success_white);
         // hide the popup again after two seconds
         ((SingleSubscribeProxy)Single.just(1).delay(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).as(this.autoDispose())).subscribe((Consumer<Integer>) (integer) -> {
            if (!PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 2827, new Class[]{Integer.class}, Void.TYPE).isSupported) {
               this.getPopupManager().dismissLoading();
            }
         });
      }
   }

   /**
    * Arriving (operation type 1) with blocking on a failed geofence check needs arrival to be
    * confirmed in the dialog; if the location is also invalid, only a toast is shown. Otherwise
    * one geofence dialog fragment is reused by tag and gets a new listener each time. Its confirm
    * only logs, while its cancel goes on to arrive or depart with the values of this result.
    */
   public final void handleGeofenceCheck(@NonNull GeofenceCheckResult result) {
      if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2785, new Class[]{GeofenceCheckResult.class}, Void.TYPE).isSupported) {
         int type = result.getOperationType();
         final long tripId = result.getTripId();
         final long sequenceNumber = result.getSequenceNumber();
         String stationName = result.getStationName();
         final boolean showArriveSuccessDialog = result.isShowArriveSuccessDialog();
         boolean needConfirmArrive = false;
         if (result.isBlockArriveWhenCheckGeoFailed() && type == 1) {
            needConfirmArrive = true;
         }

         if (result.isBlockArriveWhenCheckGeoFailed() && result.invalidGeo() && result.getOperationType() == 1) {
            ToastUtils.showShortToast(StringResourceIds.lh_no_geo_error);
         } else {
            FragmentManager fm = this.getSupportFragmentManager();
            GeofenceDialogFragment dialogFragment = (GeofenceDialogFragment)fm.findFragmentByTag("geofence_check");
            if (dialogFragment == null) {
               dialogFragment = GeofenceDialogFragment.newInstance(result.getLat(), result.getLng(), result.getStationId(), stationName, type, needConfirmArrive, result.getStationLat(), result.getStationLng(), result.isSupportPolygon(), result.getStationRange(), result.isWithoutZoneInfo());
            }

            dialogFragment.setOnclickListener(new GeofenceDialogFragment.OnDialogActionListener() {
               @Override
               public void onConfirm() {
                  Logger.info("LineHaulTripDetailActivity", "dismiss dialog.");
               }

               @Override
               public void onCancel() {
                  if (result.getOperationType() == 1) {
                     LineHaulTripDetailActivity.this.viewModel.arriveStation(tripId, sequenceNumber, LineHaulTripDetailActivity.this.selectedStationInfo, showArriveSuccessDialog);
                  } else {
                     LineHaulTripDetailActivity.this.viewModel.departStation(tripId, sequenceNumber);
                  }

               }
            });
            // showNow commits at once, so the next call finds the fragment by its tag; a dialog
            // already showing is not shown again.
            if (dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing()) {
               dialogFragment.showNow(fm, "geofence_check");
            }

         }
      }
   }

   /**
    * Type 104 explains a geofence mismatch; type 103 explains a time check and shows the last
    * check time as HH:mm:ss. Any open pre-validation dialog is dismissed first. Confirm arrives
    * with the check's success-dialog flag, cancel only dismisses, and the bracketed station name
    * is highlighted in black.
    */
   public final void showPreValidArriveDialog(GeofencePreValidCheck preValidCheck, final int type) {
      if (!PatchProxy.proxy(new Object[]{preValidCheck, type}, this, changeQuickRedirect, false, 2787, new Class[]{GeofencePreValidCheck.class, Integer.TYPE}, Void.TYPE).isSupported) {
         final long tripId = preValidCheck.getTripId();
         final long sequenceNumber = preValidCheck.getSequenceNumber();
         final String stationName = preValidCheck.getStationName();
         long checkInTime = preValidCheck.getLastCheckTime();
         String title = type == 104 ? this.getString(StringResourceIds.geofence_location_notification) : this.getString(StringResourceIds.title_notification);
         String message = type == 104 ? String.format(this.getString(StringResourceIds.lh_arrive_pre_valid_geo), stationName) : String.format(this.getString(StringResourceIds.geofence_check_in_pre_valid_time), stationName, FormatUtils.formatUnixTime(checkInTime, "HH:mm:ss"));
         if (this.currentDialog != null) {
            this.currentDialog.dismiss();
         }

         this.currentDialog = (new FluentDialog(this, LayoutRes2.lh_dialog_arrive_or_depart_confirm)).setText(ViewIds.tv_title, title).setText(ViewIds.tv_confirm, this.getString(StringResourceIds.geofence_confirm_arrival)).setText(ViewIds.tv_content, message).bindDismissClick(ViewIds.tv_confirm, (v) -> {
            if (!PatchProxy.proxy(new Object[]{tripId, sequenceNumber, preValidCheck, v}, this, changeQuickRedirect, false, 2829, new Class[]{Long.TYPE, Long.TYPE, GeofencePreValidCheck.class, View.class}, Void.TYPE).isSupported) {
               this.viewModel.arriveStation(tripId, sequenceNumber, this.selectedStationInfo, preValidCheck.isShowArriveSuccessDialog());
            }
         }).setClickListener(ViewIds.tv_cancel, (View.OnClickListener)null, true);
         ViewUtils.setHighlightText((TextView)this.currentDialog.findViewById(ViewIds.tv_content), message, "[" + stationName + "]", ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes2.black), 1);
         this.currentDialog.show();
      }
   }

   /**
    * Matches the arrive dialog: type 106 gives the geofence text, type 105 the time text with the
    * last check time, and confirm departs the station.
    */
   public final void showPreValidDepartDialog(GeofencePreValidCheck preValidCheck, final int type) {
      if (!PatchProxy.proxy(new Object[]{preValidCheck, type}, this, changeQuickRedirect, false, 2788, new Class[]{GeofencePreValidCheck.class, Integer.TYPE}, Void.TYPE).isSupported) {
         final long tripId = preValidCheck.getTripId();
         final long sequenceNumber = preValidCheck.getSequenceNumber();
         final String stationName = preValidCheck.getStationName();
         long checkInTime = preValidCheck.getLastCheckTime();
         String title = 106 == type ? this.getString(StringResourceIds.geofence_location_notification) : this.getString(StringResourceIds.title_notification);
         String content = 106 == type ? String.format(this.getString(StringResourceIds.geofence_check_out_pre_valid_geo), stationName) : String.format(this.getString(StringResourceIds.geofence_check_out_pre_valid_time), stationName, FormatUtils.formatUnixTime(checkInTime, "HH:mm:ss"));
         if (this.currentDialog != null) {
            this.currentDialog.dismiss();
         }

         this.currentDialog = (new FluentDialog(this, LayoutRes2.lh_dialog_arrive_or_depart_confirm)).setText(ViewIds.tv_title, title).setText(ViewIds.tv_confirm, this.getString(StringResourceIds.lh_confirm_depart)).setText(ViewIds.tv_content, content).bindDismissClick(ViewIds.tv_confirm, (v) -> {
            if (!PatchProxy.proxy(new Object[]{tripId, sequenceNumber, v}, this, changeQuickRedirect, false, 2828, new Class[]{Long.TYPE, Long.TYPE, View.class}, Void.TYPE).isSupported) {
               this.viewModel.departStation(tripId, sequenceNumber);
            }
         }).setClickListener(ViewIds.tv_cancel, (View.OnClickListener)null, true);
         this.highlightStationName(stationName, content);
         this.currentDialog.show();
      }
   }

   /**
    * Needs currentDialog to be set already, since it looks up the content view there.
    */
   public final void highlightStationName(String stationName, String content) {
      if (!PatchProxy.proxy(new Object[]{stationName, content}, this, changeQuickRedirect, false, 2789, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
         ViewUtils.setHighlightText((TextView)this.currentDialog.findViewById(ViewIds.tv_content), content, "[" + stationName + "]", ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes2.black), 1);
      }
   }

   /**
    * Works only with a notice entity. It replaces any earlier popup, shows the notice station's
    * name highlighted, and cannot be closed by an outside touch. Confirm calls arriveStation with
    * the notice's trip and sequence and no success dialog; both buttons clear the field.
    */
   public final void showCheckOutPopup() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2806, new Class[0], Void.TYPE).isSupported) {
         if (this.checkNoticeEntity != null) {
            if (this.checkOutPopupDialog != null) {
               this.checkOutPopupDialog.dismiss();
            }

            String fullContent = String.format(this.getString(StringResourceIds.geofence_check_out_popup_pre_valid_geo), this.checkNoticeEntity.getStationName());
            (this.checkOutPopupDialog = (new FluentDialog(this, LayoutRes2.dialog_home_check_confirm)).setTextRes(ViewIds.tv_title, StringResourceIds.geofence_location_notification).setTextRes(ViewIds.tv_confirm, StringResourceIds.confirm).setTextRes(ViewIds.tv_cancel, StringResourceIds.cancel).bindDismissClick(ViewIds.tv_confirm, (v) -> {
               if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2814, new Class[]{View.class}, Void.TYPE).isSupported) {
                  this.checkOutPopupDialog = null;
                  this.viewModel.arriveStation(this.checkNoticeEntity.getTripId(), this.checkNoticeEntity.getStationSequence(), this.selectedStationInfo, false);
               }

            }).bindDismissClick(ViewIds.tv_cancel, (v) -> {
               this.checkOutPopupDialog = null;
            })).setText(ViewIds.tv_content, fullContent);
            TextView messageTextView = (TextView)this.checkOutPopupDialog.findViewById(ViewIds.tv_content);
            ViewUtils.setHighlightText(messageTextView, fullContent, "[" + this.checkNoticeEntity.getStationName() + "]", ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes2.black), 1);
            this.checkOutPopupDialog.setCanceledOnTouchOutside(false);
            this.checkOutPopupDialog.show();
         }
      }
   }

   /**
    * Handles the result of requestCheckPointAt for the row at optCheckPointIndex and builds the
    * check bean from that row and the last known location. The radius comes from a CheckPointBean,
    * or is 1000 for other rows. A row with no actual arrive time is a check-in. Inside the
    * geofence, a check-in opens the remark screen and a check-out is sent at once; outside, the
    * map confirm dialog decides.
    */
   @Override
   public void onCheckLocationOnce(@NonNull CheckLocationResultBean result) {
      if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2810, new Class[]{CheckLocationResultBean.class}, Void.TYPE).isSupported) {
         if (this.adapter != null && this.optCheckPointIndex < this.adapter.getData().size()) {
            TransportDetailEntity cp = this.adapter.getData().get(this.optCheckPointIndex);
            GeoInfo geo = LocationUtils.getLastGeoInfo();
            MidJourneyCheckBean midJourneyCheckBean = new MidJourneyCheckBean(cp.getStationName(), this.tripId, cp.getStartStationSequence(), cp.getCheckPointSequence(), result.getMatchGeoFenceResult(), geo.getLatitude(), geo.getLongitude(), cp.getScheduleArriveTime(), cp instanceof CheckPointBean ? ((CheckPointBean)cp).getCheckInRadius() : 1000);
            midJourneyCheckBean.setCheckPointLatitude(cp.getStationLatitude());
            midJourneyCheckBean.setCheckPointLongitude(cp.getStationLongitude());
            boolean isCheckIn = cp.getActualArriveTime() <= 0L;
            if (result.isInGeo()) {
               if (isCheckIn) {
                  MidJourneyAddRemarkActivity.openForCheckIn(this, midJourneyCheckBean);
               } else {
                  this.viewModel.checkMidJourney(midJourneyCheckBean);
               }
            } else {
               this.showMidJourneyCheckDialog(midJourneyCheckBean, cp.getStationName(), cp.getStationLatitude(), cp.getStationLongitude(), isCheckIn);
            }

            Logger.info("LineHaulTripDetailActivity", "handleCheckResult result= " + result);
         } else {
            Logger.info("LineHaulTripDetailActivity", "handleCheckResult error mCurrentOptCpIndex=" + this.optCheckPointIndex);
         }

      }
   }

   /**
    * Stores the polled geofence match on the row chosen by checkNextCheckPoint and redraws only
    * that row; an index outside the list is just logged.
    */
   @Override
   public void onCheckLocationPolled(@NonNull CheckLocationResultBean result) {
      if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2809, new Class[]{CheckLocationResultBean.class}, Void.TYPE).isSupported) {
         if (this.adapter != null && this.midJourneyIndex < this.adapter.getData().size()) {
            TransportDetailEntity entity = this.adapter.getData().get(this.midJourneyIndex);
            entity.setCheckLocationResult(result.getMatchGeoFenceResult());
            this.adapter.notifyItemChanged(this.midJourneyIndex);
         } else {
            Logger.debug("updateLocationResultView error mCurrentMidJourneyIndex=" + this.midJourneyIndex);
         }

      }
   }

   /**
    * Shares the pending text only for request code 4098, when the first result is 0, the value of
    * PERMISSION_GRANTED, and the text is not empty.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      if (!PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 2795, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
         if (grantResults.length > 0 && grantResults[0] == 0 && !TextUtils.isEmpty(this.pendingPermission) && requestCode == 4098) {
            AppContextHolder.share(this, this.pendingPermission);
         }

      }
   }

   /**
    * Logs a tracking event and shows a dialog closed by the outer layout or the confirm button;
    * taps on the inner content reach an empty listener instead of the outer dismiss.
    */
   public final void showAlertDialog() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2791, new Class[0], Void.TYPE).isSupported) {
         TrackingUtils.logEvent("lh_task_info_un_alert_new");
         (new FluentDialog(this, LayoutRes2.dialog_custom_layout)).bindDismissClick(ViewIds.main_layout, (View.OnClickListener)null).setClickListener(ViewIds.content, (view) -> {
         }, false).bindDismissClick(ViewIds.btn_confirm, (View.OnClickListener)null).show();
      }
   }

   /**
    * Opens the map dialog for a check point outside its geofence. Confirming a check-in opens the
    * remark screen and dismisses the dialog; confirming a check-out refreshes the driver's
    * location in the bean and sends the check.
    */
   public void showMidJourneyCheckDialog(@NonNull MidJourneyCheckBean bean, String stationName, double stationLatitude, double stationLongitude, final boolean isCheckIn) {
      if (!PatchProxy.proxy(new Object[]{bean, stationName, stationLatitude, stationLongitude, isCheckIn ? (byte)1 : 0}, this, changeQuickRedirect, false, 2811, new Class[]{MidJourneyCheckBean.class, String.class, Double.TYPE, Double.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         ConfirmGeoMapDialog.Builder builder = (new ConfirmGeoMapDialog.Builder(this, this.getSupportFragmentManager(), bean)).setCheckPointName(stationName);
         builder.setLatitude(stationLatitude);
         builder.setLongitude(stationLongitude);
         builder.setCheckin(isCheckIn);
         ConfirmGeoMapDialog dialog = builder.build();
         dialog.setCanceledOnTouchOutside(false);
         dialog.bindDismissClick(ViewIds.tv_confirm, (view) -> {
            if (!PatchProxy.proxy(new Object[]{isCheckIn ? (byte)1 : 0, bean, dialog, view}, this, changeQuickRedirect, false, 2813, new Class[]{Boolean.TYPE, MidJourneyCheckBean.class, ConfirmGeoMapDialog.class, View.class}, Void.TYPE).isSupported) {
               Logger.info("LineHaulTripDetailActivity", "confirm check");
               if (isCheckIn) {
                  MidJourneyAddRemarkActivity.openForCheckIn(this, bean);
                  dialog.dismiss();
               } else {
                  GeoInfo geoInfo = LocationUtils.getLastGeoInfo();
                  bean.setDriverLatitude(geoInfo.getLatitude());
                  bean.setDriverLongitude(geoInfo.getLongitude());
                  this.viewModel.checkMidJourney(bean);
               }

            }
         });
         dialog.show();
      }
   }

   /**
    * Runs only when check points are supported. It finds the next undelivered check point inside
    * the adapter's selectable range and polls its location while that point lies before the range
    * end and the end station has no actual arrival; otherwise polling stops. For example, range
    * (2, 7) with last check point 4 searches rows 4 to 6, and a check point at 5 starts polling
    * row 5.
    */
   public final void checkNextCheckPoint() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2807, new Class[0], Void.TYPE).isSupported) {
         ITransportDiff diff = CDiffManager.getInstance().getService(ITransportDiff.class);
         if (diff.supportCheckPoint() && this.adapter != null) {
            int showStartIndex = this.adapter.getSelectableRange().first;
            int showEndIndex = this.adapter.getSelectableRange().second;
            int nextCheckPointIndex = this.findNextCheckPointIndex(showStartIndex, showEndIndex, this.adapter.getLastActualCheckPointIndex());
            boolean isClosedTrackToEndStation = this.adapter.getData().get(showEndIndex).getActualArriveTime() > 0L;
            if (showEndIndex > nextCheckPointIndex && !isClosedTrackToEndStation) {
               this.midJourneyIndex = nextCheckPointIndex;
               TransportDetailEntity entity = this.adapter.getData().get(this.midJourneyIndex);
               CheckPointParams params = new CheckPointParams();
               params.setTripId(this.tripId);
               params.setStartStationSequence(entity.getStartStationSequence());
               params.setCheckPointSequence(entity.getCheckPointSequence());
               this.checkPointPresenter.startCheckLocation(params);
               // Tells the adapter which row is being polled, so it matches the rows that
               // onCheckLocationPolled updates.
               this.adapter.setCurrentStationIndex(this.midJourneyIndex);
            } else {
               this.checkPointPresenter.stopPolling();
            }

         }
      }
   }

   /**
    * Ignores indexes outside the adapter data. Recording optCheckPointIndex before the check lets
    * onCheckLocationOnce find the row when the result arrives.
    */
   public final void requestCheckPointAt(int index) {
      if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 2812, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         if (index >= 0 && index < this.adapter.getData().size()) {
            CheckPointParams params = new CheckPointParams();
            TransportDetailEntity entity = this.adapter.getData().get(index);
            params.setTripId(this.tripId);
            params.setStartStationSequence(entity.getStartStationSequence());
            params.setCheckPointSequence(entity.getCheckPointSequence());
            this.optCheckPointIndex = index;
            this.checkPointPresenter.checkLocationOnce(params);
         }

      }
   }

   /**
    * Returns the first undelivered check point in the search range, or the capped end index when
    * there is none, which checkNextCheckPoint reads as nothing to poll.
    */
   public int findNextCheckPointIndex(int showStartIndex, int showEndIndex, int selectStationIndex) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showStartIndex, showEndIndex, selectStationIndex}, this, changeQuickRedirect, false, 2808, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
      if (!proxyResult.isSupported) {
         List<TransportDetailEntity> list = this.adapter.getData();
         // Capping to the list size keeps the loop within the data when the range end is past the
         // last row.
         int endIndex = Math.min(showEndIndex, list.size());
         int finalIndex = endIndex;

         // The search begins just after the range start when the range starts past the last check
         // point, and at the last check point itself otherwise; start 2 and last 4 give rows 4
         // onwards, start 5 and last 4 give rows 6 onwards.
         for(int i = showStartIndex > selectStationIndex ? showStartIndex + 1 : selectStationIndex; i < endIndex; ++i) {
            TransportDetailEntity entity = list.get(i);
            if (entity.isCheckPoint() && !entity.isDelivered(false)) {
               finalIndex = i;
               break;
            }
         }

         return finalIndex;
      } else {
         return (Integer)proxyResult.result;
      }
   }

   /**
    * Both presenter callbacks hand the work to CheckLocationViewHelper with this activity.
    */
   @Override
   public void showLoading(boolean isShow) {
      CheckLocationViewHelper.dispatchLoading(this, isShow);
   }

   @Override
   public void showUploadResult(@NonNull Result<Object> result) {
      CheckLocationViewHelper.dispatchUploadResult(this, result);
   }

   /**
    * Generates the driver barcode on the IO thread and shows it with the driver's name and id; a
    * result that is not a strict success shows nothing, and an error shows the throwable and logs
    * it.
    */
   public final void showDriverBarcode(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2802, new Class[]{View.class}, Void.TYPE).isSupported) {
         Single barcodeSingle = Single.fromCallable(() -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2818, new Class[0], Result.class);
            return !proxyResult.isSupported ? new Result<>(BarcodeUtils.createBarcode(Long.toString(this.tripBean.getDriver()), (int)this.getResources().getDimension(DimenRes.driver_trip_barcode_width), 3)) : (Result)proxyResult.result;
         }).compose(IoMainSchedulers.ioToMainTransformer());
         ((SingleSubscribeProxy)barcodeSingle.as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2817, new Class[]{Result.class}, Void.TYPE).isSupported) {
               if (result.isStrictSuccess()) {
                  TrackingUtils.logEvent("btn_lh_task_info_barcode_un_new");
                  (new FluentDialog(this, LayoutRes2.lh_dialog_driver_barcode)).setImageBitmapById(ViewIds.iv_barcode, (Bitmap)result.data).setText(ViewIds.tv_driver_name, this.tripBean.getDriverName()).setText(ViewIds.tv_driver_id, Long.toString(this.tripBean.getDriver())).bindDismissClick(ViewIds.main_layout, (View.OnClickListener)null).setClickListener(ViewIds.content, (view1) -> {
                  }, false).bindDismissClick(ViewIds.tv_close, (View.OnClickListener)null).show();
               }

            }
         }, (Consumer<Throwable>) (t) -> {
            if (!PatchProxy.proxy(new Object[]{t}, (Object)null, changeQuickRedirect, true, 2816, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
               ApiErrorHelper.showThrowable(t);
               LogUtils.logError("create barcode fail:" + t);
            }

         });
      }
   }

   /**
    * Each of these lifecycle overrides brackets the super call with the lifecycle manager's begin
    * and end calls.
    */
   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2840, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.startBegin(this);
         super.onStart();
         ActivityLifecycleManager.startEnd(this);
      }
   }

   @Override
   public void onRestart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2841, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.restartBegin(this);
         super.onRestart();
         ActivityLifecycleManager.restartEnd(this);
      }
   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2842, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.resumeBegin(this);
         super.onResume();
         ActivityLifecycleManager.resumeEnd(this);
      }
   }
}
