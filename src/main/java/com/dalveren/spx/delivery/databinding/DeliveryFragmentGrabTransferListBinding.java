/*
 * Inflates or wraps a ConstraintLayout-rooted layout and holds typed references to its child
 * views. inflate builds the view tree without attaching it, adds it to parent when asked, and
 * passes the root to bind. bind looks up thirteen child ids in a fixed order and builds the
 * binding only when every one is found; otherwise it throws naming the missing id. bind can also
 * be called directly on a tree that is already inflated. All fields are final and set once in the
 * constructor.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryFragmentGrabTransferListBinding implements ViewBinding {
    @NonNull
    public final View bgSelectTime;
    @NonNull
    public final View bgStatus;
    @NonNull
    public final CheckBox cbSelectTime;
    @NonNull
    public final CheckBox cbStatus;
    @NonNull
    public final ConstraintLayout clScan;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The view bind was called on and the one getRoot returns; when the binding comes from
     * inflate, this is the layout's top-level view.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the stub found at bind time. Inflating a ViewStub replaces it in its parent, so a
     * later bind on the same tree fails at view_stub_dbv unless the inflated view carries that id.
     */
    @NonNull
    public final ViewStub viewStubDbv;

    /**
     * Arguments follow bind's lookup order, with the root first; only nine of the fourteen are
     * stored in fields.
     */
    public DeliveryFragmentGrabTransferListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView, @NonNull ViewStub viewStub) {
        this.root = constraintLayout;
        this.bgSelectTime = view;
        this.bgStatus = view2;
        this.cbSelectTime = checkBox;
        this.cbStatus = checkBox2;
        this.clScan = constraintLayout2;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewStubDbv = viewStub;
    }

    /**
     * view must be the layout's root: the lookups search view and its descendants, and the final
     * cast needs a ConstraintLayout.
     */
    @NonNull
    public static DeliveryFragmentGrabTransferListBinding bind(@NonNull View view) {
        // id is set to each id before its lookup. That way the exception at the end names the first
        // view that was missing, in this lookup order.
        int id = ViewIds.bg_select_time;
        // Example: if bg_select_time and bg_status are present but cb_status is missing, id ends
        // as cb_status and the message names it, and the nine lookups after it never run.
        View findViewById = view.findViewById(id);
        // Declared before the if so that the condition can assign it and the constructor call deep
        // in the nest can read it; the && guarantees the assignment ran whenever the body runs.
        View findViewById2;
        // The assignment to id inside the condition runs only when bg_select_time was found. If
        // bg_select_time is missing, id still holds bg_select_time, and that id is reported.
        if (findViewById != null && (findViewById2 = view.findViewById((id = ViewIds.bg_status))) != null) {
            id = ViewIds.cb_select_time;
            // A view with this id but of another type makes the cast throw ClassCastException
            // rather than reach the null check; the same holds for every typed lookup below.
            CheckBox checkBox = (CheckBox) view.findViewById(id);
            if (checkBox != null) {
                id = ViewIds.cb_status;
                CheckBox checkBox2 = (CheckBox) view.findViewById(id);
                if (checkBox2 != null) {
                    id = ViewIds.cl_scan;
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                    if (constraintLayout != null) {
                        // cl_select_time, cl_status, iv_scan, ll_filter and tv_scan_desc must all
                        // exist for bind to succeed, although no field keeps them.
                        id = ViewIds.cl_select_time;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(id);
                        if (constraintLayout2 != null) {
                            id = ViewIds.cl_status;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(id);
                            if (constraintLayout3 != null) {
                                id = ViewIds.iv_scan;
                                ImageView imageView = (ImageView) view.findViewById(id);
                                if (imageView != null) {
                                    id = ViewIds.ll_filter;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = ViewIds.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                                        if (recyclerView != null) {
                                            id = ViewIds.swipe_refresh_layout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(id);
                                            if (swipeRefreshLayout != null) {
                                                id = ViewIds.tv_scan_desc;
                                                TextView textView = (TextView) view.findViewById(id);
                                                if (textView != null) {
                                                    id = ViewIds.view_stub_dbv;
                                                    ViewStub viewStub = (ViewStub) view.findViewById(id);
                                                    if (viewStub != null) {
                                                        // The root cast runs only after all thirteen lookups
                                                        // succeed, and throws ClassCastException if the
                                                        // bound view is not a ConstraintLayout.
                                                        return new DeliveryFragmentGrabTransferListBinding((ConstraintLayout) view, findViewById, findViewById2, checkBox, checkBox2, constraintLayout, constraintLayout2, constraintLayout3, imageView, linearLayout, recyclerView, swipeRefreshLayout, textView, viewStub);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName itself throws
        // Resources.NotFoundException if id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Each call inflates a new view tree, so bindings from separate calls share no views.
     */
    @NonNull
    public static DeliveryFragmentGrabTransferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot lets parent supply layout params without attaching the
        // view. Whether to attach is decided by attachToParent below.
        View root = inflater.inflate(LayoutIds.delivery_fragment_grab_transfer_list, parent, false);
        // attachToParent true requires a non-null parent. The view is added before bind runs, so it stays
        // attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the layout's own top view because attachToRoot was false; with true, inflate
        // would return parent and bind would search from the wrong view.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
