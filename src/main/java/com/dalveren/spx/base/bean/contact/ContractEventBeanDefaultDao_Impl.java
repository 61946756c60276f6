/*
 * Maps ContractEventBean objects to rows of the driver_contact_event table through androidx.room
 * adapters and a cursor reader, and implements the write and query hooks that
 * ContractEventBean.DefaultDao declares. The constructor builds four statement adapters once, and
 * every later call shares them: plain insert, insert-or-replace, delete by id and update by id.
 * Each write method opens a transaction on the shared RoomDatabase, runs one adapter over one bean
 * or a collection, marks success and ends the transaction, so a batch commits or rolls back as a
 * whole. Queries take a SupportSQLiteQuery built by the caller and either read a single count or
 * convert every row through the cursor converter. Every method but the constructor first asks
 * PatchProxy for a patched result and returns that result unchanged when it is supported.
 */
package com.dalveren.spx.base.bean.contact;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Final implementation of the DefaultDao hooks; callers reach it through the DefaultDao type, and
 * each override wraps one adapter call or one query.
 */
public final class ContractEventBeanDefaultDao_Impl extends ContractEventBean.DefaultDao {
   /**
    * Static patch slot shared by all instances and passed to every PatchProxy.proxy call in this
    * class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Database that owns every transaction and statement here; all four adapters are built on this
    * same instance.
    */
   public final RoomDatabase __db;
   /**
    * Insert adapter using INSERT OR ABORT: a constraint conflict, such as a duplicate key, makes
    * the statement fail instead of overwriting the existing row.
    */
   public final EntityInsertionAdapter<ContractEventBean> __insertionAdapterOfContractEventBean;
   /**
    * Same column list and bindings as the plain insert adapter but with INSERT OR REPLACE, so a
    * conflicting row is deleted and the new one written; only the insert-or-replace methods use
    * it.
    */
   public final EntityInsertionAdapter<ContractEventBean> __insertionAdapterOfContractEventBean_1;
   /**
    * Delete adapter that matches rows by id alone; no other field of the bean affects which row is
    * removed.
    */
   public final EntityDeletionOrUpdateAdapter<ContractEventBean> __deletionAdapterOfContractEventBean;
   /**
    * Update adapter that rewrites all thirteen columns of the row whose id equals the bean's id.
    */
   public final EntityDeletionOrUpdateAdapter<ContractEventBean> __updateAdapterOfContractEventBean;

   public ContractEventBeanDefaultDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfContractEventBean = new EntityInsertionAdapter<ContractEventBean>(__db) {
         @Override
         public String createQuery() {
            // The column list fixes placeholder numbers 1 to 13, and bind() must use the same
            // order; nullif(?, 0) turns an id of 0 into SQL NULL, so getId() 0 is stored as NULL
            // while 42 stays 42.
            return "INSERT OR ABORT INTO `driver_contact_event` (`id`,`driver_id`,`driver_name`,`shipment_id`,`contact_phone`,`contact_type`,`contact_time`,`contract_status`,`driver_geo_lng`,`driver_geo_lat`,`contact_entity_type`,`contact_id`,`contact_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ContractEventBean bean) {
            // Position 1 is the argument of nullif, so an id left at 0 never reaches the table as
            // the value 0.
            statement.bindLong(1, bean.getId());
            statement.bindLong(2, bean.getDriverId());
            // A null String field is written as SQL NULL through bindNull; only non-null values go
            // to bindString.
            if (bean.getDriverName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, bean.getDriverName());
            }

            if (bean.getShipmentId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bean.getShipmentId());
            }

            if (bean.getContactPhone() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, bean.getContactPhone());
            }

            // Positions 6 to 11 come from primitive getters, which cannot be null, so they bind
            // without checks; int values widen to long for bindLong.
            statement.bindLong(6, bean.getContactType());
            statement.bindLong(7, bean.getContactTime());
            statement.bindLong(8, bean.getContractStatus());
            // Longitude binds at 9 and latitude at 10, matching the column list order, which has
            // longitude first.
            statement.bindDouble(9, bean.getDriverGeoLng());
            statement.bindDouble(10, bean.getDriverGeoLat());
            statement.bindLong(11, bean.getContactEntityType());
            if (bean.getContactId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, bean.getContactId());
            }

            if (bean.getContactName() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, bean.getContactName());
            }

         }
      };
      this.__insertionAdapterOfContractEventBean_1 = new EntityInsertionAdapter<ContractEventBean>(__db) {
         @Override
         public String createQuery() {
            // Differs from the first adapter's query only in OR REPLACE, so any change to the
            // column list must be made in both.
            return "INSERT OR REPLACE INTO `driver_contact_event` (`id`,`driver_id`,`driver_name`,`shipment_id`,`contact_phone`,`contact_type`,`contact_time`,`contract_status`,`driver_geo_lng`,`driver_geo_lat`,`contact_entity_type`,`contact_id`,`contact_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ContractEventBean bean) {
            // These bindings repeat the first adapter's bindings position for position; both must
            // change together with the column list.
            statement.bindLong(1, bean.getId());
            statement.bindLong(2, bean.getDriverId());
            if (bean.getDriverName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, bean.getDriverName());
            }

            if (bean.getShipmentId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bean.getShipmentId());
            }

            if (bean.getContactPhone() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, bean.getContactPhone());
            }

            statement.bindLong(6, bean.getContactType());
            statement.bindLong(7, bean.getContactTime());
            statement.bindLong(8, bean.getContractStatus());
            statement.bindDouble(9, bean.getDriverGeoLng());
            statement.bindDouble(10, bean.getDriverGeoLat());
            statement.bindLong(11, bean.getContactEntityType());
            if (bean.getContactId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, bean.getContactId());
            }

            if (bean.getContactName() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, bean.getContactName());
            }

         }
      };
      this.__deletionAdapterOfContractEventBean = new EntityDeletionOrUpdateAdapter<ContractEventBean>(__db) {
         @Override
         public String createQuery() {
            // Only the id takes part in the match, so two beans with the same id delete the same
            // row.
            return "DELETE FROM `driver_contact_event` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ContractEventBean bean) {
            // A bean whose id matches no row deletes nothing and adds 0 to the returned count.
            statement.bindLong(1, bean.getId());
         }
      };
      this.__updateAdapterOfContractEventBean = new EntityDeletionOrUpdateAdapter<ContractEventBean>(__db) {
         @Override
         public String createQuery() {
            // SET uses positions 1 to 13 and the WHERE clause uses 14; because the id is both
            // written and matched, the row keeps its id, and OR ABORT makes a constraint conflict
            // fail the statement.
            return "UPDATE OR ABORT `driver_contact_event` SET `id` = ?,`driver_id` = ?,`driver_name` = ?,`shipment_id` = ?,`contact_phone` = ?,`contact_type` = ?,`contact_time` = ?,`contract_status` = ?,`driver_geo_lng` = ?,`driver_geo_lat` = ?,`contact_entity_type` = ?,`contact_id` = ?,`contact_name` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ContractEventBean bean) {
            // This query has no nullif, so an id of 0 is written as 0 and only matches a row whose
            // id is 0.
            statement.bindLong(1, bean.getId());
            statement.bindLong(2, bean.getDriverId());
            if (bean.getDriverName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, bean.getDriverName());
            }

            if (bean.getShipmentId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bean.getShipmentId());
            }

            if (bean.getContactPhone() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, bean.getContactPhone());
            }

            statement.bindLong(6, bean.getContactType());
            statement.bindLong(7, bean.getContactTime());
            statement.bindLong(8, bean.getContractStatus());
            statement.bindDouble(9, bean.getDriverGeoLng());
            statement.bindDouble(10, bean.getDriverGeoLat());
            statement.bindLong(11, bean.getContactEntityType());
            if (bean.getContactId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, bean.getContactId());
            }

            if (bean.getContactName() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, bean.getContactName());
            }

            // Position 14 is the WHERE key; if no row has this id, the update changes nothing and
            // reports 0.
            statement.bindLong(14, bean.getId());
         }
      };
   }

   /**
    * Builds one bean from the row the cursor is on now; the caller moves the cursor and keeps
    * ownership of it, and this method never advances or closes it.
    */
   private ContractEventBean __entityCursorConverter_comShopeeSpxBaseBeanContactContractEventBean(Cursor cursor) {
      // Robust hotfix hook: a loaded patch may supply the result instead
      PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10355, new Class[]{Cursor.class}, ContractEventBean.class);
      if (result.isSupported) {
         return (ContractEventBean) result.result;
      }
      // getColumnIndex gives -1 for a column missing from the result set, so a query that selects
      // only some columns leaves the other fields as a new ContractEventBean holds them.
      int idIndex = cursor.getColumnIndex("id");
      int driverIdIndex = cursor.getColumnIndex("driver_id");
      int driverNameIndex = cursor.getColumnIndex("driver_name");
      int shipmentIdIndex = cursor.getColumnIndex("shipment_id");
      int contactPhoneIndex = cursor.getColumnIndex("contact_phone");
      int contactTypeIndex = cursor.getColumnIndex("contact_type");
      int contactTimeIndex = cursor.getColumnIndex("contact_time");
      int contractStatusIndex = cursor.getColumnIndex("contract_status");
      int driverGeoLngIndex = cursor.getColumnIndex("driver_geo_lng");
      int driverGeoLatIndex = cursor.getColumnIndex("driver_geo_lat");
      int contactEntityTypeIndex = cursor.getColumnIndex("contact_entity_type");
      int contactIdIndex = cursor.getColumnIndex("contact_id");
      int contactNameIndex = cursor.getColumnIndex("contact_name");
      ContractEventBean bean = new ContractEventBean();
      if (idIndex != -1) {
         bean.setId(cursor.getLong(idIndex));
      }

      if (driverIdIndex != -1) {
         bean.setDriverId(cursor.getLong(driverIdIndex));
      }

      if (driverNameIndex != -1) {
         String driverName;
         // The isNull check keeps SQL NULL as Java null for the String fields; the primitive
         // fields below are read with getLong, getInt or getDouble and have no such check.
         if (cursor.isNull(driverNameIndex)) {
            driverName = null;
         } else {
            driverName = cursor.getString(driverNameIndex);
         }

         bean.setDriverName(driverName);
      }

      if (shipmentIdIndex != -1) {
         String shipmentId;
         if (cursor.isNull(shipmentIdIndex)) {
            shipmentId = null;
         } else {
            shipmentId = cursor.getString(shipmentIdIndex);
         }

         bean.setShipmentId(shipmentId);
      }

      if (contactPhoneIndex != -1) {
         String contactPhone;
         if (cursor.isNull(contactPhoneIndex)) {
            contactPhone = null;
         } else {
            contactPhone = cursor.getString(contactPhoneIndex);
         }

         bean.setContactPhone(contactPhone);
      }

      if (contactTypeIndex != -1) {
         // contact_type is read back with getInt although it was bound with bindLong, so values
         // outside the int range would not survive the round trip.
         bean.setContactType(cursor.getInt(contactTypeIndex));
      }

      if (contactTimeIndex != -1) {
         bean.setContactTime(cursor.getLong(contactTimeIndex));
      }

      if (contractStatusIndex != -1) {
         bean.setContractStatus(cursor.getInt(contractStatusIndex));
      }

      if (driverGeoLngIndex != -1) {
         bean.setDriverGeoLng(cursor.getDouble(driverGeoLngIndex));
      }

      if (driverGeoLatIndex != -1) {
         bean.setDriverGeoLat(cursor.getDouble(driverGeoLatIndex));
      }

      if (contactEntityTypeIndex != -1) {
         bean.setContactEntityType(cursor.getInt(contactEntityTypeIndex));
      }

      if (contactIdIndex != -1) {
         String contactId;
         if (cursor.isNull(contactIdIndex)) {
            contactId = null;
         } else {
            contactId = cursor.getString(contactIdIndex);
         }

         bean.setContactId(contactId);
      }

      if (contactNameIndex != -1) {
         String contactName;
         if (cursor.isNull(contactNameIndex)) {
            contactName = null;
         } else {
            contactName = cursor.getString(contactNameIndex);
         }

         bean.setContactName(contactName);
      }

      return bean;
   }

   /**
    * Lists the type converters this DAO needs; all bound values are long, double or String, so the
    * list is empty unless a patch supplies another one.
    */
   public static List<Class<?>> getRequiredConverters() {
      // As a static method it has no instance to pass, so the proxy call receives null for it.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10354, new Class[0], List.class);
      if (result.isSupported) {
         return (List) result.result;
      }
      return Collections.emptyList();
   }

   /**
    * Deletes each bean by id inside one transaction and returns the total number of rows removed;
    * an empty collection returns 0, and if any delete throws, the batch rolls back and the
    * exception propagates.
    */
   @Override
   public int deletesInternal(Collection<ContractEventBean> collection) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10349, new Class[]{Collection.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         // Room's guard runs before the transaction opens, so a call it rejects leaves no
         // transaction open.
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         int count;
         try {
            count = this.__deletionAdapterOfContractEventBean.handleMultiple(collection) + 0;
            // Success must be marked before endTransaction; if an exception skips this line, the
            // finally block rolls back every delete in the batch.
            this.__db.setTransactionSuccessful();
         } finally {
            // In finally, so the transaction always closes, whether the adapter returned or threw.
            this.__db.endTransaction();
         }

         return count;
      }
   }

   /**
    * Writes each bean with INSERT OR REPLACE in one transaction and returns one row id per bean in
    * the collection's iteration order, so three beans give a three-element array.
    */
   @Override
   public long[] insertOrReplacesInternal(Collection<ContractEventBean> collection) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10347, new Class[]{Collection.class}, long[].class);
      if (result.isSupported) {
         return (long[]) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         long[] ids;
         try {
            // Uses the OR REPLACE adapter; the plain inserts use the OR ABORT adapter instead.
            ids = this.__insertionAdapterOfContractEventBean_1.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return ids;
      }
   }

   /**
    * Inserts each bean with INSERT OR ABORT in one transaction; a conflict on any bean throws and
    * rolls back the beans inserted before it.
    */
   @Override
   public long[] insertsInternal(Collection<ContractEventBean> collection) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10345, new Class[]{Collection.class}, long[].class);
      if (result.isSupported) {
         return (long[]) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         long[] ids;
         try {
            ids = this.__insertionAdapterOfContractEventBean.insertAndReturnIdsArray(collection);
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return ids;
      }
   }

   /**
    * Runs the caller's query and returns the int in the first column of the first row, so the
    * query must put its count in column 0.
    */
   @Override
   public int queryCountInternal(SupportSQLiteQuery query) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10353, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         Cursor cursor = DBUtil.query(this.__db, query, false, null);

         try {
            // A result with no rows yields 0 instead of reading an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
         } finally {
            // The cursor is closed even if getInt throws.
            cursor.close();
         }
      }
   }

   /**
    * Runs the caller's query and converts every row, in cursor order, into a new bean; an empty
    * result gives an empty list, not null.
    */
   @Override
   public List<ContractEventBean> queryInternal(SupportSQLiteQuery query) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10352, new Class[]{SupportSQLiteQuery.class}, List.class);
      if (result.isSupported) {
         return (List) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         Cursor cursor = DBUtil.query(this.__db, query, false, null);

         List<ContractEventBean> list;
         try {
            // The list is sized to the row count up front; the cursor starts before the first row,
            // so the first moveToNext lands on row 0.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // The converter reads only the current row, so this loop alone controls cursor
               // movement.
               list.add(this.__entityCursorConverter_comShopeeSpxBaseBeanContactContractEventBean(cursor));
            }
         } finally {
            // Closed in finally, so a converter exception does not leak the cursor.
            cursor.close();
         }

         return list;
      }
   }

   /**
    * Updates each bean's row by id in one transaction and returns the summed count of changed
    * rows; beans whose id matches no row add 0, and a failure rolls back the whole batch.
    */
   @Override
   public int updatesInternal(Collection<ContractEventBean> collection) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 10351, new Class[]{Collection.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         int count;
         try {
            count = this.__updateAdapterOfContractEventBean.handleMultiple(collection) + 0;
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return count;
      }
   }

   /**
    * Deletes the rows whose id matches this bean's id and returns how many went, which is 0 when
    * none match.
    */
   @Override
   public int deleteInternal(ContractEventBean bean) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10348, new Class[]{ContractEventBean.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         int count;
         try {
            // Even a single statement runs in its own transaction, so the flow matches the batch
            // methods.
            count = this.__deletionAdapterOfContractEventBean.handle(bean) + 0;
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return count;
      }
   }

   /**
    * Inserts one bean with INSERT OR ABORT and returns the row id the insert produced; a conflict
    * throws, and nothing is committed.
    */
   @Override
   public long insertInternal(ContractEventBean bean) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10344, new Class[]{ContractEventBean.class}, Long.TYPE);
      if (result.isSupported) {
         return (Long) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         long id;
         try {
            id = this.__insertionAdapterOfContractEventBean.insertAndReturnId(bean);
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return id;
      }
   }

   /**
    * Inserts one bean with INSERT OR REPLACE, replacing any conflicting row, and returns the new
    * row id.
    */
   @Override
   public long insertOrReplaceInternal(ContractEventBean bean) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10346, new Class[]{ContractEventBean.class}, Long.TYPE);
      if (result.isSupported) {
         return (Long) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         long id;
         try {
            id = this.__insertionAdapterOfContractEventBean_1.insertAndReturnId(bean);
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return id;
      }
   }

   /**
    * Rewrites the row whose id matches this bean and returns the number of rows changed, which is
    * 0 when no row has that id.
    */
   @Override
   public int updateInternal(ContractEventBean bean) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10350, new Class[]{ContractEventBean.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         this.__db.assertNotSuspendingTransaction();
         this.__db.beginTransaction();

         int count;
         try {
            count = this.__updateAdapterOfContractEventBean.handle(bean) + 0;
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }

         return count;
      }
   }
}
