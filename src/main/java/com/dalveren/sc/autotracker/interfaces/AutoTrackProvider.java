/*
 * Supplies the AutoTrackTarget whose tag, view id and trackable flag describe one view.
 */
package com.dalveren.sc.autotracker.interfaces;

public interface AutoTrackProvider {
  AutoTrackTarget getTarget();
}
