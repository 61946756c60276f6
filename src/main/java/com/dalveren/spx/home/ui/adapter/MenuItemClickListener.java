/*
 * Callback that MenuFooterAdapter calls with the clicked entry before navigating.
 */
package com.dalveren.spx.home.ui.adapter;

import com.dalveren.spx.home.bean.MenuDisplayEntity;

public interface MenuItemClickListener {

  void onItemClick(MenuDisplayEntity item);
}
