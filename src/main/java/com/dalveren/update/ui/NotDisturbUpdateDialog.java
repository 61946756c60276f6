/*
 * Update dialog variant that, after the base binding, shows an extra tip line with the
 * hint_silence_update text. It is built like the base dialog, with the bean stored under the
 * dataBean argument.
 */
package com.dalveren.update.ui;

import android.os.Bundle;
import android.view.View;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.StringResourceIds;

public class NotDisturbUpdateDialog extends UpdateDialog {

    public static NotDisturbUpdateDialog newInstance8(UpdateBean dataBean) {
        NotDisturbUpdateDialog dialog = new NotDisturbUpdateDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void bindData() {

        super.bindData();
        binding.tvMoreTip.setText(StringResourceIds.hint_silence_update);
        binding.tvMoreTip.setVisibility(View.VISIBLE);
    }
}
