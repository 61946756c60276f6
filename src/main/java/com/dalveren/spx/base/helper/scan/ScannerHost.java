package com.dalveren.spx.base.helper.scan;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.ui.fragment.BaseFragment;

import io.opentracing.d;

/**
 * Common contract of a scanner attached to a page.
 */

public interface ScannerHost {

    interface ResultListener {
        void onResult(@NonNull String code);
    }

    void detach();

    void setMode(int mode);

    @NonNull
    String getScannerTag();

    boolean isExternal();

    void setUiEnabled(boolean enabled);

    @NonNull
    BaseFragment getFragment();

    @NonNull
    View getContainerView();

    void onCreate();

    void onStart();

    void attach();

    void bindSpan(d scanBoxSpan, int scanCount);

    void reset(boolean fromCount);

    void pause();

    void resume();

    void onDestroy();

    void release();

    int getStatus();

    String getTitle();

    boolean isVisible();

    boolean isDetached();

    boolean isActive();
}
