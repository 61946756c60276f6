/*
 * Shows incentive audit records on two tabs, pending and audited, each an instance of
 * P2PIncentiveAuditFragment created with type 1 or 2. onCreate sets the layout, binds the tab
 * layout and view pager through ButterKnife, and then builds the pager. The binding has to come
 * first because initViewPager dereferences both fields. The tabTitles array feeds the adapter's
 * page count, the page titles and the tab layout, so tabs and pages line up by index. Each method
 * first lets the patch proxy replace its body, and each lifecycle override brackets its super call
 * with begin and end calls to ActivityLifecycleManager.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.p2p.ui.fragment.personal.P2PIncentiveAuditFragment;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class P2PIncentiveAuditActivity extends BaseActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Starts the screen with no extras. It always opens on the pending tab because initViewPager
   * selects tab 0.
   */
  public static void start(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16284, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    context.startActivity(new Intent(context, P2PIncentiveAuditActivity.class));
  }

  @BindView(com.dalveren.spx.base.ViewIds.fixed_tab)
  public FixedTabLayout mFixedTab;

  @BindView(com.dalveren.spx.base.ViewIds.view_pager)
  public ViewPager mViewPager;

  /**
   * Set once in initViewPager. Its two entries fix the page count at 2 and give both the pager and
   * the tabs their labels.
   */
  public String[] tabTitles;

  @Override
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16285, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    // createBegin runs before super.onCreate and createEnd runs after the pager is built, so the
    // bracketed span covers inflation, binding and pager setup.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_p2p_incentive_audit);
    // Must run before initViewPager, which would otherwise hit null mFixedTab and mViewPager
    // fields.
    ButterKnife.bind(this);
    initViewPager();
    ActivityLifecycleManager.createEnd(this);
  }

  public final void initViewPager() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16286, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The order here has to match getItem: index 0 is pending and index 1 is audited.
    tabTitles = new String[]{getString(StringResourceIds.p2p_title_pending_audit), getString(StringResourceIds.p2p_title_audited)};
    mViewPager.setAdapter(
        new FragmentStatePagerAdapter(getSupportFragmentManager()) {

          @Override
          public int getCount() {
            return P2PIncentiveAuditActivity.this.tabTitles.length;
          }

          @Override
          public Fragment getItem(int i) {
            // Position 0 builds the pending list with argument 1, and position 1 builds the
            // audited list with argument 2. Any other position throws, which cannot occur while
            // getCount returns 2.
            if (i == 0) {
              return P2PIncentiveAuditFragment.newInstance(1);
            }
            if (i != 1) {
              throw new IllegalArgumentException("P2P incentive page get wrong position: " + i);
            }
            return P2PIncentiveAuditFragment.newInstance(2);
          }

          @Nullable
          @Override
          public CharSequence getPageTitle(int i) {
            return P2PIncentiveAuditActivity.this.tabTitles[i];
          }

          @Override
          public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE. It reports every page as removed, so a data-set
            // change recreates the fragments instead of reusing them.
            return -2;
          }
        });
    // The tab layout receives the same titles array as the adapter, and tab 0 (pending) is
    // selected at start.
    mFixedTab.setViewPager(mViewPager, tabTitles);
    mFixedTab.setCurrentTab(0, true);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16287, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The start, restart and resume overrides all follow the same pattern: the lifecycle manager's
    // begin call, then super, then its end call.
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16288, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16289, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
