/*
 * Binds each driver profile attribute to one list row: the attribute key is turned into a display
 * label through DriverProfileUtil, the raw attribute value is shown beside it, and a divider is
 * shown on every row except the first.
 */
package com.dalveren.spx.home.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileInfoBean;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileItemBean;
import com.dalveren.spx.home.utils.DriverProfileUtil;

public class DriverProfileAdapter extends BaseQuickAdapter<DriverProfileItemBean, BaseViewHolder> {
    /**
     * Each method first offers its call to PatchProxy with this field, and returns early without
     * running its own body only when the proxy reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DriverProfileAdapter() {
        super(LayoutIds.home_item_driver_profile_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DriverProfileItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20545, new Class[]{BaseViewHolder.class, DriverProfileItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = helper.itemView.getContext();
        String itemTitle = DriverProfileUtil.getDriverProfileLabel(context, item.getAttributeKey());
        helper.setText(HomeViewIds.tv_profile_title, itemTitle);
        helper.setText(HomeViewIds.tv_profile_context, item.getAttributeValue());
        // getLayoutPosition counts from 0, so the top row has its divider hidden and rows 1, 2 and
        // on show it; setVisible hides with INVISIBLE, so the divider's space is kept.
        helper.setVisible(HomeViewIds.divider, helper.getLayoutPosition() > 0);
    }

    public void bindProfileInfo(final DriverProfileInfoBean bean) {
    }
}
