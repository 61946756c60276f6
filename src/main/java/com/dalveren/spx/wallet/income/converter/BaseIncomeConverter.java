/*
 * Shared base for the income converters, implementing a template method. convert asks the subclass
 * for a header and bar rows and wraps them in one Section. It also provides the amount, date and
 * currency formatting helpers that subclasses call.
 */
package com.dalveren.spx.wallet.income.converter;

import androidx.annotation.Nullable;

import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;
import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.Section;
import com.dalveren.spx.wallet.income.SectionItem;
import com.dalveren.spx.wallet.income.converter.interfaces.ChartConverter;

import java.util.List;

public abstract class BaseIncomeConverter implements ChartConverter<DriverIncomeResponse> {

  @Nullable
  @Override
  public Section convert(@Nullable DriverIncomeResponse income) {
    // A null response short-circuits before either subclass hook runs, so the hooks can assume a
    // non-null income.
    if (income == null) {
      return null;
    }
    Header header = convertHeader(income);
    List<SectionItem> items = convertBars(income);
    // The section is expandable only when there are bar rows.
    return new Section(header, items, !items.isEmpty());
  }

  public String formatAmount(double amount) {
    // The pattern allows at most two decimals; 1234.5 formats as 1,234.5 before the sign step. A
    // null result is passed straight through.
    String amountText =
        FormatUtils.formatNumberLocalized("#,###.##", amount, false);
    if (amountText == null) {
      return null;
    }
    // Positive amounts get an explicit plus sign
    if (amount > 0.0D) {
      amountText = '+' + amountText;
    }
    return amountText;
  }

  /**
   * Expects milliseconds; callers multiply second-based timestamps by 1000.
   */
  public String formatDate(long time) {
    return FormatUtils.formatDateWithZone(time, "dd/MM/yyyy HH:mm:ss", true);
  }

  /**
   * Returns the currency code, not a date, and every converter places it in the header's third
   * slot.
   */
  public String currentDateText() {
    return FormatUtils.getCurrencyCode();
  }
}
