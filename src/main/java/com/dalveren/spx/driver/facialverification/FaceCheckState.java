/*
 * Immutable holder for one face check state: whether it is interactive, the message to show, and a
 * drawable id that LivenessCheckUtil.getCheckState leaves at 0 when the state has no icon.
 */
package com.dalveren.spx.driver.facialverification;

import androidx.annotation.DrawableRes;

public class FaceCheckState {
  public final boolean interactive;
  public final String message;
  @DrawableRes
  public final int iconRes;

  public FaceCheckState(boolean interactive, String message, @DrawableRes int iconRes) {
    this.interactive = interactive;
    this.message = message;
    this.iconRes = iconRes;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getMessage() {
    return message;
  }

  public boolean isInteractive() {
    return interactive;
  }
}
