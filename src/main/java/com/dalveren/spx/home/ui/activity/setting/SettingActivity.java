/*
 * Shows the settings screen as a menu list in a RecyclerView. onCreate wires the adapter and hands
 * this activity to ConfigurableNewMenuPresenter as its MenuView. The presenter then pushes whole
 * lists through showMenuList and single rows through showMenuItem. Before a list reaches the
 * adapter, one account entry is appended: a profile entry for ToB-logged-in accounts, otherwise a
 * logout entry, unless a local debug override hides both. The presenter loads in onCreate,
 * refreshes on every resume and is released on destroy, and each lifecycle callback is bracketed
 * by ActivityLifecycleManager begin and end calls around the super call.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.contract.MenuView;
import com.dalveren.spx.home.contract.MenuViewHelper;
import com.dalveren.spx.home.contract.presenter.ConfigurableNewMenuPresenter;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.List;

@Route(path = "/home/SettingActivity")
public class SettingActivity extends BaseActivity implements MenuView {
  public RecyclerView recyclerView;
  public SettingViewModule viewModel;
  /**
   * Created with true; this one instance is set on the RecyclerView and receives both full-list
   * replacements and single-entity refreshes.
   */
  public MenuItemAdapter menuAdapter = new MenuItemAdapter(true);
  public ConfigurableNewMenuPresenter presenter = new ConfigurableNewMenuPresenter(this);
  public static final String TAG = SettingActivity.class.getSimpleName();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_setting);
    // Scoped to this activity through ViewModelProvider; the ToB profile row's click handler
    // delegates to it.
    viewModel = new ViewModelProvider(this).get(SettingViewModule.class);

    ScCommonTitle commonTitle = findViewById(HomeViewIds.common_title);
    commonTitle.setElevation(0);

    recyclerView = findViewById(HomeViewIds.recycler_view);
    recyclerView.setAdapter(menuAdapter);

    // The view is set before loading, so results the load delivers have a view to go to.
    presenter.setView(this);
    presenter.loadNewSetting();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.release();
  }

  @Override public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    // Runs on every return to the screen, including the first resume right after onCreate's load.
    presenter.refreshMenus();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void hideMenu() {
    MenuViewHelper.bindView(this);
  }

  @Override
  public void setOffset(float offset) {
    MenuViewHelper.setMenuOffset(this, offset);
  }

  @Override
  public void setLoading(boolean isLoading) {
    setLoadingVisible(isLoading);
  }

  @Override
  public void showMenuList(List<MenuDisplayEntity> menuList, String tab) {
    // With a local environment override and the debug hide-logout flag both set, the list is shown
    // as received, with neither the profile nor the logout entry.
    if (EnvManager.isLocalOverride() && CacheAccess.DebugSettings.isHideLogoutEntrance()) {
      menuAdapter.replaceData(menuList);
      return;
    }

    // ToB accounts get a profile entry instead of the logout entry
    if (CDiffManager.getInstance().get(IToBAAccountDiff.class).supportToBAccount() &&
        AccountManager.getInstance().isToBLoggedIn()) {
      // The entry is appended to the passed-in list itself, so it ends up last in what the adapter
      // shows.
      menuList.add(MenuDisplayEntity.newClickableItem("new_personal/setting/tob_profile",
          HomeStringIds.my_account,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.onMyAccountClicked(SettingActivity.this);
            }
          }));
    } else {
      menuList.add(MenuDisplayEntity.newClickableItem("new_personal/setting/logout",
          HomeStringIds.log_out,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              tryToLogout();
            }
          }));
    }

    menuAdapter.replaceData(menuList);
  }

  @Override
  public void showMenuItem(@NonNull MenuDisplayEntity menuDisplayEntity, String newBadge) {
    // Only the entity is used to refresh its row; newBadge is not read here.
    menuAdapter.refreshEntity(menuDisplayEntity);
  }

  public final void tryToLogout() {
    // The subscription is registered with the activity's disposables. On success every activity is
    // finished first and then the login screen is opened from this one; a failed result is
    // reported, and a thrown error is handled with true and logged.
    addDisposables(AccountManager.getInstance().logoutRemote()
        .subscribe(result -> {
          LegacyLogUtils.logVerbose(TAG, "logout result: " + result);
          if (result.isSuccess()) {
            LifecycleManager2.getInstance().finishAllActivities();
            AppModeUtils.jumpToLogin2(this, false);
          } else {
            ApiErrorHelper.reportResult(result);
          }
        }, e -> {
          ApiErrorHelper.handleThrowable(e, true);
          LegacyLogUtils.logDebug(TAG, "tryToLogout: " + e.toString());
        }));
  }

  @Override
  public void onRestart() {
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }
}
