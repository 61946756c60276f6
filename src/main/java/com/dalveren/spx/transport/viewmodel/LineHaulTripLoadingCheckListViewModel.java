/*
 * Holds two LiveData values, a single integer and a pair of integers, which observers read through
 * read-only getters. Each setter first offers the call to the Robust patch proxy and skips its own
 * body when a loaded patch handles it. Both setters write with setValue, so they must be called on
 * the main thread.
 */
package com.dalveren.spx.transport.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;

public class LineHaulTripLoadingCheckListViewModel extends BaseViewModel {
    // Set by the Robust patch loader when a hotfix is applied.
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<Pair<Integer, Integer>> progressPair = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    public LineHaulTripLoadingCheckListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Pair<Integer, Integer>> getProgressPair() {
        return progressPair;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * If the proxy reports the call as supported, the patch has already done the work and
     * returning here keeps the value from being set twice. Otherwise setValue stores the value and
     * notifies active observers before this returns.
     */
    public void setProgress(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 3294,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        progress.setValue(value);
    }

    /**
     * The pair is stored as given, so a null pair or a pair with null members reaches observers
     * unchanged.
     */
    public void setProgressPair(Pair<Integer, Integer> value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3293, new Class[]{Pair.class},
                void.class).isSupported) {
            return;
        }
        progressPair.setValue(value);
    }
}
