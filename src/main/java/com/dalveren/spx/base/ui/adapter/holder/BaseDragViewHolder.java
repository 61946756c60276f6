/*
 * A BaseViewHolder that also carries a view and a free-form payload for drag handling; both stay
 * null until their setters are called, and the getters return them as stored.
 */
package com.dalveren.spx.base.ui.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseDragViewHolder extends BaseViewHolder {

    /**
     * 被控制对项
     */
    public View dragView;

    /**
     * 拖拽携带的数据
     */
    public Object dragData;

    public BaseDragViewHolder(View view) {
        super(view);
    }

    public View getDragView() {
        return dragView;
    }

    public Object getDragData() {
        return dragData;
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    public void setDragData(Object dragData) {
        this.dragData = dragData;
    }
}
