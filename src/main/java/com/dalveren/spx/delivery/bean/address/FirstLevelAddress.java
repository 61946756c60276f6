/*
 * Room entity mapped to the `first_level_address` table, whose columns all come from
 * `BaseAddress`.
 */
package com.dalveren.spx.delivery.bean.address;

import androidx.room.Dao;
import androidx.room.Entity;

import com.dalveren.sc.store.db.base.BaseDao;

import java.io.Serializable;

@Entity(tableName = "first_level_address")
public class FirstLevelAddress extends BaseAddress implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Declares no methods of its own, so every operation it offers comes from `BaseDao`.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<FirstLevelAddress> {

    }

}
