/*
 * Shows a modal prompt asking the driver to register their face, reusing the verification dialog
 * layout with registration text. A static showing flag, set in show and onCreateView and cleared
 * in onDestroyView, keeps a second copy from appearing. Cancel reports onError and the scan button
 * reports onKeepProgress to the listener, after which the dialog dismisses itself. Outside touches
 * do not cancel it, and Back sends the app home. The listener is dropped when the view is
 * destroyed, so callbacks reach the caller only while the view exists.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ResourceIds;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.facialverification.listener.FacialVerificationCallbacks;
import com.dalveren.update.listener.ErrorListener;
import com.dalveren.update.listener.ErrorListenerHolder;

public class FacialRegistrationDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so it spans all instances. It is true from the show call (or view creation) until
     * the view is destroyed, and both show and LoginFacialChecker read it to avoid a second dialog.
     */
    public static boolean showing = false;

    public FacialVerificationCallbacks listener;

    @Override
    public void onClick(View v) {
        // With no listener attached, a click does nothing and the dialog stays open; it dismisses
        // only after reporting to a listener.
        if(listener==null) return;

        if (v.getId() == ViewIds.tv_cancel) {
            listener.onError();
        } else if (v.getId() == ViewIds.tv_scan) {
            listener.onKeepProgress();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_TITLE drops the platform title bar because the layout has its own tv_title.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIds.UpdateDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is also set here, for when the view is inflated without a call to show.
        showing = true;
        return inflater.inflate(DriverLayoutRes.dialog_facial_verification, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing both before super lets a new dialog be shown later, and it keeps the listener,
        // along with any Activity it captures, from outliving this view.
        showing = false;
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Touches outside the dialog do not dismiss it, so the user must pick one of the two
            // buttons.
            getDialog().setCanceledOnTouchOutside(false);
            // Back key sends the app to the home screen instead of closing the dialog
            getDialog().setOnKeyListener((di, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
                return false;
            });
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
            // Height is 80% of the screen and width is screen width minus 64dp, which is 32dp on
            // each side when centred. On a 1080x2400 screen at density 3.0, the margin is 192px,
            // giving 888x1920.
            lp.height = (int) (metrics.heightPixels * 0.8f);
            float margin64dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, metrics);
            lp.width = (int) (metrics.widthPixels - margin64dp);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if(showing){
            Logger2.info("FacialRegistrationDialogFragment", "already show facial registration dialog!!");
            return;
        }
        // A destroyed FragmentManager cannot commit a transaction, so this returns without
        // touching the flag.
        if (manager.isDestroyed()) {
            return;
        }

        try {
            // The flag is set before super.show so that a reentrant call sees it. If the commit
            // throws, for example after state has been saved, the flag is reset so a later show
            // can retry, and the error goes to the global ErrorListener when one is registered.
            showing = true;
            super.show(manager, tag);
        } catch (Exception e) {
            showing = false;
            ErrorListener errorListener = ErrorListenerHolder.getErrorListener();
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
    }

    /**
     * The views come from the shared verification layout, so the title, message and confirm text
     * are overwritten here, and the message is fixed at 16sp.
     */
    public final void initViews(View view){
        TextView tvCancel = view.findViewById(ViewIds.tv_cancel);
        TextView tvConfirm = view.findViewById(ViewIds.tv_scan);
        TextView tvMessage = view.findViewById(ViewIds.tv_message);
        TextView tvTitle = view.findViewById(ViewIds.tv_title);
        tvTitle.setText(getString(StringResourceIds.driver_facial_registration));
        tvTitle.setTextColor(getResources().getColor(DriverColorRes.facial_register_dialog_title));
        tvMessage.setText(getString(StringResourceIds.driver_facial_registration_dialog_content));
        tvMessage.setTextColor(getResources().getColor(DriverColorRes.facial_register_dialog_content));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tvConfirm.setText(getString(StringResourceIds.driver_facial_btn_register));
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public FacialRegistrationDialogFragment setListener(FacialVerificationCallbacks listener){
        this.listener=listener;
        return this;
    }
}
