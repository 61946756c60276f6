/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout id that onCreateView inflates.
 * Subclasses can return true from isFullScreen to have the sheet forced expanded in onStart, with
 * isHideable setting whether it can still be swiped away. Network requests registered under this
 * fragment are cancelled in onDestroy. Each show overload catches IllegalStateException, so
 * showing after the host has saved its state prints a stack trace instead of crashing.
 */
package com.dalveren.sc.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalveren.sc.common.ViewIds;
import com.dalveren.sc.common.network.NetworkManager;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @LayoutRes
    public abstract int getLayoutId();


    public boolean isFullScreen() {
        return false;
    }

    public boolean isHideable() {
        return true;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment places the returned view into its own
        // dialog.
        return inflater.inflate(getLayoutId(), container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().cancelRequests(this);
    }

    /**
     * Set only when onStart takes the full-screen path and finds the sheet view; otherwise it
     * stays null.
     */
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    @Override
    public void onStart() {
        super.onStart();
        // The instanceof check also rejects a null dialog and any non-bottom-sheet dialog a
        // subclass may create.
        if (isFullScreen() && getDialog() instanceof BottomSheetDialog) {
            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().
                    findViewById(ViewIds.design_bottom_sheet);

            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                // parent params are CoordinatorLayout.LayoutParams, so this check guards that
                // call.
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setHideable(isHideable());
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.showNow(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Returns 0 in place of a back-stack id when the show fails.
            return 0;
        }
    }
}
