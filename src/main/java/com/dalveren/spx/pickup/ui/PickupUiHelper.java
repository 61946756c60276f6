/*
 * Both static methods have empty bodies, so binding or unbinding a tab view does nothing.
 */
package com.dalveren.spx.pickup.ui;

public final class PickupUiHelper {

    public static void bindTabView(PickupTabView view) {
    }

    public static void unbindTabView(PickupTabView view) {
    }

}
