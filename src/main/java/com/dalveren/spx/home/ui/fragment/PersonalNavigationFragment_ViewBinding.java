/*
 * Binds the views of PersonalNavigationFragment's layout to its fields and routes their clicks to
 * its handlers. The constructor looks up each required view in the source view and casts it into
 * the target's field. For the four clickable views it also keeps its own reference, so their
 * listeners can be removed later. unbind undoes this once: it nulls the target's fields, detaches
 * the listeners and drops the references, and a second call throws.
 */
package com.dalveren.spx.home.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.widget.SimpleBanner;
import com.dalveren.spx.ui.widget.CircleImageView;

public class PersonalNavigationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind. A null value here is how a repeated unbind is
     * detected.
     */
    public PersonalNavigationFragment target;
    /**
     * Clickable views kept separately from the target's fields, because unbind nulls those fields
     * before it clears these listeners.
     */
    public View personalImageView, personalNameView, phoneView, personalStatusView;

    @UiThread
    public PersonalNavigationFragment_ViewBinding(PersonalNavigationFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the ID is missing from the layout,
        // naming the field and the handlers that depend on it. The view found is then cast to
        // CircleImageView for mPersonalImage.
        View view1 = Utils.findRequiredView(source, HomeViewIds.iv_personal_image, "field 'mPersonalImage', method 'onViewClicked', and method 'onViewLongClicked'");
        target.mPersonalImage = Utils.castView(view1, HomeViewIds.iv_personal_image, "field 'mPersonalImage'", CircleImageView.class);
        personalImageView = view1;
        // Debounced clicks on all four clickable views go to the same onViewClicked, which must
        // tell them apart by the view it receives.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onViewLongClicked(v);
                // Returning true consumes the long press, so a long press on the image does not
                // also deliver a click.
                return true;
            }
        });

        View view2 = Utils.findRequiredView(source, HomeViewIds.tv_personal_name, "field 'mTxtName' and method 'onViewClicked'");
        target.mTxtName = Utils.castView(view2, HomeViewIds.tv_personal_name, "field 'mTxtName'", TextView.class);
        personalNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, HomeViewIds.tv_phone, "field 'mTxtPhone' and method 'onViewClicked'");
        target.mTxtPhone = Utils.castView(view3, HomeViewIds.tv_phone, "field 'mTxtPhone'", TextView.class);
        phoneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(source, HomeViewIds.iv_personal_status, "field 'mIvPersonalStatus' and method 'onViewClicked'");
        target.mIvPersonalStatus = Utils.castView(view4, HomeViewIds.iv_personal_status, "field 'mIvPersonalStatus'", ImageView.class);
        personalStatusView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These views have no handlers, so each is found and cast in one step, and unbind only has
        // to null its field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, HomeViewIds.grid_view, "field 'mGridView'", GridView.class);
        target.mBarCode = Utils.findRequiredViewAsType(source, HomeViewIds.iv_barcode, "field 'mBarCode'", ImageView.class);

        target.mClBottomSheet = Utils.findRequiredViewAsType(source, HomeViewIds.cl_bottom_sheet, "field 'mClBottomSheet'", ViewGroup.class);
        target.mCbToggleBottomSheet = Utils.findRequiredViewAsType(source, HomeViewIds.cb_toggle_bottom_sheet, "field 'mCbToggleBottomSheet'", CheckBox.class);
        target.mRatingContainer = Utils.findRequiredViewAsType(source, HomeViewIds.rating_container, "field 'mRatingContainer'", LinearLayout.class);
        target.mContractBanner = Utils.findRequiredViewAsType(source, HomeViewIds.contract_signing_banner, "field 'mContractBanner'", SimpleBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonalNavigationFragment target = this.target;
        // A second unbind finds target already null and throws, instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The anonymous listeners still hold the constructor's target, so clearing this field
            // alone does not release it. The listeners themselves are removed further down.
            this.target = null;
            target.mPersonalImage = null;
            target.mTxtName = null;
            target.mTxtPhone = null;
            target.mIvPersonalStatus = null;
            target.mRecyclerView = null;
            target.mGridView = null;
            target.mBarCode = null;
            target.mClBottomSheet = null;
            target.mCbToggleBottomSheet = null;
            target.mRatingContainer = null;
            target.mContractBanner = null;
            // Setting the listeners to null drops the click handlers that reference the fragment,
            // then each saved view reference is released.
            this.personalImageView.setOnClickListener((View.OnClickListener)null);
            this.personalImageView.setOnLongClickListener((View.OnLongClickListener)null);
            this.personalImageView = null;
            this.personalNameView.setOnClickListener((View.OnClickListener)null);
            this.personalNameView = null;
            this.phoneView.setOnClickListener((View.OnClickListener)null);
            this.phoneView = null;
            this.personalStatusView.setOnClickListener((View.OnClickListener)null);
            this.personalStatusView = null;
        }
    }

}
