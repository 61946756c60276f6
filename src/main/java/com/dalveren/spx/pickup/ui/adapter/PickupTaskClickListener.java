/*
 * Click handler that captures a transfer task's source type, list position, task brief, from and
 * to status and label when it is built. On click it passes all of them, plus the clicked view, to
 * the static GeneralPickupTaskAdapter.onTransferItemClick. The fields are final, so each listener
 * always reports the values it was built with.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalveren.spx.pickup.bean.transfer.PickupTransferTaskBriefBean;

public final class PickupTaskClickListener implements View.OnClickListener {
  public final Context context;
  public final int sourceType;
  public final int position;
  public final PickupTransferTaskBriefBean taskBrief;
  public final int fromStatus;
  public final int toStatus;
  public final String label;

  public PickupTaskClickListener(Context context, int sourceType, int position, PickupTransferTaskBriefBean taskBrief, int fromStatus, int toStatus, String label) {
    this.context = context;
    this.sourceType = sourceType;
    this.position = position;
    this.taskBrief = taskBrief;
    this.fromStatus = fromStatus;
    this.toStatus = toStatus;
    this.label = label;
  }

  @Override
  public final void onClick(View v) {
    GeneralPickupTaskAdapter.onTransferItemClick(this.context, this.sourceType, this.position, this.taskBrief, this.fromStatus, this.toStatus, this.label, v);
  }
}
