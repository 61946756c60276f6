/*
 * Binds a drive report history list that mixes date header rows (type 0) with report rows (type
 * 1). convert dispatches by class. Report rows show a type icon and label, the upload time, the
 * plate number, a rejection tip and, when the adapter is editable, an edit label. getLastItem
 * exposes the last row of the current data.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.BaseDriveReportHistoryDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportHistoryDateHeaderBean;

import java.util.List;

public class DriveReportHistoryAdapter extends BaseMultiItemQuickAdapter<BaseDriveReportHistoryDisplayEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When false, binding never touches the edit label, so it keeps whatever visibility its layout
     * gives it.
     */
    public final boolean editable;

    /**
     * Starts with no data; rows must be supplied later through the base adapter.
     */
    public DriveReportHistoryAdapter(boolean editable) {
        super(null);
        this.editable = editable;
        addItemType(0, LayoutIds.home_item_drive_report_history_date);
        addItemType(1, LayoutIds.home_item_drive_report_history_info);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseDriveReportHistoryDisplayEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20660,
                new Class[]{BaseViewHolder.class, BaseDriveReportHistoryDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        if (item instanceof DriveReportHistoryDateHeaderBean) {
            bindDateHeader(helper, (DriveReportHistoryDateHeaderBean) item);
        } else if (item instanceof DriveReportBean) {
            bindReportInfo(helper, (DriveReportBean) item);
        }
    }

    public final void bindDateHeader(BaseViewHolder helper, DriveReportHistoryDateHeaderBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20661,
                new Class[]{BaseViewHolder.class, DriveReportHistoryDateHeaderBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(HomeViewIds.tv_date, item.getDateString());
    }

    public final void bindReportInfo(BaseViewHolder helper, DriveReportBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20662,
                new Class[]{BaseViewHolder.class, DriveReportBean.class}, void.class).isSupported) {
            return;
        }
        int type = item.getReportType();
        // Report type 1 counts as pre-drive and gets the red icon and the pre-drive label; any
        // other value gets the blue icon and the post-drive label.
        boolean isPre = 1 == type;
        int icon = isPre ? DrawableRes2.ic_ellipse_red : DrawableRes2.ic_ellipse_blue;
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), icon, null);
        helper.setImageDrawable(HomeViewIds.iv_report_type, drawable);

        // The upload time is scaled by 1000 to milliseconds before it is formatted as hour and
        // minute; for example, 90 becomes 90000. The L suffix makes the product a long.
        helper.setText(HomeViewIds.tv_time, FormatUtils.formatDate(item.getUploadTime() * 1000L, "HH:mm"));

        String reportType = isPre ? mContext.getString(HomeStringIds.drive_report_pre_drive) : mContext.getString(HomeStringIds.drive_report_post_drive);
        helper.setText(HomeViewIds.tv_report_type_value, reportType);

        helper.setText(HomeViewIds.tv_plate_number_value, item.getPlateNumber());

        // The rejection tip appears only for status 4.
        helper.setGone(HomeViewIds.iv_reject_report_tip, item.getStatus() == 4);

        if (editable) {
            // Each row's own editability decides the edit label, but only inside an editable
            // adapter.
            helper.setGone(HomeViewIds.tv_edit, item.isEditable());
        }
    }

    public BaseDriveReportHistoryDisplayEntity getLastItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20663, new Class[0],
                BaseDriveReportHistoryDisplayEntity.class);
        if (result.isSupported) {
            return (BaseDriveReportHistoryDisplayEntity) result.result;
        }
        List<BaseDriveReportHistoryDisplayEntity> data = getData();
        // Returns null for empty data rather than throwing.
        return !data.isEmpty() ? data.get(data.size() - 1) : null;
    }
}
