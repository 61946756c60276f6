/*
 * Builds the incentive part of an income response: a header with the incentive total and one row
 * per incentive entry. Each row is titled with the entry's day and month. convert repeats the base
 * logic, and formatDate is overridden to drop the year and time.
 */
package com.dalveren.spx.wallet.income.converter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;
import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.HeaderStyle;
import com.dalveren.spx.wallet.income.IncentiveInfo;
import com.dalveren.spx.wallet.income.IncentiveItem;
import com.dalveren.spx.wallet.income.Section;
import com.dalveren.spx.wallet.income.SectionItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class IncentiveConverter extends BaseIncomeConverter {

  @Nullable
  @Override
  public Section convert(@Nullable DriverIncomeResponse income) {
    if (income == null) {
      return null;
    }
    // Header and bars are computed independently, so a null header can still come with rows if
    // items exist.
    Header header = convertHeader(income);
    List<SectionItem> items = convertBars(income);
    return new Section(header, items, !items.isEmpty());
  }

  @Override
  public Header convertHeader(DriverIncomeResponse income) {
    IncentiveInfo info = income.getIncentiveInfo();
    if (info == null) {
      return null;
    }
    ResUtil resUtil = new ResUtil(BaseApplication.getApp());
    String title = resUtil.getString(WalletStringIds.incentives);
    String valueText = formatAmount(info.getTotalAmount());
    String dateText = currentDateText();
    return new Header(title, valueText, dateText, null, HeaderStyle.Companion.normalStyle());
  }

  @NonNull
  @Override
  public List<SectionItem> convertBars(DriverIncomeResponse income) {
    IncentiveInfo info = income.getIncentiveInfo();
    List<SectionItem> barGroup = new LinkedList<>();
    // No info or no items gives an empty row list, making the section non-expandable.
    if (info == null || info.getItems() == null || info.getItems().isEmpty()) {
      return barGroup;
    }
    for (IncentiveItem item : info.getItems()) {
      // Entry times are in seconds and are multiplied by 1000 because Date takes milliseconds;
      // 86400 becomes 86400000.
      String title = formatDate(item.getCTime() * 1000L);
      String value = formatAmount(item.getAmount());
      SectionItem group = new SectionItem(title, value, null, null, false);
      barGroup.add(group);
    }
    return barGroup;
  }

  @Override
  public String formatDate(long time) {
    Date date = new Date(time);
    // A new formatter is created per call, using the default locale and the default time zone
    // rather than the zone-aware base formatter. Only day and month are shown, such as 05/03.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
    return dateFormat.format(date);
  }
}
