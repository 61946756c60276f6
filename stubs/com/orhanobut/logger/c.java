// Stand-in for orhanobut logger's DiskLogAdapter (shrinker name c): logs through its (disk) format strategy.
package com.orhanobut.logger;

public class c implements f {
    private final e formatStrategy;

    public c(e formatStrategy) {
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
