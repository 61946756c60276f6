/*
 * Renders an editable list of amount-and-proof entries, reusing the detail row's title, amount,
 * remark and image binding. Each row has edit and delete icons. Edit opens
 * DriveReportAmountAndProofDialog on the stored FragmentManager and writes the confirmed bean back
 * into the row's slot. Delete removes the row and rebinds the whole list. Both paths then notify
 * the optional DataChangeListener, so an owner can recompute anything that depends on the list.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.ReportProofBean;
import com.dalveren.spx.home.ui.dialog.DriveReportAmountAndProofDialog;
import com.dalveren.spx.home.utils.DriveReportFormHelper;

import java.util.List;

public class ReportEditAmountProofAdapter extends BaseQuickAdapter<ReportProofBean, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Forwarded both to the row titles and to the edit dialog, so the dialog and the list use the
   * same title wording.
   */
  public final int titleMode;

  /**
   * The dialog is shown through this manager. It must still be usable whenever an edit icon is
   * tapped.
   */
  public final FragmentManager fragmentManager;

  public ReportEditAmountProofAdapter(
      @NonNull FragmentManager fragmentManager,
      @Nullable List<ReportProofBean> data, int titleMode) {

    super(
        LayoutIds.home_item_amount_and_proof_edit,
        data);
    this.fragmentManager = fragmentManager;

    this.titleMode = titleMode;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, ReportProofBean bean) {
    if (PatchProxy.proxy(
            new Object[] {helper, bean},
            this,
            changeQuickRedirect,
            false,
            20669,
            new Class[] {BaseViewHolder.class, ReportProofBean.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    String title = DriveReportFormHelper.getCostItemTitle(titleMode, helper.getLayoutPosition() + 1);
    helper.setText(HomeViewIds.tv_amount_title, title);
    helper.setText(HomeViewIds.tv_amount, bean.getAmount() + " " + FormatUtils.getCurrencyCode());
    helper.setGone(HomeViewIds.tv_remark, !StringUtils.isEmpty(bean.getRemark()));
    // Unlike the detail list, the remark is shown raw, with no label prefix.
    helper.setText(HomeViewIds.tv_remark, bean.getRemark());
    ShowImagesLayout photoAreaLayout = helper.getView(HomeViewIds.image_area_picker_layout);
    photoAreaLayout.setImages(bean.convertToImageInfoList());
    photoAreaLayout.setShowMode(1);

    ImageView ivEdit = helper.getView(HomeViewIds.iv_edit);
    // A fresh listener is attached on every bind, replacing the one from the holder's previous
    // item. The bean it captures is therefore always the one currently shown.
    ivEdit.setOnClickListener(v -> {
      if (PatchProxy.proxy(
              new Object[] {bean, helper, v},
              this,
              changeQuickRedirect,
              false,
              20671,
              new Class[] {ReportProofBean.class, BaseViewHolder.class, View.class},
              Void.TYPE)
          .isSupported) {
        return;
      }
      DriveReportAmountAndProofDialog editDialog = DriveReportAmountAndProofDialog.newInstance(bean, titleMode, false);
      editDialog.show(fragmentManager, "DriveReportAmountAndProofDialog");
      // The confirm callback is registered after show and reads the holder's position only when it
      // fires. This way it targets wherever the row is at that moment, not where it was when the
      // icon was tapped.
      editDialog.setOnConfirmedListener(editBean -> {
        if (PatchProxy.proxy(
                new Object[] {helper, editBean},
                this,
                changeQuickRedirect,
                false,
                20672,
                new Class[] {BaseViewHolder.class, ReportProofBean.class},
                Void.TYPE)
            .isSupported) {
          return;
        }
        // A detached or removed holder reports -1, and a delete can shrink the list while the
        // dialog is open. Out-of-range positions are dropped instead of throwing on set.
        if (helper.getLayoutPosition() < 0 || helper.getLayoutPosition() >= getData().size()) {
          return;
        }
        // The confirmed bean replaces the old object in the list, so later binds and the listener
        // see the new values.
        getData().set(helper.getLayoutPosition(), editBean);
        notifyItemChanged(helper.getLayoutPosition());
        if (dataChangeListener != null) {
          dataChangeListener.onDataChanged();
        }
      });
    });

    ImageView ivDelete = helper.getView(HomeViewIds.iv_delete);
    ivDelete.setOnClickListener(v -> {
      if (PatchProxy.proxy(
              new Object[] {helper, v}, this, changeQuickRedirect, false, 20670, new Class[] {BaseViewHolder.class, View.class}, Void.TYPE)
          .isSupported) {
        return;
      }
      // This is the same bounds guard as the edit path. It ignores taps on a holder whose position
      // is no longer valid.
      if (helper.getLayoutPosition() < 0 || helper.getLayoutPosition() >= getData().size()) {
        return;
      }
      getData().remove(helper.getLayoutPosition());
      // Every row is rebound, not just the removed one, because each row's title number comes from
      // its position. With three entries, deleting the first makes the former second and third
      // rows renumber to 1 and 2.
      notifyDataSetChanged();
      if (dataChangeListener != null) {
        dataChangeListener.onDataChanged();
      }
    });
  }

  public void setOnDataChangeListener(DataChangeListener dataChangeListener) {
    this.dataChangeListener = dataChangeListener;
  }

  /**
   * This may stay null. Both mutation paths check it before calling.
   */
  public DataChangeListener dataChangeListener;
  public interface DataChangeListener {
    void onDataChanged();
  }
}
