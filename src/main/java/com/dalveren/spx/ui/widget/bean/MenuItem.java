/*
 * Mutable data holder for one title-menu entry, read by TitleMenuAdapter when it binds a row.
 */
package com.dalveren.spx.ui.widget.bean;

import com.dalveren.spx.ui.widget.view.TitleMenuView;

public class MenuItem {

  public String key;
  /**
   * Stays null when the two-argument constructor is used.
   */
  public String title;
  public int iconRes;
  /**
   * Defaults to 0, which the adapter shows as no badge.
   */
  public int badgeCount;
  /**
   * There is no setter, so callers change this by assigning the public field directly.
   */
  public boolean selected;
  public TitleMenuView view;

  public MenuItem(String key, int iconRes) {
    this.key = key;
    this.iconRes = iconRes;
  }

  public MenuItem(String key, int iconRes, String title) {
    this.key = key;
    this.iconRes = iconRes;
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public String getKey() {
    return key;
  }

  public TitleMenuView getView() {
    return view;
  }

  public void setView(TitleMenuView view) {
    this.view = view;
  }

  public int getBadgeCount() {
    return badgeCount;
  }

  public void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  public int getIconRes() {
    return iconRes;
  }

  public boolean isSelected() {
    return selected;
  }
}
