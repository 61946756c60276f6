/*
 * A row of star icons that shows a rating as a filled fraction of the stars. Each star stacks a
 * gray star under a clip drawable whose level sets how much of it is filled; updateStars maps rate
 * out of maxRate onto those levels across starNum stars. Star count, maximum, starting rate and
 * size come from XML, and the setters keep the children and levels in step afterwards.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StyleableRes;

public class RatingView extends LinearLayout {
    
    public int starNum;
    
    public int maxRate;
    
    public float rate;
    
    public int starSize;
    
    public int emptyStarRes;
    
    public int filledStarRes;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public final void readAttributes(Context context, AttributeSet attrs) {
        
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 14588, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) return; TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RatingView);
        starNum = typedArray.getInt(StyleableRes.RatingView_starNum, 5);
        maxRate = typedArray.getInt(StyleableRes.RatingView_maxRate, 5);
        rate = typedArray.getFloat(StyleableRes.RatingView_rate, 0f);
        // The default of 12 is in pixels, since getDimensionPixelOffset returns its default
        // unchanged.
        starSize = typedArray.getDimensionPixelOffset(StyleableRes.RatingView_starSize, 12);
        emptyStarRes = DrawableRes2.ic_star_gray;
        filledStarRes = DrawableRes2.rating_star_clip;
        typedArray.recycle();
    }
    
    public RatingView(Context context) {
        this(context, null);
    }
    
    public RatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Order matters: attributes first, then the star children, then setRate, because
        // updateStars reads the children by index. A rate above maxRate from XML is turned away by
        // setRate, leaving every star at level 0.
        readAttributes(context, attrs);
        initStars();
        setRate(rate);
    }
    
    public final void initStars() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14589, new Class[]{}, Void.TYPE).isSupported) return; setOrientation(LinearLayout.HORIZONTAL);
        // Each star is a starSize-square RelativeLayout holding two full-size ImageViews; the
        // filled one is added second, so it draws on top and sits at child index 1.
        for (int i = 0; i < starNum; i++) {
            
            RelativeLayout layout = new RelativeLayout(getContext());
            
            ImageView imageViewEmpty = new ImageView(getContext());
            imageViewEmpty.setImageResource(emptyStarRes);
            layout.addView(imageViewEmpty, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            
            // Clip drawable on top; its level controls how much of the star is filled
            ImageView imageViewFilled = new ImageView(getContext());
            imageViewFilled.setImageResource(filledStarRes);
            layout.addView(imageViewFilled, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            
            Drawable drawable = imageViewFilled.getDrawable();
            drawable.setLevel(0);
            addView(layout, new LinearLayout.LayoutParams(starSize, starSize));
        }
    }
    
    public final void updateStars() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14593, new Class[]{}, Void.TYPE).isSupported) return; for (int i = 0; i < starNum; i++) {
            Drawable drawable = ((ImageView) ((RelativeLayout) getChildAt(i)).getChildAt(1)).getDrawable();
            // Stars wholly below the filled amount get level 10000, and the star where the amount
            // ends gets its fraction. Example: 5 stars, maxRate 5, rate 3.5 gives 3.5; stars 0 to
            // 2 are full and star 3 gets (int)(10000 * 0.5) = 5000, half filled. At rate 3, star 2
            // fails the strict test but still gets 10000 * (3 - 2) = 10000.
            if ((i + 1) < starNum * rate / maxRate) {
                drawable.setLevel(10000);
            } else {
                drawable.setLevel((int) (10000 * (starNum * rate / maxRate - i)));
            }
        }
    }
    
    public void setRate(float rate) {
        
        // Rates above maxRate are ignored and the old rate stays; negative rates are clamped to 0.
        if (PatchProxy.proxy(new Object[]{new Float(rate)}, this, changeQuickRedirect, false, 14590, new Class[]{Float.TYPE}, Void.TYPE).isSupported) return; if (rate > maxRate) {
            return;
        }
        
        this.rate = rate < 0 ? 0 : rate;
        updateStars();
    }
    
    public void setMaxRate(int maxRate) {
        
        // Zero, negative or unchanged values are ignored; a new maximum rescales the levels for
        // the current rate.
        if (PatchProxy.proxy(new Object[]{new Integer(maxRate)}, this, changeQuickRedirect, false, 14591, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return; if (maxRate > 0 && this.maxRate != maxRate) {
            this.maxRate = maxRate;
            
            updateStars();
        }
    }
    
    public void setStarNum(int starNum) {
        if (PatchProxy.proxy(new Object[]{new Integer(starNum)}, this, changeQuickRedirect, false, 14592, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return; if (starNum > 0 && this.starNum != starNum) {
            this.starNum = starNum;
            // The children are rebuilt because updateStars expects exactly starNum star layouts in
            // order.
            removeAllViews();
            initStars();
            
            updateStars();
        }
    }
}
