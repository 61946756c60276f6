/*
 * Adds a to-do count to DriverFunctionBean and orders beans by a fixed rank for each function
 * type, looked up in FUNCTION_SORT. Sorting a list puts types 100, 2, 1, 0 and 4 in that order,
 * and any type missing from the map goes last.
 */
package com.dalveren.spx.base.bean.user;

import android.util.ArrayMap;

import java.util.Map;

public class DriverFunctionTodoBean extends DriverFunctionBean implements Comparable<DriverFunctionTodoBean> {
    /**
     * To-do count for this function type; it is 0 unless the two-argument constructor or the
     * setter supplies it.
     */
    public int todoItem;

    public static final int MERGE_PICKUP_RETURN_SORT_SEQ = 0;
    public static final int PICKUP_SORT_SEQ = 1;
    public static final int LINEHAUL_SORT_SEQ = 2;
    public static final int DELIVERY_SORT_SEQ = 3;
    public static final int RETURN_SORT_SEQ = 4;

    // function type -> sort sequence
    public static final Map<Integer, Integer> FUNCTION_SORT;

    static {
        // ArrayMap returns null for a missing key, and compareTo treats that null as an unmapped
        // type.
        FUNCTION_SORT = new ArrayMap<>();
        FUNCTION_SORT.put(100, MERGE_PICKUP_RETURN_SORT_SEQ);
        FUNCTION_SORT.put(2, PICKUP_SORT_SEQ);
        FUNCTION_SORT.put(1, LINEHAUL_SORT_SEQ);
        FUNCTION_SORT.put(0, DELIVERY_SORT_SEQ);
        FUNCTION_SORT.put(4, RETURN_SORT_SEQ);
    }

    public DriverFunctionTodoBean(int functionType) {
        super(functionType);
    }

    public DriverFunctionTodoBean(int functionType, int todoItem) {
        super(functionType);
        this.todoItem = todoItem;
    }

    @Override
    public int compareTo(DriverFunctionTodoBean bean) {

        Integer thisFunctionTypeSeq = FUNCTION_SORT.get(getFunctionType());
        Integer otherFunctionTypeSeq = FUNCTION_SORT.get(bean.getFunctionType());

        // Unmapped types sort after all mapped ones and compare as equal to each other.
        if (thisFunctionTypeSeq == null || otherFunctionTypeSeq == null) {
            return thisFunctionTypeSeq == null ? (otherFunctionTypeSeq == null ? 0 : 1) : -1;
        }

        // Ranks run from 0 to 4, so the difference cannot overflow. For example, type 2 (rank 1)
        // against type 0 (rank 3) gives -2, which puts type 2 first.
        return thisFunctionTypeSeq - otherFunctionTypeSeq;
    }


    public int getTodoItem() {
        return todoItem;
    }

    public void setTodoItem(int todoItem) {
        this.todoItem = todoItem;
    }
}
