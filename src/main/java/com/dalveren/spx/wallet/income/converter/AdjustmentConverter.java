/*
 * Turns the manual-adjustment part of an income response into one header plus one bar row per
 * adjustment item, and each row carries nested sections built by buildGroupList. Each row's list
 * starts with a subtotal section from buildTotalGroup. The item's poly flag then picks the layout.
 * With the flag, buildGroups makes one section per reason holding its entries as child rows.
 * Without it, buildAdjustmentGroups makes one flat section per entry. The currentDateText helper,
 * which returns FormatUtils.getCurrencyCode(), fills the third header slot throughout.
 */
package com.dalveren.spx.wallet.income.converter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;
import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.HeaderStyle;
import com.dalveren.spx.wallet.income.ManualAdjustmentInfo;
import com.dalveren.spx.wallet.income.ManualAdjustmentItem;
import com.dalveren.spx.wallet.income.ManualAdjustmentReasonInfo;
import com.dalveren.spx.wallet.income.ManualAdjustmentReasonItem;
import com.dalveren.spx.wallet.income.Section;
import com.dalveren.spx.wallet.income.SectionItem;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AdjustmentConverter extends BaseIncomeConverter {

  /**
   * Builds one section per reason, headed by the reason text and its total. A null item or reason
   * list gives an empty list. A reason whose entry list is null still yields a header-only
   * section.
   */
  public final List<Section> buildGroups(ManualAdjustmentItem item) {
    List<Section> lists = new LinkedList<>();
    if (item == null || item.getReasonList() == null || item.getReasonList().isEmpty()) {
      return lists;
    }
    for (ManualAdjustmentReasonInfo reasonItem : item.getReasonList()) {
      String title = reasonItem.getReason();
      String value = formatAmount(reasonItem.getTotalAmount());
      String date = currentDateText();
      List<ManualAdjustmentReasonItem> itemList = reasonItem.getItems();

      Header header = new Header(title, value, date, null, HeaderStyle.Companion.normalStyle());
      List<SectionItem> childList = new LinkedList<>();
      if (itemList != null) {
        for (ManualAdjustmentReasonItem childItem : itemList) {
          // Entry times are in seconds and are scaled to milliseconds for formatDate, for example
          // 90 becomes 90000.
          String title1 = formatDate(childItem.getCTime() * 1000L);
          String value1 = formatAmount(childItem.getAmount());
          // An empty or null detail falls back to the shipment id, so the row's third text is
          // still filled.
          String detail = TextUtils.isEmpty(childItem.getDetail())
              ? childItem.getShipmentId()
              : childItem.getDetail();
          childList.add(new SectionItem(title1, value1, detail, null, false));
        }
      }
      // The section is marked expandable only when it received at least one child row.
      lists.add(new Section(header, childList, !childList.isEmpty()));
    }

    return lists;
  }

  /**
   * Unlike the other builders, this dereferences item without a null check, so callers must pass a
   * non-null item. An empty or null reason list yields an empty list with no total section.
   */
  @NonNull
  public final List<Section> buildGroupList(ManualAdjustmentItem item) {
    List<Section> lists = new LinkedList<>();
    List<ManualAdjustmentReasonInfo> reasonItem = item.getReasonList();
    if (reasonItem == null || reasonItem.isEmpty()) {
      return lists;
    }
    Section totalSection = buildTotalGroup(item);
    lists.add(totalSection);

    // The poly flag picks nested per-reason sections; otherwise each entry becomes its own
    // section.
    if (item.isPolyFlag()) {
      List<Section> adjustmentGroupList = buildGroups(item);
      lists.addAll(adjustmentGroupList);
    } else {
      List<Section> groupLists = buildAdjustmentGroups(item);
      lists.addAll(groupLists);
    }
    return lists;
  }

  /**
   * Sums the whole item under the total label in subtotal style, with no children and not
   * expandable.
   */
  public final Section buildTotalGroup(ManualAdjustmentItem item) {
    ResUtil resUtil = new ResUtil(BaseApplication.getApp());
    String title = resUtil.getString(WalletStringIds.total);
    String value = formatAmount(item.getAmount());
    String date = currentDateText();
    Header header = new Header(title, value, date, null, HeaderStyle.Companion.subtotalStyle());
    return new Section(header, Collections.emptyList(), false);
  }

  /**
   * Reasons that are null or have no entries are skipped. So with every reason empty the result is
   * empty even though the reason list is not.
   */
  public final List<Section> buildAdjustmentGroups(ManualAdjustmentItem item) {
    List<Section> lists = new LinkedList<>();
    if (item == null || item.getReasonList() == null || item.getReasonList().isEmpty()) {
      return lists;
    }
    for (ManualAdjustmentReasonInfo reasonItem : item.getReasonList()) {
      if (reasonItem == null || reasonItem.getItems() == null || reasonItem.getItems().isEmpty()) {
        continue;
      }
      String title = reasonItem.getReason();
      for (ManualAdjustmentReasonItem childItem : reasonItem.getItems()) {
        String value = formatAmount(childItem.getAmount());
        String date = formatDate(childItem.getCTime() * 1000L);
        // Despite the name, detail holds the currency code, and the formatted entry time goes in
        // the fourth header slot.
        String detail = currentDateText();
        Header header = new Header(title, value, detail, date, HeaderStyle.Companion.normalStyle());
        lists.add(new Section(header, Collections.emptyList(), false));
      }
    }

    return lists;
  }

  @Override
  public Header convertHeader(DriverIncomeResponse income) {
    // No adjustment info gives a null header, which convert still wraps in a section.
    ManualAdjustmentInfo info = income.getManualAdjustmentInfo();
    if (info == null) {
      return null;
    }
    ResUtil resUtil = new ResUtil(BaseApplication.getApp());
    String title = resUtil.getString(WalletStringIds.manual_adjustment);
    String valueText = formatAmount(info.getTotalAmount());
    String dateText = currentDateText();
    return new Header(title, valueText, dateText, null, HeaderStyle.Companion.normalStyle());
  }

  @NonNull
  @Override
  public List<SectionItem> convertBars(DriverIncomeResponse income) {
    ManualAdjustmentInfo info = income.getManualAdjustmentInfo();
    List<SectionItem> barGroup = new LinkedList<>();
    if (info == null || info.getItems() == null || info.getItems().isEmpty()) {
      return barGroup;
    }
    for (ManualAdjustmentItem item : info.getItems()) {
      // Outside English the local type name is used even if empty; there is no fallback here.
      String title = LanguageUtils.isNotEnglish() ? item.getTypeLocalName() : item.getTypeName();
      String value = formatAmount(item.getAmount());
      List<Section> groupList = buildGroupList(item);
      // The total section is always first, so a size above 1 means at least one real adjustment
      // group follows it.
      boolean expanded = groupList.size() > 1;
      SectionItem group = new SectionItem(title, value, null,groupList, expanded);
      barGroup.add(group);
    }
    return barGroup;
  }
}
