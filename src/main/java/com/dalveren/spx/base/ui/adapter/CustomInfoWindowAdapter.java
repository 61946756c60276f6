/*
 * Draws the info window of every Google Maps marker with one view that is inflated in the
 * constructor and reused. getInfoWindow rewrites its title and snippet on each call, and
 * getInfoContents returns null.
 */
package com.dalveren.spx.base.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final View infoWindowView;
    public final TextView titleView, snippetView;

    public CustomInfoWindowAdapter(Context context) {
        infoWindowView = LayoutInflater.from(context).inflate(LayoutIds.layout_custom_info_window, null);
        titleView = infoWindowView.findViewById(ViewIds.tv_title);
        snippetView = infoWindowView.findViewById(ViewIds.tv_snippet);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 13431, new Class[]{Marker.class}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        titleView.setText(marker.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so a marker with no snippet hides that line.
        if (TextUtils.isEmpty(marker.getSnippet())) {
            snippetView.setVisibility(View.GONE);
        } else {
            // Visibility has to be set back here because the shared view may still be GONE from
            // the previous marker.
            snippetView.setVisibility(View.VISIBLE);
            snippetView.setText(marker.getSnippet());
        }
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
