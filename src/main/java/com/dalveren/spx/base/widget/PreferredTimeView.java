/*
 * A row showing a preferred pickup time, a description and a tip icon that pops up a bubble
 * message when tapped. bindPreferredTime sets the time text, colors it by delivery type and picks
 * which tip message the icon shows. The other setters change only the text, color or size.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.BubbleTipUtils;

public class PreferredTimeView extends ConstraintLayout {
    public Context context;
    
    public TextView timeView;
    public TextView descView;
    public View tipView;
    
    public PreferredTimeView(Context context) {
        this(context, null);
    }
    
    public PreferredTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PreferredTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation comes before initViews because the lookups there need the inflated children.
        inflate(context, LayoutIds.pickup_preferred_time_info, this);
        this.context = context;
        initViews();
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public final void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14581, new Class[]{}, Void.TYPE).isSupported) return; descView = findViewById(ViewIds.tv_shop_preferred_pickup_time_desc);
        timeView = findViewById(ViewIds.tv_shop_preferred_pickup_time);
        tipView = findViewById(ViewIds.tv_shop_preferred_pickup_time_tip);
    }
    
    public void setPreferredTime(@NonNull String time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 14583, new Class[]{String.class}, Void.TYPE).isSupported) return; timeView.setText(time);
    }
    
    public void setPreferredTimeTextColor(@ColorInt int res) {
        if (PatchProxy.proxy(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 14584, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return; timeView.setTextColor(res);
    }
    
    public void setPreferredTimeTextSize(int size) {
        // TextView.setTextSize with a bare number uses sp units; the time and the description get
        // the same size.
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 14585, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return; timeView.setTextSize(size);
        descView.setTextSize(size);
    }
    
    public void bindPreferredTime(@NonNull String customPickTime, boolean regularDelivery) {
        if (PatchProxy.proxy(new Object[]{customPickTime, new Byte(regularDelivery ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14586, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) return; setPreferredTime(customPickTime);
        // Regular delivery shows the time in orange; otherwise it uses the gray hint color.
        setPreferredTimeTextColor(regularDelivery ? context.getResources().getColor(ColorRes2.orange_common) : context.getResources().getColor(ColorRes2.gray_text_input_hint));
        String[] time = customPickTime.split("-");
        // The closing time is the part after the hyphen when the string splits into exactly two
        // parts, for example "09:00-18:00" gives "18:00". With no hyphen or several, the whole
        // string is used; "09:00-" also falls back, because split drops the trailing empty part
        // and leaves one element.
        String closeTime = time.length == 2 && !TextUtils.isEmpty(time[1]) ? time[1] : customPickTime;
        // Only the regular delivery tip includes the closing time; the other tip is a fixed
        // message.
        setOnTipViewClickListener(regularDelivery ? context.getString(StringResourceIds.tip_preferred_time_equal_closing_time, closeTime) : context.getString(StringResourceIds.tip_preferred_time_not_equal_closing_time));
    }
    
    public void setOnTipViewClickListener(String content) {
        
        // Each call replaces the tip's click listener, and the captured content means the bubble
        // shows the text from the latest bind.
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 14582, new Class[]{String.class}, Void.TYPE).isSupported) return; tipView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{content, view}, this, changeQuickRedirect, false, 14587, new Class[]{String.class, View.class}, Void.TYPE).isSupported) return; BubbleTipUtils.showBubble(tipView, content);
        });
    }
}
