/*
 * Coordinator layout that is both a nested scrolling parent to its descendants and a nested
 * scrolling child of its own ancestors, so scrolls handled here also reach an outer scrolling
 * container. Each parent-side callback (onStartNestedScroll, onNestedPreScroll, onNestedScroll,
 * the fling callbacks, onStopNestedScroll) first lets the layout's behaviors react through super,
 * then repeats the event upward and merges the two outcomes. The child-side methods only delegate
 * to nestedScrollHelper, which holds the state of which ancestor accepted the current scroll for
 * each type. Every method begins by asking PatchProxy for a replacement; when the returned result
 * isSupported, it is used and the normal body is skipped.
 */
package com.dalveren.spx.ui.widget.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.ui.UiStyleAttrs;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild3 {
    // Set by the Robust hotfix framework when a patch replaces methods of this class
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all child-side methods. It records, per scroll type, the ancestor that accepted
     * startNestedScroll, and each later dispatch goes to that ancestor. The field initializer runs
     * after super() returns and before the constructor body, so the helper exists when the body
     * enables nested scrolling.
     */
    public final NestedScrollingChildHelper nestedScrollHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(@NonNull Context context) {
        // Chains to the next constructor with no attributes.
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses UiStyleAttrs.coordinatorLayoutStyle as the default style attribute, so attributes
        // not set in XML fall back to whatever that theme attribute points to.
        this(context, attrs, UiStyleAttrs.coordinatorLayoutStyle);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this the helper's flag stays false, startNestedScroll finds no ancestor and
        // every dispatch returns false, so the outer container would never see these scrolls. The
        // call itself passes through the patch check too.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Arguments are boxed into an Object array, with a boolean boxed as a Byte of 1 or 0; the
        // parameter types and Boolean.TYPE as return type are passed along for the patch lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(velocityX), new Float(velocityY), new Byte(consumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 290, new Class[]{Float.TYPE, Float.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Goes to the ancestor recorded by startNestedScroll; returns false when none is recorded
        // or nested scrolling is disabled.
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 289, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dx), new Integer(dy), consumed, offsetInWindow, new Integer(type)}, this, changeQuickRedirect, false, 287, new Class[]{Integer.TYPE, Integer.TYPE, int[].class, int[].class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // type separates touch scrolling from non-touch (fling) steps, so only the ancestor that
        // accepted this type is asked.
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dx), new Integer(dy), consumed, offsetInWindow}, this, changeQuickRedirect, false, 288, new Class[]{Integer.TYPE, Integer.TYPE, int[].class, int[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The helper treats this typeless overload as a touch scroll.
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        // For void methods only isSupported matters: when a patch handles the call, the method
        // returns at once.
        if (PatchProxy.proxy(new Object[]{new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), offsetInWindow, new Integer(type), consumed}, this, changeQuickRedirect, false, 284, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Any consumption by the ancestor is added into consumed rather than written over it.
        nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), offsetInWindow, new Integer(type)}, this, changeQuickRedirect, false, 285, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns true only when an ancestor received the event.
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), offsetInWindow}, this, changeQuickRedirect, false, 286, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 268, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True between a successful startNestedScroll and the matching stopNestedScroll; this form
        // checks the touch type.
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 267, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return nestedScrollHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reads the helper's flag, which the constructor sets to true.
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target, new Float(velocityX), new Float(velocityY), new Byte(consumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 279, new Class[]{View.class, Float.TYPE, Float.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Behaviors see the fling first.
        boolean result = super.onNestedFling(target, velocityX, velocityY, consumed);
        // dispatchNestedFling sits left of ||, so the ancestor always hears of the fling, even
        // when a behavior already reported it consumed; swapping the operands would let
        // short-circuiting skip it. The result is true if either side handled it.
        return dispatchNestedFling(velocityX, velocityY, consumed) || result;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 278, new Class[]{View.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = super.onNestedPreFling(target, velocityX, velocityY);
        // Same order as onNestedFling: the pre-fling always reaches the ancestor, and either side
        // may claim it.
        return dispatchNestedPreFling(velocityX, velocityY) || result;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, 272, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Fresh zeroed arrays keep the behaviors' and the ancestor's shares apart, and they read
        // zero when nobody consumes anything.
        int[] result = new int[2];
        super.onNestedPreScroll(target, dx, dy, result);
        int[] consumedNew = new int[2];
        // The ancestor is offered the full dx and dy, not what the behaviors left over; no window
        // offset is wanted, hence null.
        dispatchNestedPreScroll(dx, dy, consumedNew, null);
        // The caller's array is overwritten with the sum. Example: dy is 30, behaviors take 10 and
        // the ancestor takes 15, so consumed[1] becomes 25.
        consumed[0] = result[0] + consumedNew[0];
        consumed[1] = result[1] + consumedNew[1];
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 271, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same as the typeless form, with type passed to both super and the ancestor so touch and
        // fling steps stay separate.
        int[] result = new int[2];
        super.onNestedPreScroll(target, dx, dy, result, type);
        int[] consumedNew = new int[2];
        dispatchNestedPreScroll(dx, dy, consumedNew, null, type);
        consumed[0] = result[0] + consumedNew[0];
        consumed[1] = result[1] + consumedNew[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed)}, this, changeQuickRedirect, false, 275, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Runs after the behaviors, with the same consumed and unconsumed figures the descendant
        // reported; the boolean result is ignored.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, 274, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // As above, but only the ancestor that accepted this type receives it.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type), consumed}, this, changeQuickRedirect, false, 273, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Here the outer parent is told before the behaviors. The seven-argument dispatch is used,
        // so the outer parent's consumption is added into consumed, and super then adds its own.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed);
        // super gets the original dyUnconsumed, not reduced by the ancestor's share. Example: with
        // dyUnconsumed 40, the ancestor taking 25 and a behavior taking 10, consumed[1] grows by
        // 35.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{child, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, 269, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Behaviors decide first whether to take part in this scroll.
        boolean result = super.onStartNestedScroll(child, target, nestedScrollAxes, type);
        // startNestedScroll sits left of ||, so an ancestor is always sought for this type. True
        // means the descendant keeps sending events; that happens when a behavior or an ancestor
        // accepted.
        return startNestedScroll(nestedScrollAxes, type) || result;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{child, target, new Integer(nestedScrollAxes)}, this, changeQuickRedirect, false, 270, new Class[]{View.class, View.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = super.onStartNestedScroll(child, target, nestedScrollAxes);
        // The typeless form starts a touch-type session upward.
        return startNestedScroll(nestedScrollAxes) || result;
    }

    @Override
    public void onStopNestedScroll(@NonNull View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 277, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Behaviors are told first, then the upward session ends.
        super.onStopNestedScroll(child);
        // Clears the recorded ancestor, so hasNestedScrollingParent turns false and later
        // dispatches go nowhere until the next start.
        stopNestedScroll();
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(type)}, this, changeQuickRedirect, false, 276, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onStopNestedScroll(child, type);
        // Ends only the session of this type, leaving the other type's ancestor in place.
        stopNestedScroll(type);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public void setNestedScrollingEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 266, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag gates startNestedScroll and every dispatch; disabling through the helper also
        // stops any nested scroll in progress.
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(axes)}, this, changeQuickRedirect, false, 281, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The helper walks up the view tree to the first ancestor that accepts these axes and
        // remembers it. If one is already recorded, it returns true at once.
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(axes), new Integer(type)}, this, changeQuickRedirect, false, 280, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Sessions are tracked per type, so a touch scroll and a fling can each have their own
        // ancestor.
        return nestedScrollHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tells the recorded ancestor the scroll has stopped, then forgets it.
        nestedScrollHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 282, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stops only the session of the given type.
        nestedScrollHelper.stopNestedScroll(type);
    }
}
