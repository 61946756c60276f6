/*
 * Holds a page of CheckInRecordBean entries with the integer fields count, pageno and total, read
 * through getters without logic.
 */
package com.dalveren.spx.home.bean.checkin;

import java.util.List;

public class CheckInHistoryResp {
    public List<CheckInRecordBean> list;
    public int count;
    public int pageno;
    public int total;

    public int getCount() {
        return count;
    }

    public List<CheckInRecordBean> getList() {
        return list;
    }

    public int getPageno() {
        return pageno;
    }

    public int getTotal() {
        return total;
    }
}
