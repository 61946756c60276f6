/*
 * Callback through which a view receives either the loaded addresses, as any BaseAddress subtype,
 * or the error that ended loading.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.delivery.bean.address.BaseAddress;

import java.util.List;

public interface AddressListView {
    void showAddressList(List<? extends BaseAddress> serviceGroupedList);

    void showAddressError(Throwable e);
}
