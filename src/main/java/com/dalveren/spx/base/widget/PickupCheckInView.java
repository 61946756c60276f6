/*
 * A banner inflated from a fixed layout that shows a text message, a confirm button and an
 * optional close button. The message and whether the close button shows come from XML attributes
 * read once in initView; setContent can change the message later. Click listeners are attached
 * through the two setters, and the close listener is only attached when the banner was declared
 * dismissible.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class PickupCheckInView extends ConstraintLayout {
    
    public boolean supportDismiss;
    public ImageView closeButton;
    public PdaTextView confirmButton;
    
    /**
     * Both shorter constructors chain down to the three-argument one, so initView runs once for
     * every construction path.
     */
    public PickupCheckInView(@NonNull Context context) {
        this(context, null);
    }
    
    public PickupCheckInView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PickupCheckInView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final void initView(Context context, AttributeSet attrs) {
        
        // Inflating with this view as root puts the layout's children directly inside it, which
        // the findViewById calls below rely on. supportDismiss defaults to false, so the close
        // button stays gone unless the attribute is set.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 14577, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) return; inflate(context, LayoutIds.layout_pickup_check_in_view, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.PickupCheckInView);
        String content = typedArray.getString(StyleableRes.PickupCheckInView_pickupCheckInContent);
        supportDismiss = typedArray.getBoolean(StyleableRes.PickupCheckInView_supportDismiss, false);
        typedArray.recycle();
        TextView contentView = findViewById(ViewIds.content);
        contentView.setText(content);
        closeButton = findViewById(ViewIds.iv_close);
        closeButton.setVisibility(supportDismiss ? VISIBLE : GONE);
        confirmButton = findViewById(ViewIds.tv_confirm);
    }
    
    public void setContent(@StringRes int res) {
        
        if (PatchProxy.proxy(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 14578, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return; TextView contentView = findViewById(ViewIds.content);
        contentView.setText(res);
    }
    
    public void setOnConfirmClickedListener(OnClickListener listener) {
        
        // A null listener is ignored, leaving any earlier confirm listener in place.
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14579, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) return; if (listener != null) {
            confirmButton.setOnClickListener(listener);
        }
    }
    
    public void setOnCloseClickedListener(OnClickListener listener) {
        
        // When the banner is not dismissible its close button is hidden and the listener is
        // dropped.
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14580, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) return; if (supportDismiss) {
            closeButton.setOnClickListener(listener);
        }
    }
}
