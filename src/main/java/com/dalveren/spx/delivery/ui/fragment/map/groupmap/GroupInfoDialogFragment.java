/*
 * Dialog anchored to the bottom of the screen that pages through a list of group cards, with one
 * GroupCardInfoDetailFragment per card. newInstance stores the list as a parcelable argument.
 * onViewCreated reads the list back with loadArguments and then calls R to build the ViewPager, so
 * the list must be loaded before R runs. onStart sizes the window to full width and content height
 * with no dimming. onDismiss forwards to an optional listener.
 */
package com.dalveren.spx.delivery.ui.fragment.map.groupmap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.delivery.bean.map.GroupCardDetailParam;
import com.dalveren.spx.delivery.databinding.FragmentGroupInfoDialogBinding;
import com.dalveren.spx.delivery.ui.adapter.GroupInfoCardPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so R builds an empty pager if no arguments were given. loadArguments replaces
     * it.
     */
    public ArrayList<GroupCardDetailParam> cards = new ArrayList();
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Created in onCreateView and used by R. It is valid only while the view exists.
     */
    public FragmentGroupInfoDialogBinding binding;


    public static GroupInfoDialogFragment newInstance(@NonNull ArrayList<GroupCardDetailParam> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 7240, new Class[]{ArrayList.class}, GroupInfoDialogFragment.class);
        if (result.isSupported) {
            return (GroupInfoDialogFragment) result.result;
        }
        GroupInfoDialogFragment instance = new GroupInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_card_list", list);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Builds one child fragment per card and installs them in the pager with an 8dp gap between
     * pages. With more than one card, it shifts the pager 12dp left at the start. On each page
     * change, it then shifts left for the first page, right for the last page, and back to centre
     * for middle pages. With a single card, it adds the 8dp gap as start and end margins instead.
     */
    public final void R() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7245, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ViewPager vp = binding.cardViewPager;
        List<Fragment> fragments = new ArrayList<>();
        for (GroupCardDetailParam data : cards) {
            fragments.add(GroupCardInfoDetailFragment.newInstance(data));
        }
        // The off-screen limit equals the card count, so swiping never destroys a card fragment.
        vp.setOffscreenPageLimit(fragments.size());
        int pageMargin = ViewUtils.dp2px(8f);
        vp.setPageMargin(pageMargin);
        vp.removeAllViews();
        // The child fragment manager ties the card fragments to this dialog's lifecycle.
        vp.setAdapter(new GroupInfoCardPagerAdapter(getChildFragmentManager(), fragments));
        int offsetX = ViewUtils.dp2px(12f);
        if (fragments.size() > 1) {
            vp.animate().translationX(-offsetX).start();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vp.getLayoutParams();
            params.setMarginStart(pageMargin);
            params.setMarginEnd(pageMargin);
            vp.setLayoutParams(params);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With two cards, position 0 shifts 12dp left and position 1, the last page,
                // shifts 12dp right. Middle pages, which return to 0, exist only with three or
                // more cards.
                if (position == 0) {
                    vp.animate().translationX(-offsetX).start();
                } else if (position == fragments.size() - 1) {
                    vp.animate().translationX(offsetX).start();
                } else {
                    vp.animate().translationX(0f).start();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7241, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Removes the title bar and uses the platform dialog theme. Window size and position are
        // set later, in configureWindow.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7242, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentGroupInfoDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7243, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be loaded before R, which iterates over cards.
        loadArguments();
        R();
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void loadArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception while reading the list is logged, and cards keeps its earlier value.
        try {
            if (getArguments() != null) {
                cards = getArguments().getParcelableArrayList("key_card_list");

            }
        } catch (Exception e) {
            Logger2.error("GroupInfoDialogFragment", "Failed to init data.", e);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The window is reconfigured every time the dialog starts.
        configureWindow();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 7248, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        // The parent dismissal runs first, then the optional listener.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public final void configureWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns without changes when there is no dialog or no window.
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Copies the current attributes, then overrides them: full width, content height,
            // bottom gravity and no dimming. The transparent background and zero decor padding let
            // the card pages reach the screen edges.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0f;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
