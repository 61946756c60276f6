// Stand-in for orhanobut logger's LogStrategy (shrinker name g): writes one formatted line somewhere.
package com.orhanobut.logger;

public interface g {
    void a(int priority, String tag, String message);
}
