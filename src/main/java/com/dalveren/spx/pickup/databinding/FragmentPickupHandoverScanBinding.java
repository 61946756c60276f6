/*
 * Binds the handover scan screen, rooted in a RelativeLayout, to a holder that keeps only the
 * root. inflate builds PickupLayoutRes.fragment_pickup_handover_scan and hands it to bind. bind
 * looks up eleven children in a fixed order, including the title bar, the check box, the text
 * views and the FixZxingView scanner view. Any child that is absent stops the bind with a
 * NullPointerException that names the missing id. The constructor runs only after all eleven have
 * been found.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * The only field is the root RelativeLayout, returned by getRoot.
 */
public final class FragmentPickupHandoverScanBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind supplies all eleven children, but the constructor assigns only rootView. Holding an
     * instance therefore proves the children existed at bind time without giving access to them.
     */
    public FragmentPickupHandoverScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivScanDetail, @NonNull LinearLayout llInputCode, @NonNull CommonTitle subTitle,
            @NonNull TextView tvFlashTip, @NonNull PdaTextView tvInnerConfirm, @NonNull TextView tvInputCode,
            @NonNull TextView tvScanDetail, @NonNull TextView tvScanHint, @NonNull TextView tvScanInfo,
            @NonNull FixZxingView zxingview) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupHandoverScanBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Every lookup first writes its id, so a break out of this block leaves id on the first
        // view not found. If zxingview is missing, the ten earlier views passed and the message
        // names zxingview. A view with the expected id but an unexpected class fails in its cast
        // with ClassCastException.
        missingId: {
            id = ViewIdResources.check_box;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIdResources.iv_scan_detail;
            ImageView ivScanDetail = (ImageView) rootView.findViewById(id);
            if (ivScanDetail == null) {
                break missingId;
            }

            id = ViewIdResources.ll_input_code;
            LinearLayout llInputCode = (LinearLayout) rootView.findViewById(id);
            if (llInputCode == null) {
                break missingId;
            }

            id = ViewIdResources.sub_title;
            CommonTitle subTitle = (CommonTitle) rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = ViewIdResources.tv_flash_tip;
            TextView tvFlashTip = (TextView) rootView.findViewById(id);
            if (tvFlashTip == null) {
                break missingId;
            }

            id = ViewIdResources.tv_inner_confirm;
            PdaTextView tvInnerConfirm = (PdaTextView) rootView.findViewById(id);
            if (tvInnerConfirm == null) {
                break missingId;
            }

            id = ViewIdResources.tv_input_code;
            TextView tvInputCode = (TextView) rootView.findViewById(id);
            if (tvInputCode == null) {
                break missingId;
            }

            id = ViewIdResources.tv_scan_detail;
            TextView tvScanDetail = (TextView) rootView.findViewById(id);
            if (tvScanDetail == null) {
                break missingId;
            }

            id = ViewIdResources.tv_scan_hint;
            TextView tvScanHint = (TextView) rootView.findViewById(id);
            if (tvScanHint == null) {
                break missingId;
            }

            id = ViewIdResources.tv_scan_info;
            TextView tvScanInfo = (TextView) rootView.findViewById(id);
            if (tvScanInfo == null) {
                break missingId;
            }

            // The scanner view is looked up last, so it is reported only when all ten earlier
            // children are present.
            id = ViewIdResources.zxingview;
            FixZxingView zxingview = (FixZxingView) rootView.findViewById(id);
            if (zxingview == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout happens only here, after every child lookup has
            // succeeded. A root of another type therefore fails only at the very end.
            return new FragmentPickupHandoverScanBinding((RelativeLayout) rootView, checkBox, ivScanDetail, llInputCode,
                    subTitle, tvFlashTip, tvInnerConfirm, tvInputCode, tvScanDetail, tvScanHint, tvScanInfo, zxingview);
        }
        // getResourceName converts the id recorded at the failing step into a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPickupHandoverScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root rather than
        // parent. parent still supplies layout params.
        View root = inflater.inflate(PickupLayoutRes.fragment_pickup_handover_scan, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
