// Stand-in for orhanobut logger's AndroidLogAdapter (shrinker name a): logs through its format strategy.
package com.orhanobut.logger;

public class a implements f {
    private final e formatStrategy;

    public a(e formatStrategy) {
        if (formatStrategy == null) {
            throw new NullPointerException("formatStrategy");
        }
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean b(int priority, String tag) {
        return true;
    }

    @Override
    public void a(int priority, String tag, String message) {
        formatStrategy.a(priority, tag, message);
    }
}
