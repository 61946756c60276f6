/*
 * Describes one tab by a title, an integer type and an untyped argument, all set through setters.
 */
package com.dalveren.spx.base.bean;

public class TabTitle {
    public String title;
    public int type;
    public Object arg; // 不同的参数类型

    public Object getArg() {
        return arg;
    }

    /**
     * Maps a null title to an empty string, so this getter never returns null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public void setArg(Object arg) {
        this.arg = arg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
