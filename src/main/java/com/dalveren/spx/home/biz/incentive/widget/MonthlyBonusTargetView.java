/*
 * Shows one monthly bonus target: its name, the current and the required percentage, a progress
 * bar, a tip line with a check mark, and a marker line placed at the required percentage across
 * the view's width. setTarget stores a MonthlyBonusTargetItem and redraws. onSizeChanged stores
 * the new width and redraws again, so the marker moves once the real width is known. updateView
 * reads the target and width fields that these two paths share. The methods first call
 * PatchProxy.proxy and skip their body or use its result when it reports the call as supported.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.MonthlyBonusTargetItem;

import java.util.Locale;

public class MonthlyBonusTargetView extends ConstraintLayout {
    /**
     * The view returned by inflate with attachToRoot true, which is this view itself.
     */
    public View itemView;
    public MonthlyBonusTargetItem target;
    /**
     * Width in pixels from the latest onSizeChanged; 0 until the first layout.
     */
    public int width;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MonthlyBonusTargetView(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    public void setTarget(MonthlyBonusTargetItem target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 19307, new Class[]{MonthlyBonusTargetItem.class}, Void.TYPE).isSupported) {
            // A null target is ignored, and the previous one stays shown.
            if (target != null) {
                this.target = target;
                this.updateView();
            }
        }
    }

    public final String formatPercent(float percent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 19312, new Class[]{Float.TYPE}, String.class);
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 87.5
        // becomes "87.50% " with a trailing space.
        return result.isSupported ? (String) result.result : String.format(Locale.US, "%.2f%% ", percent);
    }

    public void hideDivider() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19308, new Class[0], Void.TYPE).isSupported) {
            // GONE also removes the divider's space from the layout.
            this.itemView.findViewById(HomeViewIds.divider).setVisibility(GONE);
        }
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19310, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(-1, -2);
            this.setLayoutParams(param);
            this.itemView = LayoutInflater.from(context).inflate(LayoutIds.layout_monthly_bonus_target_item, this, true);
        }
    }

    public final void updateView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19311, new Class[0], Void.TYPE).isSupported) {
            // Reads target, so it expects setTarget to have supplied one.
            float activeProgress = this.target.getActiveProgress();
            float configProgress = this.target.getConfigProgress();
            ((TextView) this.itemView.findViewById(HomeViewIds.target_name)).setText(this.target.getTargetName());
            ((TextView) this.itemView.findViewById(HomeViewIds.tv_progress)).setText(this.formatPercent(activeProgress));
            ((TextView) this.itemView.findViewById(HomeViewIds.tv_target_progress)).setText(this.formatPercent(configProgress));
            ProgressBar progressBar = (ProgressBar) this.itemView.findViewById(HomeViewIds.progress_bar);
            // The cast drops the fraction, so 87.9 fills the bar to 87.
            progressBar.setProgress((int) activeProgress);
            TextView tipsTv = (TextView) this.itemView.findViewById(HomeViewIds.tv_tips);
            ImageView checkIv = (ImageView) this.itemView.findViewById(HomeViewIds.iv_check_mark);
            // 判断目标进度
            boolean reachedGoal = activeProgress >= configProgress;
            // Meeting the target exactly counts as reached: 80.0 against 80.0 gives the green bar
            // and the check mark.
            if (reachedGoal) {
                tipsTv.setText(HomeStringIds.congrats_on_meet_target);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this.itemView.getContext(), DrawableRes2.drawable_progress_bar_green));
                checkIv.setVisibility(VISIBLE);
            } else {
                // The gap is rounded to whole points for the message: 90 required and 87.6 active
                // give 2.4, shown as 2.
                int diff = Math.round(configProgress - activeProgress);
                tipsTv.setText(this.getContext().getString(HomeStringIds.improve_to_meet_target, diff));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this.itemView.getContext(), DrawableRes2.drawable_progress_bar_yellow));
                checkIv.setVisibility(GONE);
            }

            // The marker offset is the required share of the view's width: 80 on a 1000 px wide
            // view gives a start margin of 800 px. While width is still 0, the marker sits at the
            // start.
            int margin = (int) (width * configProgress / 100F);
            View targetIndicator = this.itemView.findViewById(HomeViewIds.target_progress_indicator);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetIndicator.getLayoutParams();
            layoutParams.setMarginStart(margin);
            // setLayoutParams requests a new layout, and updateView also runs from onSizeChanged
            // during layout, so the call is posted to run after the current pass.
            targetIndicator.post(() -> {
                if (!PatchProxy.proxy(new Object[]{targetIndicator, layoutParams}, null, changeQuickRedirect, true, 19313, new Class[]{View.class, ConstraintLayout.LayoutParams.class}, Void.TYPE).isSupported) {
                    targetIndicator.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 获取view的宽度，使进度条内目标进度的竖线垂直view显示
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 19309, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The width is stored before updateView, which uses it for the marker margin.
            this.width = w;
            this.updateView();
        }
    }
}
