/*
 * Holds tab counters for to-do, delivered and on-hold items, plus a display list and a paging
 * size. The display list reference is final and only its contents change, so a list obtained from
 * getDisplayList reflects every later setDisplayList call.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import java.util.ArrayList;
import java.util.List;

public class TransformInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("todo_number")
    public int todoNumber;

    @SerializedName("delivered_number")
    public int deliveredNumber;

    @SerializedName("on_hold_number")
    public int onHoldNumber;

    @SerializedName("display_list")
    public final List<TransportDisplayEntity> displayList;

    public int pagingSize;

    public TransformInfo() {
        this.todoNumber = 0;
        this.deliveredNumber = 0;
        this.onHoldNumber = 0;
        this.displayList = new ArrayList<>();
        this.pagingSize = 0;
    }

    public List<TransportDisplayEntity> getDisplayList() {
        return this.displayList;
    }

    public int getPagingSize() {
        return this.pagingSize;
    }

    public int getTodoNumber() {
        return this.todoNumber;
    }

    /**
     * Copies only the three counters and leaves displayList and pagingSize as they are; a null
     * info throws NullPointerException.
     */
    public void copyTabNumbers(TransformInfo info) {
        this.todoNumber = info.todoNumber;
        this.deliveredNumber = info.deliveredNumber;
        this.onHoldNumber = info.onHoldNumber;
    }

    public void setDisplayList(List<? extends TransportDisplayEntity> displayList, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{displayList, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2539, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the entries rather than appending: the old ones are cleared first, and a null
        // argument leaves the list empty.
        this.displayList.clear();
        if (displayList != null) {
            this.displayList.addAll(displayList);
        }
        // pagingSize follows the list size only on load-more. Example: passing 20 entries with
        // isLoadMore true sets it to 20, while with false it keeps its earlier value.
        if (isLoadMore) {
            this.pagingSize = this.displayList.size();
        }
    }

    public void setPagingSize(int pagingSize) {
        this.pagingSize = pagingSize;
    }
}
