/*
 * Shows one trip station's list of stations or TOs and lets the user go on to the seal, signature
 * or RFID scan step. The activity-scoped view model drives reloads through its progress value and
 * receives the station and package counts after each load. Arguments from newInstance are read in
 * onCreate, initView wires the button and list, and requestData and onDataLoaded fill the adapter.
 * On the station page the check listener and onDataLoaded keep checkedStationIds, loadedCount and
 * totalCount in step, and onSubmitClick compares the two counts to decide whether to ask for
 * confirmation.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingDetailLoadingFragment;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulCheckBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.databinding.LhFragmentCheckStationBinding;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.LineHaulRfidScanActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripSealActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripLoadingCheckListViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lists the stations of a trip, shown either as a station page or as a TO page depending on the page type */
public class LineHaulCheckStationFragment
    extends BaseViewBindingDetailLoadingFragment<
        LineHaulCheckBean, LhFragmentCheckStationBinding> {
  public TripStationInfoBean stationInfo;
  public LineHaulTripLoadingCheckListViewModel viewModel;
  public int pageType; // 0 is station type page, 1 is to type page
  // Progress value observed from the view model, passed to the request
  public int loadType;
  /**
   * Checked station ids, kept across reloads so that a refreshed list restores the user's checks
   * by id rather than by position.
   */
  public final Set<Long> checkedStationIds = new HashSet<>();
  /**
   * Updated only on the station page; on the TO page it and totalCount stay 0.
   */
  public int loadedCount;
  public int totalCount;
  public StationAdapter stationAdapter;

  /**
   * The argument keys here must match the ones read back in onCreate.
   */
  public static LineHaulCheckStationFragment newInstance(
      TripStationInfoBean tripStationInfoBean, int pageType) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_trip_station_info_bean", tripStationInfoBean);
    bundle.putInt("key_page_type", pageType);
    LineHaulCheckStationFragment fragment = new LineHaulCheckStationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public LineHaulCheckStationFragment() {
    this.loadType = 0;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final FragmentActivity activity = getActivity();
    if (getArguments() != null) {
      stationInfo =
          (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
      pageType = getArguments().getInt("key_page_type", 0);
      // Without an activity or station info the fragment cannot build its view model or request,
      // so it reports an internal error and closes the activity.
      if (activity == null || stationInfo == null) {
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        ActivityUtils.finish(getActivity());
      } else {
        // Get a ViewModel scoped to the activity
        viewModel = new ViewModelProvider(activity).get(LineHaulTripLoadingCheckListViewModel.class);
        viewModel
            .getProgress()
            .observe(
                this,
                progress -> {
                  // The new value is stored before showLoading so that requestData, which reads
                  // loadType, sees it.
                  this.loadType = progress;
                  showLoading();
                });
      }
    }
  }

  @Override
  public void initView() {
    super.initView();
    // On EltaLia devices at the origin position the button is relabelled and shown on both page
    // types, overriding the pageType rule below.
    if (EnvManager.isEltaLiaDevice && TripStationUtils.isOriginPosition(stationInfo.getPositionType())) {
      createBinding().tvComplete.setText(StringResourceIds.lh_to_remove);
      createBinding().tvComplete.setVisibility(View.VISIBLE);
    } else {
      // Only the station page shows the button by default, since only that page collects checks.
      createBinding().tvComplete.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
    }
    // The listener is attached in both branches; when the button is hidden it simply cannot be
    // clicked.
    createBinding().tvComplete.setOnClickListener(this::onSubmitClick);
    // Init list area
    stationAdapter = new StationAdapter(pageType);
    bindLoading(createBinding().swipeRefreshLayout, null, createBinding().swipeRefreshLayout);
    stationAdapter.setOnMultiCheckedChangeListener(
        (model, position, isCurrentChecked, checkedItemCount, itemTotal) -> {
          // Checks are tracked only on the station page; on the TO page every item is pre-checked
          // and the counts are not needed.
          if (pageType == 0) {
            // A null model still updates the counts but leaves the id set unchanged.
            if (model != null) {
              if (isCurrentChecked) {
                checkedStationIds.add(model.getStationId());
              } else {
                checkedStationIds.remove(model.getStationId());
              }
            }
            loadedCount = checkedItemCount;
            totalCount = itemTotal;
          }
        });
    createBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    createBinding().recyclerView.setAdapter(stationAdapter);
  }

  @Override
  public Single<Result<LineHaulCheckBean>> requestData() {
    // The request uses the trip id, the current loadType and the station from the arguments, so it
    // needs onCreate to have set stationInfo.
    return TransportNetwork.getInstance()
        .getService()
        .getSpList(
            stationInfo.getTripId(),
            loadType,
            stationInfo.getStation());
  }

  @Override
  public void onDataLoaded(@NonNull LineHaulCheckBean data) {
    // Rebuilds the adapter data and recomputes the counts from the fresh list rather than from
    // earlier adapter state.
    List<LineHaulCheckBean.StationToBean> stationList = data.getStationList();
    int stationCount = stationList.size();
    List<CheckedItem<LineHaulCheckBean.StationToBean>> models = new ArrayList<>();
    int packageCount = 0;
    int checkedCount = 0;
    for (LineHaulCheckBean.StationToBean item : stationList) {
      // The package count sums every item's total whether it is checked or not; for example three
      // stations with totals 4, 0 and 6 give the pair (3, 10).
      packageCount += item.getTotal();
        // Ids left in the set for stations missing from the new list are not counted, so
        // checkedCount matches only the stations now shown.
        boolean checked = checkedStationIds.contains(item.getStationId());
        if (checked) {
          checkedCount++;
        }
      // On the TO page every item starts checked; on the station page only those whose id is in
      // checkedStationIds.
      models.add(new CheckedItem<>(item, pageType != 0 || checked));
    }
    viewModel.setProgressPair(new Pair<>(stationCount, packageCount));
    if (pageType == 0) {
      // Reset here because setNewData does not pass through the check listener; two of three
      // restored checks give 2 and 3, which later makes submit ask for confirmation.
      loadedCount = checkedCount;
      totalCount = stationCount;
    }
    stationAdapter.setNewData(models);
  }

  public final void onSubmitClick(View view) {
    // On EltaLia devices at an active station, submitting always leads to the RFID scan
    // confirmation and skips the loaded-count check.
    if (EnvManager.isEltaLiaDevice &&
            TripStationUtils.isOriginHubStation(stationInfo)) {
      FluentDialog dialog = new FluentDialog(getContext(), LayoutRes2.dialog_notify_normal_new)
          .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
          .setTextResource(ViewIds.tv_message, StringResourceIds.lh_load_to_sign_back_notification_message)
          .setTextResource(ViewIds.tv_button2, StringResourceIds.confirm)
          .setTextColorById(ViewIds.tv_button2, ColorRes2.common_font_EE4D2D)
          .setTextResource(ViewIds.tv_button3, StringResourceIds.cancel)
          .setViewVisibility(ViewIds.tv_cancel, View.GONE)
          .setViewVisibility(ViewIds.tv_confirm, View.GONE)
          .setViewVisibility(ViewIds.tv_button2, View.VISIBLE)
          .setViewVisibility(ViewIds.divider3, View.VISIBLE)
          .setViewVisibility(ViewIds.tv_button3, View.VISIBLE);

      dialog
          .setViewClickListener(
              ViewIds.tv_button2,
              v -> LineHaulRfidScanActivity.launch(getContext(), stationInfo, true))
          .setViewClickListener(ViewIds.tv_button3, null);
      dialog.setCancelable(false);
      dialog.show();
    } else if (loadedCount == totalCount) {
      navigateToNext(view);
    } else {
      // Shown when only some stations are checked, so the user confirms before moving on;
      // confirming takes the same path as a full check.
      new FluentDialog(getContext(), LayoutRes2.dialog_notify_normal_new)
          .setTextResource(
              ViewIds.tv_message, StringResourceIds.lh_sure_have_been_loaded_to_truck)
          .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
          .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
          .setViewVisibility(ViewIds.tv_title, View.GONE)
          .setViewClickListener(ViewIds.tv_confirm, this::navigateToNext)
          .setViewClickListener(ViewIds.tv_cancel, null)
          .show();
    }
  }

  /** Opens the signature page or the seal page depending on the seal state */
  public final void navigateToNext(View v) {
    // Only a seal state of exactly 2 goes to the signature page; any other value opens the seal
    // page first.
    if (LineHaulTripCheckingManager.getInstance().getAppSealState() == 2) {
      LineHaulTripToSignatureActivity.launch(v.getContext(), stationInfo);
    } else {
      LineHaulTripSealActivity.start(v.getContext(), stationInfo);
    }
  }

  /**
   * One item layout holds both a station view and a TO view, and type chooses which container and
   * compound button are used.
   */
  public static class StationAdapter
      extends MultiChoiceAdapter<LineHaulCheckBean.StationToBean> {

    public final int type;

    public StationAdapter(int type) {
      // No initial data is given; the third argument is true for the TO page.
      super(
          LayoutRes2.item_lh_check_station,
          null,
          type != 0);
      this.type = type;
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder helper) {
      // The check listener and the checked state both use the button chosen here, so it must match
      // the container shown in convert.
      if (type == 0) {
        return helper.getView(ViewIds.compound_button_station);
      } else {
        return helper.getView(ViewIds.compound_button_to);
      }
    }

    @Override
    public void convert(
        @NonNull BaseViewHolder helper, CheckedItem<LineHaulCheckBean.StationToBean> item) {
      // Items without a model are skipped and keep whatever the recycled view last showed.
      if (item == null || item.getModel() == null) {
        return;
      }
      ViewGroup stationContainer = helper.getView(ViewIds.stationContainer);
      ViewGroup toContainer = helper.getView(ViewIds.toContainer);
      CompoundButton compoundButton = getCompoundButton(helper);
      // Set on every bind because recycled views would otherwise keep another item's checked
      // state.
      compoundButton.setChecked(item.isCurrentChecked());
      if (type == 0) {
        stationContainer.setVisibility(View.VISIBLE);
        toContainer.setVisibility(View.GONE);
        bindStationItem(helper, item);
      } else {
        stationContainer.setVisibility(View.GONE);
        toContainer.setVisibility(View.VISIBLE);
        bindToItem(helper, item);
      }
    }

    public final void bindStationItem(
        BaseViewHolder helper, @NonNull CheckedItem<LineHaulCheckBean.StationToBean> item) {
      LineHaulCheckBean.StationToBean model = item.getModel();
      final TextView stationNo = helper.getView(ViewIds.tv_station_sequence);
      // The shown sequence is the adapter position plus one, so the first row reads 1.
      stationNo.setText(String.valueOf(helper.getAdapterPosition() + 1));
      final TextView stationName = helper.getView(ViewIds.tv_station_name);
      stationName.setText(model.getStationName());
      // all task TO number
      final TextView allTaskNumber = helper.getView(ViewIds.tv_load_number);
      // The count is shown as plain digits from the model total.
      allTaskNumber.setText(String.valueOf(model.getTotal()));
    }

    public final void bindToItem(
        BaseViewHolder helper, @NonNull CheckedItem<LineHaulCheckBean.StationToBean> item) {
      LineHaulCheckBean.StationToBean model = item.getModel();
      final TextView spNameWithNum = helper.getView(ViewIds.tv_sp_name_with_num);
      // Shows the name followed by the total in brackets, for example Hub A(5) for a total of 5.
      spNameWithNum.setText(model.getStationName() + "(" + model.getTotal() + ")");
      final RecyclerView toList = helper.getView(ViewIds.rvToList);
      // A new adapter is built on each bind, so the nested TO list always reflects the current
      // model.
      final BaseQuickAdapter<String, BaseViewHolder> toNumberAdapter =
          new BaseQuickAdapter<String, BaseViewHolder>(LayoutRes2.item_lh_sp_to) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
              baseViewHolder.setText(ViewIds.tv_to_number, s);
            }
          };
      CompoundButton button = getCompoundButton(helper);
      // Show the TO list only while the item is checked
      button.setOnCheckedChangeListener((buttonView, isChecked) -> {
        toList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
      });
      toList.setAdapter(toNumberAdapter);
      // The nested list shows each TO number string from the model, one per row.
      toNumberAdapter.setNewData(model.getToList());
    }
  }
}
