/*
 * Listener that receives a remaining count and a total count.
 */
package com.dalveren.android.picturepicker.api;

public interface IndexChangeListener {

    void onRangeChanged(int remainingNum, int totalNum);

}
