// Stand-in for orhanobut logger's Printer (shrinker name l): the members its implementers override.
package com.orhanobut.logger;

public interface l {
    void a(String message, Object... args);

    void b(Object object);

    void c(String message, Object... args);

    void d(Throwable throwable, String message, Object... args);

    /** addAdapter */
    void e(f adapter);
}
