/*
 * Immutable value holding a tab type and a title string resource. equals and hashCode cover both
 * fields, so separately built tabs with the same values compare equal. This lets lists rebuilt on
 * each call still match.
 */
package com.dalveren.spx.home.biz.incentive;

import androidx.annotation.StringRes;

/**
 * 定义Tab信息
 */
public final class TabInfo {

    /**
     * tab type
     */
    public final int tabType;

    /**
     * tab title string res id
     */
    @StringRes
    public final int tabTitleRes;

    /**
     * constructor
     * @param tabType tab type
     * @param tabTitleRes tab title string res id
     */
    public TabInfo(int tabType, @StringRes int tabTitleRes) {
        this.tabType = tabType;
        this.tabTitleRes = tabTitleRes;
    }

    @StringRes
    public final int getTabTitleRes() {
        return tabTitleRes;
    }

    public final int getTabType() {
        return tabType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(o instanceof TabInfo)) {
            return false;
        }
        TabInfo other = (TabInfo) o;
        if (tabType != other.tabType) {
            return false;
        }
        return tabTitleRes == other.tabTitleRes;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier. For tab type 0 the hash is just the
        // title resource id.
        return tabType * 31 + tabTitleRes;
    }

    @Override
    public String toString() {
        return "IncentiveTabInfo(tabType=" + tabType + ", tabTitleRes=" + tabTitleRes + ")";
    }
}
