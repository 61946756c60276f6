/*
 * Feeds a list of stop card fragments to a FragmentPagerAdapter, one page per list entry in list
 * order. getItem and getCount read the list directly. Like the other classes here, each method
 * returns a supported PatchProxy result in place of its body.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class StopDetailCardPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied, so changes the caller makes to this list are what getItem and
     * getCount later see.
     */
    public ArrayList<Fragment> fragments;
    public StopDetailCardPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 22876, new Class[]{Integer.TYPE}, Fragment.class);
        if(proxy.isSupported){
            return (Fragment)proxy.result;
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22877, new Class[0], Integer.TYPE);
        if(proxy.isSupported){
            return ((Integer)proxy.result).intValue();
        }
        return fragments.size();
    }

    /**
     * Defers to FragmentPagerAdapter, whose default reports every item's position as unchanged, so
     * existing pages are kept when the data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 22878, new Class[]{Object.class}, Integer.TYPE);
        if(proxy.isSupported){
            return ((Integer)proxy.result).intValue();
        }
        return super.getItemPosition(object);
    }
}
