/*
 * Keeps the currently chosen pickup tags, keyed by tag id, and turns them into two comma-joined
 * strings: the tag names for a label and the tag ids. An empty selection gives the all-tags text
 * as the label and null as the id string. The class is marked for main-thread use, and its map is
 * a plain HashMap with no locking.
 */
package com.dalveren.spx.base.model;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.PickupTagConfigBean;
import com.dalveren.spx.base.StringResourceIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@MainThread
public class PickupTagModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by getId(), so adding a second bean with the same id replaces the first. Names and ids
     * come out in HashMap iteration order, not sorted.
     */
    public final Map<Long, PickupTagConfigBean> tags = new HashMap<>();

    public void addTag(@NonNull PickupTagConfigBean tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 12054, new Class[]{PickupTagConfigBean.class}, void.class).isSupported) {
            return;
        }
        tags.put(tag.getId(), tag);
    }

    @NonNull
    public String getTagNames() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12057, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Iterator<PickupTagConfigBean> iterator = tags.values().iterator();
        // An empty selection reads as the all-tags string rather than as empty text.
        if (!iterator.hasNext()) {
            return AppContextHolder.getString(StringResourceIds.all_tag);
        }

        StringBuilder builder = new StringBuilder();
        // The first name is appended without a separator and each later one with a leading comma,
        // so tags named A and B give "A,B".
        builder.append(iterator.next().getTagName());
        while (iterator.hasNext()) {
            builder.append(",").append(iterator.next().getTagName());
        }
        return builder.toString();
    }

    @Nullable
    public String getTagIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12056, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns null rather than an empty string when nothing is selected. Ids 5 and 9 give
        // "5,9", in map order.
        if (tags.isEmpty()) return null;
        return TextUtils.join(",", tags.keySet());
    }

    @NonNull
    public Map<Long, PickupTagConfigBean> getTags() {
        // Returns the live map rather than a copy, so a caller's changes alter this model;
        // copyFrom reads another model through this method.
        return tags;
    }

    public boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12051, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return tags.isEmpty();
    }

    public void removeTag(@NonNull PickupTagConfigBean tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 12055, new Class[]{PickupTagConfigBean.class}, void.class).isSupported) {
            return;
        }
        // Removal goes by id alone, so any bean with a matching id removes the stored entry.
        tags.remove(tag.getId());
    }

    public void copyFrom(@NonNull PickupTagModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 12053, new Class[]{PickupTagModel.class}, void.class).isSupported) {
            return;
        }
        // Clearing first makes this a replacement rather than a merge. The beans themselves end up
        // shared with the source model.
        tags.clear();
        tags.putAll(model.getTags());
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tags.clear();
    }
}
