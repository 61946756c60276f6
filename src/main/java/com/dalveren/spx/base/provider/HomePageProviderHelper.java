/*
 * A final class holding one static hook that receives a home page provider.
 */
package com.dalveren.spx.base.provider;

public final class HomePageProviderHelper {
    public static void prepareHomePage(IHomePageProvider provider) {
    }
}
