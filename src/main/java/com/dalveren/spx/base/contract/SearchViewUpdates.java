/*
 * Static helpers that take a SearchView2 and the arguments of its matching callback, but never
 * touch the view, so calling them changes nothing on screen.
 */
package com.dalveren.spx.base.contract;

import java.util.List;

/**
 * No-op bodies for {@link SearchView2} callbacks.
 */
public final class SearchViewUpdates {

    public static void showSearchPage(SearchView2 view,
            boolean isReset, String keyword, int itemCount, List items) {
    }

    public static void showLoading(SearchView2 view, boolean visible) {
    }

    public static void hideLoading(SearchView2 view, boolean isReset) {
    }

    public static void showEmpty(SearchView2 view, boolean visible) {
    }
}
