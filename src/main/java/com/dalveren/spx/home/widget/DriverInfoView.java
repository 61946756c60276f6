/*
 * Shows the signed-in driver's avatar, a formatted name-and-id line and today's date in the
 * yyyy/MM/dd pattern. The constructor keeps the context, inflates the layout and calls refreshInfo
 * at once. refreshInfo reads the account from AccountManager and loads the avatar through
 * ImageLoaderUtils, except in layout-editor preview, where only the date is filled. setDate
 * overwrites the date until refreshInfo runs again.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public class DriverInfoView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept for the string lookup and avatar load in refreshInfo.
     */
    public final Context context;
    public ImageView personalImage;
    public TextView nameAndIdText, dateText;

    public DriverInfoView(Context context) {
        this(context, null);
    }

    public DriverInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context},
            this, changeQuickRedirect, false, 21176, new Class[]{
                Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_home_check_in_personal_info, this, true);
        personalImage = view.findViewById(HomeViewIds.iv_personal_image);
        nameAndIdText = view.findViewById(HomeViewIds.tv_personal_name_and_id);
        dateText = view.findViewById(HomeViewIds.tv_current_date);

        refreshInfo();
    }

    /**
     * Can be called again later to show a changed account or the current day.
     */
    public final void refreshInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isInEditMode is true in the layout-editor preview, where the account singleton and image
        // loader are skipped.
        if (!isInEditMode()) {
            String name = AccountManager.getInstance().getName();
            String id = AccountManager.getInstance().getUidString();

            // The id is passed before the name; where each appears is decided by the format string
            // resource.
            nameAndIdText.setText(context.getResources().getString(HomeStringIds.home_account_name_and_id, id, name));
            ImageLoaderUtils.loadDriverAvatar(context, personalImage, false);
        }
        // Formats the time at this call as a four-digit year, two-digit month and two-digit day
        // separated by slashes.
        dateText.setText(FormatUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd"));
    }

    public void setDate(String date) {
        if (PatchProxy.proxy(new Object[]{date},
            this, changeQuickRedirect, false, 21178, new Class[]{
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        dateText.setText(date);
    }
}
