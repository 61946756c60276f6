/*
 * Marker interface with no members; Keep stops code shrinking from removing or renaming it.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.Keep;

@Keep
public interface DeliveryPersistentEntity {


}
