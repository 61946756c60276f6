/*
 * Contract for an address picker that is given an AddressListView and then shows address detail,
 * selects an address and clears the addresses.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.delivery.bean.address.IndistinctAddress;

public interface AddressPickerView {
    void attachAddressView(AddressListView addressListView);

    void showAddressDetail(int addressType, int addressIndex, String text, IndistinctAddress indistinctAddress,
        int checkedType);

    /**
     * The address is annotated NonNull, so callers must not pass null.
     */
    void selectAddress(@NonNull IndistinctAddress indistinctAddress, int groupType);

    void clearAddresses();
}
