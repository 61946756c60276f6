/*
 * Binds ReturnOrderRemarkActivity's views by id in the constructor and releases them in unbind.
 * Construction must come first, and unbind may run only once per binding.
 */
package com.dalveren.spx.rts.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.ViewIds;

public class ReturnOrderRemarkActivity_ViewBinding implements Unbinder {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ReturnOrderRemarkActivity target;
    
    @UiThread
    public ReturnOrderRemarkActivity_ViewBinding(ReturnOrderRemarkActivity target, View source) {
        this.target = target;
        
        // Each findRequired lookup throws if the id is absent from source or the view has the
        // wrong type, so construction fails at once on a mismatched layout.
        target.tvPhotoTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
        target.llPhotoProof = Utils.findRequiredViewAsType(source, ViewIds.ll_photo_proof, "field 'llPhotoProof'", LinearLayout.class);
        target.rlEmptyLayout = Utils.findRequiredView(source, ViewIds.rl_empty_layout, "field 'rlEmptyLayout'");
        target.mShowImagesLayout = Utils.findRequiredViewAsType(source, ViewIds.image_picker_layout, "field 'mShowImagesLayout'", ShowImagesLayout.class);
        // listFilteringNull drops null views, but the required lookups cannot return null. The
        // list therefore always holds four TextViews, in order tv_title0 to tv_title3;
        // tvContentList is built the same way.
        target.tvTitleList = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, ViewIds.tv_title0, "field 'tvTitleList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_title1, "field 'tvTitleList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_title2, "field 'tvTitleList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_title3, "field 'tvTitleList'", TextView.class));
        target.tvContentList = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, ViewIds.tv_content0, "field 'tvContentList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_content1, "field 'tvContentList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_content2, "field 'tvContentList'", TextView.class),
            Utils.findRequiredViewAsType(source, ViewIds.tv_content3, "field 'tvContentList'", TextView.class));
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // When a Robust redirect is installed and reports isSupported, it replaces this method and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18504, new Class[0], void.class).isSupported) {
            return;
        }
        ReturnOrderRemarkActivity target = this.target;
        // A second unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before clearing the activity fields, so the check above
        // catches any later call.
        this.target = null;
        
        target.tvPhotoTitle = null;
        target.llPhotoProof = null;
        target.rlEmptyLayout = null;
        target.mShowImagesLayout = null;
        target.tvTitleList = null;
        target.tvContentList = null;
    }
}
