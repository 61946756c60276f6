/*
 * Form screen for creating an assistant under the given account. It reads the account and an
 * optional validity window from the launching intent, generates a password, and shows the title
 * and the window's start and end times. The name field toggles the submit button, and a tap
 * re-checks the trimmed name against namePattern before submitCreateAssistant sends the encrypted
 * password. On strict success the details and the generated password go to
 * CreateAssistantResultActivity; otherwise the server message is toasted.
 */
package com.dalveren.spx.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.bean.CreateAssistantParams;
import com.dalveren.spx.driver.databinding.ActivityCreateAssistantBinding;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.utils.RandomUtils;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class CreateAssistantActivity extends BaseViewBindingActivity<ActivityCreateAssistantBinding> {

    /**
     * Accepts 1 to 64 ASCII letters or spaces, so "Ana Lee" matches while "Ana-Lee" and an empty
     * string do not. The text is trimmed before every check.
     */
    public static final Pattern namePattern = Pattern.compile("^[A-Za-z ]{1,64}$");
    public String assistantAccount;
    public long effectiveTime;
    public long expiryTime;
    public String password;

    public static void start(@NonNull Context context, @NonNull String assistantAccount) {
        Intent intent = new Intent(context, CreateAssistantActivity.class);
        intent.putExtra("key_assistant_account", assistantAccount);
        context.startActivity(intent);
    }

    /**
     * Passes an explicit validity window in the same seconds unit onCreate uses for its defaults;
     * start omits both extras, so onCreate derives them.
     */
    public static void startWithTime(@NonNull Context context,
                                     @NonNull String assistantAccount,
                                     long effectiveTime,
                                     long expiryTime) {
        Intent intent = new Intent(context, CreateAssistantActivity.class);
        intent.putExtra("key_assistant_account", assistantAccount);
        intent.putExtra("key_assistant_effective_time", effectiveTime);
        intent.putExtra("key_assistant_expiry_time", expiryTime);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        assistantAccount = intent.getStringExtra("key_assistant_account");
        // Without extras: effective from the current server time (seconds), expiring after the configured interval
        effectiveTime = intent.getLongExtra("key_assistant_effective_time",
                NetClient.getServerTime() / 1000L);
        // Example: with a server time of 1,700,000,000,000 ms and a configured interval of 86,400,
        // the window is 1,700,000,000 to 1,700,086,400.
        expiryTime = intent.getLongExtra("key_assistant_expiry_time",
                effectiveTime + CacheAccess.AppSettings.getAssistantEffectiveInterval());

        // Generated once per onCreate. The same value is encrypted for the request and passed
        // unencrypted to the result screen, so the two always match.
        password = RandomUtils.generatePassword();

        String titleText = getString(StringResourceIds.driver_hint_input_info_while_create_assistant, assistantAccount);
        getBinding().tvTitle.setText(ViewUtils.highlight(titleText, assistantAccount,
                ContextCompat.getColor(this, DriverColorRes.orange_common)));

        getBinding().tvEffectiveTime.setText(FormatUtils.formatUnixTimeZone(effectiveTime, "dd/MM/yyyy HH:mm", true));
        getBinding().tvExpiryTime.setText(FormatUtils.formatUnixTimeZone(expiryTime, "dd/MM/yyyy HH:mm", true));

        getBinding().etAssistantName.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                String name = getBinding().etAssistantName.getCurrentText();
                if (hasFocus) {
                    getBinding().etAssistantName.setHelperText("");
                } else {
                    getBinding().tvSubmit.setEnabled(!StringUtils.isEmpty(name));
                }
            }

            @Override
            public void onTextChanged(@NonNull String text) {
                // The listener callbacks only check that the text is non-empty; the full pattern
                // check runs on click.
                getBinding().tvSubmit.setEnabled(!StringUtils.isEmpty(text));
            }
        });
        // The initial enabled state uses the full pattern, unlike the listener callbacks.
        getBinding().tvSubmit.setEnabled(namePattern.matcher(getBinding().etAssistantName.getCurrentText().trim()).matches());
        getBinding().tvSubmit.setOnClickListener(v -> {
            String name = getBinding().etAssistantName.getCurrentText().trim();
            if (namePattern.matcher(name).matches()) {
                submitCreateAssistant(name);
            } else {
                // An invalid name never reaches the network; the error is shown on the field
                // instead.
                getBinding().etAssistantName.showError(true, StringResourceIds.driver_msg_invalid_name);
            }
        });
    }

    /**
     * Shows the loading state until the Single terminates, because doFinally runs after both
     * success and error. The request runs on the IO scheduler and its result is handled on the
     * main thread.
     */
    public final void submitCreateAssistant(@NonNull String name) {
        setLoadingVisible(true);
        DriverNetworkApi.getInstance()
                .getAssistantService()
                .createAssistant(new CreateAssistantParams(name, assistantAccount,
                        PasswordEncryptor.encrypt(password), effectiveTime, expiryTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                            // Only a strict success navigates on, taking the assistant id from
                            // result.data. Any other result is logged and its message toasted,
                            // while thrown errors go to ApiErrorHelper.
                            if (result.isStrictSuccess()) {
                                CreateAssistantResultActivity.start(
                                        CreateAssistantActivity.this,
                                        result.data.getAssistantId(), name,
                                        effectiveTime, expiryTime,
                                        assistantAccount, password);
                            } else {
                                Logger2.warn("CreateAssistantActivity", result.toString());
                                ToastUtils.showShortToast(result.message);
                            }
                        },
                        ApiErrorHelper::showThrowable);
    }
}
