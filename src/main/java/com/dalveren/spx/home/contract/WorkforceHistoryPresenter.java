/*
 * Paged history presenter: loads a given page, refreshes, or loads more.
 */
package com.dalveren.spx.home.contract;

public interface WorkforceHistoryPresenter {

    void start();

    void attachView(WorkforceHistoryView view);

    void loadPage(int page);

    void refresh();

    void loadMore();
}
