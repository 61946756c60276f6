/*
 * Holds one page of display entities for an order list together with four per-tab counts: to-do,
 * delivered, retrieved and on hold. The two static from factories build an instance from one of
 * two response types. Each fills the list through setDisplayList, which also fixes pagingSize when
 * a first page is loaded. toExpressNumsEntity turns the counts into a string-based entity and
 * skips any count still at -1. copyTabNumbers moves counts between instances. Several methods
 * first call PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.delivery.bean.transfer.TransferOrderListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据与各 Tab 数量的统一模型
 */
public class ExpressTransformInfo {

    /**
     * Shared by all instances and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each tab count starts at -1 so a count the response did not supply can be told apart from a
     * real zero; toExpressNumsEntity skips negative counts.
     */
    @SerializedName("todo_number")
    public int todoNumber =-1;
    @SerializedName("delivered_number")
    public int deliveredNumber =-1;
    @SerializedName("retrievedNumber")
    public int retrievedNumber =-1;
    @SerializedName("on_hold_number")
    public int onHoldNumber =-1;

    /**
     * Transient, so Gson neither reads nor writes it. The reference never changes: setDisplayList
     * refills it in place, and getDisplayList hands out this same instance.
     */
    public final transient List<ExpressDisplayEntity> displayList = new ArrayList<>();
    /**
     * Stays 0 unless setDisplayList is called with isFirstPage true.
     */
    public transient int pagingSize = 0;

    /**
     * Copies all four counts as they are, including -1, so an unknown count in info overwrites a
     * known one here; info must not be null.
     */
    public void copyTabNumbers(ExpressTransformInfo info) {
        todoNumber = info.todoNumber;
        deliveredNumber = info.deliveredNumber;
        retrievedNumber = info.retrievedNumber;
        onHoldNumber = info.onHoldNumber;
    }

    public int getTodoNumber() {
        return todoNumber;
    }

    public void setTodoNumber(int todoNumber) {
        this.todoNumber = todoNumber;
    }

    public int getDeliveredNumber() {
        return deliveredNumber;
    }

    public void setDeliveredNumber(int deliveredNumber) {
        this.deliveredNumber = deliveredNumber;
    }

    public int getRetrievedNumber() {
        return retrievedNumber;
    }

    public void setRetrievedNumber(int retrievedNumber) {
        this.retrievedNumber = retrievedNumber;
    }

    public int getOnHoldNumber() {
        return onHoldNumber;
    }

    public void setOnHoldNumber(int onHoldNumber) {
        this.onHoldNumber = onHoldNumber;
    }

    public int getPagingSize() {
        return pagingSize;
    }

    public void setPagingSize(int pagingSize) {
        this.pagingSize = pagingSize;
    }

    public List<ExpressDisplayEntity> getDisplayList() {
        return displayList;
    }

    /**
     * A null displayList leaves the list empty. listSize is used only when isFirstPage is true.
     */
    public void setDisplayList(List<? extends ExpressDisplayEntity> displayList,boolean isFirstPage,int listSize) {
        if (PatchProxy.proxy(new Object[]{displayList, new Byte(isFirstPage ? (byte) 1 : (byte) 0), new Integer(listSize)}, this,
        changeQuickRedirect, false, 3618, new Class[]{List.class, boolean.class, int.class},
        void.class).isSupported) {
            return;
        }

        // Clearing first means each call replaces the previous contents instead of appending to
        // them.
        this.displayList.clear();
        if (displayList!=null){
            this.displayList.addAll(displayList);
        }
        // Example: a first page of 20 entities with listSize 35 gives pagingSize 35, and 20
        // entities with listSize 0 gives 20. Later pages keep the current pagingSize.
        if (isFirstPage){
            this.pagingSize = Math.max(this.displayList.size(),listSize);
        }


    }

    @NonNull
    public ExpressNumsEntity toExpressNumsEntity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3617, new Class[]{}, ExpressNumsEntity.class);
        if (result.isSupported) {
            return (ExpressNumsEntity) result.result;
        }
        ExpressNumsEntity numsEntity = new ExpressNumsEntity();
        if (getTodoNumber()>=0){
            numsEntity.setTodoNums(String.valueOf(getTodoNumber()));
            numsEntity.setHasTodoOrder(getTodoNumber()>0);
        }
        if (getDeliveredNumber()>=0){
            numsEntity.setDeliveredNums(String.valueOf(getDeliveredNumber()));
        }
        if (getRetrievedNumber()>=0){
            numsEntity.setRetrievedNum(String.valueOf(getRetrievedNumber()));
        }
        if (getOnHoldNumber()>=0){
            numsEntity.setHoldNums(String.valueOf(getOnHoldNumber()));
        }
        return numsEntity;
    }

    /**
     * dest must not be null. isLoadMore is inverted to get isFirstPage, and dest.getOriginCount()
     * is passed as listSize. On a load-more call the fresh instance therefore keeps pagingSize at
     * 0.
     */
    public static ExpressTransformInfo from(ExpressDisplayPagingResp dest,boolean isLoadMore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dest, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3615, new Class[]{ExpressDisplayPagingResp.class,boolean.class}, ExpressTransformInfo.class);
        if (result.isSupported) {
            return (ExpressTransformInfo) result.result;
        }
        ExpressTransformInfo info = new ExpressTransformInfo();
        info.setTodoNumber(dest.getTodoNumber());
        info.setDeliveredNumber(dest.getDeliveredNumber());
        info.setRetrievedNumber(dest.getRetrievedNumber());
        info.setOnHoldNumber(dest.getOnHoldNumber());
        info.setDisplayList(dest.getList(),!isLoadMore,dest.getOriginCount());
        return info;
    }

    /**
     * Fills only the list and, on a first page, pagingSize from getTotal. The four counts stay -1,
     * so toExpressNumsEntity on the result sets no count fields.
     */
    public static ExpressTransformInfo from(TransferOrderListResp dest, boolean isLoadMore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dest, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3616, new Class[]{TransferOrderListResp.class,boolean.class}, ExpressTransformInfo.class);
        if (result.isSupported) {
            return (ExpressTransformInfo) result.result;
        }
        ExpressTransformInfo info = new ExpressTransformInfo();
        info.setDisplayList(dest.getTransferOrderList(),!isLoadMore,dest.getTotal());
        return info;
    }
}
