/*
 * Holds a wallet configuration selection: two sets of ConfigType entries keyed by their type, a
 * nullable TimeRange, and a current entry whose type -1 marks that none is chosen. Entries are
 * added and removed by type, so a later entry with the same type replaces the earlier one. The
 * getters turn each set into comma-joined type or name strings, returning null rather than an
 * empty string when the set is empty. copyFrom overwrites every field from another store, and most
 * methods first let a loaded Robust patch take over through PatchProxy.
 */
package com.dalveren.spx.wallet.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.spx.base.bean.config.ConfigType;

public class WalletConfigStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by ConfigType.getType(); SparseArray keeps keys in ascending order, so every joined
     * string below lists entries by ascending type, not by the order they were added.
     */
    public final SparseArray<ConfigType> primaryConfigs = new SparseArray<>();
    public final SparseArray<ConfigType> secondaryConfigs = new SparseArray<>();
    public TimeRange timeRange = null;
    /**
     * Starts as a placeholder with type -1, which isCurrentEmpty and getCurrentType treat as no
     * current entry.
     */
    @NonNull
    public ConfigType currentConfig = new ConfigType(-1, "");

    public void addSecondaryConfig(@NonNull ConfigType config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 8558, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
            return;
        }
        // put overwrites an existing entry of the same type instead of adding a second one.
        this.secondaryConfigs.put(config.getType(), config);
    }

    public void addPrimaryConfig(@NonNull ConfigType config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 8556, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
            return;
        }
        this.primaryConfigs.put(config.getType(), config);
    }

    @Nullable
    public TimeRange getTimeRange() {
        return timeRange;
    }

    @Nullable
    public final String joinTypes(SparseArray<ConfigType> configs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configs}, this, changeQuickRedirect, false, 8562, new Class[]{SparseArray.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or empty array both give null, so callers cannot tell the two apart from the
        // result.
        int count = configs != null ? configs.size() : 0;
        if (count == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The first key is written without a separator so commas only go between keys; types 7 and
        // 2 give "2,7".
        sb.append(configs.keyAt(0));
        for (int i = 1; i < count; ++i) {
            sb.append(",").append(configs.keyAt(i));
        }
        return sb.toString();
    }

    @Nullable
    public String getPrimaryNames() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8564, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Joins names with a comma and a space, unlike the bare comma used for types; entries 1
        // "Card" and 3 "Bank" give "Card, Bank", and a null name is written as "null" by
        // StringBuilder.
        final int count = primaryConfigs.size();
        if (count == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(primaryConfigs.valueAt(0).getName());
        for (int i = 1; i < count; ++i) {
            sb.append(", ").append(primaryConfigs.valueAt(i).getName());
        }
        return sb.toString();
    }

    @Nullable
    public String getPrimaryTypes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8560, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return joinTypes(primaryConfigs);
    }

    @NonNull
    public SparseArray<ConfigType> getPrimaryConfigs() {
        // The live array is returned, so changes made by the caller change this store directly.
        return this.primaryConfigs;
    }

    @NonNull
    public ConfigType getCurrentConfig() {
        return this.currentConfig;
    }

    @Nullable
    public String getCurrentType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8567, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns null for the -1 placeholder rather than the string "-1".
        if (isCurrentEmpty()) {
            return null;
        }
        return String.valueOf(currentConfig.getType());
    }

    @Nullable
    public String getSecondaryNames() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8565, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        final int count = secondaryConfigs.size();
        if (count == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(secondaryConfigs.valueAt(0).getName());
        for (int i = 1; i < count; ++i) {
            sb.append(", ").append(secondaryConfigs.valueAt(i).getName());
        }
        return sb.toString();
    }

    @Nullable
    public String getSecondaryTypes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8561, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return joinTypes(secondaryConfigs);
    }

    @NonNull
    public SparseArray<ConfigType> getSecondaryConfigs() {
        return this.secondaryConfigs;
    }

    public boolean isPrimaryEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8549, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return primaryConfigs.size() <= 0;
    }

    public boolean isCurrentEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8551, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the type is checked, so a current entry with a real type and an empty name still
        // counts as set.
        return currentConfig.getType() == -1;
    }

    public boolean isSecondaryEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8550, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return secondaryConfigs.size() <= 0;
    }

    public void removeSecondaryConfig(@NonNull ConfigType config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 8559, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removal goes by type only, so any stored entry sharing that type is removed even if it
        // is a different object; a type that is absent is ignored.
        this.secondaryConfigs.delete(config.getType());
    }

    public void removePrimaryConfig(@NonNull ConfigType config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 8557, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
            return;
        }
        this.primaryConfigs.delete(config.getType());
    }

    public void setTimeRange(@Nullable TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public void copyFrom(@NonNull WalletConfigStore config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 8555, new Class[]{WalletConfigStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // Existing entries are cleared first, so after the copy this store holds exactly the other
        // store's entries, none of its own.
        this.primaryConfigs.clear();
        final int primaryCount = config.getPrimaryConfigs().size();
        ConfigType c;
        for (int i = 0; i < primaryCount; ++i) {
            c = config.getPrimaryConfigs().valueAt(i);
            // append can be used because the source's keys come out in ascending order, which
            // keeps this array sorted.
            this.primaryConfigs.append(c.getType(), c);
        }
        this.secondaryConfigs.clear();
        final int secondaryCount = config.getSecondaryConfigs().size();
        for (int i = 0; i < secondaryCount; ++i) {
            c = config.getSecondaryConfigs().valueAt(i);
            this.secondaryConfigs.append(c.getType(), c);

        }
        // The time range and current entry are assigned by reference, as are the ConfigType
        // entries above, so both stores share these objects afterwards.
        this.timeRange = config.getTimeRange();
        this.currentConfig = config.getCurrentConfig();
    }

    public void clearPrimary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the primary set is emptied; the secondary set, the time range and the current entry
        // stay as they are.
        primaryConfigs.clear();
    }

    public void clearSecondary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        secondaryConfigs.clear();
    }
}
