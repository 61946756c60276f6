/*
 * Adapts a multi-choice list whose models carry their own item type, picking each row's layout
 * from the types registered through registerItemType. The superclass is given layout 0, and the
 * type delegate is built right after in the constructor; it reads the type from each CheckedItem's
 * model. Rows find their check control by the compound_button id.
 */
package com.dalveren.sc.common.widget.adapter;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalveren.sc.common.ViewIds;
import com.dalveren.sc.common.bean.CheckedItem;

import java.util.List;

public abstract class MultiItemMultiChoiceAdapter<T extends MultiItemEntity> extends MultiChoiceAdapter<T> {

  public MultiTypeDelegate<CheckedItem<T>> typeDelegate;

  public MultiItemMultiChoiceAdapter(@Nullable final List<CheckedItem<T>> checkedData) {
    super(0, checkedData);
    setupTypeDelegate();
  }

  public final void setupTypeDelegate() {

    typeDelegate = new MultiTypeDelegate<CheckedItem<T>>() {

      @Override
      public int getItemType(@NonNull CheckedItem<T> tCheckedItem) {
        T model = tCheckedItem.getModel();
        // A CheckedItem with no model maps to type -255.
        return model != null ? model.getItemType() : -255;
      }
    };

    setMultiTypeDelegate(typeDelegate);
  }

  public void registerItemType(int type, @LayoutRes int layoutResId) {
    if (typeDelegate != null) {
      typeDelegate.registerItemType(type, layoutResId);
    }
  }

  @Nullable
  @Override
  public CompoundButton getCheckBox(@NonNull BaseViewHolder helper) {
    return helper.getView(ViewIds.compound_button);
  }
}
