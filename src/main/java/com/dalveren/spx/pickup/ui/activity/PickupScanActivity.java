/*
 * Runs the pickup scanning screen for one task. launch picks which scan screen to open and passes
 * the task in the intent. onCreate reads the task back, builds a PickupScanPresenter from it and
 * the stored pickup mode, and shows one of three scanner fragments. The visible fragment gets that
 * presenter, and count changes come back through updateSubmitButton, so the submit label and
 * allScanned follow scan progress. Submitting in mode 1 saves results and goes to signature or
 * pending tasks; other modes hand the shipment ids to a loading screen.
 */
package com.dalveren.spx.pickup.ui.activity;

import util.CallUtils;

import feature.FeatureSwitch;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupScanAndWeighActivity;
import com.dalveren.spx.pickup.ui.fragment.PickupExternalScanFragment;
import com.dalveren.spx.pickup.ui.fragment.PickupPdaScanFragment;
import com.dalveren.spx.pickup.ui.fragment.PickupPhoneScanFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import event.EventMessage;

import tracking.TrackingHelper;

import helper.FeatureFlags;
import helper.PickupModeHelper;
import helper.ScanTrackingLogger;
import com.dalveren.spx.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.ScannerChoiceDialog;

import pickuphelper.PickupLogger;
import pickuphelper.PopupPositioner;

import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;
import com.dalveren.spx.pickup.StringRes2;

import com.dalveren.spx.base.common.CacheAccess.AppSettings;

public class PickupScanActivity extends BaseActivity {

  @BindView(R2.id.common_title)
  public ScCommonTitle mCommonTitle;
  @BindView(R2.id.tv_submit)
  public TextView mTvSubmit;

  /**
   * Read from AppSettings in onCreate. The value 1 selects the save-then-sign submit path; any
   * other value selects the loading-screen path.
   */
  public int pickupMode = 0;
  public PickupTaskBean taskBean;
  /**
   * Set only by updateSubmitButton and read only when pickupMode is 1.
   */
  public boolean allScanned = false;

  /**
   * Created in onCreate. It stays null when the activity finishes early for a missing task, which
   * is why onDestroy checks it.
   */
  public PickupScanPresenter scanSession;

  public PickupPhoneScanFragment phoneScanFragment;
  public PickupExternalScanFragment externalScanFragment;
  public PickupPdaScanFragment pdaScanFragment;
  /**
   * Whichever fragment refreshScanView last showed; its page name keys the tracking actions.
   */
  public BaseFragment currentFragment;

  public static void start(Context context, PickupTaskBean taskBean) {
    launch(context, taskBean, false);
  }

  /**
   * When normal pickup is enabled, control goes to NormalPickupScanActivity and nothing below
   * runs, so here the cache is not cleared and the task is not logged. Otherwise the target is the
   * scan-and-weigh screen or this one, chosen by the same switch that triggers the tracking
   * refresh.
   */
  public static void launch(Context context, PickupTaskBean taskBean, boolean fromNotification) {
    if (FeatureSwitch.isScanAndWeighEnabled()) {
      // The refresh is subscribed with no handlers, so its result is not used here.
      TrackingHelper.getInstance()
          .getService()
          .refresh()
          .subscribe();
    }
    if (PickupModeHelper.isNormalPickupEnabled()) {
      NormalPickupScanActivity.launch(context, taskBean, fromNotification);
      return;
    }

    Class<?> cls = FeatureSwitch.isScanAndWeighEnabled() ?
        PickupScanAndWeighActivity.class : PickupScanActivity.class;
    Intent intent = new Intent(context, cls);
    intent.putExtra("pickup_task_bean", taskBean);
    if (fromNotification) {
      // With FLAG_ACTIVITY_CLEAR_TOP, activities above a running instance of the target are
      // finished. If that instance is reused rather than recreated, the new task arrives in
      // onNewIntent.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    // Runs on every launch that gets past the normal-pickup branch, even with a null task. Only a
    // non-null task is logged.
    PickupTaskManager.getInstance().clearCache();
    if (taskBean != null) {
      PickupLogger.logPickupTask(taskBean.getTaskId());
    }
    context.startActivity(intent);
  }

  /**
   * Builds a new list from the presenter's current results in their order, one id per result,
   * keeping duplicates. scanSession must already be set.
   */
  public final ArrayList<String> getShipmentIds() {
    ArrayList<String> shipmentList = new ArrayList<>();
    for (PickupScanResultBean scanResult : scanSession.getScanResults()) {
      shipmentList.add(scanResult.getShipmentId());
    }
    return shipmentList;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes2.activity_pickup_scan);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    taskBean = (PickupTaskBean) intent.getSerializableExtra("pickup_task_bean");
    // Without a task the presenter cannot be built, so the screen shows an error and finishes.
    // scanSession then stays null, and onDestroy skips release.
    if (taskBean == null) {
      ToastUtils.showShortToast(StringRes2.internal_error);
      finish();
      return;
    }

    pickupMode = AppSettings.getPickupMode();
    scanSession = new PickupScanPresenter(taskBean, pickupMode);
    // The listener keeps the button in step with later count changes. The direct call below sets
    // the starting state from the current counts.
    scanSession.setOnScanCountChangedListener(this::updateSubmitButton);
    updateSubmitButton(scanSession.getTotalCount(), scanSession.getScannedCount());
    // Must come after scanSession is created, because the fragment it shows is given the
    // presenter.
    refreshScanView();
    // The right title icon means manual input in PDA mode and scanner choice otherwise; see
    // onRightIconClicked.
    mCommonTitle.setFirstRightIcon(this::onRightIconClicked);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (scanSession != null) {
      scanSession.release();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent without a task is ignored and the current task is kept. The existing presenter is
    // updated in place rather than replaced, so fragments holding it keep the same reference.
    PickupTaskBean newBean = (PickupTaskBean) intent.getSerializableExtra("pickup_task_bean");
    if (newBean != null) {
      taskBean = newBean;
      scanSession.updateTask(newBean);
      updateSubmitButton(scanSession.getTotalCount(), scanSession.getScannedCount());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    CallUtils.setup(PickupScanActivity.this, 0X1001);
  }

  @OnClick(R2.id.tv_submit)
  public void onSubmitClicked(View view) {
    // Mode 1 saves the scan records first. It then opens signature only when every item was
    // scanned, and otherwise opens pending tasks for the task. Other modes open the loading screen
    // with the shipment ids and post an event.
    if (pickupMode == 1) {
      PickupTaskManager.getInstance().saveScanResults(taskBean, scanSession.getScanRecords());
      if (allScanned) {
        // The first two counts from computeCounts are passed in that order to the signature
        // screen.
        int[] weights = PopupPositioner.computeCounts(scanSession.getScanResults());
        PickupSignatureActivity
            .start(this, taskBean.getTaskId(), weights[0], weights[1]);
      } else {
        PickupPendingTasksActivity.start(this, taskBean, true);
      }
    } else {
      PickupTaskLoadingActivity.start(this, taskBean, getShipmentIds());
      vl.c.c()
          .l(new EventMessage(101, 10));
    }
  }

  /**
   * Called both directly and as the presenter's count listener. In every mode the button is
   * enabled once one item is scanned. Example in mode 1: total 5, scanned 5 gives signature and
   * allScanned true; scanned 4 gives finish scanning. Total 0, scanned 0 stays on finish scanning
   * with the button disabled.
   */
  public final void updateSubmitButton(int total, int scanned) {
    mTvSubmit.setEnabled(scanned > 0);

    if (pickupMode == 1) {
      // The total != 0 check stops an empty task from counting as fully scanned (0 >= 0).
      // allScanned follows the latest counts and goes back to false when they drop below total.
      if (scanned >= total && total != 0) {
        allScanned = true;
        mTvSubmit.setText(StringRes2.signature);
      } else {
        allScanned = false;
        mTvSubmit.setText(StringRes2.finish_scanning);
      }
    } else {
      mTvSubmit.setText(StringRes2.submit);
    }
  }

  // Makes sure the fragment for the given tag exists, reusing one restored by the fragment manager.
  public final void showScannerFragment(@NonNull String tag) {
    // Only creates or finds the fragment. Adding, showing and handing it the presenter are left to
    // refreshScanView. An unknown tag does nothing.
    switch (tag) {
      case "tag_pda_scan":
        if (pdaScanFragment == null) {
          Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
          if (fragment instanceof PickupPdaScanFragment) {
            pdaScanFragment = (PickupPdaScanFragment) fragment;
          } else {
            pdaScanFragment = PickupPdaScanFragment.newInstance(pickupMode);
          }
        }
        break;
      case "tag_external_scan":
        if (externalScanFragment == null) {
          Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
          if (fragment instanceof PickupExternalScanFragment) {
            externalScanFragment = (PickupExternalScanFragment) fragment;
          } else {
            externalScanFragment = PickupExternalScanFragment.newInstance(pickupMode);
          }
        }
        break;
      case "tag_phone_scan":
        if (phoneScanFragment == null) {
          Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
          if (fragment instanceof PickupPhoneScanFragment) {
            phoneScanFragment = (PickupPhoneScanFragment) fragment;
          } else {
            phoneScanFragment = PickupPhoneScanFragment.newInstance(pickupMode);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * In PDA mode the icon opens the PDA fragment's manual-input dialog, but only when that fragment
   * is visible and has a dialog. Otherwise it opens the scanner choice. Each branch first logs its
   * action against the current page.
   */
  public void onRightIconClicked(View v) {
    if (FeatureFlags.pdaEnabled) {
      if (currentFragment != null) {
        ScanTrackingLogger
            .logAction(currentFragment.getPageName(), "input");
      }
      if (pdaScanFragment != null
          && pdaScanFragment.isVisible()
          && pdaScanFragment.getInputDialog() != null) {
        pdaScanFragment.getInputDialog().showInput(true);
      }
    } else {
      if (currentFragment != null) {
        ScanTrackingLogger
            .logAction(currentFragment.getPageName(), "change");
      }
      showScannerChoiceDialog();
    }
  }

  public final void showScannerChoiceDialog() {
    // Stays null when there is no current fragment or the logger gives no action for the page.
    // That turns off tracking both here and in the confirm listener.
    String loggerKey = null;
    if (currentFragment != null) {
      loggerKey = ScanTrackingLogger
          .fetchAction(currentFragment.getPageName(), "select_scanner");
    }
    if (loggerKey != null) {
      reportTracking(loggerKey, true);
    }

    List<ConfigType> configs = new ArrayList<>();
    configs.add(new ConfigType(0,
        getString(StringRes2.choice_scanner_phone_camera)));
    configs.add(new ConfigType(1,
        getString(StringRes2.choice_scanner_external_device)));
    // Any stored scanner other than 1 maps to the phone camera at index 0, matching the ids of the
    // two configs above.
    final int initialIndex = AppSettings.getDefaultScanner() == 1 ? 1 : 0;
    SingleConfigAdapter adapter = new SingleConfigAdapter(2, configs,
        initialIndex);
    ScannerChoiceDialog dialog = ScannerChoiceDialog.create(this, adapter);
    dialog.setMessage(getString(StringRes2.msg_select_scanner));
    dialog.setConfirmText(getString(StringRes2.confirm));
    // Copied into a final local so the lambda can capture it, since loggerKey is reassigned above.
    final String scanner = loggerKey;
    dialog.setConfirmListener(view -> {
      dialog.dismiss();
      final int index = dialog.getSelectedIndex();
      // Persist the newly chosen scanner and rebuild the scan view
      if (initialIndex != index) {
        AppSettings.setDefaultScanner(index == 1 ? 1 : 0);
        refreshScanView();
      }
      // The chosen scanner and the confirmation are logged even when the choice did not change.
      if (scanner != null) {
        ScanTrackingLogger
            .logAction(scanner, index == 1 ? "external" : "phone");
        ScanTrackingLogger
            .logAction(scanner, "confirm");
      }
    });
    dialog.show();
  }

  @Override
  public String getTrackingPageId() {
    return "fm_pickup_scan";
  }

  /**
   * Reads FeatureFlags.pdaEnabled and the stored default scanner, then sets the title and icon to
   * match. In one transaction it makes sure the chosen fragment exists, has the presenter, is
   * added once under its tag and is shown. In the non-PDA branches the other scanner fragment
   * loses its presenter and is hidden. The phone camera view hides the submit button.
   * commitAllowingStateLoss lets the change go through even after state is saved, at the cost of
   * it being lost on restore.
   */
  public final void refreshScanView() {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    if (FeatureFlags.pdaEnabled) {
      mCommonTitle.setCenterTitle(StringRes2.scan);
      mCommonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_edit_underline);
      mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);

      this.showScannerFragment("tag_pda_scan");
      pdaScanFragment.setPresenter(scanSession);
      // isAdded prevents adding the same fragment instance a second time, which the fragment
      // manager rejects.
      if (!pdaScanFragment.isAdded()) {
        ft.add(IdRes2.fragment_container, pdaScanFragment, "tag_pda_scan");
      }
      currentFragment = pdaScanFragment;
      ft.show(currentFragment).commitAllowingStateLoss();
      mTvSubmit.setVisibility(View.VISIBLE);
    } else {
      mCommonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_change_scanner);
      mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);

      if (AppSettings.getDefaultScanner() == 1) {
        mCommonTitle.setCenterTitle(StringRes2.title_scan_by_external_device);
        this.showScannerFragment("tag_external_scan");
        externalScanFragment.setPresenter(scanSession);
        if (!externalScanFragment.isAdded()) {
          ft.add(IdRes2.fragment_container, externalScanFragment, "tag_external_scan");
        }
        if (phoneScanFragment != null) {
          phoneScanFragment.setPresenter(null);
          ft.hide(phoneScanFragment);
        }

        currentFragment = externalScanFragment;
        ft.show(currentFragment).commitAllowingStateLoss();
        mTvSubmit.setVisibility(View.VISIBLE);
      } else {
        mCommonTitle.setCenterTitle(StringRes2.title_scan_by_phone_camera);
        this.showScannerFragment("tag_phone_scan");
        phoneScanFragment.setPresenter(scanSession);
        if (!phoneScanFragment.isAdded()) {
          ft.add(IdRes2.fragment_container, phoneScanFragment, "tag_phone_scan");
        }
        if (externalScanFragment != null) {
          externalScanFragment.setPresenter(null);
          ft.hide(externalScanFragment);
        }

        currentFragment = phoneScanFragment;
        ft.show(currentFragment).commitAllowingStateLoss();
        mTvSubmit.setVisibility(View.GONE);
      }
    }
  }
}
