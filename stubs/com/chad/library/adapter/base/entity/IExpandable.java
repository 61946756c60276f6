// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's IExpandable: an item with sub items, open or closed, at a level.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
