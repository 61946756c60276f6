/*
 * Holds a barcode flag, one standalone MenuDisplayEntity and two lists of them, all set once by
 * the constructor and read back unchanged through getters.
 */
package com.dalveren.spx.home.bean;

import java.util.List;

public class PersonalInfoEntity {
    public List<MenuDisplayEntity> mFooterMenus;
    public boolean mHasBarCode;
    public List<MenuDisplayEntity> mListMenus;
    public MenuDisplayEntity mPerformance;

    /**
     * Stores the given list references without copying, so later changes the caller makes to menus
     * or footerMenus show through the getters; null is stored as given.
     */
    public PersonalInfoEntity(boolean hasBarcode, MenuDisplayEntity performance, List<MenuDisplayEntity> menus, List<MenuDisplayEntity> footerMenus) {
        this.mHasBarCode = hasBarcode;
        this.mPerformance = performance;
        this.mListMenus = menus;
        this.mFooterMenus = footerMenus;
    }

    public boolean HasBarCode() {
        return this.mHasBarCode;
    }

    public MenuDisplayEntity getPerformance() {
        return this.mPerformance;
    }

    public List<MenuDisplayEntity> getListMenus() {
        return this.mListMenus;
    }

    public List<MenuDisplayEntity> getFooterMenus() {
        return this.mFooterMenus;
    }
}
