/*
 * Binds the four view fields of BaseSelectOnHoldReasonActivity from a source view and clears them
 * again. The constructor looks each view up by id, and the required-view helpers fail with a
 * message that names the field if a view is missing or of the wrong type. unbind may run only
 * once.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class BaseSelectOnHoldReasonActivity_ViewBinding implements Unbinder {
    public BaseSelectOnHoldReasonActivity target;

    @UiThread
    public BaseSelectOnHoldReasonActivity_ViewBinding(BaseSelectOnHoldReasonActivity target,
                                                      View source) {
        this.target = target;

        // The quoted field name appears in the exception message when the lookup fails.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field \'mCommonTitle\'", ScCommonTitle.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, ViewIds.btn_next, "field \'mBtnNext\'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field \'mRecyclerView\'", RecyclerView.class);
        target.mContainerNoRosReason = Utils.findRequiredView(source, ViewIds.container_no_ros_reason, "field \'mContainerNoRosReason\'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseSelectOnHoldReasonActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing the activity's fields.
        this.target = null;

        target.mCommonTitle = null;
        target.mBtnNext = null;
        target.mRecyclerView = null;
        target.mContainerNoRosReason = null;
    }
}
