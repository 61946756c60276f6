/*
 * Shows the terms text in a bottom sheet dialog that opens fully expanded, cannot be dragged, and
 * stands 48 dp shorter than the screen. Once the layout is inflated into the view binding,
 * setupTermsLinks turns five terms TextViews into clickable text and wires the close icon to
 * dismiss the dialog. A tap on a link goes through openWebPage, which hands the address to Router2
 * to open a routed web page. The binding exists only from onCreateView until onDestroyView, so
 * anything that touches it must run in that window. Every method and click handler first asks
 * PatchProxy whether a patch replaces it and, if so, returns without running its own body.
 */
package com.dalveren.spx.kyc.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.kyc.ColorRes2;
import com.dalveren.spx.kyc.ResourceIds;
import com.dalveren.spx.kyc.databinding.KycTermsDialogBinding;

public class TermsBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * Patch redirect shared by every PatchProxy.proxy call in this class, including the click
     * lambdas. Each call passes its own number, its argument values and its argument types. When
     * the result reports isSupported, the method returns that result, or simply returns if it is
     * void, and skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
     * setupTermsLinks dereferences it and would throw if it ran before the view exists or after
     * the view is destroyed.
     */
    public KycTermsDialogBinding binding;

    public static TermsBottomDialogFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 1147, new Class[]{}, TermsBottomDialogFragment.class);
        if (proxy.isSupported) {
            return (TermsBottomDialogFragment) proxy.result;
        }
        // An empty argument bundle is attached so that getArguments() returns a bundle rather than
        // null.
        TermsBottomDialogFragment fragment = new TermsBottomDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the framework builds the dialog in onCreateDialog,
        // which is why it sits in onCreate; a later call would not apply the rounded-top sheet
        // style to the dialog.
        setStyle(STYLE_NORMAL, ResourceIds.bottomSheetTopRadius12Style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1149, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The one-argument inflate passes no parent, so the root is not resolved against
        // container; the dialog places the returned root in its sheet.
        binding = KycTermsDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1150, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, when binding is set and the TextViews still hold the layout
        // text that setupTermsLinks reads back.
        setupTermsLinks();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1151, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onStart();

        // super.onStart() shows the dialog first, so its content, including the material
        // design_bottom_sheet container that BottomSheetBehavior.from needs, can be looked up
        // afterwards. If the dialog or that view is null, the sheet is left unchanged.
        if (getDialog() != null) {
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Skipping the collapsed state and disabling drag keep the sheet at its full
                // expanded height: it cannot be swiped down to a collapsed or hidden position.
                behavior.setSkipCollapsed(true);
                behavior.setDraggable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // The sheet height is the screen height in pixels minus what ViewUtils.dp2px
                    // returns for 48. For example, a 2400-pixel-tall display with dp2px returning
                    // 144 gives a 2256-pixel sheet. Without an attached activity the height stays
                    // as laid out.
                    int height = displayMetrics.heightPixels - ViewUtils.dp2px(activity, 48.0f);
                    bottomSheet.getLayoutParams().height = height;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1152, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The binding is dropped before super.onDestroyView so the fragment, which can outlive its
        // view, no longer holds the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Each of the five texts goes through the same sequence: read the inflated text, build a
     * clickable version in the link color, put it back, and enable link taps.
     */
    public final void setupTermsLinks() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1153, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Dismisses the dialog on tap; if getDialog() returns null, the tap does nothing.
        binding.closeIcon.setOnClickListener(view -> {
            // Each click handler has its own patch check, so a patch can replace what a tap does
            // separately from the setup code.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1160, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        // toString() keeps only the plain characters, so any styling from the layout text is
        // dropped before the clickable version is built.
        String clickableText = binding.termsText5.getText().toString();
        // One link color, read through the application context from AppContextHolder, is reused
        // for all five texts.
        int linkColor = ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.colorUrl);
        // buildClickableText receives the full text, a target string, the link color, a flag and a
        // tap handler. Here the handler opens the same address that is passed as the target.
        CharSequence clickableText1 = ViewUtils.buildClickableText(clickableText, "http://www.google.com/policies/privacy", linkColor, true, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1159, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openWebPage("http://www.google.com/policies/privacy");
        });
        binding.termsText5.setText(clickableText1);
        // A TextView does not pass taps to clickable spans without a LinkMovementMethod, so the
        // links built above rely on this line to respond.
        binding.termsText5.setMovementMethod(LinkMovementMethod.getInstance());


        String text00 = binding.termsText1.getText().toString();
        // termsText1, termsText3 and termsText4 all pass the same target string and all open the
        // same help-portal page when tapped.
        CharSequence termsText1 = ViewUtils.buildClickableText(text00, "privacy@support.example", linkColor, true, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1158, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openWebPage("https://help.support.example/portal/4?previousPage=other+articles");
        });
        binding.termsText1.setText(termsText1);
        binding.termsText1.setMovementMethod(LinkMovementMethod.getInstance());

        // This text's target string and the page its tap opens are the same security-settings
        // address.
        CharSequence termsText2 = ViewUtils.buildClickableText(binding.termsText2.getText().toString(), "https://security.google.com/settings/security/permissions", linkColor, true, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1157, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openWebPage("https://security.google.com/settings/security/permissions");
        });
        binding.termsText2.setText(termsText2);
        binding.termsText2.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence termsText3 = ViewUtils.buildClickableText(binding.termsText3.getText().toString(), "privacy@support.example", linkColor, true, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1156, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openWebPage("https://help.support.example/portal/4?previousPage=other+articles");
        });
        binding.termsText3.setText(termsText3);
        binding.termsText3.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence termsText4 = ViewUtils.buildClickableText(binding.termsText4.getText().toString(), "privacy@support.example", linkColor, true, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1155, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openWebPage("https://help.support.example/portal/4?previousPage=other+articles");
        });
        binding.termsText4.setText(termsText4);
        binding.termsText4.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Forwards the url string as given; nothing here checks its form before routing.
     */
    public final void openWebPage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1154, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The address travels under the key "web_address" to the hybrid web activity route that
        // Router2.navigate opens.
        bundle.putString("web_address", url);
        Router2.navigate("/web/DriverHybridActivity", bundle);
    }
}
