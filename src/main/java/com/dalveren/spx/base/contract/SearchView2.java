/*
 * Callbacks a search presenter uses to show progress, errors and results. The isReset flag on
 * errors and results tells a fresh search apart from a next-page load.
 */
package com.dalveren.spx.base.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;

import java.util.List;

public interface SearchView2 {
    void showProgress(boolean isReset);

    void hideProgress(boolean isReset);

    void showLoadError(boolean isReset);

    void showSearchResults(boolean isReset, String keyword, int itemCount, @NonNull List<SearchDisplayEntity> items);
}
