/*
 * Bottom-sheet dialog that lists items from a SingleChoiceAdapter in a RecyclerView and lets the
 * user pick one, with a title, close control, confirm button and an optional progress bar. The
 * constructor inflates the layout from getLayoutResId, sizes the window from the layout's own
 * params or from a height cap, and wires the views. It hooks the adapter so each check change
 * enables or disables confirm and is forwarded to the caller's listener. Close, select and confirm
 * clicks are each passed to trackClick. Confirm does not dismiss; the caller's confirm listener
 * decides what happens next.
 */
package com.dalveren.spx.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.dialog.TrackingDialog;

public class SingleChoiceDialog<T> extends TrackingDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public SingleChoiceAdapter.OnCheckedChangeListener<T> checkedChangeListener;
    public SingleChoiceAdapter<T> adapter;
    public TextView titleText;
    public Button confirmButton;
    public ProgressBar progressBar;

    /**
     * Static factory using the default LinearLayoutManager and no height cap.
     */
    public static <T> SingleChoiceDialog<T> create(Context context, SingleChoiceAdapter<T> adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, adapter}, (Object) null, changeQuickRedirect, true, 14947, new Class[]{Context.class, SingleChoiceAdapter.class}, SingleChoiceDialog.class);
        return result.isSupported ? (SingleChoiceDialog<T>) result.result : new SingleChoiceDialog<>(context, adapter);
    }

    public SingleChoiceDialog(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter) {
        // A maxHeight of -1 means the window keeps the height given in the layout.
        this(context, adapter, new LinearLayoutManager(context), -1);
    }

    public SingleChoiceDialog(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter, int maxHeight) {
        this(context, adapter, new LinearLayoutManager(context), maxHeight);
    }

    /**
     * getLayoutResId is called during construction, so an override runs before any subclass fields
     * are initialised.
     */
    public SingleChoiceDialog(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter, @NonNull RecyclerView.LayoutManager layoutManager, int maxHeight) {
        super(context, StyleResourceIds.CustomDialog_BottomAnimation);
        LayoutInflater inflater = LayoutInflater.from(context);
        int contentId = this.getLayoutResId();
        // Inflating against a throwaway FrameLayout without attaching turns the layout's own
        // width, height and margins into layout params; the cast below relies on these being
        // margin params, which FrameLayout's are.
        View contentView = inflater.inflate(contentId, new FrameLayout(context), false);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        this.setContentView(contentView, marginParams);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Cap at 80% of the screen height, truncated to int.
            int maxDialogHeight = (int) (ViewUtils.getScreenHeight() * 0.8);
            params.width = marginParams.width;
            // With a cap, the content gets new frame params and the window height comes from
            // comparing the cap to the 80% limit: on a 2000-pixel screen the limit is 1600, so
            // maxHeight 1200 gives the -2 height and maxHeight 1800 gives 1600.
            if (maxHeight == -1) {
                params.height = marginParams.height;
            } else {
                contentView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                params.height = maxHeight <= maxDialogHeight ? -2 : maxDialogHeight;
            }

            params.gravity = 81;
            window.setAttributes(params);
        }

        // The layout must supply tv_title, btn_confirm, iv_close, view_transparent and
        // recycler_view, since they are used without null checks; progress_bar is checked in
        // setLoading.
        this.titleText = (TextView) this.findViewById(ViewIds.tv_title);
        this.confirmButton = (Button) this.findViewById(ViewIds.btn_confirm);
        this.progressBar = (ProgressBar) this.findViewById(ViewIds.progress_bar);
        this.findViewById(ViewIds.iv_close).setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14956, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The cancel listener runs before tracking and dismissal, so the dialog is still open
            // when it is called.
            if (this.cancelListener != null) {
                this.cancelListener.onClick(v);
            }
            this.trackClick("close");
            this.dismiss();
        });
        // Tapping the transparent area only dismisses; it neither calls the cancel listener nor
        // records a click.
        this.findViewById(ViewIds.view_transparent).setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14955, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.dismiss();
        });
        this.adapter = adapter;
        RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener((data, position) -> {
            if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 14954, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.trackClick("select");
            // Confirm stays enabled only while the adapter reports a non-null checked item.
            this.confirmButton.setEnabled(data != null);
            if (this.checkedChangeListener != null) {
                this.checkedChangeListener.onCheckedChanged(data, position);
            }
        });
        // The starting state follows the same rule using the adapter's position, with -1 treated
        // as nothing checked.
        this.confirmButton.setEnabled(adapter.getCheckedPosition() != -1);
        this.confirmButton.setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14953, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.trackClick("confirm");
            // Confirming neither dismisses nor reads the selection; the listener can call
            // getSelectedPosition.
            if (this.confirmListener != null) {
                this.confirmListener.onClick(v);
            }
        });
    }

    @NonNull
    public SingleChoiceDialog<T> self2() {
        return this;
    }

    @Override
    @NonNull
    public TrackingDialog self() {
        return this.self2();
    }

    public int getSelectedPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14952, new Class[0], Integer.TYPE);
        // Delegates to the adapter; the constructor treats -1 from it as no choice.
        return result.isSupported ? (Integer) result.result : this.adapter.getCheckedPosition();
    }

    @LayoutRes
    public int getLayoutResId() {
        return LayoutIds.dialog_custom_single_choice;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<T> checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setConfirmText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 14949, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        this.confirmButton.setText(text);
    }

    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14950, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // progress_bar is optional in the layout, so without it this call does nothing.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Most callers title the sheet through Dialog.setTitle; the sheet has no window title, only tv_title.
        setTitleText(title);
    }

    /**
     * Writes straight to the tv_title view; setTitle also comes here.
     */
    public void setTitleText(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 14948, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleText.setText(title);
    }
}
