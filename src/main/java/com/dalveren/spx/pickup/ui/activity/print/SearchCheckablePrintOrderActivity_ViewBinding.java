/*
 * Binds the five views used by SearchCheckablePrintOrderActivity after the base class has bound
 * its own, and clears them again in unbind. Each lookup is required, so a missing view fails with
 * the field name in its message. The typed lookups also fail on a wrong view type. unbind nulls
 * the fields before delegating to the parent, and it throws if called a second time.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity_ViewBinding;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class SearchCheckablePrintOrderActivity_ViewBinding extends BasePagingSearchActivity_ViewBinding {

    public SearchCheckablePrintOrderActivity target;

    @UiThread
    public SearchCheckablePrintOrderActivity_ViewBinding(SearchCheckablePrintOrderActivity target, View source) {
        // The base binding fills the inherited fields first.
        super(target, source);

        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIdResources.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIdResources.tv_total, "field 'mTvTotal'", TextView.class);
        // The divider is looked up without a type because the field is a plain View.
        target.mDividerCheckbox = Utils.findRequiredView(source, ViewIdResources.divider_checkbox, "field 'mDividerCheckbox'");
        target.mTvPrint = Utils.findRequiredViewAsType(source, ViewIdResources.tv_print, "field 'mTvPrint'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchCheckablePrintOrderActivity target = this.target;
        // target is null once unbound, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCommonTitle = null;
        target.mCbSelectAll = null;
        target.mTvTotal = null;
        target.mDividerCheckbox = null;
        target.mTvPrint = null;

        // The parent's fields are cleared after this class's own fields.
        super.unbind();
    }
}
