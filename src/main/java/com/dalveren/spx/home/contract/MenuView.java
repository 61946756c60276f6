/*
 * Menu display: a loading state, a float offset, and either a list or a single MenuDisplayEntity,
 * each shown together with a search keyword.
 */
package com.dalveren.spx.home.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.home.bean.MenuDisplayEntity;

import java.util.List;

public interface MenuView {

    void setLoading(boolean isLoading);

    void setOffset(float offset);

    void showMenuList(List<MenuDisplayEntity> menuList, String searchKeyword);

    void showMenuItem(@NonNull MenuDisplayEntity menuDisplayEntity, String searchKeyword);

    void hideMenu();
}
