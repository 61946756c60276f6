/*
 * Adds two partial conversions of the same input to the T-to-Section conversion: a non-null list
 * of bar items and a header.
 */
package com.dalveren.spx.wallet.income.converter.interfaces;

import androidx.annotation.NonNull;

import com.dalveren.spx.wallet.income.Header;
import com.dalveren.spx.wallet.income.Section;
import com.dalveren.spx.wallet.income.SectionItem;

import java.util.List;

public interface ChartConverter<T> extends Converter<T, Section> {
    @NonNull
    List<SectionItem> convertBars(T t);

    Header convertHeader(T t);
}
