package com.dalveren.offlinepackage.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int holding an offline package result code: 0 success, negative values failures.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OfflineResultCode {
}
