/*
 * Single-method callback that reports a selected position as an int index.
 */
package com.dalveren.spx.home.ui.adapter;

public interface PositionSelectedListener {

  void onPositionSelected(int position);
}
