/*
 * Holds one order number, set once by the constructor and read back through its getter.
 */
package com.dalveren.spx.base.bean.chat;

public class ChatOrderStatusHeader {

    public int orderNumber;

    public ChatOrderStatusHeader(int number) {
        orderNumber = number;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

}
