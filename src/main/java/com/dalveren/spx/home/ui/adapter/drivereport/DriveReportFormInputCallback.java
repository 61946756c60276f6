/*
 * Holds one form row's adapter, position, EditText, bean and holder, all captured at construction.
 * When the limited input view reports a click on its text field, it passes those same values back
 * to the adapter's bindInputByTitle. That method therefore runs with the values the row had when
 * this listener was created.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean;
import com.dalveren.spx.home.widget.DriveReportFormLimitedInputView;

public final class DriveReportFormInputCallback implements
    DriveReportFormLimitedInputView.OnEditTextClickListener {
  public final DriveReportFormAdapter adapter;
  public final int position;
  public final EditText editText;
  public final ReportFormSingleChoiceAndInputBean bean;
  public final BaseViewHolder holder;

  public DriveReportFormInputCallback(DriveReportFormAdapter driveReportFormAdapter, int position, EditText editText,
      ReportFormSingleChoiceAndInputBean reportFormSingleChoiceAndInputBean, BaseViewHolder baseViewHolder) {

    this.adapter = driveReportFormAdapter;
    this.position = position;
    this.editText = editText;
    this.bean = reportFormSingleChoiceAndInputBean;
    this.holder = baseViewHolder;
  }

  @Override
  public final void onClick() {

    // The position is the one captured at construction and is not looked up again here, so it is
    // stale if rows shift after the listener was built.
    adapter.bindInputByTitle(position, editText, bean, holder);
  }
}
