/*
 * Subclass of the base SingleChoiceDialog that keeps its behavior but supplies a different content
 * layout, plus a typed factory.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;

public class SingleChoiceDialog<T> extends com.dalveren.spx.base.widget.dialog.SingleChoiceDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter is taken as a raw type, so this constructor does not tie it to T; create2 does.
     */
    public SingleChoiceDialog(@NonNull Context context, SingleChoiceAdapter adapter) {
        super(context, adapter);
    }

    /**
     * T comes from the adapter's type. The cast of a PatchProxy result is unchecked.
     */
    public static <T> SingleChoiceDialog<T> create2(Context context, SingleChoiceAdapter<T> adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adapter}, null, changeQuickRedirect, true, 14433, new Class[]{Context.class, SingleChoiceAdapter.class}, SingleChoiceDialog.class);
        if (proxyResult.isSupported) {
            return (SingleChoiceDialog<T>) proxyResult.result;
        }
        return new SingleChoiceDialog<>(context, adapter);
    }

    /**
     * Replaces the base layout resource with this dialog's content layout.
     */
    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_custom_single_choice_content;
    }
}
