/*
 * ListView adapter that shows one row per UatApk with its branch, country and build time. getView
 * reuses recycled rows through a ViewHolder stored in the view's tag. formatTimestamp turns the
 * build time, a string of epoch milliseconds, into local date-time text. getCount, getItem,
 * getView and formatTimestamp first ask PatchProxy whether a replacement is registered; if one is,
 * they return its result instead of running their own body.
 */
package com.dalveren.spx.home.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.UatApk;
import com.dalveren.spx.base.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UatApkAdapter extends BaseAdapter {
    /**
     * Shared by every instance and passed to each PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public int layoutResId;
    /**
     * Held as given rather than copied; getCount and getView read it directly, so changes to this
     * list appear once the adapter is refreshed.
     */
    public ArrayList<UatApk> apkList;

    public UatApkAdapter(final Context context, final int layoutResId, final ArrayList<UatApk> apkList) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.apkList = apkList;
    }

    public final String formatTimestamp(final String string) {
        // If PatchProxy reports a replacement for this method, the replacement's result is
        // returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, 20570, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, 20570, new Class[]{String.class}, String.class);
        }
        LegacyLogUtils.log("devuser", "string : " + string);
        // A new formatter is created on each call; it formats in the device's default time zone
        // and locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The input must be a decimal count of milliseconds; anything else makes Long.parseLong
        // throw NumberFormatException out to getView. For example, "1000" formats as one second
        // after the epoch in local time.
        long longStamp = Long.parseLong(string);
        String btime = simpleDateFormat.format(new Date(longStamp));
        LegacyLogUtils.log("devuser", "btime : " + btime);
        return btime;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20568, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20568, new Class[0], Integer.TYPE)).intValue();
        }
        return apkList.size();
    }

    @Override
    public Object getItem(final int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 20569, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 20569, new Class[]{Integer.TYPE}, Object.class);
        }
        return apkList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The position doubles as the id, so ids change when the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 20567, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 20567, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        UatApk uatApk = apkList.get(position);

        // On first use the row is inflated and its three TextViews are cached in the tag; recycled
        // views reuse the cached holder instead of looking them up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            viewHolder = new ViewHolder();
            viewHolder.branchView = convertView.findViewById(ViewIds.tv_branch);
            viewHolder.countryView = convertView.findViewById(ViewIds.tv_country);
            viewHolder.timeView = convertView.findViewById(ViewIds.tv_btime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.branchView.setText(uatApk.getBranch());
        viewHolder.countryView.setText(uatApk.getCountry());
        // btime is in seconds; appending "000" turns it into milliseconds
        viewHolder.timeView.setText(formatTimestamp(uatApk.getBtime() + "000"));

        return convertView;
    }

    /**
     * Caches a row's TextViews; as a non-static inner class, each holder also keeps a reference to
     * the adapter.
     */
    public class ViewHolder {

        public TextView branchView;
        public TextView countryView;
        public TextView timeView;
    }
}
