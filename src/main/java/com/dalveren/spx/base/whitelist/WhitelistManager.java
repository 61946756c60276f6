/*
 * Holds the process-wide set of whitelist entries behind a lazily created singleton. replaceAll
 * and clearAll change the set while holding the instance lock, then post a TwoIntCodeEvent with
 * codes 1 and 1.
 */
package com.dalveren.spx.base.whitelist;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.event.TwoIntCodeEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class WhitelistManager {
    public static volatile WhitelistManager instance;

    /**
     * A HashSet, so duplicate strings in a replacement list are stored only once, and order is not
     * kept.
     */
    public final Set<String> entries = new HashSet<>();

    public static WhitelistManager getInstance() {
        if (instance == null) {
            synchronized (WhitelistManager.class) {
                if (instance == null) {
                    instance = new WhitelistManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    public Set<String> getEntries() {
        // Returns the live set itself, not a copy.
        return entries;
    }

    public synchronized void replaceAll(List<String> list) {
        // A null list leaves the set empty. The event is still posted, as it is after every call,
        // even when nothing changed.
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
        notifyChanged();
    }

    public synchronized void clearAll() {
        entries.clear();
        notifyChanged();
    }

    public final void notifyChanged() {
        EventBus.getDefault().post(new TwoIntCodeEvent(1, 1));
    }
}
