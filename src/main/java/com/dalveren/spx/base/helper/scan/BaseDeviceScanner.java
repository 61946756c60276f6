/*
 * Provides the shared base for device code scanners. A headless EmptyLifecycleFragment, found or
 * created on the caller's FragmentManager, forwards page lifecycle and visibility into the
 * scanner. When a positive move threshold is set and an accelerometer exists, sensor samples
 * become still-duration callbacks. The fragment's onCreate sets created, which gates sensor
 * registration and state resets. Becoming visible registers the sensor, clears scanned and pending
 * and then calls onVisible, while hiding or destroying unregisters it. handleScanResult stops
 * sampling and either hands a non-empty code to the ResultListener or restarts scanning.
 */
package com.dalveren.spx.base.helper.scan;

import io.opentracing.Span;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.ui.fragment.BaseFragment;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通用设备扫描基类：
 * 1、通过无界面的 {@link EmptyLifecycleFragment} 把页面生命周期转发给扫描器；
 * 2、设置了加速度阈值时，利用 {@link SensorManager} 监听加速度变化，回调设备静止的时长。
 */
public abstract class BaseDeviceScanner implements ScannerHost, SensorEventListener {

    /**
     * Single worker thread with a queue of one, so at most one task runs and one waits; under the
     * default abort policy, a further submission while both slots are taken throws
     * RejectedExecutionException.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(1));

    static {
        // Lets even the single core thread end after one second idle, so the pool holds no thread
        // between bursts of work.
        executor.allowCoreThreadTimeOut(true);
    }

    public final SensorManager sensorManager;
    /**
     * Null when the device has no accelerometer; registerSensor and unregisterSensor then return
     * without doing anything.
     */
    public final Sensor sensor;
    /**
     * Minimum change between consecutive samples that counts as movement; zero or below turns
     * still detection off entirely.
     */
    public final double moveThreshold;
    public final @NonNull
    EmptyLifecycleFragment lifecycleFragment;
    public final @NonNull
    View view;

    public boolean enabled;
    public String pageName;
    public String userType;
    public SpanInterceptor spanInterceptor;
    /**
     * Cleared together with scanned by resetState each time the scanner is shown or restarted.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);
    public ResultListener listener;

    public AtomicBoolean scanned = new AtomicBoolean(false);
    public StillListener stillListener;
    public long lastResetTime;
    /**
     * Zero means no sample has arrived since the last registerSensor, so the next sample only sets
     * the baseline.
     */
    public long startTime;
    public long lastMoveTime;
    /**
     * Previous sample; each event is compared with the one just before it, so slow drift below the
     * threshold per sample never counts as a move.
     */
    public float lastX, lastY, lastZ;

    /**
     * True from the fragment's onCreate until onDestroy; registerSensor and resetState do nothing
     * while it is false.
     */
    public boolean created;

    public BaseDeviceScanner(@NonNull Builder<?, ?> builder) {
        this.view = builder.view;
        this.enabled = builder.enabled;
        this.pageName = builder.pageName;
        this.userType = builder.userType;
        // pageName and userType must already be assigned here, because a newly created fragment
        // receives them through newInstance; this call may also set created.
        this.lifecycleFragment = findOrCreateFragment(builder.fragmentManager);
        this.moveThreshold = builder.moveThreshold;
        this.stillListener = builder.stillListener;
        this.sensorManager = (SensorManager) AppContextHolder.getContext().getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.spanInterceptor = builder.spanInterceptor;
        this.listener = builder.resultListener;
    }

    @NonNull
    @Override
    public BaseFragment getFragment() {
        return lifecycleFragment;
    }

    @Override
    public boolean isVisible() {
        return enabled;
    }

    @NonNull
    @Override
    public View getContainerView() {
        return view;
    }

    @Override
    public void setUiEnabled(boolean enabled) {
        ScannerHelper.setEnabledFlag(this, enabled);
    }

    @Override
    public void setMode(int mode) {
        ScannerHelper.setScanMode(this, mode);
    }

    @CallSuper
    @Override
    public void onHidden() {
        // Called from the fragment's onInvisible; the subclass is told first, then sampling stops.
        onInvisible();
        unregisterSensor();
    }

    @CallSuper
    @Override
    public void restartScan(boolean background) {
        // Re-registering also resets the motion baseline; both steps are skipped until the
        // fragment has been created.
        registerSensor();
        resetState();
    }

    @Override
    public String getTitle() {
        return pageName;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger2.info("onAccuracyChanged, sensor=" + sensor + ", accuracy=" + accuracy);
    }

    @CallSuper
    @Override
    public void onCreate() {
        created = true;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // unregisterSensor does not check created, so it still runs after the flag is cleared.
        created = false;
        unregisterSensor();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events need all three axes before any field is touched.
        if (event == null || event.values == null || event.values.length < 3) {
            return;
        }
        // elapsedRealtime is monotonic, so still durations are not affected by wall-clock changes.
        long currentTime = SystemClock.elapsedRealtime();
        if (startTime <= 0) {
            lastMoveTime = startTime = currentTime;
        } else {
            float diffX = lastX - event.values[0];
            float diffY = lastY - event.values[1];
            float diffZ = lastZ - event.values[2];
            // Euclidean distance between samples, e.g. (0,0,9.8) to (0.3,0.4,9.8) gives
            // sqrt(0.09+0.16) = 0.5.
            double diffDistance = Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ);
            // The comparison is inclusive, so with a threshold of 0.5 that example counts as
            // movement and restarts the still period.
            if (diffDistance >= moveThreshold) {
                lastMoveTime = currentTime;
            } else {
                if (stillListener != null) {
                    // lastMoveTime is left unchanged here, so the duration keeps growing: a last
                    // move at 10000 ms and a sample at 12500 ms report 2500.
                    stillListener.onStillDuration(currentTime - lastMoveTime);
                }
            }
        }
        lastX = event.values[0];
        lastY = event.values[1];
        lastZ = event.values[2];
    }

    @CallSuper
    @Override
    public void onShown() {
        // Called from the fragment's onVisible; the sensor and scan flags are reset before the
        // subclass is told it is visible.
        registerSensor();
        resetState();
        onVisible();
    }

    public void setListener(ResultListener l) {
        this.listener = l;
    }

    /**
     * A fragment already registered under getScannerTag() is reused, and its callback is rebound
     * to this scanner.
     */
    public final EmptyLifecycleFragment findOrCreateFragment(@NonNull FragmentManager fm) {
        // Reusing a fragment under the same tag avoids stacking a second lifecycle fragment for
        // one scanner.
        Fragment tempFragment = fm.findFragmentByTag(getScannerTag());
        EmptyLifecycleFragment tempCallback;
        if (tempFragment instanceof EmptyLifecycleFragment) {
            tempCallback = (EmptyLifecycleFragment) tempFragment;
            // A reused fragment may already be past onCreate, which will not fire again, so
            // created is read from its lifecycle state.
            created = tempCallback.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        } else {
            // For a new fragment created stays false until its onCreate calls back into this
            // scanner.
            tempCallback = EmptyLifecycleFragment.newInstance(pageName, userType);
        }
        // Rebinding makes forwarded lifecycle calls reach this scanner rather than any scanner
        // bound earlier.
        tempCallback.setCallback(this);
        return tempCallback;
    }

    public final void resetState() {
        if (!created) {
            return;
        }
        lastResetTime = SystemClock.elapsedRealtime();
        scanned.set(false);
        pending.set(false);
    }

    public final void registerSensor() {
        if (moveThreshold <= 0 || sensor == null || !created) {
            return;
        }
        // Clearing startTime makes the first sample after registration a baseline instead of
        // comparing it with stale values.
        startTime = 0;
        lastMoveTime = 0;
        // SENSOR_DELAY_UI delivers samples at a rate suited to UI updates; events arrive in
        // onSensorChanged.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public final void unregisterSensor() {
        if (moveThreshold <= 0 || sensor == null) {
            return;
        }
        sensorManager.unregisterListener(this, sensor);
    }

    /**
     * 处理扫码结果；结果为空时重新开始扫描
     */
    public void handleScanResult(String s) {
        // Sampling stops whenever a result arrives, even an empty one or one that is then dropped.
        unregisterSensor();
        // Results arriving while the fragment is not user-visible are dropped; the sensor stays
        // off until onShown registers it again.
        if (!lifecycleFragment.isUserVisible()) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, and both lead to restartScan.
        if (!TextUtils.isEmpty(s)) {
            lifecycleFragment.trackEvent("scanned");
            Logger2.debug(getClass().getSimpleName(), "onCodeScanned: " + s);
            if (this.listener != null) {
                listener.onResult(s);
            }
        } else {
            // 当前页面没有结果返回， 需要继续等待扫描
            restartScan(false);
        }
    }

    @Override
    public boolean isActive() {
        return ScannerHelper.isReady(this);
    }

    @CallSuper
    @Override
    public void release() {
    }

    @Override
    public void pause() {
        ScannerHelper.hideFragment(this);
    }

    @Override
    public void resume() {
        ScannerHelper.showFragment(this);
    }

    @Override
    public void bindSpan(Span pSpan, int stage) {
        ScannerHelper.bindSpan(this, pSpan, stage);
    }

    @Override
    public boolean isScanning() {
        return ScannerHelper.isScanning(this);
    }

    @Override
    public boolean isDetached() {
        return ScannerHelper.isPaused(this);
    }

    @Override
    public int getStatus() {
        return ScannerHelper.getCount(this);
    }

    @CallSuper
    @Override
    public void onStart() {
    }

    /**
     * 用于监听加速度变化，以取得静止的时长（ms)。详见 {@link Builder#setStillDetection(double, StillListener)}
     */
    public interface StillListener {
        void onStillDuration(long durationMs);
    }

    /**
     * 对扫码链路的 Span 进行处理
     */
    public interface SpanInterceptor {
        /**
         * @param detectSpan : 结果事件 Span
         * @param scanSpan : 扫码链路 Span
         * @return 处理后的 Span
         */
        Span decorateSpan(@NonNull Span detectSpan, @NonNull SpanImpl scanSpan);
    }

    /**
     * B is the concrete builder type, so chained setters return the subclass and its own setters
     * stay reachable.
     */
    public abstract static class Builder<B extends Builder<?, ?>, S extends BaseDeviceScanner> {
        public FragmentManager fragmentManager;
        public View view;
        public boolean enabled;
        public String pageName;
        public String userType;
        public double moveThreshold;
        public StillListener stillListener;
        public SpanInterceptor spanInterceptor;
        public ResultListener resultListener;

        /**
         * @param fragmentManager 用于查找或承载生命周期 Fragment
         * @param view            容器 View
         * @param enabled         初始状态，由 {@link BaseDeviceScanner#isVisible()} 返回
         */
        public Builder(@NonNull FragmentManager fragmentManager, @NonNull View view, boolean enabled) {
            // Null arguments throw NullPointerException at construction instead of later inside
            // the scanner.
            this.fragmentManager = Objects.requireNonNull(fragmentManager);
            this.view = Objects.requireNonNull(view);
            this.enabled = enabled;
        }

        public B setPageName(String pageName) {
            this.pageName = pageName;
            return self();
        }

        public B setUserType(String userType) {
            this.userType = userType;
            return self();
        }

        /**
         * moveThreshold: 加速度波动阈值，默认为0，即不监听加速度变化
         */
        public B setStillDetection(double moveThreshold, StillListener stillListener) {
            // A positive threshold with a null listener still registers the sensor, but no
            // durations are reported.
            this.moveThreshold = moveThreshold;
            this.stillListener = stillListener;
            return self();
        }

        /** Where the built scanner hands its codes (setListener). */
        public B setResultListener(ResultListener resultListener) {
            this.resultListener = resultListener;
            return self();
        }

        public B setSpanInterceptor(SpanInterceptor spanInterceptor) {
            this.spanInterceptor = spanInterceptor;
            return self();
        }
        @NonNull
        public abstract B self();
    }

    /**
     * 无界面的 Fragment，用于把页面生命周期转发给扫描器
     */
    public static class EmptyLifecycleFragment extends BaseFragment {
        public String pageName;
        public String userType;
        /**
         * Null until setCallback; every forwarding method checks it before calling.
         */
        public ScannerHost scanner;

        /**
         * Values travel in the arguments Bundle, which the FragmentManager keeps when it recreates
         * the fragment, so onCreate can restore them.
         */
        public static EmptyLifecycleFragment newInstance(String pageName, String userType) {
            EmptyLifecycleFragment f = new EmptyLifecycleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_report_page_name", pageName);
            bundle.putString("key_report_user_type", userType);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public void onInvisible() {
            super.onInvisible();
            if (scanner != null) {
                scanner.onHidden();
            }
        }

        @Override
        public void onVisible() {
            super.onVisible();
            if (scanner != null) {
                scanner.onShown();
            }
        }

        @Override
        public String getPageId() {
            return pageName;
        }

        @Override
        public String getPageExtra() {
            return userType;
        }

        public void setCallback(ScannerHost scanner) {
            this.scanner = scanner;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields are refilled from the arguments here, which also covers instances recreated
            // without newInstance.
            if (getArguments() != null) {
                pageName = getArguments().getString("key_report_page_name");
                userType = getArguments().getString("key_report_user_type");
            }
            if (scanner != null) {
                // This call sets created on the scanner, unblocking registerSensor and resetState.
                scanner.onCreate();
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // A bare View gives the fragment a view without inflating any layout.
            return new View(inflater.getContext());
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (scanner != null) {
                scanner.onDestroy();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (scanner != null) {
                scanner.onStart();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (scanner != null) {
                // Stopping the fragment maps to release on the scanner, not to a stop callback.
                scanner.release();
            }
        }
    }
}
