/*
 * Hosts one routed fragment under a configurable title bar. initViews finds the header and asks
 * BaseBlankPageStrategy for a strategy for this activity. setupTitle then shows or hides the
 * portrait and drawer areas, sets three right icons and routes their clicks to the strategy.
 * loadFragment navigates to the strategy's container route and puts the returned fragment in the
 * container. pageStrategy must be set before both of those calls, and onDestroy clears it.
 */
package com.dalveren.spx.base.ui.activity.blank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.blank.BaseBlankPageStrategy;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;

/**
 * Other screens open this activity through the router by this path.
 */
@Route(path = "/blank/BlankMainActivity")
public class BlankMainActivity extends ExpressBaseActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CustomExpandableTitle expandableTitle;

  /**
   * Decides the title bar layout, the icon actions and which fragment fills the page; it is null
   * before initViews and after onDestroy.
   */
  public BaseBlankPageStrategy pageStrategy;

  @Override
  public int getLayoutResId() {
    return LayoutIds.activity_blank_main;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12921, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12916, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    this.pageStrategy = null;
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12922, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12923, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12924, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12910, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    expandableTitle = findViewById(ViewIds.layout_header);
    // Must come before setupTitle and loadFragment, since both dereference pageStrategy.
    pageStrategy = BaseBlankPageStrategy.getPageStrategy(this);
    setupTitle();
    loadFragment();
  }

  public final void setupTitle() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12911, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Without a header, all title setup is skipped, including the icon listeners, because the bind
    // methods below assume expandableTitle is not null.
    if (expandableTitle == null) {
      return;
    }

    View clPortrait = expandableTitle.getClPortrait();
    if (clPortrait != null) {
      clPortrait.setVisibility(pageStrategy.showPortraitView() ? View.VISIBLE : View.GONE);
    }
    View drawerContainer = expandableTitle.getDrawerContainer();
    if (drawerContainer != null) {
      drawerContainer.setVisibility(pageStrategy.showDrawerView() ? View.VISIBLE : View.GONE);
    }
    expandableTitle.setDrawerClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12920, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      // The drawer is built on first use. If initDrawer still leaves it null, no drawer opens, but
      // the click is tracked anyway.
      if (drawerLayout == null) {
        initDrawer();
      }
      if (drawerLayout != null) {
        drawerLayout.openDrawer(Gravity.START);
      }
      trackIconClick("account");
    });
    // Icons are set first, and each bind method then attaches its listener, which forwards to the
    // matching strategy click method.
    expandableTitle.setRightIcons(pageStrategy.getRightOneIcon(), pageStrategy.getRightSecondIcon(), pageStrategy.getRightThirdIcon());
    bindFirstRightIcon();
    bindSecondRightIcon();
    bindThirdRightIcon();
  }

  public final void bindFirstRightIcon() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12912, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    expandableTitle.setFirstRightIconListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12919, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      pageStrategy.onClickRightOneIcon();
    });
  }

  public final void bindSecondRightIcon() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12913, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    expandableTitle.setSecondRightIconListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12918, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      pageStrategy.onClickRightTwoIcon();
    });
  }

  public final void bindThirdRightIcon() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12914, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    expandableTitle.setThirdRightIconListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12917, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      pageStrategy.onClickRightThirdIcon();
    });
  }

  public final void loadFragment() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12915, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The routed object is cast to BaseFragment, so the container path must resolve to one.
    // commitAllowingStateLoss avoids an exception if the activity state was already saved.
    BaseFragment fragment = (BaseFragment) Router2.navigation(pageStrategy.getContainerRoutePath());
    getSupportFragmentManager().beginTransaction()
        .replace(com.dalveren.spx.base.ViewIds.fragment_container, fragment)
        .commitAllowingStateLoss();
  }

  /**
   * The count is ignored on this screen.
   */
  @Override
  public void updateDriverTodoCount(int count) {
  }

  @Nullable
  @Override
  public CustomExpandableTitle getTitleBar() {
    // Null when the layout has no header view.
    return expandableTitle;
  }
}
