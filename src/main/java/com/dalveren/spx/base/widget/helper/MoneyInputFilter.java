/*
 * Keeps a money amount typed into a text field in shape. As an InputFilter, filter rejects
 * inserted text that brings a second or unwanted decimal separator. As a TextWatcher,
 * afterTextChanged then trims the fraction to decimalDigits and rebuilds the group separators of
 * the integer part. Both roles need the same instance attached to the field, and both use the
 * separator characters fixed at construction.
 */
package com.dalveren.spx.base.widget.helper;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;

// 金额输入：限制小数位数，并在整数部分插入千位分割符号
public class MoneyInputFilter implements InputFilter, TextWatcher {

    public final int decimalDigits;
    public final char groupSeparator;
    public final char decimalSeparator;

    //使用国家化的千位分割符号和小数点
    public MoneyInputFilter(int decimalDigits) {
        this(decimalDigits,
                CDiffManager.getInstance().get(IWalletDiff.class).getMoneyGroupSeparator(),
                CDiffManager.getInstance().get(IWalletDiff.class).getMoneyDecimalSeparator());
    }

    public MoneyInputFilter(int decimalDigits, char groupSeparator, char decimalSeparator) {
        this.decimalDigits = decimalDigits;
        this.groupSeparator = groupSeparator;
        this.decimalSeparator = decimalSeparator;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Any inserted chunk holding the decimal separator is dropped whole when decimals are not
        // allowed, the chunk holds more than one, or the text already has one. Returning null keeps
        // the input as typed.
        if (source != null && source.toString().indexOf(decimalSeparator) >= 0) {
            if (decimalDigits == 0
                    || source.toString().indexOf(decimalSeparator) != source.toString().lastIndexOf(decimalSeparator)
                    || dest != null && dest.toString().indexOf(decimalSeparator) >= 0) {
                LegacyLogUtils.logError("illegal dot, drop it");
                return "";
            }
        }
        return null;
    }

    /**
     * Guards afterTextChanged against itself: its own delete and insert calls fire the watcher
     * again on the same Editable, and those nested calls must return at once.
     */
    public boolean formatting = false;

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || formatting) return;
        formatting = true;
        final int indexOfDecimal = s.toString().indexOf(decimalSeparator);
        if (indexOfDecimal >= 0) {
            // Scans from the end, and only characters after the decimal separator are removed, so
            // indexOfDecimal stays valid.
            for (int j = s.length() - 1; j > indexOfDecimal; j--) {
                if (s.charAt(j) == groupSeparator) {
                    LegacyLogUtils.logError("illegal group separator after dot, drop it");
                    s.delete(j, j + 1);
                }
            }
            if (decimalDigits >= 0) {
                // Trims one character at a time from the end until at most decimalDigits remain.
                // With 2 digits, "12.345" loses the 5 and becomes "12.34".
                for (int i = s.length() - 1; i > indexOfDecimal + decimalDigits; i--) {
                    LegacyLogUtils.logError("overflow decimal after dot, drop it");
                    s.delete(i, i + 1);
                }
            }
            // With no decimals allowed, the loop above has already removed every fraction digit,
            // so only the separator at indexOfDecimal is left to delete.
            if (decimalDigits == 0) {
                LegacyLogUtils.logError("no need dot, drop it");
                s.delete(indexOfDecimal, indexOfDecimal + 1);
            }
        }

        int end = indexOfDecimal == -1 ? s.length() : indexOfDecimal;
        // Walks the integer part right to left, dropping old group separators and inserting one
        // before every third digit counted. Inserting at i + 1 leaves the indices still to visit
        // unchanged. "1234567" gets a separator at 4 and then at 1, becoming "1,234,567".
        for (int i = end - 1, len = 0; i >= 0; i--) {
            char ch = s.charAt(i);
            if (ch == groupSeparator) {
                s.delete(i, i + 1);
            } else {
                if (len % 3 == 0 && len != 0) {
                    s.insert(i + 1, String.valueOf(groupSeparator));
                }
                len++;
            }
        }

        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
