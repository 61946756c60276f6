/*
 * Base pager adapter whose page count and tab titles both come from one titles array passed at
 * construction; subclasses supply the fragment for each position.
 */
package com.dalveren.spx.base.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    public String[] titles;

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // position must lie in 0..titles.length-1, or an ArrayIndexOutOfBoundsException is thrown.
        return titles[position];
    }

    // Forces pages to be recreated on every notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        return BaseFragmentStatePagerAdapter.POSITION_NONE;
    }
}
