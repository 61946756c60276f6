/*
 * Bottom-docked dialog that pages through several pickup stops, one StopDetailCardFragment per
 * stop. newInstance puts the stops into the arguments; initData reads them back during
 * onViewCreated, and initViewPager then builds the pages from them. onStart makes the window full
 * width, wrap-content high, anchored to the bottom, undimmed and transparent, so the map behind
 * stays visible and touchable outside the card. When hosted by PickupStopMapActivity, the
 * activity's buttons move up by the card's height. A dismiss listener set here is called after the
 * dialog closes.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import static com.dalveren.sc.logger.api.Logger2.error;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.dalveren.spx.pickup.databinding.DialogMultiStopDetailBinding;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.stop.display.PickupStopMapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个的stop 向上弹出的卡片
 */
public class MultiStopDetailBottomDialog extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty until initData replaces it with the list from the arguments.
     */
    public ArrayList<PickupStopPositionBean> stops = new ArrayList<>();

    public DialogMultiStopDetailBinding binding;

    @Nullable
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Captured in onAttach; used only to check whether the host is PickupStopMapActivity.
     */
    public Activity activity;

    public static MultiStopDetailBottomDialog newInstance(@NonNull ArrayList<PickupStopPositionBean> stops) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stops}, null, changeQuickRedirect, true, 22844, new Class[]{ArrayList.class}, MultiStopDetailBottomDialog.class);
        if (result.isSupported) {
            return (MultiStopDetailBottomDialog) result.result;
        }
        MultiStopDetailBottomDialog dialog = new MultiStopDetailBottomDialog();
        Bundle args = new Bundle();
        // initData reads the same key, so the two must match.
        args.putParcelableArrayList("key_stop_list", stops);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22845, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, leaving only the inflated card content.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22846, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 22847, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = DialogMultiStopDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 22848, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initViewPager, because the pages are created from stops.
        initData();
        initViewPager();
        // 如果是 PickupStopMapActivity，需要控制位置
        if (activity instanceof PickupStopMapActivity) {
            PickupStopMapActivity mapActivity = (PickupStopMapActivity) activity;
            // 获取弹出卡片高度后组件位置上移
            view.post(() -> {
                if (PatchProxy.proxy(new Object[]{mapActivity, view}, null, changeQuickRedirect, true, 22854, new Class[]{PickupStopMapActivity.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mapActivity.translateButtons(-view.getHeight());
            });
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Runs on every start, so the window attributes below are reapplied each time the dialog
        // becomes visible again.
        updateWindowLayout();
    }

    public final void updateWindowLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = getDialog();
        // Without a dialog, for example when the fragment is used as a plain embedded fragment,
        // there is no window to adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every field that is not overwritten
            // below.
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0f;
            // 设置 FLAG_NOT_TOUCH_MODAL，才能透传点击事件
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            // A transparent background and zero decor padding let the card content reach the
            // window edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }

    public final void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewPager viewPager = binding.stopPager;
        List<Fragment> fragments = new ArrayList<>();
        for (PickupStopPositionBean stop : stops) {
            fragments.add(StopDetailCardFragment.newInstance(stop));
        }

        // Keeps every card fragment alive while paging; for example, four stops give a limit of 4.
        // ViewPager raises a limit below 1 to its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setPageMargin(ViewUtils.dp2px(8.0F));
        // 动态调整 ViewPager 位置
        int translateX = ViewUtils.dp2px(12.0F);
        viewPager.removeAllViews();
        // The adapter gets its own copy of the list, while the listener below still reads the
        // original list for its size.
        viewPager.setAdapter(new StopDetailCardPagerAdapter(getChildFragmentManager(), new ArrayList<>(fragments)));
        viewPager.animate().translationX(-translateX).start();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example with three stops: page 0 shifts left by 12 dp, page 1 sits centred, page
                // 2 shifts right. With a single stop, page 0 is also the last, and this first
                // branch keeps it shifted left.
                if (position == 0) {
                    viewPager.animate().translationX(-translateX).start();
                } else if (position == fragments.size() - 1) {
                    viewPager.animate().translationX(translateX).start();
                } else {
                    viewPager.animate().translationX(0).start();
                }
            }
        });
    }

    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Without arguments, stops stays the empty initial list and the pager gets no pages.
            if (getArguments() != null) {
                stops = getArguments().getParcelableArrayList("key_stop_list");
            }
        } catch (Exception e) {
            error("MultiStopDetailDialog", "Failed to init data.", e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 22853, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Called after the DialogFragment's own dismiss handling, with the same dialog.
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(@Nullable DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
