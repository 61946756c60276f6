/*
 * Runs the scan-and-weigh step of a quick pickup for the task id in "key_task_id". It shows the
 * external scan fragment when FeatureFlags.isPda is set and the phone scan fragment otherwise. One
 * PickupScanPresenter3 is created in onCreate, handed to whichever fragment is shown, and released
 * in onDestroy. Its submit-status listener keeps the submitting flag, which blocks back navigation
 * and the title icon while a submit runs.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.databinding.PickupActivityPickupScanAndWeighBinding;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickExternalScanAndWeighFragment;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPhoneScanAndWeighFragment;

import helper.FeatureFlags;

import presenter.PickupScanPresenter3;

import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.StringRes2;

import util.CallUtils;

public class QuickPickupScanAndWeighActivity extends BaseViewBindingActivity<PickupActivityPickupScanAndWeighBinding> {

    // 传入参数
    String taskId;

    // 数据
    boolean submitting = false;

    // 子fragment
    private QuickExternalScanAndWeighFragment externalScanFragment;
    /**
     * Both fragment fields start null and are filled lazily by ensureFragment.
     */
    private QuickPhoneScanAndWeighFragment phoneScanFragment;

    // 扫描逻辑presenter
    private PickupScanPresenter3 presenter;

    /**
     * A fragment already held by the manager under the tag, as after recreation, is reused before
     * a new one is made. Tags other than the two listed do nothing.
     */
    private void ensureFragment(@NonNull String tag) {
        switch (tag) {
            case "tag_phone_scan":
                if (phoneScanFragment == null) {
                    Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
                    if (f instanceof QuickPhoneScanAndWeighFragment) {
                        phoneScanFragment = (QuickPhoneScanAndWeighFragment) f;
                    } else {
                        phoneScanFragment = QuickPhoneScanAndWeighFragment.newInstance();
                    }
                }
                break;
            case "tag_pda_scan":
                if (externalScanFragment == null) {
                    Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
                    if (f instanceof QuickExternalScanAndWeighFragment) {
                        externalScanFragment = (QuickExternalScanAndWeighFragment) f;
                    } else {
                        externalScanFragment = QuickExternalScanAndWeighFragment.newInstance(2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a submit is in progress.
        if (!submitting) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().commonTitle.setCenterTitle(StringRes2.scan);

        this.taskId = getIntent().getStringExtra("key_task_id");

        // 初始化扫描类
        presenter = new PickupScanPresenter3(this.taskId, false);

        // 监听提交状态
        presenter.setOnSubmitStatusChangedListener(submitting -> this.submitting = submitting);

        // 显示fragment
        showScanFragment();

        // 右上角的点击开关pda扫描
        getBinding().commonTitle.setFirstRightIcon(this::onScanIconClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter that was shared with the shown fragment.
        presenter.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        CallUtils.configure(this, 4097);
    }

    public void onScanIconClick(View view) {
        // 如果在提交，不响应开关扫描
        if (submitting) {
            return;
        }

        // Acts only on PDA builds, only while the external fragment is visible and has an input
        // controller; only the PDA branch of showScanFragment makes the icon visible.
        if (FeatureFlags.isPda) {
            // pda扫描开关
            if (externalScanFragment != null && externalScanFragment.isVisible()) {
                if (externalScanFragment.getInputController() != null) {
                    externalScanFragment.getInputController().switchInput(true);
                }
            }
        }
    }

    /**
     * ensureFragment must run before setPresenter because it may create the field. The add is
     * skipped when the fragment is already attached, so no duplicate is stacked.
     * commitAllowingStateLoss lets the commit go through after state is saved.
     */
    private void showScanFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (FeatureFlags.isPda) {
            // pda扫描
            getBinding().commonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_edit_underline);
            getBinding().commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);

            ensureFragment("tag_pda_scan");
            // The presenter is set every time, so a fragment reused from the manager gets this
            // instance's presenter.
            externalScanFragment.setPresenter(presenter);

            if (!externalScanFragment.isAdded()) {
                transaction.add(IdRes2.fragment_container, externalScanFragment, "tag_pda_scan");
            }
            transaction.show(externalScanFragment).commitAllowingStateLoss();
        } else {
            // 手机扫描
            ensureFragment("tag_phone_scan");
            phoneScanFragment.setPresenter(presenter);

            if (!phoneScanFragment.isAdded()) {
                transaction.add(IdRes2.fragment_container, phoneScanFragment, "tag_phone_scan");
            }
            transaction.show(phoneScanFragment).commitAllowingStateLoss();
        }
    }
}
