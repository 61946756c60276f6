/*
 * Abstract popup that shows a vertical RecyclerView list of T items inside a PopupWindow. The
 * constructor inflates the content layout, finds the list by id and attaches a BaseQuickAdapter
 * whose row binding is left to the subclass's convertItem. showList and showAt fill in zero
 * offsets and START|TOP gravity, then hand off to showAtGravity. showAtGravity replaces the
 * adapter data and either dismisses on an empty list or drops the window below the anchor. A
 * window that is already showing is not shown again, so new data just refreshes the visible list.
 */
package com.dalveren.spx.base.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class ListPopupWindow<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected PopupWindow popupWindow;

    protected View contentView;
    protected RecyclerView recyclerView;
    protected ListAdapter adapter;
    protected Context context;

    /**
     * init runs inside this constructor, so contentLayoutId must contain a RecyclerView with id
     * rcvResId. The window, list and adapter all exist before the subclass constructor body runs.
     */
    public ListPopupWindow(Context context, int contentLayoutId, int rcvResId, int itemLayoutId) {
        this.context = context;
        init(contentLayoutId, rcvResId, itemLayoutId);
    }

    public void dismiss() {
        // Does nothing when the window is absent or already hidden, so callers may call it
        // unconditionally.
        if (PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 15401, new Class[0],
                Void.TYPE)
                .isSupported) {
            return;
        }
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    protected void init(int contentLayoutId, int rcvResId, int itemLayoutId) {
        if (PatchProxy.proxy(
                new Object[] {contentLayoutId, rcvResId, itemLayoutId}, this, changeQuickRedirect,
                false,
                15394, new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Inflated without a parent, and the PopupWindow below wraps its content on both axes.
        contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        recyclerView = contentView.findViewById(rcvResId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListAdapter(itemLayoutId);
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Closing is left to dismiss, which showAtGravity also calls when given an empty list.
        popupWindow.setOutsideTouchable(false);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // Ignored while the window is showing, so a second call keeps the first anchor, offsets
        // and gravity.
        if (PatchProxy.proxy(
                new Object[] {
                        anchor, new Integer(xOff), new Integer(yOff), new Integer(gravity)
                }, this, changeQuickRedirect, false,
                15397, new Class[] {View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                Void.TYPE)
                .isSupported) {
            return;
        }
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public void showList(List<T> datas, View anchor) {
        // Worked: showList(items, anchor) becomes showAtGravity(items, anchor, 0, 0, START|TOP).
        if (PatchProxy.proxy(
                new Object[] {datas, anchor}, this, changeQuickRedirect, false,
                15398, new Class[] {List.class, View.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        showAt(datas, anchor, 0, 0);
    }

    public void showAt(List<T> datas, View anchor, int xOff, int yOff) {
        if (PatchProxy.proxy(
                new Object[] {
                        datas, anchor, new Integer(xOff), new Integer(yOff)
                }, this, changeQuickRedirect,
                false, 15399, new Class[] {List.class, View.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE)
                .isSupported) {
            return;
        }
        showAtGravity(datas, anchor, xOff, yOff, Gravity.START | Gravity.TOP);
    }

    public void showAtGravity(List<T> datas, View anchor, int xOff, int yOff, int gravity) {
        if (PatchProxy.proxy(
                new Object[] {
                        datas, anchor, new Integer(xOff), new Integer(yOff),
                        new Integer(gravity)
                }, this, changeQuickRedirect, false,
                15400,
                new Class[] {List.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                Void.TYPE)
                .isSupported) {
            return;
        }
        // Data is set before the empty check, so a null or empty list also clears the rows before
        // the window closes.
        adapter.setNewData(datas);
        if (datas == null || datas.isEmpty()) {
            dismiss();
            return;
        }
        // If the window is already showing, showAsDropDown returns early and only the list
        // contents change.
        showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (PatchProxy.proxy(
                new Object[] {
                        onItemClickListener
                }, this, changeQuickRedirect, false,
                15402, new Class[] {BaseQuickAdapter.OnItemClickListener.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        // Does nothing while no adapter exists.
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Binds one item to its row. ListAdapter.convert calls it for each row the RecyclerView binds.
     */
    protected abstract void convertItem(BaseViewHolder baseViewHolder, T t);

    /**
     * A non-static inner class, so its convert reaches the enclosing instance's convertItem. The
     * row layout id comes from the constructor.
     */
    private class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        private ListAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            convertItem(helper, item);
        }
    }
}
