/*
 * Gson-mapped crash-handling config that decides whether a thrown Throwable matches a
 * device-and-exception rule. Each rule first checks the running device's SDK level, brand and
 * model against android.os.Build, then the exception's class name, and optionally a substring of
 * its message. The outer class passes a throwable through either catchableList or ignoreList and
 * returns true on the first matching rule, but only while enable is set.
 */
package com.dalveren.spx.base.bean.config;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JavaCrashHandleConfigInfo {
    public static class DeviceExceptionBean {
        /**
         * To match "brand" field of android.os.Build. The value will be ignored, if set as "-1".
         */
        @SerializedName("brand")
        public String brand;

        /**
         * To match "model" field of android.os.Build. The value will be ignored, if set as "-1".
         */
        @SerializedName("model")
        public String model;

        /**
         * To match android.os.Build.VERSION.SDK_INT. The value will be ignored, if set as -1.
         */
        @SerializedName("sdkInt")
        public int sdkInt;

        /**
         * To match the class name of exception. e.g. java.lang.RuntimeException;
         */
        @SerializedName("className")
        public String className;

        /**
         * If `partOfMsg` == null, no need to match this field.
         */
        @Nullable
        @SerializedName("partOfMsg")
        public String partOfMsg;

        /**
         * A null brand never matches, so a rule whose JSON omits brand is never applied; the "-1"
         * wildcard is an exact string check.
         */
        private boolean isBrandMatch() {
            if (brand == null) return false;
            return (brand.equals("-1") || brand.equalsIgnoreCase(Build.BRAND));
        }

        private boolean isModelMatch() {
            if (model == null) return false;
            return (model.equals("-1") || model.equalsIgnoreCase(Build.MODEL));
        }

        /**
         * An sdkInt absent from the JSON stays 0, which no device reports, so such a rule never
         * matches.
         */
        private boolean isOsVersionMatch() {
            return sdkInt == -1 || sdkInt == Build.VERSION.SDK_INT;
        }

        public boolean containsCurrentDevice() {
            return isOsVersionMatch() && isBrandMatch() && isModelMatch();
        }

        public boolean matchException(@NonNull Throwable throwable) {
            if (!containsCurrentDevice()) {
                return false;
            }
            // Only the exact runtime class is compared, ignoring case; a rule for
            // java.lang.RuntimeException does not match an IllegalStateException, and causes are
            // not examined.
            if (className == null || !className.equalsIgnoreCase(throwable.getClass().getName())) {
                return false;
            }
            String throwableMsg = throwable.getMessage();
            // With partOfMsg null any message, even null, passes; otherwise a throwable with a
            // null message fails the rule.
            return partOfMsg == null || (throwableMsg != null && throwableMsg.contains(partOfMsg));
        }
    }

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("catchableList")
    public List<DeviceExceptionBean> catchableList;

    @SerializedName("ignoreList")
    public List<DeviceExceptionBean> ignoreList;

    public boolean isCatchableException(@NonNull Throwable throwable) {
        // Disabled config or a null list yields false; the loop stops at the first matching rule,
        // so list order only affects how many rules are checked.
        if (enable && catchableList != null) {
            for (DeviceExceptionBean device : catchableList) {
                if (device.matchException(throwable)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isIgnoreException(@NonNull Throwable throwable) {
        if (enable && ignoreList != null) {
            for (DeviceExceptionBean device : ignoreList) {
                if (device.matchException(throwable)) {
                    return true;
                }
            }
        }
        return false;
    }
}
