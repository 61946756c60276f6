/*
 * Default AddressLabelProvider under CountrySupport's default value, returning an empty label.
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
public class DefaultTextDiff implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "";
    }
}
