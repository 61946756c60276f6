/*
 * Binds the rows of a single-choice question in the drive report form and can show a tooltip
 * bubble for each row. convert sets each row's checked state, text and enabled flag, and it
 * highlights a search keyword when one is set. When tooltips are on, it wires an info icon whose
 * click picks a hint string by the option's key and passes it to showToolTipPopup. The popup needs
 * an activity given through setActivity beforehand; without one, or while the activity is
 * finishing, clicks do nothing.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.List;

public class DriveReportFormSingleChoiceAdapter extends SingleChoiceAdapter<Pair<Integer, String>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Enables or disables the button of every row; it is read at each bind.
     */
    public boolean buttonEnabled;
    /**
     * When non-null, matches in each row's text are highlighted; set it through setKeyword, and it
     * takes effect on the next bind.
     */
    public String keyword;
    public boolean showToolTip;
    /**
     * Tooltips show only when this is 1 and showToolTip is true.
     */
    public int toolTipMode;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hosts the tooltip bubble and stays null until setActivity is called.
     */
    public Activity activity;

    /**
     * Starts with no data and an initial selection of -1. toolTipMode and showToolTip keep their
     * defaults of 0 and false, so an adapter built by this constructor never shows a tooltip.
     */
    public DriveReportFormSingleChoiceAdapter(int layoutResId, boolean buttonEnabled) {
        super(layoutResId, null, -1);
        this.buttonEnabled = buttonEnabled;
    }

    public DriveReportFormSingleChoiceAdapter(int layoutResId, List<Pair<Integer, String>> data, int initialSelection, boolean buttonEnabled, int toolTipMode, boolean showToolTip) {
        super(layoutResId, data, initialSelection);
        this.buttonEnabled = buttonEnabled;
        this.showToolTip = showToolTip;
        this.toolTipMode = toolTipMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<Pair<Integer, String>> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20656,
                new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
            return;
        }
        CompoundButton compoundButton = getCheckBox(helper);
        compoundButton.setChecked(item.isCurrentChecked());

        String content = item.getModel().second;
        helper.setText(HomeViewIds.tv_item, content);
        helper.getView(HomeViewIds.compound_button).setEnabled(buttonEnabled);

        // For example, mode 1 with showToolTip true shows the icon, while mode 0 or showToolTip
        // false skips the whole tooltip block.
        boolean showToolTipDetail = 1 == toolTipMode && showToolTip;

        if (keyword != null) {
            TextView tvItem = helper.getView(HomeViewIds.tv_item);
            ViewUtils.highlightKeyword(tvItem, content, keyword);
        }

        if (showToolTipDetail) {
            helper.setVisible(HomeViewIds.iv_tool_tips, true);
            // The click listener captures this bind's item and holder, so the hint follows the
            // item bound most recently.
            helper.getView(HomeViewIds.iv_tool_tips).setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{item, helper, view}, this, changeQuickRedirect, false, 20659,
                        new Class[]{CheckedItem.class, BaseViewHolder.class, View.class}, void.class).isSupported) {
                    return;
                }
                String toolTipsText;
                // The hint is chosen by the pair's first value: 1 gives the standard vehicle hint,
                // 2 the ad hoc hint, and any other value the personal vehicle hint.
                if (item.getModel().first == 1){
                    toolTipsText = helper.itemView.getContext().getString(HomeStringIds.drive_report_vehicel_standard_hint);
                } else if (item.getModel().first == 2){
                    toolTipsText = helper.itemView.getContext().getString(HomeStringIds.drive_report_vehicel_adhoc_hint);
                } else {
                    toolTipsText = helper.itemView.getContext().getString(HomeStringIds.drive_report_personal_vehicel_standard_hint);
                }
                showToolTipPopup(helper.getView(HomeViewIds.iv_tool_tips), toolTipsText);
            });
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void showToolTipPopup(View view, String toolTipsText){
        if (PatchProxy.proxy(new Object[]{view, toolTipsText}, this, changeQuickRedirect, false, 20657,
                new Class[]{View.class, String.class}, void.class).isSupported) {
            return;
        }
        // Without an activity, or once it is finishing, no bubble is built and the click is
        // ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GuideBuilder builder = UserGuide.with(activity);
        builder.setLabel("SHOW_FOOTER_UPLOAD_PHOTO");
        BubbleConfig guideBubbleConfig = BubbleConfig.create();
        guideBubbleConfig.setLayout(LayoutIds.layout_simple_black_bubble, HomeViewIds.popup_bubble);
        // The bubble closes on a touch outside it or on a click on it, and the builder is also set
        // as cancelable.
        guideBubbleConfig.setCancelOnTouchOutside(true);
        guideBubbleConfig.setCancelOnClick(true);
        // When the bubble view is created, the listener fills its message view with the chosen
        // hint and hides its close icon.
        guideBubbleConfig.setOnBubbleViewCreatedListener((bubbleView, guideBubble) -> {
            if (PatchProxy.proxy(new Object[]{toolTipsText, bubbleView, guideBubble}, null, changeQuickRedirect, true, 20658,
                    new Class[]{String.class, View.class, GuideBubble.class}, void.class).isSupported) {
                return;
            }
            ((TextView) bubbleView.findViewById(HomeViewIds.tv_msg)).setText(toolTipsText);
            bubbleView.findViewById(HomeViewIds.iv_close).setVisibility(View.GONE);
        });
        // Anchors the bubble to the view passed in, which convert gives as the tapped info icon.
        guideBubbleConfig.setAnchor(view, new BubbleOffset(0, 1), 0, 10);
        builder.addBubble(guideBubbleConfig);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 20655,
                new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        CompoundButton compoundButton = (CompoundButton) helper.getView(HomeViewIds.compound_button);

        return compoundButton;
    }
}
