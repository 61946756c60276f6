/*
 * Contract with a single boolean query: whether external sellers are supported.
 */
package com.dalveren.spx.base.bean.rts.diff;

public interface IReturnExternalDiff {
    boolean isSupportExternalSeller();
}
