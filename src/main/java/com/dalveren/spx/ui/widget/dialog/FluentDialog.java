/*
 * Builds a dialog from a layout resource, sizes its window from the layout root's own layout
 * params and places it at the bottom or in the centre. It then offers chainable setters that look
 * up a child view by id and change its image, text, colour, size, paint flags, visibility, enabled
 * state or listeners, each returning the dialog so calls can be chained before show(). Many
 * methods first call PatchProxy.proxy and, when the result reports isSupported, return that result
 * instead of running their own body. show() uses getActivity and isActivityClosed to skip showing
 * over a finishing or destroyed activity. Dismiss listeners are wrapped in SoftDismissListener, so
 * the dialog holds them only through a soft reference.
 */
package com.dalveren.spx.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.ui.UiStyleResourceIds;

import java.lang.ref.SoftReference;

public class FluentDialog extends TrackingDialog<FluentDialog> {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method uses the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inflated layout root, kept so callers such as InputDialog can measure it after
     * construction.
     */
    public View contentView;
    /**
     * The gravity argument as passed in: -1 means bottom placement, and InputDialog.measureContent
     * resizes only when this is Gravity.NO_GRAVITY (0), the value the two-argument constructor
     * passes.
     */
    public int gravityMode;

    /**
     * Centred dialog with the default style, since gravity 0 is not -1.
     */
    public FluentDialog(@NonNull Context context, @LayoutRes int layoutId) {
        this(context, layoutId, 0);
    }

    // A gravity of -1 shows the dialog at the bottom with the bottom animation style
    public FluentDialog(@NonNull Context context, @LayoutRes int layoutId, int gravity) {
        this(context, layoutId, gravity, gravity == -1 ?
                UiStyleResourceIds.UiLibraryCustomDialog_BottomAnimation : UiStyleResourceIds.UiLibraryCustomDialog);
    }

    /**
     * The window size comes from the layout root's own layout_width and layout_height, not from
     * the theme given by styleRes.
     */
    public FluentDialog(@NonNull Context context, @LayoutRes int layoutId, int gravity, @StyleRes int styleRes) {
        super(context, styleRes);

        // The FrameLayout is only a parent for inflation: with attachToRoot false, the inflater
        // builds layout params from the root's layout attributes without adding the view to it.
        FrameLayout root = new FrameLayout(context);
        View contentView = LayoutInflater.from(context).inflate(layoutId, root, false);
        // FrameLayout produces FrameLayout.LayoutParams, which extend MarginLayoutParams, so this
        // cast holds and the layout's margins are kept.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        this.gravityMode = gravity;
        this.contentView = contentView;
        // Passing params keeps the layout's own width, height and margins; without them, the
        // dialog would use match_parent for the view.
        setContentView(contentView, params);

        Window window = getWindow();
        if (window != null) {
            // Copying the root's width and height into the window makes the window follow the
            // layout. For example, a root of 280dp by wrap_content gives a window 280dp wide that
            // wraps its height.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = params.width;
            wlp.height = params.height;
            // Gravity -1 anchors the window to the bottom edge, centred horizontally; any other
            // value, including 0, centres it on screen.
            wlp.gravity = gravity == -1 ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
            window.setAttributes(wlp);
        }
    }

    /**
     * Returns the context when it is an Activity; otherwise unwraps exactly one ContextWrapper
     * layer. A deeper wrapping chain, or a context that is not an activity, yields null.
     */
    public Activity getActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164, new Class[0], Activity.class);
        if (proxy.isSupported) {
            return (Activity)proxy.result;
        } else if (this.getContext() instanceof Activity) {
            return (Activity)this.getContext();
        } else {
            if (this.getContext() instanceof ContextWrapper) {
                Context c = ((ContextWrapper)this.getContext()).getBaseContext();
                if (c instanceof Activity) {
                    return (Activity)c;
                }
            }

            return null;
        }
    }

    public View getContentView() {
        return this.contentView;
    }

    /**
     * True only when an activity was found and it is destroyed or finishing. When no activity is
     * found it returns false, so show() still goes ahead.
     */
    public boolean isActivityClosed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 163, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else {
            Activity activity = this.getActivity();
            return activity != null && (activity.isDestroyed() || activity.isFinishing());
        }
    }

    /**
     * The setters below find the child with findViewById and cast it. The id must exist in the
     * content view and name a view of the cast type, or the call throws a NullPointerException or
     * ClassCastException.
     */
    public FluentDialog setImageResourceById(@IdRes int id, @DrawableRes int resource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(resource)}, this, changeQuickRedirect, false, 176, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            ((ImageView)view).setImageResource(resource);
            return this;
        }
    }

    public FluentDialog setImageBitmapById(@IdRes int id, Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), bitmap}, this, changeQuickRedirect, false, 177, new Class[]{Integer.TYPE, Bitmap.class}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            ((ImageView)view).setImageBitmap(bitmap);
            return this;
        }
    }

    /**
     * Replaces any earlier checked-change listener on that button; passing null removes it.
     */
    public FluentDialog setCheckedChangeListener(@IdRes int id, CompoundButton.OnCheckedChangeListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), listener}, this, changeQuickRedirect, false, 181, new Class[]{Integer.TYPE, CompoundButton.OnCheckedChangeListener.class}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            ((CompoundButton)view).setOnCheckedChangeListener(listener);
            return this;
        }
    }

    /**
     * resource is a string resource id, which TextView.setText(int) resolves.
     */
    public FluentDialog setTextResource(@IdRes int id, @StringRes int resource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(resource)}, this, changeQuickRedirect, false, 165, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            TextView textView = (TextView) this.findViewById(id);
            textView.setText(resource);
            return this;
        }
    }

    public FluentDialog setViewText(@IdRes int id, CharSequence text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), text}, this, changeQuickRedirect, false, 166, new Class[]{Integer.TYPE, CharSequence.class}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            ((TextView)view).setText(text);
            return this;
        }
    }

    /**
     * res is a colour resource id, resolved to a colour int against the dialog's context before it
     * is applied.
     */
    public FluentDialog setTextColorById(@IdRes int id, @ColorRes int res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(res)}, this, changeQuickRedirect, false, 167, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            TextView textView = (TextView) this.findViewById(id);
            textView.setTextColor(ContextCompat.getColor(this.getContext(), res));
            return this;
        }
    }

    /**
     * gravity takes Gravity flags for the text inside that view, not for the dialog window.
     */
    public FluentDialog setTextGravity(@IdRes int id, int gravity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(gravity)}, this, changeQuickRedirect, false, 174, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            TextView textView = (TextView) this.findViewById(id);
            textView.setGravity(gravity);
            return this;
        }
    }

    /**
     * TextView.setTextSize(float) reads the value in sp, so 14 gives 14sp scaled by the user's
     * font size setting.
     */
    public FluentDialog setTextSizeById(@IdRes int id, int sp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(sp)}, this, changeQuickRedirect, false, 169, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            TextView textView = (TextView) this.findViewById(id);
            textView.setTextSize(sp);
            return this;
        }
    }

    /**
     * ORs the new flags onto the current ones, so earlier flags survive: adding strike-through to
     * a view that already underlines keeps the underline. Flags can be added this way but not
     * cleared.
     */
    public FluentDialog addPaintFlags(@IdRes int id, int paintFlags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(paintFlags)}, this, changeQuickRedirect, false, 175, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            TextView textView = (TextView) this.findViewById(id);
            textView.setPaintFlags(paintFlags | textView.getPaintFlags());
            return this;
        }
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public FluentDialog setViewVisibility(@IdRes int id, int visibility) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 180, new Class[]{Integer.TYPE, Integer.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            view.setVisibility(visibility);
            return this;
        }
    }

    public FluentDialog setViewEnabled(@IdRes int id, boolean enable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 183, new Class[]{Integer.TYPE, Boolean.TYPE}, FluentDialog.class);
        if (proxy.isSupported) {
            return (FluentDialog)proxy.result;
        } else {
            View view = this.findViewById(id);
            view.setEnabled(enable);
            return this;
        }
    }

    /**
     * A non-null listener is wrapped in SoftDismissListener before it reaches the base class; null
     * passes straight through and clears the listener.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 185, new Class[]{OnDismissListener.class}, Void.TYPE).isSupported) {
            super.setOnDismissListener(listener == null ? null : new FluentDialog.SoftDismissListener(listener));
        }
    }

    /**
     * When isActivityClosed() is true, nothing is shown and no error is raised; the check runs
     * again on every call.
     */
    @Override
    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 162, new Class[0], Void.TYPE).isSupported) {
            if (!this.isActivityClosed()) {
                super.show();
            }
        }
    }

    /**
     * Returns this as FluentDialog, the type argument given to TrackingDialog.
     */
    @Override
    @NonNull
    public FluentDialog self() {
        return getSelf();
    }

    @NonNull
    public FluentDialog getSelf() {
        return this;
    }

    /**
     * The aliases from here on only forward. Text setters go to setTextResource or setViewText,
     * and click setters go to the base class's bindDismissClick, bindClickConfigurable or
     * bindNamedDismissClick. setTrackingName goes to setPageName.
     */
    public FluentDialog setText(@IdRes int id, @StringRes int resource) {
        return setTextResource(id, resource);
    }

    public FluentDialog setTextRes(@IdRes int id, @StringRes int resource) {
        return setTextResource(id, resource);
    }

    public FluentDialog setText(@IdRes int id, CharSequence text) {
        return setViewText(id, text);
    }

    /** The click runs the listener and closes the dialog. */
    public FluentDialog setViewClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        return bindDismissClick(id, listener);
    }

    public FluentDialog setOnClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        return bindDismissClick(id, listener);
    }

    /** Same as setOnClickListener: the dialog closes after the listener runs. */
    public FluentDialog setClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        return bindDismissClick(id, listener);
    }

    /**
     * Forwards the dismiss flag unchanged to bindClickConfigurable, unlike the two-argument forms,
     * which call bindDismissClick.
     */
    public FluentDialog setClickListener(@IdRes int id, @Nullable View.OnClickListener listener, boolean dismiss) {
        return bindClickConfigurable(id, listener, dismiss);
    }

    public FluentDialog setViewClickListener(@IdRes int id, @Nullable View.OnClickListener listener, boolean dismiss) {
        return bindClickConfigurable(id, listener, dismiss);
    }

    public FluentDialog bindClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        return bindDismissClick(id, listener);
    }

    public FluentDialog setDismissClickListener(@IdRes int id, @Nullable View.OnClickListener listener, boolean dismiss) {
        return bindClickConfigurable(id, listener, dismiss);
    }

    /** The click is tracked under clickName, runs the listener and closes the dialog. */
    public FluentDialog setOnViewClick(@IdRes int id, @Nullable View.OnClickListener listener, String clickName) {
        return bindNamedDismissClick(id, listener, clickName);
    }

    /** The name the dialog's show and clicks are tracked under (its page name). */
    public FluentDialog setTrackingName(String name) {
        return setPageName(name);
    }

    public FluentDialog setViewTextRes(@IdRes int id, @StringRes int resource) {
        return setTextResource(id, resource);
    }

    public FluentDialog setTextColor(@IdRes int id, @ColorRes int res) {
        return setTextColorById(id, res);
    }

    public FluentDialog setOnClick(@IdRes int id, @Nullable View.OnClickListener listener) {
        return bindDismissClick(id, listener);
    }

    public FluentDialog setVisibility(@IdRes int id, int visibility) {
        return setViewVisibility(id, visibility);
    }

    // Holds the listener softly so the dialog does not keep it alive
    public static class SoftDismissListener implements OnDismissListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Once the collector clears this soft reference, onDismiss does nothing.
         */
        public SoftReference<OnDismissListener> listenerRef;

        public SoftDismissListener(OnDismissListener listener) {
            this.listenerRef = new SoftReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Calls the wrapped listener only while the reference still holds it.
            if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 161, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                if (this.listenerRef.get() != null) {
                    this.listenerRef.get().onDismiss(dialogInterface);
                }

            }
        }
    }
}
