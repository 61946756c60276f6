/*
 * Base for a floating-view click handler that carries a target value of type T. Click and dismiss
 * both ask FloatingViewManager to remove the current view. onClick then hands off to handleClick,
 * which subclasses implement and where they can read getTarget.
 */
package com.dalveren.spx.base.floatingview;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView;

public abstract class BaseFloatingView2<T> implements IFloatingView.FloatingViewClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final T target;

    @Override
    public void onClick(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16808, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Removal is requested before handleClick runs, so the subclass handler acts after the
        // floating view has been asked to go away.
        FloatingViewManager.INSTANCE.removeView();
        handleClick(context);
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16809, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FloatingViewManager.INSTANCE.removeView();
    }

    public BaseFloatingView2(T target) {
        this.target = target;
    }

    public final T getTarget() {
        return target;
    }

    public abstract void handleClick(Context context);
}
