/*
 * Single-method callback receiving a smart-sequence search result bean.
 */
package com.dalveren.spx.delivery.sort.group;

import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean;

public interface SmartSequenceSearchListener {

    void onSearchResult(SmartSequenceSearchBean searchBean);
}
