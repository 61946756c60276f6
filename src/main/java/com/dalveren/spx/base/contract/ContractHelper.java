/*
 * Provides two static attach entry points whose bodies are empty, so calling either has no effect.
 */
package com.dalveren.spx.base.contract;

public final class ContractHelper {
    public static void attach(ListPresenter presenter, SearchView2 view) {
    }

    public static void attachWithTag(ListPresenter presenter, String source, boolean isAuto) {
    }
}
