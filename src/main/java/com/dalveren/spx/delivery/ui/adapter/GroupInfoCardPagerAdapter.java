/*
 * Pager adapter that serves a list of card fragments by position. Both the page count and the
 * pages come straight from the list given to the constructor.
 */
package com.dalveren.spx.delivery.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GroupInfoCardPagerAdapter extends FragmentPagerAdapter {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The caller's list is kept by reference, so changes to that list change what getCount and
   * getItem report.
   */
  public final List<Fragment> fragments;

  public GroupInfoCardPagerAdapter(
      @NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
    // With this behaviour only the current page's fragment is resumed, and the other pages stay at
    // STARTED.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        6701, new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return fragments.size();
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
        changeQuickRedirect, false, 6700, new Class[]{int.class}, Fragment.class);
    if (result.isSupported) {
      return (Fragment) result.result;
    }
    // The pager supplies the position, which must lie in 0 to size-1.
    return fragments.get(position);
  }
}
