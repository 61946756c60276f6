// Stand-in for orhanobut logger's PrettyFormatStrategy (shrinker name k): prints to logcat under its tag,
// with the caller's method lines and thread name when asked.
package com.orhanobut.logger;

import android.util.Log;

public class k implements e {
    private final boolean showThreadInfo;
    private final int methodOffset;
    private final int methodCount;
    private final String tag;

    private k(b builder) {
        showThreadInfo = builder.showThreadInfo;
        methodOffset = builder.methodOffset;
        methodCount = builder.methodCount;
        tag = builder.tag;
    }

    /** newBuilder */
    public static b k() {
        return new b();
    }

    @Override
    public void a(int priority, String onceOnlyTag, String message) {
        String logTag = onceOnlyTag != null && !onceOnlyTag.isEmpty() && !onceOnlyTag.equals(tag)
                ? tag + "-" + onceOnlyTag : tag;
        StringBuilder out = new StringBuilder();
        if (showThreadInfo) {
            out.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int start = Math.min(trace.length, 3 + methodOffset);
            for (int i = start, n = 0; i < trace.length && n < methodCount; i++) {
                String cls = trace[i].getClassName();
                if (cls.startsWith("com.orhanobut.logger.") || cls.endsWith("SZLoggerImpl") || cls.endsWith("SZLogger")) {
                    continue;
                }
                out.append(trace[i].toString()).append('\n');
                n++;
            }
        }
        out.append(message);
        Log.println(priority, logTag, out.toString());
    }

    /** Builder */
    public static class b {
        boolean showThreadInfo = true;
        int methodOffset = 0;
        int methodCount = 2;
        String tag = "PRETTY_LOGGER";

        /** showThreadInfo */
        public b d(boolean value) {
            showThreadInfo = value;
            return this;
        }

        /** methodOffset */
        public b b(int value) {
            methodOffset = value;
            return this;
        }

        /** methodCount */
        public b c(int value) {
            methodCount = value;
            return this;
        }

        /** tag */
        public b e(String value) {
            tag = value;
            return this;
        }

        /** build */
        public k a() {
            return new k(this);
        }
    }
}
