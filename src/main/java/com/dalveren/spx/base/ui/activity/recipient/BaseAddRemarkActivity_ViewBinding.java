/*
 * Copies the views of a BaseAddRemarkActivity layout into that activity's fields and attaches
 * click handling, then undoes both in unbind. The constructor must run first. Each field is
 * assigned from a d_2 call that takes the source view, a view id, a description of the use and,
 * for typed fields, the expected class. The confirm view and the three picker views are also
 * stored here, because unbind needs them to remove their click listeners. The binding can be
 * cleared only once, since a second unbind throws.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.ImagePickerLayout;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import f.b;
import f.d_2;

import res.R;

public class BaseAddRemarkActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind, which sets it to null; that null is how a repeated
     * unbind is detected.
     */
    public BaseAddRemarkActivity target;

    /**
     * Kept only so unbind can remove the listener that the constructor sets on this view.
     */
    public View viewConfirm;

    public View viewPickerLayout1;

    public View viewPickerLayout2;

    public View viewPickerLayout3;

    /**
     * Every field is filled in one pass, and the confirm button and picker slots are then wired so
     * that each click reaches the activity's single onViewClicked method.
     */
    @UiThread

    public BaseAddRemarkActivity_ViewBinding(final BaseAddRemarkActivity target, View source) {
        this.target = target;

        target.mCommonTitle = d_2.d(source, R.id.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mContainerRecipientName = d_2.d(source, R.id.cl_recipient_name, "field 'mContainerRecipientName'",
                ViewGroup.class);
        target.mContainerRemark = d_2.d(source, R.id.container_remark, "field 'mContainerRemark'", ViewGroup.class);
        target.mContainerPhoto = d_2.d(source, R.id.container_photo, "field 'mContainerPhoto'", ViewGroup.class);
        target.mEtName = d_2.d(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTvNameCount = d_2.d(source, R.id.tv_name_count, "field 'mTvNameCount'", TextView.class);
        target.mEtRemark = d_2.d(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvRemarkCount = d_2.d(source, R.id.tv_remark_count, "field 'mTvRemarkCount'", TextView.class);
        target.mTvTakePhotoTip = d_2.d(source, R.id.tv_take_photo_tip, "field 'mTvTakePhotoTip'", TextView.class);
        target.mTvNameRequiredMark = d_2.d(source, R.id.tv_name_required_mark, "field 'mTvNameRequiredMark'",
                TextView.class);
        target.mTvRemarkRequiredMark = d_2.d(source, R.id.tv_remark_required_mark, "field 'mTvRemarkRequiredMark'",
                TextView.class);
        target.mTvPhotoRequiredMark = d_2.d(source, R.id.tv_photo_required_mark, "field 'mTvPhotoRequiredMark'",
                TextView.class);

        View view;
        // One lookup of tv_confirm serves two uses, the mTvConfirm field and the click listener,
        // which is why the description names both.
        view = d_2.c(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = d_2.b(view, R.id.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        viewConfirm = view;
        // The listener passes the clicked view to onViewClicked, which also receives the three
        // picker clicks, so that method has to tell the four views apart by the view it gets.
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {

                target.onViewClicked(p0);
            }
        });
        // Picker slots are stored here only as plain Views for listener removal; their typed
        // references are collected separately into mPickerLayoutList.
        view = d_2.c(source, R.id.picker_layout1, "method 'onViewClicked'");
        viewPickerLayout1 = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = d_2.c(source, R.id.picker_layout2, "method 'onViewClicked'");
        viewPickerLayout2 = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = d_2.c(source, R.id.picker_layout3, "method 'onViewClicked'");
        viewPickerLayout3 = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {

                target.onViewClicked(p0);
            }
        });
        // The same three ids are looked up again as ImagePickerLayout and packed in the order 1,
        // 2, 3, so index 0 of the list is picker_layout1.
        target.mPickerLayoutList = d_2.f(new ImagePickerLayout[] {
                d_2.d(source, R.id.picker_layout1, "field 'mPickerLayoutList'", ImagePickerLayout.class),
                d_2.d(source, R.id.picker_layout2, "field 'mPickerLayoutList'", ImagePickerLayout.class),
                d_2.d(source, R.id.picker_layout3, "field 'mPickerLayoutList'", ImagePickerLayout.class) });
    }

    /**
     * Reverses the constructor by nulling every field it set on the activity and detaching all
     * four click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, the method returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 8763, new Class[] {},
                void.class).isSupported) {
            return;
        }

        BaseAddRemarkActivity target = this.target;
        // The target is nulled on the first call, so a second call reaches this check and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitle = null;
        target.mContainerRecipientName = null;
        target.mContainerRemark = null;
        target.mContainerPhoto = null;
        target.mEtName = null;
        target.mTvNameCount = null;
        target.mEtRemark = null;
        target.mTvRemarkCount = null;
        target.mTvTakePhotoTip = null;
        target.mTvNameRequiredMark = null;
        target.mTvRemarkRequiredMark = null;
        target.mTvPhotoRequiredMark = null;
        target.mTvConfirm = null;
        target.mPickerLayoutList = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable after unbind.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewPickerLayout1.setOnClickListener(null);
        viewPickerLayout1 = null;
        viewPickerLayout2.setOnClickListener(null);
        viewPickerLayout2 = null;
        viewPickerLayout3.setOnClickListener(null);
        viewPickerLayout3 = null;
    }
}
