/*
 * Confirmation screen that shows a newly created assistant's id and name, active period, account
 * and password, all read from the intent extras written by start. A copy icon puts the same four
 * fields, each with a localized label on its own line, onto the clipboard. The back button posts a
 * TabUpdateEvent, opens DriverGroupActivity and finishes this screen.
 */
package com.dalveren.spx.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.driver.databinding.ActivityCreateAssistantResultBinding;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.utils.DisplayFormatUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateAssistantResultActivity extends
        BaseViewBindingActivity<ActivityCreateAssistantResultBinding> {

    public long assistantId;
    public long effectiveTime;
    public long expiryTime;
    public String assistantName;
    public String account;
    public String password;

    public static void start(@NonNull Context context,
                             long assistantId,
                             @NonNull String assistantName,
                             long effectiveTime,
                             long expiryTime,
                             @NonNull String account,
                             @NonNull String password) {
        Intent intent = new Intent(context, CreateAssistantResultActivity.class);
        intent.putExtra("key_assistant_id", assistantId);
        intent.putExtra("key_assistant_name", assistantName);
        intent.putExtra("key_assistant_effective_time", effectiveTime);
        intent.putExtra("key_assistant_expiry_time", expiryTime);
        intent.putExtra("key_assistant_account", account);
        intent.putExtra("key_assistant_psw", password);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing numeric extras default to 0 and missing strings to null, and those values go
        // straight to the formatters and setText.
        assistantId = intent.getLongExtra("key_assistant_id", 0L);
        assistantName = intent.getStringExtra("key_assistant_name");
        effectiveTime = intent.getLongExtra("key_assistant_effective_time", 0L);
        expiryTime = intent.getLongExtra("key_assistant_expiry_time", 0L);
        account = intent.getStringExtra("key_assistant_account");
        password = intent.getStringExtra("key_assistant_psw");

        getBinding().assistantIdAndNameText.setText(DisplayFormatUtils.formatIdAndName(assistantId, assistantName));
        getBinding().activePeriodText.setText(DisplayFormatUtils.formatDateRange(effectiveTime, expiryTime));
        getBinding().assistantAccountText.setText(account);
        getBinding().assistantPasswordText.setText(password);

        // The share text is built when the icon is clicked, from the fields set above.
        getBinding().copyTipIcon.setOnClickListener(v -> CommonUtils.copyToClipboard(this, getShareText()));
        getBinding().backToDeliveryGroupButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new TabUpdateEvent(102, 1));

            DriverGroupActivity.launch(this);
            // Finishing removes this screen, so pressing back on the group screen does not return
            // here.
            finish();
        });
    }

    /**
     * Builds four label-value lines, such as the id label followed by the id and name, then the
     * time label with the range, the account and the password. It reuses the on-screen formatters,
     * so the copied text matches what is displayed.
     */
    public final String getShareText() {
        return getString(StringResourceIds.driver_msg_assistant_id) + " " +
                DisplayFormatUtils.formatIdAndName(assistantId, assistantName) +
                "\n" +
                getString(StringResourceIds.driver_msg_effective_time) + " " +
                DisplayFormatUtils.formatDateRange(effectiveTime, expiryTime) + "\n" +
                getString(StringResourceIds.driver_msg_account) + " " +
                account + "\n" +
                getString(StringResourceIds.driver_msg_password) + " " +
                password;
    }
}
