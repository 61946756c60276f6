/*
 * Displays a read-only list of amount-and-proof entries. Each row shows a 1-based title built from
 * titleMode and the row position, the amount followed by the currency code, an optional remark,
 * and the attached images. The layout of each row also depends on the list size: a single entry
 * hides its title and amount, and the last entry swaps its divider for a spacer.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.ReportProofBean;
import com.dalveren.spx.home.utils.DriveReportFormHelper;

import java.util.List;

public class ReportDetailAmountProofAdapter extends BaseQuickAdapter<ReportProofBean, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This value is passed unchanged to DriveReportFormHelper.getCostItemTitle to choose the title
   * wording.
   */
  public int titleMode;

  public ReportDetailAmountProofAdapter(
      @Nullable List<ReportProofBean> data, int titleMode) {

    super(
        LayoutIds.home_item_amount_and_proof_detail,
        data);

    this.titleMode = titleMode;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper,
      ReportProofBean item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20668,
            new Class[] {BaseViewHolder.class, ReportProofBean.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Adding 1 to the layout position makes numbering 1-based, so the first row is titled with 1
    // and the third with 3.
    String title = DriveReportFormHelper.getCostItemTitle(titleMode, helper.getLayoutPosition() + 1);
    helper.setText(HomeViewIds.tv_amount_title, title);
    helper.setText(HomeViewIds.tv_amount, item.getAmount() + " " + FormatUtils.getCurrencyCode());
    // In BaseQuickAdapter, setGone(id, true) shows the view and false hides it, so the remark
    // appears only when it is non-empty.
    helper.setGone(HomeViewIds.tv_remark, !StringUtils.isEmpty(item.getRemark()));
    helper.setText(HomeViewIds.tv_remark, mContext.getString(HomeStringIds.remark) + ": " + item.getRemark());
    ShowImagesLayout photoAreaLayout = helper.getView(HomeViewIds.image_area_picker_layout);
    photoAreaLayout.setImages(item.convertToImageInfoList());
    photoAreaLayout.setShowMode(1);

    // The check uses the total list size, not the row. With one entry the flag is true, so
    // setGone(..., false) hides both the title and the amount. With two or more entries, every row
    // shows them.
    boolean hideTitleAndAmount = getData().size() == 1;
    helper.setGone(HomeViewIds.tv_amount_title, !hideTitleAndAmount);
    helper.setGone(HomeViewIds.tv_amount, !hideTitleAndAmount);

    // On the last row the divider is hidden and the spacer is shown; every other row does the
    // opposite. With three entries, only position 2 gets the spacer.
    boolean lastItem = helper.getLayoutPosition() == getData().size() - 1;
    helper.setGone(HomeViewIds.divider, !lastItem);
    helper.setGone(HomeViewIds.space, lastItem);
  }
}
