/*
 * Renders a list of merged pickup and return address points as RecyclerView rows, with date rows
 * and two header row kinds mixed in. The constructor maps item view types 0 to 3 to converter
 * delegates. The date and task delegates pass each binding back to bindDateItem or bindItem on the
 * outer adapter. bindItem picks a layout path from the fixed taskType: the to-do path
 * (bindTodoTask), the simple path (bindSimpleTask), or the ended path (bindEndedTask, which turns
 * into bindTransferTask for transfer tasks). The useNewPickupTag flag chooses which tag builder
 * and tag binder the to-do path uses, and timeRange is read when an ended row's return panel is
 * clicked.
 */
package com.dalveren.spx.merge.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.viewbinding.ViewBindingFactory;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.ui.adapter.NewPickupTaskTagAdapter;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter.ItemConverter;
import com.dalveren.spx.base.utils.PickupTagHelper;
import com.dalveren.spx.base.widget.FixedFlexboxLayoutManager;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.merge.ColorResources;
import com.dalveren.spx.merge.DrawableResources;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.bean.MergeDateTimeItem;
import com.dalveren.spx.merge.bean.MergePickupTaskBriefInfo;
import com.dalveren.spx.merge.bean.MergeReturnTaskBriefInfo;
import com.dalveren.spx.merge.bean.MergeTaskItemEntity;
import com.dalveren.spx.merge.bean.MergeTransferTaskBriefInfo;
import com.dalveren.spx.merge.bean.PickupReturnTaskTagInfo;
import com.dalveren.spx.pickup.ui.adapter.PickupTagAdapter;
import com.dalveren.spx.merge.databinding.ItemMergePickupReturnTaskListBinding;
import com.dalveren.spx.merge.databinding.MergeEndedTaskItemBottomBinding;
import com.dalveren.spx.merge.databinding.MergePickupReturnItemDateBinding;
import com.dalveren.spx.merge.databinding.MergeTodoTaskItemBottomBinding;
import com.dalveren.spx.merge.model.MergeFilterModel;
import com.dalveren.spx.merge.ui.activity.MergeReturnPointDetailActivity;
import com.dalveren.spx.transfer.TransferUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multi-type adapter whose converters are all registered in the constructor; rows get their data
 * from MergeTaskItemEntity subclasses that the delegates accept, such as MergeDateTimeItem and
 * MergeAddressPointInfo.
 */
public class MergePickupReturnItemAdapter extends
    BaseMultiViewBindingAdapter<MergeTaskItemEntity> {

  /**
   * Passed to every PatchProxy.proxy call in this class, from both static and instance methods and
   * from the click and touch lambdas; each caller returns early when the proxy result reports
   * isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Overwritten by bindItem on every task-row bind before bindTodoTask reads it, so it always
   * refers to the row currently being bound and must not be used outside that call chain.
   */
  public MergeTodoTaskItemBottomBinding todoBottomBinding;
  public MergeEndedTaskItemBottomBinding endedBottomBinding;
  /**
   * Read lazily inside the ended-row return click listener, so a later setTimeRange call also
   * changes the range sent by rows that were bound earlier.
   */
  public TimeRange timeRange = MergeFilterModel.getDefaultTimeRange();
  /**
   * Chooses both the tag source (buildNewPickupTags or buildPickupTags) and the widget
   * (RecyclerView with a fold checkbox, or FlowLabelLayout) in bindTodoTask.
   */
  public boolean useNewPickupTag;
  /**
   * Fixed per adapter instance; bindItem dispatches on it (1, 2, 3, 4), and bindSimpleTask and
   * bindTransferTask also read it.
   */
  public final int taskType;

  public MergePickupReturnItemAdapter(int taskType) {
    // Starts with no data list; items are supplied later through the base adapter.
    super(null);
    this.taskType = taskType;
    // View type keys 0 and 1 map to the inner date and task delegates below; keys 2 and 3 go to
    // the header converters.
    this.registerConverter(0, new DateItemDelegate());
    this.registerConverter(1, new TaskItemDelegate());
    this.registerConverter(2, new TripHeaderAdapter());
    this.registerConverter(3, new StopHeaderAdapter());
  }

  /**
   * Static so it can be shared by any row holding a tag RecyclerView and a fold CheckBox. The
   * checkbox and the layout manager drive each other: fold-state changes set the checkbox,
   * checkbox changes call toggleFold, and an ACTION_UP on the list toggles the checkbox.
   */
  @SuppressLint("ClickableViewAccessibility")
  public static void bindNewPickupTags(
      @NonNull final RecyclerView rvTag,
      @NonNull final CheckBox cbTag,
      @NonNull List<PickupTagDisplayBean> pickupTags) {
    // When the patch proxy reports the call as handled, binding is skipped entirely; most methods
    // and listeners here begin with this check, each with its own number.
    if (PatchProxy.proxy(new Object[]{rvTag, cbTag, pickupTags}, null, changeQuickRedirect, true, 2393, new Class[]{RecyclerView.class, CheckBox.class, List.class}, Void.TYPE).isSupported) {
      return;
    }
    // An empty tag list hides both the list and its toggle and leaves them otherwise untouched.
    if (pickupTags.isEmpty()) {
      rvTag.setVisibility(View.GONE);
      cbTag.setVisibility(View.GONE);
      return;
    }

    final FixedFlexboxLayoutManager layoutManager =
        new FixedFlexboxLayoutManager(rvTag.getContext(), 0, 1);
    {
      // Limits the folded layout to one line, so the checkbox only becomes visible once the
      // manager reports OPEN or FOLD, meaning there is overflow to expand or collapse.
      layoutManager.setMaxLine(1);
      layoutManager.setFoldStateListener((oldFoldState, newFoldState) -> {
        if (PatchProxy.proxy(new Object[]{cbTag, oldFoldState, newFoldState}, null, changeQuickRedirect, true, 2400, new Class[]{CheckBox.class, FixedFlexboxLayoutManager.FoldState.class, FixedFlexboxLayoutManager.FoldState.class}, Void.TYPE).isSupported) {
          return;
        }

        Logger2.debug("onFold State changed: " + newFoldState);

        // INIT hides the checkbox but keeps its space (INVISIBLE). OPEN and FOLD show it, checked
        // or unchecked to match. Because CompoundButton only fires its change listener when the
        // checked value actually changes, setting it to the state just reached does not call
        // toggleFold again.
        switch(newFoldState) {
          case INIT: {
            cbTag.setVisibility(View.INVISIBLE);
            break;
          }
          case OPEN: {
            cbTag.setVisibility(View.VISIBLE);
            cbTag.setChecked(true);
            break;
          }
          case FOLD: {
            cbTag.setVisibility(View.VISIBLE);
            cbTag.setChecked(false);
            break;
          }
          default: {
            break;
          }
        }
      });
    }

    // Resets the recycled checkbox before the new change listener is attached, so this reset does
    // not toggle the freshly created layout manager.
    cbTag.setVisibility(View.INVISIBLE);
    cbTag.setChecked(false);
    // Each user check or uncheck flips the fold state once; the fold listener above then confirms
    // the checkbox state.
    cbTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (PatchProxy.proxy(new Object[]{layoutManager, buttonView, isChecked ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 2399, new Class[]{FixedFlexboxLayoutManager.class, CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
        return;
      }
      layoutManager.toggleFold();
    });

    // Tapping anywhere on the tag list behaves like tapping the checkbox: on ACTION_UP the
    // checkbox toggles, which calls toggleFold through the listener above.
    rvTag.setOnTouchListener((view, motionEvent) -> {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cbTag, view, motionEvent}, null, changeQuickRedirect, true, 2398, new Class[]{CheckBox.class, View.class, MotionEvent.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        cbTag.toggle();
      }
      // Returning false lets the RecyclerView keep handling the touch normally, for example
      // scrolling.
      return false;
    });

    {
      // The layout manager is attached before the adapter so the fold listener is in place when
      // the first layout runs.
      rvTag.setLayoutManager(layoutManager);
      rvTag.setAdapter(new NewPickupTaskTagAdapter(pickupTags));
      rvTag.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Older tag display path that uses a FlowLabelLayout capped at two lines, with no expand or
   * collapse control.
   */
  public final void bindPickupTags(Context context, @NonNull FlowLabelLayout pickupTagLayout,
      @NonNull List<PickupTagDisplayBean> pickupTags) {
    if (PatchProxy.proxy(new Object[]{context, pickupTagLayout, pickupTags}, this, changeQuickRedirect, false, 2392, new Class[]{Context.class, FlowLabelLayout.class, List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Empty tags hide the layout; recycled rows rely on this to clear tags from a previous item.
    if (pickupTags.isEmpty()) {
      pickupTagLayout.setVisibility(View.GONE);
      return;
    }

    pickupTagLayout.setVisibility(View.VISIBLE);
    pickupTagLayout.setAdapter(new PickupTagAdapter(context, pickupTags));
    pickupTagLayout.setMaxLines(2);
  }

  /**
   * Fills the point name and address lines. Drop-off tasks are handled by bindDropOffTask and skip
   * the address formatting entirely.
   */
  public final void bindAddress(@NonNull ItemMergePickupReturnTaskListBinding binding,
      MergeAddressPointInfo addressPointInfo) {
    if (PatchProxy.proxy(new Object[]{binding, addressPointInfo}, this, changeQuickRedirect, false, 2397, new Class[]{ItemMergePickupReturnTaskListBinding.class, MergeAddressPointInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    if (addressPointInfo.isDropOffTask()) {
      bindDropOffTask(binding);
      return;
    }

    binding.tvTaskAddress.setText(addressPointInfo.getAddressPointAddress());
    binding.tvTaskAddress.setVisibility(View.VISIBLE);
    // Both branches set text size and typeface because rows are recycled. With no point name the
    // address becomes the main line at 16sp bold; with a name it drops to 14sp regular under the
    // name.
    if (TextUtils.isEmpty(addressPointInfo.getAddressPointName())) {
      binding.tvTaskPointName.setVisibility(View.GONE);
      binding.tvTaskAddress.setTextSize(16.0f);
      binding.tvTaskAddress.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
      binding.tvTaskPointName.setText(addressPointInfo.getAddressPointName());
      binding.tvTaskPointName.setVisibility(View.VISIBLE);
      binding.tvTaskAddress.setTextSize(14.0f);
      binding.tvTaskAddress.setTypeface(Typeface.DEFAULT);
    }
  }

  /**
   * Shows the status row only when at least one of its two labels (64 or 32) applies to the pickup
   * task.
   */
  public final void bindPickupStatus(@NonNull BaseViewHolder helper, MergePickupTaskBriefInfo pickupBriefInfo) {
    if (PatchProxy.proxy(new Object[]{helper, pickupBriefInfo}, this, changeQuickRedirect, false, 2396, new Class[]{BaseViewHolder.class, MergePickupTaskBriefInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    // Without pickup brief info, the status container is hidden.
    if (pickupBriefInfo == null) {
      helper.getView(ResourceIds.ll_pickup_task_status).setVisibility(View.GONE);
      return;
    }
    LinearLayout statusLayout = helper.getView(ResourceIds.ll_pickup_task_status);
    TextView tvPickingUpStatusTag = helper.getView(ResourceIds.tv_status_picking_up_tag);
    TextView tvPendingSignatureStatusTag = helper.getView(ResourceIds.tv_status_pending_signature_tag);
    {
      tvPickingUpStatusTag.setVisibility(pickupBriefInfo.hasLabel(64) ? View.VISIBLE : View.GONE);
      tvPendingSignatureStatusTag.setVisibility(pickupBriefInfo.hasLabel(32) ? View.VISIBLE : View.GONE);

      // Derived from the two tag visibilities just set, so the container is GONE when neither
      // label is present, for example when hasLabel(64) and hasLabel(32) are both false.
      if (tvPickingUpStatusTag.getVisibility() == View.VISIBLE || tvPendingSignatureStatusTag.getVisibility() == View.VISIBLE) {
        statusLayout.setVisibility(View.VISIBLE);
      } else {
        statusLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Operating hours are shown only in extended app variants, and only when the point itself asks
   * for them. A preferred slot is shown whenever it is non-empty. The outer time layout is hidden
   * only when neither applies.
   */
  public final void bindOperatingTime(BaseViewHolder helper, MergeAddressPointInfo addressPointInfo, ItemMergePickupReturnTaskListBinding binding) {
    if (PatchProxy.proxy(new Object[]{helper, addressPointInfo, binding}, this, changeQuickRedirect, false, 2391, new Class[]{BaseViewHolder.class, MergeAddressPointInfo.class, ItemMergePickupReturnTaskListBinding.class}, Void.TYPE).isSupported) {
      return;
    }
    // TextUtils.isEmpty treats both null and "" as no preferred slot.
    boolean hasPreferredTime = !TextUtils.isEmpty(addressPointInfo.getPreferredPickupTimeSlot());
    // Both conditions are required; for example, a point with showOperatingTime() true in a
    // non-extended variant still hides the hours.
    boolean canShowOpTime =
        AppEnvironment.isAnyExtendedVariant() && addressPointInfo.showOperatingTime();
    boolean showTimeLayout = hasPreferredTime || canShowOpTime;

    // time
    binding.cslTimeLayout.setVisibility(showTimeLayout ? View.VISIBLE : View.GONE);

    // preferred time
    binding.tvPreferredTimeInfo.setVisibility(hasPreferredTime ? View.VISIBLE : View.GONE);
    // bindPreferredTime is only called with a non-empty slot; when the slot is empty the view is
    // simply hidden.
    if (hasPreferredTime) {
      binding.tvPreferredTimeInfo.bindPreferredTime(addressPointInfo.getPreferredPickupTimeSlot(),
          addressPointInfo.isClosingTimeEqualSlotTime());
    }

    // divider
    binding.viewSplitOperatingHours.setVisibility(hasPreferredTime ? View.VISIBLE : View.GONE);

    // operating time
    binding.tvOperatingHours.setVisibility(canShowOpTime ? View.VISIBLE : View.GONE);
    // Built and highlighted even when the hours view is hidden, so the text is ready if a later
    // bind shows it.
    String optText = AppContextHolder.getString(
        StringResources.operating_time) + addressPointInfo.getOperatingTimeText();
    binding.tvOperatingHours.setText(optText);
    // Both calls highlight the operating-time part of optText; the non-highlighted case passes
    // text_gray_color, so the time appears in the same muted color instead of the default
    // highlight.
    if (addressPointInfo.highLightOperationTime()) {
      ViewUtils.setHighlightText(binding.tvOperatingHours,
          optText,
          addressPointInfo.getOperatingTimeText());
    } else {
      ViewUtils.setHighlightText(binding.tvOperatingHours,
          optText,
          addressPointInfo.getOperatingTimeText(),
          ContextCompat.getColor(binding.tvOperatingHours.getContext(),
              ColorResources.text_gray_color));
    }
  }

  /**
   * Only affects ended-row return clicks made after this call, because the listener reads the
   * field when it is clicked.
   */
  public void setTimeRange(@NonNull TimeRange timeRange) {
    this.timeRange = timeRange;
  }

  /**
   * Takes effect on the next bind of each to-do row, since bindTodoTask reads the flag at bind
   * time.
   */
  public void setUseNewPickupTag(boolean useNewPickupTag) {
    this.useNewPickupTag = useNewPickupTag;
  }

  /**
   * Converter for date separator rows; inflation goes through ViewBindingFactory keyed by this
   * delegate, and binding is delegated to the outer adapter's bindDateItem.
   */
  public class DateItemDelegate implements ItemConverter<MergeDateTimeItem, MergePickupReturnItemDateBinding> {

    @NonNull
    @Override
    public MergePickupReturnItemDateBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      return (MergePickupReturnItemDateBinding) ViewBindingFactory.inflate(this, inflater, parent, attachToParent);
    }

    @Nullable
    @Override
    public MergePickupReturnItemDateBinding tryInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToRoot) {
      return (MergePickupReturnItemDateBinding) ViewBindingFactory.tryInflate(this, inflater, parent, attachToRoot);
    }

    /**
     * Fills the row only with the item's time text.
     */
    @Override
    public void convert2(@NonNull BaseViewHolder helper,
        @NonNull MergePickupReturnItemDateBinding binding, @NonNull MergeDateTimeItem dateTimeItem) {
      bindDateItem(binding, dateTimeItem);
    }
  }

  /**
   * Converter for address point rows; binding goes to the outer adapter's bindItem, which also
   * sets the shared bottom-panel binding fields.
   */
  public class TaskItemDelegate implements ItemConverter<MergeAddressPointInfo, ItemMergePickupReturnTaskListBinding> {

    @NonNull
    @Override
    public ItemMergePickupReturnTaskListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      return (ItemMergePickupReturnTaskListBinding) ViewBindingFactory.inflate(this, inflater, parent, attachToParent);
    }

    @Nullable
    @Override
    public ItemMergePickupReturnTaskListBinding tryInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToRoot) {
      return (ItemMergePickupReturnTaskListBinding) ViewBindingFactory.tryInflate(this, inflater, parent, attachToRoot);
    }

    /**
     * The holder and binding passed here are the pair that bindItem and its helpers operate on.
     */
    @Override
    public void convert2(@NonNull BaseViewHolder helper,
        @NonNull ItemMergePickupReturnTaskListBinding binding, @NonNull MergeAddressPointInfo item) {
      bindItem(helper, binding, item);
    }
  }

  /**
   * Drop-off rows show a fixed title in the point-name slot and hide the address line.
   */
  public final void bindDropOffTask(@NonNull ItemMergePickupReturnTaskListBinding binding) {
    if (PatchProxy.proxy(new Object[]{binding}, this, changeQuickRedirect, false, 2388, new Class[]{ItemMergePickupReturnTaskListBinding.class}, Void.TYPE).isSupported) {
      return;
    }
    // setText with an int resolves the string resource.
    binding.tvTaskPointName.setText(StringResources.pickup_title_drop_off_task);
    binding.tvTaskPointName.setVisibility(View.VISIBLE);
    binding.tvTaskAddress.setVisibility(View.GONE);
  }

  /**
   * Completed-task layout. A transfer task takes over the whole row through bindTransferTask.
   * Otherwise the ended bottom panel shows return and pickup summaries, each clickable and each
   * hidden when its brief info is null.
   */
  public final void bindEndedTask(@NonNull BaseViewHolder helper,
      @NonNull ItemMergePickupReturnTaskListBinding binding,
      MergeAddressPointInfo addressPointInfo) {
    if (PatchProxy.proxy(new Object[]{helper, binding, addressPointInfo}, this, changeQuickRedirect, false, 2386, new Class[]{BaseViewHolder.class, ItemMergePickupReturnTaskListBinding.class, MergeAddressPointInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    // When transfer info is present, the address, quantity and ended panels are not bound here;
    // bindTransferTask hides both bottom panels itself.
    MergeTransferTaskBriefInfo transferInfo = addressPointInfo.getTransferBriefInfo();
    if (transferInfo != null) {
      bindTransferTask(helper, transferInfo);
    } else {
      // Clears a row click listener that bindSimpleTask or bindTransferTask may have left on this
      // recycled view, so ended address rows are not clickable as a whole.
      helper.itemView.setOnClickListener(null);
      bindAddress(binding, addressPointInfo);

      //待处理数量
      binding.tvReturnOnHoldQuantity.setVisibility(View.GONE);

      //待处理面板
      helper.getView(ResourceIds.layout_todo_task_bottom).setVisibility(View.GONE);

      //已处理面板
      TextView returnQuantityText = endedBottomBinding.tvReturnedQuantity;
      if (addressPointInfo.getReturnTaskBriefInfo() != null) {
        MergeReturnTaskBriefInfo info = addressPointInfo.getReturnTaskBriefInfo();
        returnQuantityText.setText(
            AppContextHolder.getContext().getString(StringResources.merge_returned, info.getOrderQuantity()));
        //设置图标颜色
        Drawable drawable = endedBottomBinding.tvReturnName.getCompoundDrawablesRelative()[0];
        // The icon is the first relative compound drawable (start side); when the view has none
        // the tint is skipped.
        if (drawable != null) {
          // mutate() gives this view its own drawable state, so the tint does not spread to other
          // views sharing the same drawable resource.
          drawable.mutate();
          drawable.setTint(
              AppContextHolder.getContext().getResources().getColor(ColorResources.orange_light));
        }
        endedBottomBinding.clReturnedQuantity.setVisibility(View.VISIBLE);
        // Opens the return point detail in mode 4 with the point id, the pickup task id (null when
        // there is no pickup brief info), and the adapter's current timeRange bounds in seconds.
        endedBottomBinding.clReturnedQuantity.setOnClickListener(v -> {
          if (PatchProxy.proxy(new Object[]{helper, addressPointInfo, v}, this, changeQuickRedirect, false, 2406, new Class[]{BaseViewHolder.class, MergeAddressPointInfo.class, View.class}, Void.TYPE).isSupported) {
            return;
          }
          MergeReturnPointDetailActivity.launch(helper.itemView.getContext(),
              addressPointInfo.getAddressPointId(), 4,
              addressPointInfo.getPickupTaskBriefInfo() == null ? null : addressPointInfo.getPickupTaskBriefInfo().getPickupTaskId()
              , timeRange.getStartSecond(), timeRange.getEndSecond());
        });
      } else {
        endedBottomBinding.clReturnedQuantity.setVisibility(View.GONE);
      }

      //揽件数量
      TextView pickupQuantityText = endedBottomBinding.tvPickupStatus;
      MergePickupTaskBriefInfo pickupTaskBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
      // The pickup panel is shown for any status, even when its text was set to "" for an unlisted
      // status.
      if (pickupTaskBriefInfo != null) {
        // Only statuses 10, 13 and 6 set the quantity text here. Other statuses clear it.
        if (pickupTaskBriefInfo.getStatus() == 10) {
          pickupQuantityText.setText(
              AppContextHolder.getContext().getString(StringResources.merge_handed_over, pickupTaskBriefInfo.getOrderQuantity()));
        } else if (pickupTaskBriefInfo.getStatus() == 13) {
          pickupQuantityText.setText(
              AppContextHolder.getString(StringResources.title_pickup_no_order));
        } else if (pickupTaskBriefInfo.getStatus() == 6) {
          pickupQuantityText.setText(
              AppContextHolder.getString(StringResources.merge_pickup_disabled));
        } else {
          pickupQuantityText.setText("");
        }

        //设置图标颜色
        Drawable drawable = endedBottomBinding.tvPickupName.getCompoundDrawablesRelative()[0];
        if (drawable != null) {
          drawable.mutate();
          drawable.setTint(
              AppContextHolder.getContext().getResources().getColor(ColorResources.orange_light));
        }
        endedBottomBinding.clPickupQuantity.setVisibility(View.VISIBLE);
        // Statuses 6 and 13 open the pickup detail (read-only flag false); any other status opens
        // the scan screen. Nothing happens if the provider cannot be resolved.
        endedBottomBinding.clPickupQuantity.setOnClickListener(v -> {
          if (PatchProxy.proxy(new Object[]{pickupTaskBriefInfo, v}, null, changeQuickRedirect, true, 2405, new Class[]{MergePickupTaskBriefInfo.class, View.class}, Void.TYPE).isSupported) {
            return;
          }
          IPickupProvider provider = Router2.getService(
              IPickupProvider.class);

          if (provider != null) {
            if (pickupTaskBriefInfo.getStatus() == 6
                || pickupTaskBriefInfo.getStatus() == 13) {//详情
              provider.openPickupDetail(v.getContext(),
                  pickupTaskBriefInfo.getPickupTaskId(), false);
            } else {//扫码
              provider.openPickupScan(v.getContext(),
                  pickupTaskBriefInfo.getPickupTaskId());
            }
          }
        });
      } else {
        endedBottomBinding.clPickupQuantity.setVisibility(View.GONE);
      }

      //已处理层
      helper.getView(ResourceIds.layout_ended_task_bottom).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shared by task types 2 and 3: both bottom panels are hidden, a single quantity remark is shown
   * on the right, and the whole row becomes clickable.
   */
  public final void bindSimpleTask(@NonNull BaseViewHolder helper,
      @NonNull ItemMergePickupReturnTaskListBinding binding,
      MergeAddressPointInfo addressPointInfo) {
    if (PatchProxy.proxy(new Object[]{helper, binding, addressPointInfo}, this, changeQuickRedirect, false, 2389, new Class[]{BaseViewHolder.class, ItemMergePickupReturnTaskListBinding.class, MergeAddressPointInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    helper.getView(ResourceIds.layout_todo_task_bottom).setVisibility(View.GONE);
    helper.getView(ResourceIds.layout_ended_task_bottom)
        .setVisibility(View.GONE);

    // An empty remark hides the quantity view; it stays empty when the relevant brief info is
    // null.
    String remarkText = "";
    // Type 2 reads the pickup brief; any other type reaching here (3 from bindItem) reads the
    // return brief.
    if (taskType == 2) {
      MergePickupTaskBriefInfo pickupTaskBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
      if (pickupTaskBriefInfo != null) {
        // No separator is added here, so a quantity of 5 gives "5" immediately followed by the
        // resource text.
        remarkText =
            pickupTaskBriefInfo.getOrderQuantity() + AppContextHolder.getContext().getString(StringResources.order_count_picked_up);
      }
    } else {
      MergeReturnTaskBriefInfo returnTaskBriefInfo = addressPointInfo.getReturnTaskBriefInfo();
      if (returnTaskBriefInfo != null) {
        // A space is added here, so a quantity of 5 gives "5 " followed by the resource text.
        remarkText =
            returnTaskBriefInfo.getOrderQuantity() + " " + AppContextHolder
                .getContext().getString(StringResources.order_count_on_hold);
      }
    }

    if (TextUtils.isEmpty(remarkText)) {
      binding.tvReturnOnHoldQuantity.setVisibility(View.GONE);
    } else {
      binding.tvReturnOnHoldQuantity.setText(remarkText);
      binding.tvReturnOnHoldQuantity.setVisibility(View.VISIBLE);
    }

    // Replaces any earlier row listener. Type 2 opens the pickup detail only when both the
    // provider and the pickup brief exist; other types open the return point detail.
    helper.itemView.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{addressPointInfo, helper, v}, this, changeQuickRedirect, false, 2403, new Class[]{MergeAddressPointInfo.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
        return;
      }
      if (taskType == 2) {
        IPickupProvider provider = Router2.getService(IPickupProvider.class);
        MergePickupTaskBriefInfo pickupBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
        if (provider != null && pickupBriefInfo != null) {
          provider.openPickupDetail(v.getContext(),
              pickupBriefInfo.getPickupTaskId(), false);
        }
      } else {
        // Mode 3 with both time bounds set to 0L, unlike the ended path, which passes the
        // adapter's timeRange.
        MergeReturnPointDetailActivity.launch(helper.itemView.getContext(),
            addressPointInfo.getAddressPointId(), 3,
            addressPointInfo.getPickupTaskBriefInfo() == null ? null : addressPointInfo.getPickupTaskBriefInfo().getPickupTaskId()
            , 0L, 0L);
      }
    });
  }

  /**
   * Every task row passes through here. The shared bottom bindings are set first, then content is
   * bound by taskType (1 to-do, 2 and 3 simple, 4 ended; any other value binds no content), and
   * finally margins and background are set.
   */
  public void bindItem(@NonNull BaseViewHolder helper,
      @NonNull ItemMergePickupReturnTaskListBinding binding,
      MergeAddressPointInfo addressPointInfo) {
    if (PatchProxy.proxy(new Object[]{helper, binding, addressPointInfo}, this, changeQuickRedirect, false, 2385, new Class[]{BaseViewHolder.class, ItemMergePickupReturnTaskListBinding.class, MergeAddressPointInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    // Must precede the bind calls below, because bindTodoTask and bindEndedTask read these fields
    // and not the binding argument.
    todoBottomBinding = binding.navigationBottom;
    endedBottomBinding = binding.endBottom;
    // bind task item view
    if (taskType == 1) {
      bindAddress(binding, addressPointInfo);
      bindTodoTask(helper, binding, addressPointInfo);
    } else if (taskType == 3 || taskType == 2) {
      bindAddress(binding, addressPointInfo);
      bindSimpleTask(helper, binding, addressPointInfo);
    } else if (taskType == 4) {
      // The ended path binds the address itself, and only when the point is not a transfer task.
      bindEndedTask(helper, binding, addressPointInfo);
    }

    // set item background
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
    // Only the row at the adapter's last position gets an 8dp bottom margin; every other row
    // resets it to 0 because views are recycled.
    if (helper.getLayoutPosition() == getItemCount() - 1) {
      params.bottomMargin = ViewUtils.dp2px(8.0f);
    } else {
      params.bottomMargin = 0;
    }

    SmartPickupStyle smartPickupTaskStyle = addressPointInfo.getSmartPickupTaskStyle();
    // Smart-pickup rows sit flush against the row above (top margin 0) and are rounded at the
    // bottom only when isShowBottomRadius() is true; plain rows get an 8dp top gap and a fully
    // rounded background.
    if (smartPickupTaskStyle != null) {
      params.topMargin = 0;
      binding.contentLayout.setBackgroundResource(ColorResources.foreground_color);
      if (smartPickupTaskStyle.isShowBottomRadius()) {
        binding.contentLayout.setBackgroundResource(DrawableResources.bg_rect_white_bottom_radius_8);
      } else {
        binding.contentLayout.setBackgroundResource(ColorResources.foreground_color);
      }
    } else {
      params.topMargin = ViewUtils.dp2px(8.0f);
      binding.contentLayout.setBackgroundResource(DrawableResources.bg_rect_white_radius_8);
    }
    // Reassigning the mutated params is what makes the margin changes take effect.
    binding.contentLayout.setLayoutParams(params);
  }

  public void bindDateItem(@NonNull MergePickupReturnItemDateBinding binding,
      @NonNull MergeDateTimeItem dateTimeItem) {
    if (PatchProxy.proxy(new Object[]{binding, dateTimeItem}, this, changeQuickRedirect, false, 2384, new Class[]{MergePickupReturnItemDateBinding.class, MergeDateTimeItem.class}, Void.TYPE).isSupported) {
      return;
    }
    binding.tvDateTime.setText(dateTimeItem.getTime());
  }

  public final void bindTodoTask(@NonNull BaseViewHolder helper,
      @NonNull ItemMergePickupReturnTaskListBinding binding,
      MergeAddressPointInfo addressPointInfo) {
    if (PatchProxy.proxy(new Object[]{helper, binding, addressPointInfo}, this, changeQuickRedirect, false, 2390, new Class[]{BaseViewHolder.class, ItemMergePickupReturnTaskListBinding.class, MergeAddressPointInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    Context ctx = helper.itemView.getContext();

    //待处理数量
    binding.tvReturnOnHoldQuantity.setVisibility(View.GONE);

    //已处理面板
    helper.getView(ResourceIds.layout_ended_task_bottom)
        .setVisibility(View.GONE);

    // Passing a null pickup brief is allowed here; bindPickupStatus hides the status row in that
    // case.
    bindPickupStatus(helper, addressPointInfo.getPickupTaskBriefInfo());
    bindOperatingTime(helper, addressPointInfo, binding);

    //退件数量
    TextView returnQuantityText = todoBottomBinding.returnQuantity;
    // A return brief shows its order count and opens the return point detail in mode 2 with zero
    // time bounds; without one the return block is hidden.
    if (addressPointInfo.getReturnTaskBriefInfo() != null) {
      MergeReturnTaskBriefInfo returnBriefInfo = addressPointInfo.getReturnTaskBriefInfo();

      //设置图标颜色
      Drawable drawable = todoBottomBinding.returnName.getCompoundDrawablesRelative()[0];
      if (drawable != null) {
        drawable.mutate();
        drawable.setTint(
            AppContextHolder.getContext().getResources().getColor(ColorResources.orange_light));
      }

      returnQuantityText.setText(String.valueOf(returnBriefInfo.getOrderQuantity()));
      todoBottomBinding.returnQuantityLayout.setVisibility(View.VISIBLE);
      todoBottomBinding.returnQuantityLayout.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{helper, addressPointInfo, v}, null, changeQuickRedirect, true, 2402, new Class[]{BaseViewHolder.class, MergeAddressPointInfo.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        MergeReturnPointDetailActivity.launch(helper.itemView.getContext(),
            addressPointInfo.getAddressPointId(), 2,
            addressPointInfo.getPickupTaskBriefInfo() == null ? null : addressPointInfo.getPickupTaskBriefInfo().getPickupTaskId()
            , 0L, 0L);
      });
    } else {
      todoBottomBinding.returnQuantityLayout.setVisibility(View.GONE);
    }

    //揽件数量
    TextView pickupQuantityText = todoBottomBinding.pickupQuantity;
    // The pickup count block always opens the pickup detail (never the scan screen), unlike the
    // ended panel, which chooses by status.
    if (addressPointInfo.getPickupTaskBriefInfo() != null) {
      MergePickupTaskBriefInfo pickupBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
      //设置图标颜色
      Drawable drawable = todoBottomBinding.pickupName.getCompoundDrawablesRelative()[0];
      if (drawable != null) {
        drawable.mutate();
        drawable.setTint(
            AppContextHolder.getContext().getResources().getColor(ColorResources.orange_light));
      }

      pickupQuantityText.setText(String.valueOf(pickupBriefInfo.getOrderQuantity()));
      todoBottomBinding.pickupQuantityLayout.setVisibility(View.VISIBLE);
      todoBottomBinding.pickupQuantityLayout.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{pickupBriefInfo, v}, null, changeQuickRedirect, true, 2401, new Class[]{MergePickupTaskBriefInfo.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        IPickupProvider provider = Router2.getService(
            IPickupProvider.class);
        if (provider != null) {
          provider.openPickupDetail(v.getContext(),
              pickupBriefInfo.getPickupTaskId(), false);
        }
      });
    } else {
      todoBottomBinding.pickupQuantityLayout.setVisibility(View.GONE);
    }

    // The tag builder and tag binder are chosen by the same flag, so new-style beans always go to
    // the RecyclerView and old-style beans to the FlowLabelLayout.
    List<PickupTagDisplayBean> tags;
    if (useNewPickupTag) {
      tags = buildNewPickupTags(ctx, addressPointInfo);
    } else {
      tags = buildPickupTags(ctx, addressPointInfo);
    }

    if (useNewPickupTag) {
      bindNewPickupTags((RecyclerView) helper.getView(ResourceIds.rvNewPickupTag),
          (CheckBox) helper.getView(ResourceIds.cbNewTag),
          tags);
    } else {
      bindPickupTags(ctx, (FlowLabelLayout) helper.getView(ResourceIds.task_tag_layout),
          tags);
    }

    // The spacer follows the tag list, so it is shown only when at least one tag was built,
    // whichever style is in use.
    if (!tags.isEmpty()) {
      todoBottomBinding.space.setVisibility(View.VISIBLE);
    } else {
      todoBottomBinding.space.setVisibility(View.GONE);
    }

    //待处理层
    helper.getView(ResourceIds.layout_todo_task_bottom).setVisibility(View.VISIBLE);
  }

  // 转交运单
  public final void bindTransferTask(@NonNull BaseViewHolder helper,
      @NonNull MergeTransferTaskBriefInfo data) {
    // Rows for parcels handed between users: both bottom panels are hidden, the left side shows a
    // fixed title plus the counterparty, and the right side shows counts. The whole row prints a
    // merge label when clicked.
    if (PatchProxy.proxy(new Object[]{helper, data}, this, changeQuickRedirect, false, 2387, new Class[]{BaseViewHolder.class, MergeTransferTaskBriefInfo.class}, Void.TYPE).isSupported) {
      return;
    }
    helper.getView(ResourceIds.layout_todo_task_bottom).setVisibility(View.GONE);
    helper.getView(ResourceIds.layout_ended_task_bottom)
        .setVisibility(View.GONE);
    Context context = helper.itemView.getContext();

    // Decides the direction of the handover from whether the current user is the transferor; this
    // picks the type code and which party is shown.
    boolean isTransferorCurrentHub = TransferUtils.isCurrentUser(
        data.getTransferorId());
    // Type 1 when the current user is the transferor, otherwise 2; the same code goes to
    // formatTargetWithId and to printMergeLabel.
    int type = isTransferorCurrentHub ? 1 : 2;

    // A transferor sees the receiver's id and name; a receiver sees the transferor's.
    String handoverTo = isTransferorCurrentHub ?
        TransferUtils.formatTargetWithId(1, data.getReceiverId(),
            data.getReceiverName())
        : TransferUtils.formatTargetWithId(2, data.getTransferorId(),
            data.getTransferorName());

    // Passes the adapter's taskType, the direction type, the transfer task id, its order quantity,
    // a fixed 0 and the formatted counterparty; nothing happens if the provider cannot be
    // resolved.
    helper.itemView.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{context, type, data, handoverTo, v}, this, changeQuickRedirect, false, 2404, new Class[]{Context.class, Integer.TYPE, MergeTransferTaskBriefInfo.class, String.class, View.class}, Void.TYPE).isSupported) {
        return;
      }
      IPickupForMergeProvider provider = Router2.getService(
          IPickupForMergeProvider.class);
      if (provider != null) {
        provider.printMergeLabel(context, taskType, type, data.getTransferTaskId(),
            data.getOrderQuantity(), 0, handoverTo);
      }
    });

    // left part
    helper.setText(ResourceIds.tv_task_point_name, context.getString(StringResources.handover_parcel));
    // Both left-side views are set visible explicitly, because bindDropOffTask may have hidden the
    // address view on this recycled row.
    helper.setText(ResourceIds.tv_task_address, handoverTo);
    helper.setVisible(ResourceIds.tv_task_point_name, true);
    helper.setVisible(ResourceIds.tv_task_address, true);
    // right part
    helper.setVisible(ResourceIds.tv_return_on_hold_quantity, true);
    // The resource is used as a format pattern with the order quantity as its single argument,
    // under the default locale.
    String handoverCount =
        String.format(context.getString(StringResources.merge_handed_over), data.getOrderQuantity());
    // The transferor sees only the handed-over count. The receiver also sees five spaces, the
    // inbound count, a space and the inbounded label; for example, an inbound count of 2 appends "
    // 2 " followed by that label.
    if (isTransferorCurrentHub) {
      helper.setText(ResourceIds.tv_return_on_hold_quantity, handoverCount);
    } else {
      String inboundCount =
          "     " + data.getInboundCount() + " "
              + context.getString(StringResources.inbounded);
      helper.setText(ResourceIds.tv_return_on_hold_quantity, handoverCount + inboundCount);
    }
  }

  /**
   * Create tag info: return and pickup's tag
   */
  @NonNull
  public final List<PickupTagDisplayBean> buildPickupTags(Context ctx,
      @NonNull MergeAddressPointInfo addressPointInfo) {
    // Non-void methods return the proxy's result instead of building anything when the call is
    // handled.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx, addressPointInfo}, this, changeQuickRedirect, false, 2394, new Class[]{Context.class, MergeAddressPointInfo.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<PickupTagDisplayBean>) proxyResult.result;
    }
    // Collects typed tag items first so that duplicates can be skipped with contains and the list
    // can be sorted before it is converted into display beans.
    List<PickupReturnTaskTagInfo> tagResults = new ArrayList<>();
    if (addressPointInfo.getReturnTaskBriefInfo() != null) {
      MergeReturnTaskBriefInfo returnBriefInfo = addressPointInfo.getReturnTaskBriefInfo();
      // it's a sp order
      if (returnBriefInfo.isSpFlag()) {
        // An SP return shows only the SP tag; the fee tags below are considered only for non-SP
        // returns.
        tagResults.add(PickupReturnTaskTagInfo.createSpItem(ctx.getString(StringResources.tag_sp)));
      } else {
        if (returnBriefInfo.isForwardFeeNeedPay()) {
          tagResults.add(
              PickupReturnTaskTagInfo.createAsfItem(ctx.getString(StringResources.tag_asf)));
        }
        if (returnBriefInfo.isReturnFeeNeedPay()) {
          tagResults.add(
              PickupReturnTaskTagInfo.createRsfItem(ctx.getString(StringResources.tag_rsf)));
        }
      }
    }

    // Pickup labels are bit-style checks through hasLabel; several may apply to the same task,
    // each adding its own tag.
    if (addressPointInfo.getPickupTaskBriefInfo() != null) {
      MergePickupTaskBriefInfo pickupBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
      // Label 1 adds its own tag.
      if (pickupBriefInfo.hasLabel(1)) {
        tagResults.add(PickupReturnTaskTagInfo.createNonShopeeItem(
            ctx.getString(StringResources.tag_non_shopee)));
      }

      if (AppEnvironment.isVariantI()) {
        if (pickupBriefInfo.hasLabel(8)) {
          PickupReturnTaskTagInfo temp = PickupReturnTaskTagInfo.createAsfItem(
              ctx.getString(StringResources.tag_asf));
          // Skips a second ASF tag when the return brief already added one; the check relies on
          // PickupReturnTaskTagInfo equality.
          if (!tagResults.contains(temp)) {
            tagResults.add(temp);
          }
        }
      } else {
        if (pickupBriefInfo.hasLabel(2)) {
          tagResults.add(PickupReturnTaskTagInfo.createSenderPayItem(
              ctx.getString(StringResources.tag_sender_pay)));
        }
      }

      // Label 4 adds SP only if the return brief has not already added it, so an SP return with
      // label 4 shows a single SP tag.
      if (pickupBriefInfo.hasLabel(4)) {
        PickupReturnTaskTagInfo temp = PickupReturnTaskTagInfo.createSpItem(
            ctx.getString(StringResources.tag_sp));
        if (!tagResults.contains(temp)) {
          tagResults.add(temp);
        }
      }

      if (pickupBriefInfo.hasLabel(16)) {
        tagResults.add(PickupReturnTaskTagInfo.createRRItem(ctx.getString(StringResources.tag_RR)));
      }
    }

    // Sorts by PickupReturnTaskTagInfo's natural ordering, so the tag order does not depend on the
    // order in which the branches above added them.
    Collections.sort(tagResults);

    List<PickupTagDisplayBean> tagDisplayBeans = new ArrayList<>();
    for (PickupReturnTaskTagInfo item : tagResults) {
      // Every old-style bean gets the same two extra values, 1 and 0, and only the tag name
      // varies.
      tagDisplayBeans.add(new PickupTagDisplayBean(item.getTagName(), 1, 0));
    }

    return tagDisplayBeans;
  }

  /**
   * New-style tags: pickup task tags come from the server tag list in their given order, followed
   * by return-derived tags. A return tag is dropped when the pickup tags already carry the same
   * label type (8 or 4). Unlike buildPickupTags, nothing is sorted.
   */
  @NonNull
  public final List<PickupTagDisplayBean> buildNewPickupTags(Context context, @NonNull MergeAddressPointInfo info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 2395, new Class[]{Context.class, MergeAddressPointInfo.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<PickupTagDisplayBean>) proxyResult.result;
    }
    // Return-derived beans carry label types (8 for ASF collection, 0 for RSF, 4 for SP) so they
    // can be matched against pickup tags below.
    List<PickupTagDisplayBean> tagDisplayBeans = new ArrayList<>();
    if (info.getReturnTaskBriefInfo() != null) {
      MergeReturnTaskBriefInfo returnBriefInfo = info.getReturnTaskBriefInfo();
      // A non-SP return can add both fee tags. An SP return adds the SP tag only when the return
      // fee needs payment; an SP return with no return fee adds nothing.
      if (!returnBriefInfo.isSpFlag()) {
        if (returnBriefInfo.isForwardFeeNeedPay()) {
          tagDisplayBeans.add(
              new PickupTagDisplayBean(context.getString(StringResources.tag_asf_collection), 1, 8));
        }
        if (returnBriefInfo.isReturnFeeNeedPay()) {
          tagDisplayBeans.add(
              new PickupTagDisplayBean(context.getString(StringResources.tag_rsf), 1, 0));
        }
      } else {
        if (returnBriefInfo.isReturnFeeNeedPay()) {
          tagDisplayBeans.add(
              new PickupTagDisplayBean(context.getString(StringResources.tag_sp), 1, 4));
        }
      }
    }

    // Stays an empty immutable list when there is no pickup brief; it is only read below.
    List<PickupTagDisplayBean> taskTagList = Collections.emptyList();
    if (info.getPickupTaskBriefInfo() != null) {
      MergePickupTaskBriefInfo pickupBriefInfo = info.getPickupTaskBriefInfo();
      // Conversion of the raw tag list is delegated to PickupTagHelper, whose beans carry their
      // own label types.
      taskTagList = PickupTagHelper.toDisplayBeans(pickupBriefInfo.getTagList());
    }

    List<PickupTagDisplayBean> results = new ArrayList<>();
    boolean hasAsfCollection = false, hasTransferSp = false;
    // Each pickup tag is kept, and the loop records whether any has label type 8 or 4.
    for (PickupTagDisplayBean bean : taskTagList) {
      hasAsfCollection |= bean.getPickupTaskLabelType() == 8;
      hasTransferSp |= bean.getPickupTaskLabelType() == 4;
      results.add(bean);
    }
    // skip return tags already present in the pickup task's tags
    for (PickupTagDisplayBean bean : tagDisplayBeans) {
      // Type 0 beans (RSF) are never skipped. For example, if the pickup tags include a type 4
      // bean, an SP return bean of type 4 is dropped and the SP tag appears only once.
      if ((hasAsfCollection && bean.getPickupTaskLabelType() == 8)
          || (hasTransferSp && bean.getPickupTaskLabelType() == 4)) {
        continue;
      }
      results.add(bean);
    }
    // A new list on every call, with pickup tags first; when both briefs are null the result is
    // empty and the callers hide the tag views.
    return results;
  }
}
