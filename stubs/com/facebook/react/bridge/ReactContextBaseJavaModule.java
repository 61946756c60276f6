// Stand-in for React Native's ReactContextBaseJavaModule: a native module bound to its ReactApplicationContext.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /**
     * Name under which JavaScript sees the module.
     */
    public abstract String getName();

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }
}
