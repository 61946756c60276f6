/*
 * Binds a horizontal order-statistics block whose ConstraintLayout root contains an image, a
 * nested RecyclerView and three text views. bind confirms each in turn and throws a
 * NullPointerException naming the first missing one; inflate builds the layout, attaches it to
 * parent if asked, and calls bind. Only the root is exposed afterwards.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemHorizontalOrderStatisticsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores rootView alone; the five children are verified by bind but not kept.
     */
    public HomeItemHorizontalOrderStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheckOrderList, @NonNull RecyclerView rvOrderInfoList,
            @NonNull TextView tvDriverName, @NonNull TextView tvDriverTag, @NonNull TextView tvViewAll) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemHorizontalOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; addView attaches when attachToParent is true.
        View root = inflater.inflate(LayoutIds.home_item_horizontal_order_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemHorizontalOrderStatisticsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Checks go iv_check_order_list, rvOrderInfoList, tv_driver_name, tv_driver_tag,
        // tv_view_all; e.g. if the first two exist and tv_driver_name does not, id holds
        // HomeViewIds.tv_driver_name and the message names it.
        missingId: {
            id = HomeViewIds.iv_check_order_list;
            ImageView ivCheckOrderList = (ImageView) rootView.findViewById(id);
            if (ivCheckOrderList == null) {
                break missingId;
            }
            // Unlike the neighbouring ids, this constant is camel case; references to it must use
            // that spelling.
            id = HomeViewIds.rvOrderInfoList;
            RecyclerView rvOrderInfoList = (RecyclerView) rootView.findViewById(id);
            if (rvOrderInfoList == null) {
                break missingId;
            }
            id = HomeViewIds.tv_driver_name;
            TextView tvDriverName = (TextView) rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }
            id = HomeViewIds.tv_driver_tag;
            TextView tvDriverTag = (TextView) rootView.findViewById(id);
            if (tvDriverTag == null) {
                break missingId;
            }
            id = HomeViewIds.tv_view_all;
            TextView tvViewAll = (TextView) rootView.findViewById(id);
            if (tvViewAll == null) {
                break missingId;
            }
            // The root is cast only after all five lookups succeed.
            return new HomeItemHorizontalOrderStatisticsBinding((ConstraintLayout) rootView,
                    ivCheckOrderList, rvOrderInfoList, tvDriverName, tvDriverTag, tvViewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
