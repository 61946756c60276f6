// Stand-in for orhanobut logger's FormatStrategy (shrinker name e): turns one message into output.
package com.orhanobut.logger;

public interface e {
    void a(int priority, String tag, String message);
}
