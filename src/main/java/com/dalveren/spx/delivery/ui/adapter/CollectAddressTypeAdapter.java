/*
 * Single-choice radio list of collect address types. Each row's compound button is checked from
 * the item's current state and labelled through getAddressTypeLabel. The label helper is public
 * and static, so other code can use it without an adapter.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.List;

public class CollectAddressTypeAdapter extends SingleChoiceAdapter<String> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CollectAddressTypeAdapter(List<String> data, int checkedPosition) {
    super(LayoutIds.item_new_radio, data, checkedPosition);
  }

  @Override
  public CompoundButton getCheckBox(BaseViewHolder helper) {
    // A supported Robust proxy result is returned as the button in place of the layout lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect,
        false, 6689, new Class[]{BaseViewHolder.class}, CompoundButton.class);
    if (result.isSupported) {
      return (CompoundButton) result.result;
    }
    return helper.getView(ViewIds.compound_button);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, CheckedItem<String> item) {
    if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6690,
        new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
      return;
    }

    // The one button from getCheckBox carries both the checked state and the label text.
    CompoundButton checkBox = getCheckBox(helper);
    checkBox.setChecked(item.isCurrentChecked());

    String addressType = item.getModel();
    checkBox.setText(getAddressTypeLabel(checkBox.getContext(), addressType));
  }

  /**
   * Maps the raw type to display text. "Home" and "Office" match case-insensitively, so "HOME"
   * gets the home label. Any other value, such as "Warehouse", is returned unchanged, and a null
   * type comes back as null because equalsIgnoreCase(null) is false.
   */
  public static String getAddressTypeLabel(@NonNull Context context, String addressType) {
    // The method is static, so the proxy gets null as the receiver and true as the static flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, addressType}, null,
        changeQuickRedirect, true, 6691, new Class[]{Context.class, String.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    if ("Home".equalsIgnoreCase(addressType)) {
      return context.getString(DeliveryStringIds.tag_collect_address_type_home);
    }

    if ("Office".equalsIgnoreCase(addressType)) {
      return context.getString(DeliveryStringIds.tag_collect_address_type_office);
    }

    return addressType;
  }
}
