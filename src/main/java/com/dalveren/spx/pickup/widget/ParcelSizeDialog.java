/*
 * Shows a dialog for picking one parcel size from a three-column grid. The dialog hands
 * SingleChoiceDialog an adapter built from the items and the previously checked position, and
 * supplies its own layout. The adapter binds each row's check state, image, name and dimensions,
 * and appends a footer row when there are items. Each adapter method first gives a Robust patch
 * redirect the chance to handle the call, returning early when it does.
 */
package com.dalveren.spx.pickup.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.config.ParcelSizeItem;

import java.util.List;

public class ParcelSizeDialog extends SingleChoiceDialog<ParcelSizeItem> {

    /**
     * lastCheckPosition goes straight to the adapter as the initially checked index, and the
     * layout manager places the cells three per row.
     */
    public ParcelSizeDialog(@NonNull Context context, List<ParcelSizeItem> data, int lastCheckPosition) {
        super(context, new ParcelSizeAdapter(context, data, lastCheckPosition),
                new GridLayoutManager(context, 3), -1);
    }

    @Override
    public int getLayoutResId() {
        return PickupLayoutRes.pickup_dialog_select_parcel_size;
    }

    /**
     * Each row's data arrives wrapped in a CheckedItem, which carries both the ParcelSizeItem
     * model and whether that row is currently checked.
     */
    public static class ParcelSizeAdapter extends SingleChoiceAdapter<ParcelSizeItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ParcelSizeAdapter(@NonNull Context context, List<ParcelSizeItem> data,
                                 int lastCheckPosition) {
            super(PickupLayoutRes.pickup_item_parcel_size, data, lastCheckPosition);
            // The footer is added only for a non-empty list, so an empty dialog shows no footer
            // row.
            if (!StringCheckUtil.isCollectionEmpty(data)) {
                addFooterView(LayoutInflater.from(context)
                        .inflate(PickupLayoutRes.base_layout_no_more_parcel, null, false));
            }
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder holder) {
            // When a Robust patch is installed for this method, PatchProxy returns the patched
            // result and the view lookup below is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 25916, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (proxyResult.isSupported) {
                return (CompoundButton) proxyResult.result;
            }

            // This compound button in the item layout is the view SingleChoiceAdapter receives as
            // the row's check box.
            return holder.getView(ViewIdResources.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder,
                            CheckedItem<ParcelSizeItem> item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 25917, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // The button state and the check icon's visibility both follow isCurrentChecked, so
            // they always agree; GONE keeps an unchecked cell from reserving space for the icon.
            getCheckBox(holder).setChecked(item.isCurrentChecked());
            holder.getView(ViewIdResources.iv_check)
                    .setVisibility(item.isCurrentChecked() ? View.VISIBLE : View.GONE);

            ParcelSizeItem itemModel = item.getModel();
            // Without a model only the check state is bound; the image and both text views are
            // left untouched.
            if (itemModel != null) {
                ImageView ivParcelSize = holder.getView(ViewIdResources.iv_parcel_size);
                // The request string is the EnvManager.getAppKey() value followed directly by the
                // item's getImageUrl() text, with no separator added between them.
                String btImageUrl = EnvManager.getAppKey() + itemModel.getImageUrl();
                // centerInside fits the whole image inside the view without cropping, shrinking it
                // if needed but never enlarging it.
                Glide.with(ivParcelSize.getContext()).load(btImageUrl)
                        .apply(new RequestOptions().centerInside()).into(ivParcelSize);

                holder.setText(ViewIdResources.tv_parcel_size_name, itemModel.getName());
                holder.setText(ViewIdResources.tv_parcel_size_dimen, itemModel.getDisplayDimen());
            }
        }

        @Override
        public boolean isDeselectable() {
            // Returns true unconditionally, for every list and every row, so this adapter's answer
            // never depends on the data it holds.
            return true;
        }
    }
}
