/*
 * Checks and wraps an express list screen with a LinearLayout root that mostly holds ViewStubs,
 * whose content is inflated lazily. inflate builds the tree and passes it to bind, which requires
 * a banner image, a tips text view and nine ViewStubs, checked in a fixed order, and throws naming
 * the first absent id. Only the root is stored, so getRoot and rootView are what a binding offers
 * its callers.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * A view binding class for fragment_express_list_new.xml
 */
public final class FragmentExpressListNewBinding implements ViewBinding {

    /**
     * The one field; holds the layout's root, cast to LinearLayout in bind.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Other arguments are not stored; their role is that bind must find every one of them before a
     * binding can exist.
     */
    public FragmentExpressListNewBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivBanner,
                                         @NonNull TextView tvRecommendTips,
                                         @NonNull ViewStub viewStubAccountGroupPage,
                                         @NonNull ViewStub viewStubCodTip,
                                         @NonNull ViewStub viewStubDbn,
                                         @NonNull ViewStub viewStubDbv,
                                         @NonNull ViewStub viewStubFunctionButton,
                                         @NonNull ViewStub viewStubGroupingPage,
                                         @NonNull ViewStub viewStubSmartSequencePage,
                                         @NonNull ViewStub viewStubTimeSelector,
                                         @NonNull ViewStub vsSmartSequenceScan) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpressListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; attachToParent true then
        // adds the view by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_express_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpressListNewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception can name the view that was not
        // found.
        int id;
        // A break skips the return at the end of this labeled block and falls through to the throw
        // below.
        missingId:
        {
            // Lookups run in the order written, so when several ids are missing the message names
            // the earliest, starting with iv_banner.
            id = ViewIds.iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            id = ViewIds.tv_recommend_tips;
            TextView tvRecommendTips = rootView.findViewById(id);
            if (tvRecommendTips == null) {
                break missingId;
            }

            // ViewStub lookups only succeed before inflation, because an inflated stub leaves the
            // hierarchy; binding a tree whose stubs were already expanded can make bind throw at
            // this id or a later one.
            id = ViewIds.view_stub_account_group_page;
            ViewStub viewStubAccountGroupPage = rootView.findViewById(id);
            if (viewStubAccountGroupPage == null) {
                break missingId;
            }

            id = ViewIds.view_stub_cod_tip;
            ViewStub viewStubCodTip = rootView.findViewById(id);
            if (viewStubCodTip == null) {
                break missingId;
            }

            id = ViewIds.view_stub_dbn;
            ViewStub viewStubDbn = rootView.findViewById(id);
            if (viewStubDbn == null) {
                break missingId;
            }

            id = ViewIds.view_stub_dbv;
            ViewStub viewStubDbv = rootView.findViewById(id);
            if (viewStubDbv == null) {
                break missingId;
            }

            id = ViewIds.view_stub_function_button;
            ViewStub viewStubFunctionButton = rootView.findViewById(id);
            if (viewStubFunctionButton == null) {
                break missingId;
            }

            id = ViewIds.view_stub_grouping_page;
            ViewStub viewStubGroupingPage = rootView.findViewById(id);
            if (viewStubGroupingPage == null) {
                break missingId;
            }

            id = ViewIds.view_stub_smart_sequence_page;
            ViewStub viewStubSmartSequencePage = rootView.findViewById(id);
            if (viewStubSmartSequencePage == null) {
                break missingId;
            }

            id = ViewIds.view_stub_time_selector;
            ViewStub viewStubTimeSelector = rootView.findViewById(id);
            if (viewStubTimeSelector == null) {
                break missingId;
            }

            // Found by a vs_ id rather than view_stub_, but it is required and checked the same
            // way as the other stubs.
            id = ViewIds.vs_smart_sequence_scan;
            ViewStub vsSmartSequenceScan = rootView.findViewById(id);
            if (vsSmartSequenceScan == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout's top element is not a LinearLayout.
            return new FragmentExpressListNewBinding((LinearLayout) rootView, ivBanner, tvRecommendTips,
                    viewStubAccountGroupPage, viewStubCodTip, viewStubDbn, viewStubDbv, viewStubFunctionButton,
                    viewStubGroupingPage, viewStubSmartSequencePage, viewStubTimeSelector, vsSmartSequenceScan);
        }
        // getResourceName turns the remembered numeric id into its resource name so the exception
        // tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
