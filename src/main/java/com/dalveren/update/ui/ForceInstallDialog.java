/*
 * Update dialog variant that hides the later button and its divider after the base binding, so
 * only the main action remains. It reports event 3 to the callback when the host lifecycle it
 * observes reaches ON_DESTROY.
 */
package com.dalveren.update.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.update.bean.UpdateBean;

public class ForceInstallDialog extends UpdateDialog {

    public static ForceInstallDialog newInstance7(UpdateBean dataBean) {
        ForceInstallDialog dialog = new ForceInstallDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void bindData() {

        // Runs after the base binding, so these GONE settings override the mode check made there.
        super.bindData();
        binding.tvUpdateLater.setVisibility(View.GONE);
        binding.dividerButton.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

        super.onStateChanged(source, event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            notifyCallback(3);
        }
    }
}
