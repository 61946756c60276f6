/*
 * Holds one static attachView method taking an ExpressListView; its body makes no calls.
 */
package com.dalveren.spx.delivery.contract;

public final class ContractBinder {
    public static void attachView(ExpressListView view) {
    }
}
