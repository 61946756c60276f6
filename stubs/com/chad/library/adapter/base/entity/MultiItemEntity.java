// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's MultiItemEntity: an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
