// Stand-in for React Native's ReactContextBaseJavaModule: a native module bound to its ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /**
     * Name under which JavaScript sees the module.
     */
    public abstract String getName();

    /** Constants that JavaScript reads once from the module; none by default. */
    public Map<String, Object> getConstants() {
        return null;
    }

    /** The activity the React host shows now; null while none is shown. */
    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
