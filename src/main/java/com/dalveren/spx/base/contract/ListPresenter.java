/*
 * Presenter contract: attach a search view, run keyword searches, then detach.
 */
package com.dalveren.spx.base.contract;

public interface ListPresenter {

    void attach(SearchView2 view);

    void search(String keyword, boolean isReset);

    void detach();
}
