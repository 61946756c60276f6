/*
 * Formats weights, lengths and volumes as plain decimal strings with at most three decimals and an
 * optional unit suffix. formatWeight converts grams to kilograms and inserts the number into the
 * format_weight string resource; the other methods format the value as given. Each call builds its
 * own DecimalFormat.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;

import com.dalveren.spx.base.StringResourceIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitFormatUtils {

    public static String formatWeight(Context context, double grams) {
        // The number is inserted without a unit, since showUnit is false; any unit text comes from
        // the resource.
        return context.getString(StringResourceIds.format_weight, formatGramsAsKilograms(grams));
    }

    public static String formatGramsAsKilograms(double grams) {
        // Divides by 1000 before formatting, e.g. 1500 grams gives "1.5".
        return formatKilograms(grams / 1000d, false);
    }

    /**
     * "0.###" keeps at most three decimals, drops trailing zeros and has no grouping: 1234.5678
     * gives "1234.568", and 0.0004 gives "0". US symbols keep '.' as the decimal separator
     * whatever the app locale is.
     */
    public static String formatKilograms(double kg, boolean showUnit) {
        DecimalFormat format = new DecimalFormat(
                "0.###", DecimalFormatSymbols.getInstance(Locale.US));
        String text = format.format(kg);
        if (showUnit) {
            return text + "kg";
        } else {
            return text;
        }
    }

    public static String formatCentimeters(double cm, boolean showUnit) {
        // Same pattern as formatKilograms: 12.3456 gives "12.346", or "12.346cm" with the unit.
        DecimalFormat format = new DecimalFormat(
                "0.###", DecimalFormatSymbols.getInstance(Locale.US));
        String text = format.format(cm);
        if (showUnit) {
            return text + "cm";
        } else {
            return text;
        }
    }

    public static String formatCubicMeters(double m, boolean showUnit) {
        // Same pattern again: 0.02 gives "0.02", or "0.02m³" with the unit.
        DecimalFormat format = new DecimalFormat(
                "0.###", DecimalFormatSymbols.getInstance(Locale.US));
        String text = format.format(m);
        if (showUnit) {
            return text + "m³";
        } else {
            return text;
        }
    }
}
