// Stand-in for orhanobut logger's CsvFormatStrategy (shrinker name b): one CSV line per message
// (millis, date, level, tag, message) handed to its log strategy.
package com.orhanobut.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class b implements e {
    private static final String[] LEVELS = {"", "", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    private final g logStrategy;
    private final String tag;

    private b(Builder builder) {
        if (builder.logStrategy == null) {
            throw new NullPointerException("logStrategy");
        }
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    /** newBuilder */
    public static Builder c() {
        return new Builder();
    }

    @Override
    public void a(int priority, String onceOnlyTag, String message) {
        String logTag = onceOnlyTag != null && !onceOnlyTag.isEmpty() && !onceOnlyTag.equals(tag)
                ? tag + "-" + onceOnlyTag : tag;
        Date date = new Date();
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : "UNKNOWN";
        String line = date.getTime() + ","
                + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK).format(date) + ","
                + level + "," + logTag + ","
                + (message == null ? "" : message.replace(System.getProperty("line.separator", "\n"), " <br> "))
                + "\n";
        logStrategy.a(priority, logTag, line);
    }

    /** Builder (the shrunk library names it b, which Java source cannot repeat inside b) */
    public static class Builder {
        g logStrategy;
        String tag = "PRETTY_LOGGER";

        /** logStrategy */
        public Builder b(g value) {
            logStrategy = value;
            return this;
        }

        /** tag */
        public Builder c(String value) {
            tag = value;
            return this;
        }

        /** build */
        public com.orhanobut.logger.b a() {
            return new com.orhanobut.logger.b(this);
        }
    }
}
