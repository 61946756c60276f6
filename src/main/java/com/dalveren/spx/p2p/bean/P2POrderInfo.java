/*
 * Adds three server counters to the paging fields and P2POrderBean items inherited from
 * PagingResp; Gson fills them from the snake_case keys named in the annotations.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;

public class P2POrderInfo extends PagingResp<P2POrderBean> {
    /**
     * An int, not a boolean, so any code the server sends is kept; a key absent from the JSON
     * leaves 0.
     */
    @SerializedName("accept_possible")
    public int acceptPossible;
    @SerializedName("done_count")
    public int doneCount;
    @SerializedName("todo_count")
    public int todoCount;

    public int getAcceptPossible() {
        return acceptPossible;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setAcceptPossible(int acceptPossible) {
        this.acceptPossible = acceptPossible;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }
}
