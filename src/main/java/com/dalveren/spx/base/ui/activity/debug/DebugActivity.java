/*
 * Debug settings screen that loads the current environment, custom IP, FTE, PFB name and
 * fake-location values into its widgets, lets the user edit them, and stores them only when the
 * confirm button runs applySettings. onCreate copies the stored values into instance fields before
 * initViews wires the widgets, so every widget starts from those fields, and listeners then keep
 * the fields in step with user input. Two radio groups act as one environment selector through
 * onEnvRadioChecked, and the chosen index decides whether the IP and FTE rows are shown.
 * applySettings validates the input, switches the environment and resets network clients when
 * something relevant changed, then closes the screen.
 */
package com.dalveren.spx.base.ui.activity.debug;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.Apm;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.app.network.CoreServer;
import com.dalveren.sc.cdiff_api.DiffManager;
import com.dalveren.sc.common.base.utils.LogCat;
import com.dalveren.sc.common.router.ServiceRouter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.databinding.DebugMainBinding;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.firebase.FirebaseImageHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.pfb.PfbNameSettingActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangeLanguageActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangePrintModeActivity;
import com.dalveren.spx.base.utils.EnvUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Registered under this path so the screen can be opened through the ARouter navigation framework.
 */
@Route(path = "/app/DebugActivity")
public class DebugActivity extends BaseViewBindingActivity<DebugMainBinding> {
    /**
     * Pending edits: loaded from storage in onCreate, changed by the widgets, and written back
     * only in applySettings. envIndex uses the numbering from envIdToIndex: test 0, uat 1, staging
     * 2, live 3, stable 4.
     */
    public int envIndex;
    public String fteValue;
    public String debugIp;
    public String pfbName;
    public long pfbExpireTime;

    /**
     * 更新自定义域名编辑框可见性
     */
    public final void updateDebugIpVisibility() {
        // The custom IP row appears only in debug builds and only for index 0 or 4, the two
        // environments for which applySettings stores the IP.
        if (EnvUtils.isDebug()) {
            if (envIndex == 0 || envIndex == 4) {
                getBinding().llDebugIp.setVisibility(View.VISIBLE);
                return;
            }
        }
        getBinding().llDebugIp.setVisibility(View.GONE);
    }

    public final void updateFteVisibility() {
        // Uses the same rule as updateDebugIpVisibility, because the FTE value is stored under the
        // same condition.
        if (EnvUtils.isDebug()) {
            if (envIndex == 0 || envIndex == 4) {
                getBinding().llFte.setVisibility(View.VISIBLE);
                return;
            }
        }
        getBinding().llFte.setVisibility(View.GONE);
    }

    /**
     * Maps a radio button id to an environment index. An unknown id, including -1 after
     * clearCheck, keeps the current envIndex.
     */
    public final int envIdToIndex(int envId) {
        if (envId == R.id.rb_env_stable) {
            return 4;
        } else if (envId == R.id.rb_env_test) {
            return 0;
        } else if (envId == R.id.rb_env_uat) {
            return 1;
        } else if (envId == R.id.rb_env_staging) {
            return 2;
        } else if (envId == R.id.rb_env_live) {
            return 3;
        } else return envIndex; // default
    }

    public final void initDriverManagerEntry() {
        // The entry is shown only when a provider is registered and reports itself active;
        // otherwise the row is hidden.
        final IDriverManagerProvider provider = ServiceRouter.getService(IDriverManagerProvider.class);
        if (provider != null && provider.isActive()) {
            getBinding().facialVerification.setVisibility(View.VISIBLE);
            getBinding().facialVerification.setOnClickListener(view -> provider.startDriverManager(DebugActivity.this));
        } else {
            getBinding().facialVerification.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the radio button that matches the stored environment. Live is the only button in the
     * second group, so case 3 checks rgSelectEnvPartTwo. An index outside 0..4 leaves both groups
     * unchecked.
     */
    public final void bindEnvSelection() {
        int env = EnvUtils.getEnv();
        switch (env) {
            case 0:
                getBinding().rgSelectEnvPartOne.check(R.id.rb_env_test);
                break;
            case 1:
                getBinding().rgSelectEnvPartOne.check(R.id.rb_env_uat);
                break;
            case 2:
                getBinding().rgSelectEnvPartOne.check(R.id.rb_env_staging);
                break;
            case 3:
                getBinding().rgSelectEnvPartTwo.check(R.id.rb_env_live);
                break;
            case 4:
                getBinding().rgSelectEnvPartOne.check(R.id.rb_env_stable);
                break;
        }

        // Runs before initViews attaches the IP and FTE listeners, so filling both fields here
        // does not make either one clear the other.
        getBinding().nelDebugIp.setEditText(debugIp);
        getBinding().etFte.setText(fteValue);
    }

    public final void initViews() {
        // Builds the read-only summary block from the current build mode, region, environment name
        // and base URL.
        String buildMode = EnvUtils.isDebug() ? "Debug" : "Release";
        String qua = EnvUtils.getQua();

        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("Version Info：\n")
                .append("\tqua：").append(qua).append("\n")
                .append("\tMode：").append(buildMode).append("\n")
                .append("\tMarket：").append(AppEnvironment.getRegionCode()).append("\n")
                .append("\tEnv：").append(EnvUtils.getEnvName()).append("\n")
                .append("\tUrl :").append(EnvUtils.getBaseUrl()).append("\n");
        getBinding().envDescription.setText(versionInfo.toString());

        // 初始化环境信息
        bindEnvSelection();
        // Shows the PFB name loaded in onCreate, or the default prompt when it is empty.
        updatePfbNameLabel();

        // Attached after bindEnvSelection, so the initial programmatic check() does not change
        // envIndex.
        getBinding().rgSelectEnvPartOne.setOnCheckedChangeListener(this::onEnvRadioChecked);
        getBinding().rgSelectEnvPartTwo.setOnCheckedChangeListener(this::onEnvRadioChecked);

        getBinding().nelDebugIp.setPrefixText("http://", false);
        getBinding().nelDebugIp.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean focus) {
            }

            @Override
            public void onInput(@NonNull String text) {
                // The IP and FTE fields are mutually exclusive: entering an IP clears the FTE box.
                // The isEmpty guard matters because clearing a box fires that box's own listener
                // with empty text, and without the guard it would clear the other box in turn.
                debugIp = text;
                if (!debugIp.isEmpty()) {
                    getBinding().etFte.setText(null);
                }
            }
        });
        updateDebugIpVisibility();

        getBinding().etFte.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // setText on an EditText fires this watcher, so clearing the FTE box from the IP
                // listener also resets fteValue to an empty string.
                fteValue = editable.toString();
                if (!fteValue.isEmpty()) {
                    getBinding().nelDebugIp.setEditText(null);
                }
            }
        });
        updateFteVisibility();

        // 初始化模拟地址信息
        getBinding().switchFakeGeo.setOnCheckedChangeListener((buttonView, isChecked) -> getBinding().clGeo.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        getBinding().switchFakeGeo.setChecked(CacheAccess.DebugSettings.isUseFakeGeo());
        // Shows the stored coordinates even when fake geo is off. They are only written back when
        // the switch is on at confirm time.
        getBinding().etFakeLatitude.setText(String.valueOf(CacheAccess.DebugSettings.getFakeGeoLat()));
        getBinding().etFakeLongitude.setText(String.valueOf(CacheAccess.DebugSettings.getFakeGeoLng()));

        getBinding().switchHideLogoutEntrance.setVisibility(View.GONE);

        getBinding().switchHideLogoutEntrance.setChecked(CacheAccess.DebugSettings.isHideLogoutEntrance());
        // Unlike the environment and geo fields, each of these switches writes to CacheAccess as
        // soon as it is toggled, without waiting for confirm.
        getBinding().switchHideLogoutEntrance.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setHideLogoutEntrance(isChecked));

        getBinding().switchShowP2pId.setChecked(CacheAccess.DebugSettings.isShowP2pIdInLoop());
        getBinding().switchShowP2pId.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setShowP2pIdInLoop(isChecked));
        getBinding().switchShowApmDebugView.setChecked(CacheAccess.DebugSettings.isShowApmDebugView());
        getBinding().switchShowApmDebugView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CacheAccess.DebugSettings.setShowApmDebugView(isChecked);
            if (isChecked) {
                // Besides storing the flag, this shows or hides the APM debug window at once.
                Apm.INSTANCE.getDebugViewApi().showApmWindow(this, true);
            } else {
                Apm.INSTANCE.getDebugViewApi().hideApmWindow();
            }
        });
        getBinding().switchNewPodScheduler.setChecked(CacheAccess.DebugSettings.isNewPodScheduler());
        getBinding().switchNewPodScheduler.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setNewPodScheduler(isChecked));
        getBinding().switchIgnorePasswordRule.setChecked(CacheAccess.DebugSettings.isIgnorePasswordRule());
        getBinding().switchIgnorePasswordRule.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setIgnorePasswordRule(isChecked));
        getBinding().switchNoTobHideWallet.setChecked(CacheAccess.DebugSettings.isNoTobHideWallet());
        getBinding().switchNoTobHideWallet.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setNoTobHideWallet(isChecked));
        getBinding().switchPrettyNetworkLog.setChecked(CacheAccess.DebugSettings.isPrettyNetworkLog());
        getBinding().switchPrettyNetworkLog.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setPrettyNetworkLog(isChecked));

        // Hands the view binding to the ToB account diff implementation, which decides how the
        // login-view switch is shown.
        DiffManager.getInstance().getDiff(IToBAAccountDiff.class).switchUseOldLoginView(getBinding());

        // 应用设置
        getBinding().tvConfirm.setOnClickListener(view -> applySettings());

        // 改变打印机类型
        getBinding().tvPrintMode.setOnClickListener(view -> ChangePrintModeActivity.launch(this));

        // 本地化切换
        getBinding().tvChangeLanguage.setOnClickListener(view -> startActivity(new Intent(this, ChangeLanguageActivity.class)));

        // PFB Name设置
        getBinding().tvPfbSetting.setOnClickListener(view -> PfbNameSettingActivity.start(this, envIndex));

        // In release builds these controls are hidden, so a release user cannot change the
        // environment, the PFB name or the debug-only switches from here.
        getBinding().switchShowP2pId.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().switchShowApmDebugView.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().tvPrintMode.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().txSelectEnvHint.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().rgSelectEnvPartOne.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().rgSelectEnvPartTwo.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().switchIgnorePasswordRule.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().switchPrettyNetworkLog.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);
        getBinding().tvPfbSetting.setVisibility(EnvUtils.isDebug() ? View.VISIBLE : View.GONE);

        getBinding().offline.setVisibility(View.VISIBLE);
        getBinding().offline.setOnClickListener(view -> startActivity(new Intent(this, OfflineActivity.class)));

        getBinding().switchDeliveryOffline.setChecked(CacheAccess.DebugSettings.isNewDeliveryScheduler());
        getBinding().switchDeliveryOffline.setOnCheckedChangeListener((buttonView, isChecked) -> CacheAccess.DebugSettings.setNewDeliveryScheduler(isChecked));

        if (RemoteConfigManager.getInstance().isFirebaseStorageEncryption()) {
            // Runs decryptJpgFiles on an IO thread after a one-second delay, and only when remote
            // config turns on storage encryption.
            Schedulers.io().scheduleDirect(FirebaseImageHelper::decryptJpgFiles, 1, TimeUnit.SECONDS);
        }

        getBinding().btnDebugView.setOnClickListener(view -> startActivity(new Intent(this, TmsDebugViewActivity.class)));

        // driver_manager
        initDriverManagerEntry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; any result that carries extras is read as a
        // PFB name and expiry time. A missing expiry reads as 0 from getLong.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String name = bundle.getString("key_pfb_name_value");
        long expireTime = bundle.getLong("key_pfb_expire_time_value");
        DebugActivity.this.pfbName = name;
        // Only refreshes the label; both values are stored only if applySettings later runs.
        updatePfbNameLabel();
        DebugActivity.this.pfbExpireTime = expireTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with begin and end markers so
        // ActivityLifecycleManager can measure the callback.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads these fields to fill the widgets.
        this.envIndex = EnvUtils.getEnv();
        this.fteValue = CacheAccess.DebugSettings.getFte();
        this.debugIp = CacheAccess.DebugSettings.getDebugIp();
        this.pfbName = CacheAccess.DebugSettings.getPfbName();
        this.pfbExpireTime = CacheAccess.DebugSettings.getPfbExpireTime();

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void onEnvRadioChecked(RadioGroup group, int checkedId) {
        // clearCheck on the other group fires its listener with checkedId -1, findViewById then
        // returns null, and the method returns here.
        View radioButton = group.findViewById(checkedId);
        if (radioButton == null) {
            return;
        }
        // isPressed tells a real tap apart from a programmatic check() or clearCheck(), so only a
        // user tap changes envIndex.
        boolean isUserCheck = radioButton.isPressed();
        if (isUserCheck) {
            // Unchecks the other group so that only one button across both groups stays selected.
            if (group.getId() == R.id.rg_select_env_part_one) {
                getBinding().rgSelectEnvPartTwo.clearCheck();
            } else if (group.getId() == R.id.rg_select_env_part_two) {
                getBinding().rgSelectEnvPartOne.clearCheck();
            }

            envIndex = envIdToIndex(checkedId);
            updateDebugIpVisibility();
            updateFteVisibility();
        }
    }

    /**
     * Empty or unparsable text falls back to the default. For example, "abc" logs a fatal entry
     * and returns 0, which then passes the range check in applySettings and is stored as 0.
     */
    public final float parseFloatOrDefault(CharSequence s, float defaultVal) {
        if (TextUtils.isEmpty(s)) {
            return defaultVal;
        }

        try {
            return Float.parseFloat(s.toString());
        } catch (NumberFormatException e) {
            LogCat.logFatal("parseFloat failed: " + e);
            return defaultVal;
        }
    }

    public final void applySettings() {
        // When fake geo is off, both values stay at 0 and always pass the range check.
        float lat = 0f, lon = 0f;
        boolean mockGeo = getBinding().switchFakeGeo.isChecked();
        if (mockGeo) {
            lat = parseFloatOrDefault(getBinding().etFakeLatitude.getText(), 0f);
            lon = parseFloatOrDefault(getBinding().etFakeLongitude.getText(), 0f);
        }

        // Bounds are inclusive. Latitude 95 fails with the toast "Invalid geo: (95.0, 0.0)" and
        // the method returns before anything is saved.
        if (!isInRange(lat, -90f, 90f) || !isInRange(lon, -180f, 180f)) {
            ToastUtils.showShortToast("Invalid geo: (" + lat + ", " + lon + ")");
            return;
        }

        // The geo settings are stored before the IP check, so an invalid IP below still leaves
        // them saved while the screen stays open.
        CacheAccess.DebugSettings.setUseFakeGeo(mockGeo);
        if (mockGeo) {
            CacheAccess.DebugSettings.setFakeGeoLat(lat);
            CacheAccess.DebugSettings.setFakeGeoLng(lon);
        }

        // 校验ip
        if (!TextUtils.isEmpty(debugIp)) {
            if (!StringCheckUtil.isIpAddress(debugIp)) {
                ToastUtils.showShortToast("Invalid ip: " + debugIp);
                return;
            }
        }

        // Compares the edits with the stored values. If none of the environment, IP or FTE
        // changed, the environment is not reapplied and the network clients are kept.
        boolean needUpdateEnvironment = EnvUtils.getEnv() != envIndex
                || !Objects.equals(debugIp, CacheAccess.DebugSettings.getDebugIp())
                || !Objects.equals(fteValue, CacheAccess.DebugSettings.getFte());
        if (needUpdateEnvironment) {
            // 仅测试和稳定环境保存自定义ip与fte
            if (envIndex == 0 || envIndex == 4) {
                CacheAccess.DebugSettings.setDebugIp(debugIp);
                CacheAccess.DebugSettings.setFte(fteValue);
            }
            applyEnvironment(envIndex);
            if (DiffManager.getInstance().getDiff(IToBAAccountDiff.class).supportToBAccount()) {
                // With ToB account support, the login token is cleared and CoreServer is reset so
                // that no session from the previous environment is carried over.
                LoginRepository.INSTANCE.updateLoginToken(null);
                CoreServer.INSTANCE.reset(false);
            }

            AccountManager.getInstance().handleCookieTimeout();
        }
        // Reads the environment after any switch above, so the PFB name and expiry are stored
        // unless the resulting environment is 3, which is live in envIdToIndex.
        if (!(EnvUtils.getEnv() == 3)) {
            CacheAccess.DebugSettings.setPfbName(pfbName);
            CacheAccess.DebugSettings.setPfbExpireTime(pfbExpireTime);
        }

        finish();
    }

    public final void applyEnvironment(int env) {
        // Stores the new environment first, so the recreated network clients and the base URL
        // copied into RuntimeInfo.deviceInfo both use it.
        EnvUtils.setEnv(env);
        NetClient.getInstance().resetClients();
        RuntimeInfo.deviceInfo = EnvUtils.getBaseUrl();
    }

    public final void updatePfbNameLabel() {
        // A null or empty name shows the default prompt; otherwise the label shows the chosen
        // name.
        if (TextUtils.isEmpty(pfbName)) {
            getBinding().tvPfbSetting.setText(R.string.set_pfb_name);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Current Set PFB Name : ").append(pfbName);
            getBinding().tvPfbSetting.setText(sb.toString());
        }
    }

    public final boolean isInRange(float val, float min, float max) {
        return val >= min && val <= max;
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
