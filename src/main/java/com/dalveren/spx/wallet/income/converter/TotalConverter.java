/*
 * Produces the overall income total as a header in total style with no bar rows. Through the base
 * convert, the resulting section is therefore never expandable.
 */
package com.dalveren.spx.wallet.income.converter;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;
import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.HeaderStyle;
import com.dalveren.spx.wallet.income.SectionItem;

import java.util.LinkedList;
import java.util.List;

public class TotalConverter extends BaseIncomeConverter {

  @Override
  public Header convertHeader(DriverIncomeResponse income) {
    // No null check is needed on income here because the base convert already returns early for a
    // null response.
    ResUtil resUtil = new ResUtil(BaseApplication.getApp());
    String title = resUtil.getString(WalletStringIds.total);
    String valueText = formatAmount(income.getTotalAmount());
    String dateText = currentDateText();
    return new Header(title, valueText, dateText, null, HeaderStyle.Companion.totalStyle());
  }

  @NonNull
  @Override
  public List<SectionItem> convertBars(DriverIncomeResponse income) {
    // Always empty, so this section holds only the header.
    return new LinkedList<>();
  }
}
