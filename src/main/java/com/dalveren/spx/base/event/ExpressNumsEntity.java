/*
 * Holds parcel counts as strings plus one boolean, filled through setters and read through
 * getters. Every String getter turns null into "", so a count that was never set reads as empty
 * text rather than null, though the public fields themselves can still hold null. hasTodoOrder
 * stays false until it is set. It is both a BaseEvent and Serializable.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class ExpressNumsEntity extends BaseEvent implements Serializable {
    public String todoNums;            //待办总单量
    public String deliveredNums;         //已交付总件数
    public boolean hasTodoOrder;        //待办有无揽件单量-揽件任务（待交接）
    public String transferNum;         //待发货总数
    public String holdNums;               //暂存件总数
    public String retrievedNum;        //待取件总数

    public String getDeliveredNums() {
        // Null returns ""; a stored "12" comes back unchanged as "12".
        return deliveredNums == null ? "" : deliveredNums;
    }

    public String getHoldNums() {
        return holdNums == null ? "" : holdNums;
    }

    public String getRetrievedNum() {
        return retrievedNum == null ? "" : retrievedNum;
    }

    public String getTodoNums() {
        return todoNums == null ? "" : todoNums;
    }

    public String getTransferNum() {
        return transferNum == null ? "" : transferNum;
    }

    public boolean isHasTodoOrder() {
        return hasTodoOrder;
    }

    public void setDeliveredNums(String deliveredNums) {
        this.deliveredNums = deliveredNums;
    }

    public void setHasTodoOrder(boolean hasTodoOrder) {
        this.hasTodoOrder = hasTodoOrder;
    }

    public void setHoldNums(String holdNums) {
        this.holdNums = holdNums;
    }

    public void setRetrievedNum(String retrievedNum) {
        this.retrievedNum = retrievedNum;
    }

    public void setTodoNums(String todoNums) {
        this.todoNums = todoNums;
    }

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
    }
}
