/*
 * Builds the bonus part of an income response. It makes a header showing the bonus total and one
 * flat row per bonus item. The rows have no children and are never expandable.
 */
package com.dalveren.spx.wallet.income.converter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.income.BonusInfo;
import com.dalveren.spx.wallet.income.BonusItem;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;
import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.HeaderStyle;
import com.dalveren.spx.wallet.income.SectionItem;

import java.util.LinkedList;
import java.util.List;

public class BonusConverter extends BaseIncomeConverter {

  @Override
  public Header convertHeader(DriverIncomeResponse income) {
    BonusInfo bonusInfo = income.getBonusInfo();
    // Without bonus info the header is null; convertBars then returns an empty list, so the
    // section is not expandable.
    if (bonusInfo == null) {
      return null;
    }
    ResUtil resUtil = new ResUtil(BaseApplication.getApp());
    String title = resUtil.getString(WalletStringIds.base_title_bonus);
    String valueText = formatAmount(bonusInfo.getTotalAmount());
    String dateText = currentDateText();
    return new Header(title, valueText, dateText, null, HeaderStyle.Companion.normalStyle());
  }

  @NonNull
  @Override
  public List<SectionItem> convertBars(DriverIncomeResponse income) {
    BonusInfo bonusInfo = income.getBonusInfo();
    List<SectionItem> barGroup = new LinkedList<>();
    // A null or empty item list yields no rows rather than failing.
    if (bonusInfo == null || bonusInfo.getItems() == null || bonusInfo.getItems().isEmpty()) {
      return barGroup;
    }
    for (BonusItem item : bonusInfo.getItems()) {
      // The localized name is used only outside English and only when it is non-empty; otherwise
      // the raw type string is the title.
      String title = LanguageUtils.isNotEnglish() && !TextUtils.isEmpty(item.getTypeLocalName())
          ? item.getTypeLocalName()
          : item.getType();
      String value = formatAmount(item.getAmount());
      // Null detail and null children make this a plain leaf row with just title and amount.
      SectionItem group = new SectionItem(title, value, null, null, false);
      barGroup.add(group);
    }
    return barGroup;
  }
}
