/*
 * A modal filter dialog that shows up to four option grids (weight range, ward, seller tier, order
 * type) and hands the checked options of each shown grid to a listener when the user confirms.
 * Callers fill a Builder with option lists. build() rejects a builder with no usable list, and the
 * constructor then runs applyBuilder, which sets up each section and binds the close, confirm and
 * reset buttons. Each section's adapter callback adds or removes options in that section's
 * selection set. Confirm copies the sets into a map for the listener and dismisses, while reset
 * unchecks every adapter and clears all sets. Most methods and callbacks first pass their
 * arguments to PatchProxy and skip their own body when the proxy reports the call as supported.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterOption;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterType;
import com.dalveren.spx.home.biz.incentive.adapters.DailyPreviewFilterAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The four adapter fields double as flags for which sections are shown: an adapter is created only
 * when its section received options, and later steps test the field for null instead of checking
 * visibility.
 */
public class DailyPreviewFilterDialog extends FluentDialog {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Each adapter stays null when its option list was null or empty; confirmSelection and
   * clearAllSelections skip null adapters, so hidden sections are neither reported nor reset.
   */
  public DailyPreviewFilterAdapter weightRangeAdapter;
  public DailyPreviewFilterAdapter wardAdapter;
  public DailyPreviewFilterAdapter sellerTierAdapter;
  public DailyPreviewFilterAdapter orderTypeAdapter;
  /**
   * Each set mirrors the checked options of one section through the adapter callbacks. Being a
   * HashSet, an option reported as checked twice is stored once, and the order later handed to the
   * listener follows hash iteration, not the option list order.
   */
  public final Set<DailyPreviewFilterOption> selectedWeightRanges = new HashSet<>();
  public final Set<DailyPreviewFilterOption> selectedWards = new HashSet<>();
  public final Set<DailyPreviewFilterOption> selectedSellerTiers = new HashSet<>();
  public final Set<DailyPreviewFilterOption> selectedOrderTypes = new HashSet<>();
  /**
   * May stay null; then the confirm button only dismisses the dialog.
   */
  public OnFilterConfirmListener listener;

  /**
   * The map holds one key per shown section. A shown section with nothing checked maps to an empty
   * list, while a hidden section has no key at all.
   */
  public interface OnFilterConfirmListener {
    void onFiltersConfirmed(Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filters);
  }

  public void setOnFilterConfirmListener(OnFilterConfirmListener listener) {
    this.listener = listener;
  }

  /**
   * Returns a plain new Builder for the context unless the patch hook supplies the result.
   */
  public static Builder createBuilder(Context context) {
    Object[] args = {context};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            null,
            changeQuickRedirect,
            true,
            19282,
            new Class[] {Context.class},
            Builder.class);
    // When the PatchProxy result is supported, its value replaces the normal body; the same guard
    // opens the methods and callbacks below.
    if (proxyResult.isSupported) {
      return (Builder) proxyResult.result;
    }
    return new Builder(context);
  }

  /**
   * Meant to be reached through Builder.build() after validation. applyBuilder runs right after
   * the super call, which receives the layout id, because every setup step looks up its views with
   * findViewById.
   */
  public DailyPreviewFilterDialog(Builder builder) {
    super(builder.context, LayoutIds.layout_daily_preview_filter_dialog, -1);
    applyBuilder(builder);
  }

  public final void applyBuilder(Builder builder) {
    Object[] args = {builder};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19272,
            new Class[] {Builder.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    // Sections are set up before the buttons are bound. The button handlers read the adapter
    // fields and sets only when clicked, so they see whatever these steps created.
    setupWeightRangeFilter(builder.weightRangeOptions);
    setupWardFilter(builder.wardOptions);
    setupSellerTierFilter(builder.sellerTierOptions);
    setupOrderTypeFilter(builder.orderTypeOptions);
    bindCloseButton();
    bindConfirmButton();
    // Binds the reset button so that it calls clearAllSelections.
    measureContent();
    // Taps outside the dialog do not dismiss it.
    setCanceledOnTouchOutside(false);
  }

  public final void setupWeightRangeFilter(List<DailyPreviewFilterOption> options) {
    Object[] args = {options};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19277,
            new Class[] {List.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    // A null or empty list hides the whole section and returns before weightRangeAdapter is
    // assigned, which keeps WEIGHT_RANGE out of the confirmed map.
    View container = findViewById(HomeViewIds.filter_weight_range);
    if (options == null || options.isEmpty()) {
      container.setVisibility(View.GONE);
      return;
    }

    container.setVisibility(View.VISIBLE);
    ((TextView) container.findViewById(HomeViewIds.tv_title))
        .setText(HomeStringIds.weight_range);
    weightRangeAdapter = new DailyPreviewFilterAdapter(options);
    RecyclerView rv = container.findViewById(HomeViewIds.rv_options);
    // Weight-range options are laid out three per row; the other three sections use two per row.
    rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rv.setAdapter(weightRangeAdapter);
    weightRangeAdapter.setOnMultiCheckedChangeListener(
        (item, index, isRadio, newSize, oldSize) -> {
          Object[] args1 = {item, index, isRadio ? (byte) 1 : (byte) 0, newSize, oldSize};
          PatchProxyResult proxyResult1 =
              PatchProxy.proxy(
                  args1,
                  this,
                  changeQuickRedirect,
                  false,
                  19286,
                  new Class[] {DailyPreviewFilterOption.class,
                      int.class, boolean.class, int.class, int.class},
                  void.class);
          if (proxyResult1.isSupported) {
            return;
          }
          // The callback's boolean flag is used as the new checked state: true adds the option to
          // the set and false removes it. The index and the two sizes are ignored here.
          if (isRadio) {
            selectedWeightRanges.add(item);
          } else {
            selectedWeightRanges.remove(item);
          }
        });
  }

  /**
   * Same flow as setupWeightRangeFilter, applied to the ward section: hidden on a null or empty
   * list, otherwise a two-column grid whose callback updates selectedWards.
   */
  public final void setupWardFilter(List<DailyPreviewFilterOption> options) {
    Object[] args = {options};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19278,
            new Class[] {List.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    View container = findViewById(HomeViewIds.filter_ward);
    if (options == null || options.isEmpty()) {
      container.setVisibility(View.GONE);
      return;
    }

    container.setVisibility(View.VISIBLE);
    ((TextView) container.findViewById(HomeViewIds.tv_title)).setText(HomeStringIds.ward);
    wardAdapter = new DailyPreviewFilterAdapter(options);
    RecyclerView rv = container.findViewById(HomeViewIds.rv_options);
    rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rv.setAdapter(wardAdapter);
    wardAdapter.setOnMultiCheckedChangeListener(
        (item, index, isRadio, newSize, oldSize) -> {
          Object[] args1 = {item, index, isRadio ? (byte) 1 : (byte) 0, newSize, oldSize};
          PatchProxyResult proxyResult1 =
              PatchProxy.proxy(
                  args1,
                  this,
                  changeQuickRedirect,
                  false,
                  19285,
                  new Class[] {DailyPreviewFilterOption.class,
                      int.class, boolean.class, int.class, int.class},
                  void.class);
          if (proxyResult1.isSupported) {
            return;
          }
          if (isRadio) {
            selectedWards.add(item);
          } else {
            selectedWards.remove(item);
          }
        });
  }

  /**
   * Same flow for the seller-tier section. Its callback keeps selectedSellerTiers in step with the
   * checked options.
   */
  public final void setupSellerTierFilter(List<DailyPreviewFilterOption> options) {
    Object[] args = {options};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19279,
            new Class[] {List.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    View container = findViewById(HomeViewIds.filter_seller_tier);
    if (options == null || options.isEmpty()) {
      container.setVisibility(View.GONE);
      return;
    }

    container.setVisibility(View.VISIBLE);
    ((TextView) container.findViewById(HomeViewIds.tv_title))
        .setText(HomeStringIds.seller_tier);
    sellerTierAdapter = new DailyPreviewFilterAdapter(options);
    RecyclerView rv = (RecyclerView) container.findViewById(HomeViewIds.rv_options);
    rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rv.setAdapter(sellerTierAdapter);
    sellerTierAdapter.setOnMultiCheckedChangeListener(
        (item, index, isRadio, newSize, oldSize) -> {
          Object[] args1 = {item, index, isRadio ? (byte) 1 : (byte) 0, newSize, oldSize};
          PatchProxyResult proxyResult1 =
              PatchProxy.proxy(
                  args1,
                  this,
                  changeQuickRedirect,
                  false,
                  19284,
                  new Class[] {DailyPreviewFilterOption.class,
                      int.class, boolean.class, int.class, int.class},
                  void.class);
          if (proxyResult1.isSupported) {
            return;
          }
          if (isRadio) {
            selectedSellerTiers.add(item);
          } else {
            selectedSellerTiers.remove(item);
          }
        });
  }

  /**
   * Same flow for the order-type section, whose container id differs in form from the others. Its
   * callback keeps selectedOrderTypes in step.
   */
  public final void setupOrderTypeFilter(List<DailyPreviewFilterOption> options) {
    Object[] args = {options};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19280,
            new Class[] {List.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    View container = findViewById(HomeViewIds.filter_order_type_tier);
    if (options == null || options.isEmpty()) {
      container.setVisibility(View.GONE);
      return;
    }

    container.setVisibility(View.VISIBLE);
    ((TextView) container.findViewById(HomeViewIds.tv_title)).setText(HomeStringIds.order_type);
    orderTypeAdapter = new DailyPreviewFilterAdapter(options);
    RecyclerView rv = container.findViewById(HomeViewIds.rv_options);
    rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rv.setAdapter(orderTypeAdapter);
    orderTypeAdapter.setOnMultiCheckedChangeListener(
        (item, index, isRadio, newSize, oldSize) -> {
          Object[] args1 = {item, index, isRadio ? (byte) 1 : (byte) 0, newSize, oldSize};
          PatchProxyResult proxyResult1 =
              PatchProxy.proxy(
                  args1,
                  this,
                  changeQuickRedirect,
                  false,
                  19283,
                  new Class[] {DailyPreviewFilterOption.class,
                      int.class, boolean.class, int.class, int.class},
                  void.class);
          if (proxyResult1.isSupported) {
            return;
          }
          if (isRadio) {
            selectedOrderTypes.add(item);
          } else {
            selectedOrderTypes.remove(item);
          }
        });
  }

  /**
   * Close dismisses without calling confirmSelection, so nothing is reported to the listener. The
   * selection sets keep their contents.
   */
  public final void bindCloseButton() {
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[0], this, DailyPreviewFilterDialog.changeQuickRedirect, false, 19274, new Class[0], Void.TYPE);
    if (patchProxyResult.isSupported) {
      return;
    }

    View closeButton = findViewById(HomeViewIds.iv_close);
    ((ImageView) closeButton)
        .setOnClickListener(
            v -> {
              Object[] objArr2 = new Object[]{v};
              PatchProxyResult patchProxyResult2 =
                  PatchProxy.proxy(objArr2, this, DailyPreviewFilterDialog.changeQuickRedirect, false, 19289, new Class[]{View.class}, Void.TYPE);
              if (patchProxyResult2.isSupported) {
                return;
              }
              dismiss();
            });
  }

  public final void bindConfirmButton() {
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[0], this, DailyPreviewFilterDialog.changeQuickRedirect, false, 19275, new Class[0], Void.TYPE);
    if (patchProxyResult.isSupported) {
      return;
    }

    View confirmButton = findViewById(HomeViewIds.tv_confirm);
    ((TextView) confirmButton)
        .setOnClickListener(
            v -> {
              Object[] objArr2 = new Object[]{v};
              PatchProxyResult patchProxyResult2 =
                  PatchProxy.proxy(objArr2, this, DailyPreviewFilterDialog.changeQuickRedirect, false, 19288, new Class[]{View.class}, Void.TYPE);
              if (patchProxyResult2.isSupported) {
                return;
              }
              // The map is built and delivered before dismiss(), so the listener runs while the
              // dialog is still showing.
              confirmSelection();
              dismiss();
            });
  }

  /**
   * Worked example: with only the weight-range and ward sections shown, one ward checked and no
   * weight range checked, the listener receives {WEIGHT_RANGE=[], WARD=[that ward]}. It gets no
   * SELLER_TIER or ORDER_TYPE key.
   */
  public final void confirmSelection() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19273, new Class[0], void.class);
    if (proxyResult.isSupported) {
      return;
    }

    // With no listener nothing is built, and the caller still dismisses the dialog.
    if (listener != null) {
      HashMap<DailyPreviewFilterType, List<DailyPreviewFilterOption>> map =
          new HashMap<>();

      if (weightRangeAdapter != null) {
        // Each value is a new LinkedList built from the set, so later clicks that change the sets
        // do not alter lists already handed to the listener.
        map.put(
            DailyPreviewFilterType.WEIGHT_RANGE,
            new LinkedList<>(selectedWeightRanges));
      }
      if (wardAdapter != null) {
        map.put(DailyPreviewFilterType.WARD, new LinkedList<>(selectedWards));
      }
      if (sellerTierAdapter != null) {
        map.put(
            DailyPreviewFilterType.SELLER_TIER, new LinkedList<>(selectedSellerTiers));
      }
      if (orderTypeAdapter != null) {
        map.put(
            DailyPreviewFilterType.ORDER_TYPE, new LinkedList<>(selectedOrderTypes));
      }
      listener.onFiltersConfirmed(map);
    }
  }

  /**
   * Wires the reset button. The dialog stays open after a reset, so the user can pick again before
   * confirming.
   */
  public final void measureContent() {
    Object[] args = new Object[0];
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args, this, changeQuickRedirect, false, 19276, new Class[0], void.class);
    if (proxyResult.isSupported) {
      return;
    }

    View resetButton = findViewById(HomeViewIds.tv_reset);
    ((TextView) resetButton)
        .setOnClickListener(
            v -> {
              Object[] args1 = {v};
              PatchProxyResult proxyResult1 =
                  PatchProxy.proxy(
                      args1,
                      this,
                      changeQuickRedirect,
                      false,
                      19287,
                      new Class[] {View.class},
                      void.class);
              if (proxyResult1.isSupported) {
                return;
              }
              clearAllSelections();
            });
  }

  /**
   * Adapters are unchecked first and the sets are cleared afterwards. This way the sets end empty
   * whatever the adapters report through their callbacks while unchecking, and null adapters of
   * hidden sections are skipped.
   */
  public final void clearAllSelections() {
    Object[] args = new Object[0];
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args, this, changeQuickRedirect, false, 19281, new Class[0], void.class);
    if (proxyResult.isSupported) {
      return;
    }

    if (weightRangeAdapter != null) {
      weightRangeAdapter.uncheckAll();
    }
    if (wardAdapter != null) {
      wardAdapter.uncheckAll();
    }
    if (sellerTierAdapter != null) {
      sellerTierAdapter.uncheckAll();
    }
    if (orderTypeAdapter != null) {
      orderTypeAdapter.uncheckAll();
    }
    selectedWeightRanges.clear();
    selectedWards.clear();
    selectedSellerTiers.clear();
    selectedOrderTypes.clear();
  }

  /**
   * Collects the option lists for the four sections. Each setter returns this so calls can be
   * chained before build().
   */
  public static class Builder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public List<DailyPreviewFilterOption> weightRangeOptions;
    public List<DailyPreviewFilterOption> wardOptions;
    public List<DailyPreviewFilterOption> sellerTierOptions;
    public List<DailyPreviewFilterOption> orderTypeOptions;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setWeightRangeOptions(
        List<DailyPreviewFilterOption> options) {
      Object[] args = {options};
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19266,
              new Class[] {List.class},
              DailyPreviewFilterDialog.Builder.class);
      if (proxyResult.isSupported) {
        return (DailyPreviewFilterDialog.Builder) proxyResult.result;
      }

      // Null or empty lists are not stored. The field stays null, or keeps an earlier non-empty
      // list, and a null field makes the dialog hide that section.
      if (options != null && !options.isEmpty()) {
        this.weightRangeOptions = options;
      }
      return this;
    }

    public Builder setWardOptions(List<DailyPreviewFilterOption> options) {
      Object[] args = {options};
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19267,
              new Class[] {List.class},
              DailyPreviewFilterDialog.Builder.class);
      if (proxyResult.isSupported) {
        return (DailyPreviewFilterDialog.Builder) proxyResult.result;
      }

      if (options != null && !options.isEmpty()) {
        this.wardOptions = options;
      }
      return this;
    }

    public Builder setSellerTierOptions(List<DailyPreviewFilterOption> options) {
      Object[] args = {options};
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19268,
              new Class[] {List.class},
              DailyPreviewFilterDialog.Builder.class);
      if (proxyResult.isSupported) {
        return (DailyPreviewFilterDialog.Builder) proxyResult.result;
      }

      if (options != null && !options.isEmpty()) {
        this.sellerTierOptions = options;
      }
      return this;
    }

    public Builder setOrderTypeOptions(List<DailyPreviewFilterOption> options) {
      Object[] args = {options};
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19269,
              new Class[] {List.class},
              DailyPreviewFilterDialog.Builder.class);
      if (proxyResult.isSupported) {
        return (DailyPreviewFilterDialog.Builder) proxyResult.result;
      }

      if (options != null && !options.isEmpty()) {
        this.orderTypeOptions = options;
      }
      return this;
    }

    /**
     * validate() runs before any dialog is created, so a builder with no usable list throws here
     * instead of producing an empty dialog.
     */
    public DailyPreviewFilterDialog build() {
      Object[] args = new Object[0];
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19270,
              new Class[0],
              DailyPreviewFilterDialog.class);
      if (proxyResult.isSupported) {
        return (DailyPreviewFilterDialog) proxyResult.result;
      }

      validate();
      return new DailyPreviewFilterDialog(this);
    }

    public final void validate() {
      Object[] args = new Object[0];
      PatchProxyResult proxyResult =
          PatchProxy.proxy(
              args,
              this,
              changeQuickRedirect,
              false,
              19271,
              new Class[0],
              void.class);
      if (proxyResult.isSupported) {
        return;
      }

      // Setters never store an empty list, so checking all four fields for null is enough to
      // detect that every list was missing or empty.
      if (weightRangeOptions == null
          && wardOptions == null
          && sellerTierOptions == null
          && orderTypeOptions == null) {
        throw new RuntimeException("All option lists are empty.");
      }
    }
  }
}
