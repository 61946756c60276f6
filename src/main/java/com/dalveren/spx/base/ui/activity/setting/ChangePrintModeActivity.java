/*
 * Lets the user pick between two print modes and stores the choice at once, with no confirmation.
 * launch starts the activity. onCreate inflates the layout, binds the two radio buttons and checks
 * the one that matches CacheAccess.AppSettings.isPrintModeLabel. A click on either button writes
 * the matching boolean back through setPrintModeLabel. As in ChangeLanguageActivity, each method
 * returns early when a Robust patch handles the call, and lifecycle callbacks wrap the superclass
 * call in ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.base.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;

public class ChangePrintModeActivity extends BaseActivity {
    // Hot-fix redirect, looked up by name by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIds.rb_print_mode_label)
    public RadioButton mRbPrintModeLabel;
    @BindView(ViewIds.rb_print_mode_page)
    public RadioButton mRbPrintModePage;

    /**
     * Static entry point. It starts this screen from the given context with a plain Intent that
     * carries no extras, and the patch guard is given null because there is no instance.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13312, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ChangePrintModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13313,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_change_print_mode);
        // Binding fills mRbPrintModeLabel and mRbPrintModePage, which refreshPrintModeSelection
        // reads next, so the order of these calls matters.
        ButterKnife.bind(this);

        refreshPrintModeSelection();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Refresh print mode selection.
     */
    public final void refreshPrintModeSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13314, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The stored value alone decides which button is checked: true checks the label button and
        // false checks the page button.
        if (CacheAccess.AppSettings.isPrintModeLabel()) {
            mRbPrintModeLabel.setChecked(true);
        } else {
            mRbPrintModePage.setChecked(true);
        }
    }

    @OnClick({
        ViewIds.rb_print_mode_label,
        ViewIds.rb_print_mode_page,
    })
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13315, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The label button writes true and the page button writes false. The tapped button has
        // already checked itself, so nothing is refreshed here, and any other id changes nothing.
        int viewId = view.getId();
        if (viewId == ViewIds.rb_print_mode_label) {
            CacheAccess.AppSettings.setPrintModeLabel(true);
        } else if (viewId == ViewIds.rb_print_mode_page) {
            CacheAccess.AppSettings.setPrintModeLabel(false);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13316, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The superclass call sits between the matching ActivityLifecycleManager begin and end
        // calls; onRestart and onResume follow the same pattern.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13317, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13318, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
