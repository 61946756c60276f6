/*
 * Binds the activity_group_detail_list layout, whose root must be a RelativeLayout. inflate
 * creates the tree and calls bind, which checks nine child ids in a fixed order and throws on the
 * first missing one. Seven children are kept as fields: back icon, list, refresh layout, title
 * text, two buttons and the order count. The common_title container and ll_btn are only verified.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityGroupDetailListBinding implements ViewBinding {
    /**
     * Fields are non-null when built by bind. The title container and the button row have no field
     * and are reached through the root.
     */
    @NonNull public final RelativeLayout rootView;

    @NonNull public final ImageView ivTitleBack;

    @NonNull public final RecyclerView rvResult;

    @NonNull public final SwipeRefreshLayout srlResult;

    @NonNull public final TextView tvCenterTitle;

    @NonNull public final TextView tvNegative;

    @NonNull public final TextView tvOrderCount;

    /**
     * This one is a PdaTextView, not a plain TextView, so the tv_positive view in the layout must
     * be of that class.
     */
    @NonNull public final PdaTextView tvPositive;

    /**
     * commonTitle and llBtn are accepted but not assigned. The other seven children and the root
     * are stored.
     */
    public ActivityGroupDetailListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout commonTitle, @NonNull ImageView ivTitleBack,
            @NonNull LinearLayout llBtn, @NonNull RecyclerView rvResult,
            @NonNull SwipeRefreshLayout srlResult, @NonNull TextView tvCenterTitle,
            @NonNull TextView tvNegative, @NonNull TextView tvOrderCount,
            @NonNull PdaTextView tvPositive) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.rvResult = rvResult;
        this.srlResult = srlResult;
        this.tvCenterTitle = tvCenterTitle;
        this.tvNegative = tvNegative;
        this.tvOrderCount = tvOrderCount;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned View the layout root. Any requested
        // attachment happens by hand below.
        View root = inflater.inflate(LayoutIds.activity_group_detail_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException. A
            // later failure in bind leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupDetailListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id first. A null result breaks out, so the code after the block
        // reports that id and the return is skipped.
        missingId: {
            id = ViewIds.common_title;
            // Here the id common_title must be a RelativeLayout. Any other class found with that
            // id throws ClassCastException at this assignment.
            RelativeLayout commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.iv_title_back;
            ImageView ivTitleBack = rootView.findViewById(id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = ViewIds.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = ViewIds.rv_result;
            RecyclerView rvResult = rootView.findViewById(id);
            if (rvResult == null) {
                break missingId;
            }

            id = ViewIds.srl_result;
            // srl_result must be a SwipeRefreshLayout from the androidx library.
            SwipeRefreshLayout srlResult = rootView.findViewById(id);
            if (srlResult == null) {
                break missingId;
            }

            id = ViewIds.tv_center_title;
            TextView tvCenterTitle = rootView.findViewById(id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_negative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = ViewIds.tv_order_count;
            TextView tvOrderCount = rootView.findViewById(id);
            if (tvOrderCount == null) {
                break missingId;
            }

            // tv_positive is checked last. It is named in the error only if the eight earlier
            // views all exist.
            id = ViewIds.tv_positive;
            PdaTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only once every lookup has passed. A root of another
            // class throws ClassCastException.
            return new ActivityGroupDetailListBinding((RelativeLayout) rootView, commonTitle,
                    ivTitleBack, llBtn, rvResult, srlResult, tvCenterTitle, tvNegative,
                    tvOrderCount, tvPositive);
        }
        // The missing id is turned into its package:type/entry name for the message. An unknown id
        // instead raises Resources.NotFoundException from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
