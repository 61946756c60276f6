// Stand-in for orhanobut logger's LogAdapter (shrinker name f): b is isLoggable, a is log.
package com.orhanobut.logger;

public interface f {
    boolean b(int priority, String tag);

    void a(int priority, String tag, String message);
}
