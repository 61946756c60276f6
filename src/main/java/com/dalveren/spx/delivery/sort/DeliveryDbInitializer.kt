/*
 * Function value that fetches the delivery ORM database from LocalLastMileRepository each time it
 * is invoked, not when this file loads.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.store.db.api.IOrmDatabase
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository

val deliveryDbInitializer: () -> IOrmDatabase<DeliveryPersistentEntity> = {
    LocalLastMileRepository.getDeliveryDb()
}
