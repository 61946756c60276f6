/*
 * Binds the daily-details order-group list with its filter: a ConstraintLayout holding a filter
 * background and CheckBox, content and filter-button containers, and a RecyclerView of groups. It
 * also holds a header section with its own LayoutDailyDetailsOrderGroupsHeaderBinding and an empty
 * state made of an image, a LinearLayout and a text view. bind finds the ten children in a fixed
 * order, binds the header as soon as it is found, and throws a NullPointerException naming the
 * first ID it can't find. inflate builds the layout from its resource and passes the new view to
 * bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutDailyDetailsOrderGroupListWithFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutDailyDetailsOrderGroupListWithFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgFilter, @NonNull CheckBox cbFilter,
            @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout filterBtnContainer, @NonNull RecyclerView groups,
            @NonNull LayoutDailyDetailsOrderGroupsHeaderBinding header, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llNoData, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyDetailsOrderGroupListWithFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params while bind receives this
        // layout's own root. The explicit addView needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.layout_daily_details_order_group_list_with_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyDetailsOrderGroupListWithFilterBinding bind(@NonNull View rootView) {
        // Order is bg_filter, cb_filter, content_container, filter_btn_container, groups, header,
        // iv_empty, ll_no_data, tv_empty. For example, a layout lacking both groups and tv_empty
        // reports groups.
        int viewId = HomeViewIds.bg_filter;
        View bgFilter = rootView.findViewById(viewId);
        if (bgFilter == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.cb_filter;
        // findViewById infers the requested type, so a view under cb_filter that is not a CheckBox
        // fails the assignment with ClassCastException and not the missing-view check. The same
        // holds for the typed lookups that follow, such as groups, iv_empty and ll_no_data.
        CheckBox cbFilter = rootView.findViewById(viewId);
        if (cbFilter == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.content_container;
        ConstraintLayout contentContainer = rootView.findViewById(viewId);
        if (contentContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.filter_btn_container;
        ConstraintLayout filterBtnContainer = rootView.findViewById(viewId);
        if (filterBtnContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.groups;
        RecyclerView groups = rootView.findViewById(viewId);
        if (groups == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.header;
        // header is kept as a plain View because it is only passed on to the nested binding below.
        View header = rootView.findViewById(viewId);
        if (header == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The header binding is built immediately, so a failure inside it stops bind before
        // iv_empty, ll_no_data and tv_empty are checked.
        LayoutDailyDetailsOrderGroupsHeaderBinding binding_header =
                LayoutDailyDetailsOrderGroupsHeaderBinding.bind(header);

        viewId = HomeViewIds.iv_empty;
        ImageView ivEmpty = rootView.findViewById(viewId);
        if (ivEmpty == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // iv_empty, ll_no_data and tv_empty are all required at bind time, so the layout must
        // contain its empty-state views whether or not groups will have items.
        viewId = HomeViewIds.ll_no_data;
        LinearLayout llNoData = rootView.findViewById(viewId);
        if (llNoData == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_empty;
        TextView tvEmpty = rootView.findViewById(viewId);
        if (tvEmpty == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The root is cast last, so a wrong root type raises ClassCastException only after all ten
        // children and the header binding are in place.
        return new LayoutDailyDetailsOrderGroupListWithFilterBinding((ConstraintLayout) rootView,
                bgFilter, cbFilter, contentContainer, filterBtnContainer, groups,
                binding_header, ivEmpty, llNoData, tvEmpty);
    }
}
