/*
 * Shows a list of menu items in a popup and, when one is tapped, passes the tapped view and that
 * item's key to the given listener, then closes the popup. The constructor inflates the popup
 * layout and sizes the window to its content. It then connects a RecyclerView to a
 * TitleMenuAdapter over the same list and draws a shadow on the content view. On dismissal the
 * popup first calls the optional secondary listener, then puts the alpha of the caller-supplied
 * window back to fully opaque.
 */
package com.dalveren.spx.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.ui.LayoutIds;
import com.dalveren.spx.ui.UiIds;
import com.dalveren.spx.base.widget.ShadowDrawable;
import com.dalveren.spx.ui.widget.adapter.TitleMenuAdapter;
import com.dalveren.spx.ui.widget.bean.MenuItem;
import com.dalveren.spx.ui.widget.listener.ViewTextListener;

import java.util.List;

public class TitleMenuPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Robust patch hook: when PatchProxy reports isSupported, its result replaces the body of the
     * method that checks it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by callers; if non-null, its alpha is reset to 1 in onDismiss, and null skips that step.
     */
    public Window window;
    /**
     * Needed because the popup registers itself as its own dismiss listener; a caller calling
     * setOnDismissListener directly would replace that and stop the alpha reset.
     */
    public PopupWindow.OnDismissListener dismissListener;

    public TitleMenuPopup(Context context,
            List<MenuItem> items,
            ViewTextListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(LayoutIds.spx_ui_popup_menu, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);

        RecyclerView recyclerView = view.findViewById(UiIds.recycler_view);
        BaseQuickAdapter<MenuItem, BaseViewHolder> adapter = new TitleMenuAdapter(items);
        // position indexes the same list given to the adapter, so the list must not change behind
        // the adapter's back.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            MenuItem item = items.get(position);
            if (listener != null) {
                listener.onViewText(view1, item.getKey());
            }
            // Dismisses even when no listener was given.
            dismiss();
        });

        ShadowDrawable.applyShadowBackground(
                view,
                Color.parseColor("#FFFFFFFF"),
                dpToPx(context, 4),
                Color.parseColor("#30000000"),
                dpToPx(context, 4),
                0,
                0
        );
        recyclerView.setAdapter(adapter);

        // A null background leaves only the shadow drawable on the content view visible.
        setBackgroundDrawable(null);
        setOnDismissListener(this);
    }

    public final int dpToPx(Context context, float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dp)}, this, changeQuickRedirect, false, 429, new Class[]{Context.class, float.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result);
        }
        // Rounds to the nearest pixel, e.g. 4 dp at density 2.625 gives 10.5 + 0.5 = 11.0, cast to
        // 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDismiss() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 431, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f;
            window.setAttributes(lp);
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
