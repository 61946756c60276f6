/*
 * Wraps one SearchFleetOrderBean, required non-null and fixed once set, for display in search
 * results.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SearchDisplayEntity implements Serializable {

    public final SearchFleetOrderBean order;

    public SearchDisplayEntity(@NonNull final SearchFleetOrderBean order) {
        this.order = order;
    }
}
