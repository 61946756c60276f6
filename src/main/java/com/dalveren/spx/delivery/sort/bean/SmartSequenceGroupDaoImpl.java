/*
 * Maps SmartSequenceGroupBean objects to rows of the smart_sequence_group_bean table through Room,
 * for the abstract DAO it extends. The constructor builds four statement adapters (abort-insert,
 * replace-insert, delete, update) that share one bean-to-column binding order and the converter
 * that turns the card list into a single text column. Each write method opens its own transaction
 * around one adapter call. Each read method runs a caller-supplied query and maps rows back to
 * beans with mapCursor. Every public method first asks the patch proxy, and when that reports
 * isSupported its result is returned instead of running the body.
 */
package com.dalveren.spx.delivery.sort.bean;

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
import com.dalveren.spx.delivery.sort.CardInfoConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SmartSequenceGroupDaoImpl extends SmartSequenceGroupBean.SmartSequenceGroupDao {
  /**
   * Hook read by every PatchProxy.proxy call below; each method passes it along with its own
   * numeric id and signature.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Shared by all adapters and used for every transaction and query; it must be the database that
   * holds the smart_sequence_group_bean table.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SmartSequenceGroupBean> insertAdapter;

  public final EntityInsertionAdapter<SmartSequenceGroupBean> replaceAdapter;

  public final EntityDeletionOrUpdateAdapter<SmartSequenceGroupBean> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<SmartSequenceGroupBean> updateAdapter;

  public SmartSequenceGroupDaoImpl(RoomDatabase database) {
    this.database = database;
    // Plain insert: with OR ABORT, a row whose group_id conflicts with an existing constraint
    // raises an exception rather than overwriting it.
    this.insertAdapter = new EntityInsertionAdapter<SmartSequenceGroupBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `smart_sequence_group_bean` (`group_id`,`group_name`,`original_group_name`,`is_default_group`,`is_local_group`,`sequence`,`original_index`,`card_info_list`,`driver_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list above exactly; reordering either
      // side silently stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement statement,
          final SmartSequenceGroupBean instance) {
        // Each nullable string column is bound as SQL NULL when the getter returns null, because
        // bindString does not accept null.
        if (instance.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, instance.getGroupId());
        }

        if (instance.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, instance.getGroupName());
        }

        if (instance.getOriginalGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, instance.getOriginalGroupName());
        }

        // Booleans are stored as 1 or 0, for example isDefaultGroup true binds 1; mapCursor turns
        // any non-zero value back into true.
        statement.bindLong(4, instance.isDefaultGroup() ? 1 : 0);

        statement.bindLong(5, instance.isLocalGroup() ? 1 : 0);

        statement.bindLong(6, (long)instance.getSequence());

        statement.bindLong(7, (long)instance.getOriginalIndex());

        // converter is a field initializer, so it is already set before this constructor body runs
        // and before any bind call, even though it is declared further down.
        final String temp_1 = SmartSequenceGroupDaoImpl.this.converter.convertCardsToString(instance.getCardInfoList());
        if (temp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, temp_1);
        }

        statement.bindLong(9, instance.getDriverId());
      }
    };
    // Same binding as the insert adapter, but OR REPLACE removes an existing row that conflicts on
    // a unique key and writes this bean in its place.
    this.replaceAdapter = new EntityInsertionAdapter<SmartSequenceGroupBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `smart_sequence_group_bean` (`group_id`,`group_name`,`original_group_name`,`is_default_group`,`is_local_group`,`sequence`,`original_index`,`card_info_list`,`driver_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final SmartSequenceGroupBean instance) {
        if (instance.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, instance.getGroupId());
        }

        if (instance.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, instance.getGroupName());
        }

        if (instance.getOriginalGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, instance.getOriginalGroupName());
        }

        statement.bindLong(4, instance.isDefaultGroup() ? 1 : 0);

        statement.bindLong(5, instance.isLocalGroup() ? 1 : 0);

        statement.bindLong(6, (long)instance.getSequence());

        statement.bindLong(7, (long)instance.getOriginalIndex());

        final String temp_1 = SmartSequenceGroupDaoImpl.this.converter.convertCardsToString(instance.getCardInfoList());
        if (temp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, temp_1);
        }

        statement.bindLong(9, instance.getDriverId());
      }
    };
    // Deletes by group_id alone, so any other field in the passed bean is ignored.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SmartSequenceGroupBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `smart_sequence_group_bean` WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final SmartSequenceGroupBean instance) {
        // A null group id binds NULL, and `group_id = NULL` is never true in SQL, so such a bean
        // deletes nothing and the count is 0.
        if (instance.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, instance.getGroupId());
        }
      }
    };
    // Overwrites every column of the row whose group_id matches; placeholders 1 to 9 feed SET and
    // placeholder 10 feeds WHERE.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SmartSequenceGroupBean>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `smart_sequence_group_bean` SET `group_id` = ?,`group_name` = ?,`original_group_name` = ?,`is_default_group` = ?,`is_local_group` = ?,`sequence` = ?,`original_index` = ?,`card_info_list` = ?,`driver_id` = ? WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final SmartSequenceGroupBean instance) {
        if (instance.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, instance.getGroupId());
        }

        if (instance.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, instance.getGroupName());
        }

        if (instance.getOriginalGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, instance.getOriginalGroupName());
        }

        statement.bindLong(4, instance.isDefaultGroup() ? 1 : 0);

        statement.bindLong(5, instance.isLocalGroup() ? 1 : 0);

        statement.bindLong(6, (long)instance.getSequence());

        statement.bindLong(7, (long)instance.getOriginalIndex());

        final String temp_1 = SmartSequenceGroupDaoImpl.this.converter.convertCardsToString(instance.getCardInfoList());
        if (temp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, temp_1);
        }

        statement.bindLong(9, instance.getDriverId());

        // The WHERE key comes from the same getter as the SET value at position 1, so for groupId
        // "g1" both 1 and 10 bind "g1"; this method cannot move a row to a new group id.
        if (instance.getGroupId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, instance.getGroupId());
        }
      }
    };
  }

  public final CardInfoConverter converter = new CardInfoConverter();

  /**
   * Without a patch, returns an empty list, meaning no extra type converters are declared for this
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4910, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Class<?>>)result.result;
    }  else {
      return Collections.emptyList();
    }
  };

  /**
   * Builds one bean from the cursor's current row; the caller must have moved the cursor to a
   * valid row first.
   */
  public final SmartSequenceGroupBean mapCursor(Cursor _cursor) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{_cursor}, this, changeQuickRedirect, false, 4911, new Class[]{Cursor.class}, SmartSequenceGroupBean.class);
    if (result.isSupported) {
      return (SmartSequenceGroupBean)result.result;
    }  else {
      // Looking columns up by name lets a query return any subset of columns in any order;
      // getColumnIndex gives -1 for a missing column.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndex("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndex("group_name");
      final int _cursorIndexOfOriginalGroupName = _cursor.getColumnIndex("original_group_name");
      final int _cursorIndexOfIsDefaultGroup = _cursor.getColumnIndex("is_default_group");
      final int _cursorIndexOfIsLocalGroup = _cursor.getColumnIndex("is_local_group");
      final int _cursorIndexOfSequence = _cursor.getColumnIndex("sequence");
      final int _cursorIndexOfOriginalIndex = _cursor.getColumnIndex("original_index");
      final int _cursorIndexOfCardInfoList = _cursor.getColumnIndex("card_info_list");
      final int _cursorIndexOfDriverId = _cursor.getColumnIndex("driver_id");

      // Fields whose column is absent keep whatever value the bean's no-argument constructor gives
      // them.
      SmartSequenceGroupBean smartSequenceGroupBeans = new SmartSequenceGroupBean();

      if (_cursorIndexOfGroupId != -1) {
        smartSequenceGroupBeans.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
      }

      if (_cursorIndexOfGroupName != -1) {
        smartSequenceGroupBeans.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
      }

      if (_cursorIndexOfOriginalGroupName != -1) {
        smartSequenceGroupBeans.setOriginalGroupName(_cursor.isNull(_cursorIndexOfOriginalGroupName) ? null : _cursor.getString(_cursorIndexOfOriginalGroupName));
      }

      if (_cursorIndexOfIsDefaultGroup != -1) {
        final boolean _tmpIsDefaultGroup;
        // Any non-zero stored value reads as true, so 2 and 1 both give true and only 0 gives
        // false.
        _tmpIsDefaultGroup = _cursor.getInt(_cursorIndexOfIsDefaultGroup) != 0;
        smartSequenceGroupBeans.setDefaultGroup(_tmpIsDefaultGroup);
      }

      if (_cursorIndexOfIsLocalGroup != -1) {
        final boolean _tmpIsLocalGroup;
        _tmpIsLocalGroup = _cursor.getInt(_cursorIndexOfIsLocalGroup) != 0;
        smartSequenceGroupBeans.setLocalGroup(_tmpIsLocalGroup);
      }

      if (_cursorIndexOfSequence != -1) {
        smartSequenceGroupBeans.setSequence(_cursor.getInt(_cursorIndexOfSequence));
      }

      if (_cursorIndexOfOriginalIndex != -1) {
        smartSequenceGroupBeans.setOriginalIndex(_cursor.getInt(_cursorIndexOfOriginalIndex));
      }

      if (_cursorIndexOfCardInfoList != -1) {
        final String _tmpCardInfoList;
        // A NULL column is passed to the converter as null, so what the card list becomes for a
        // NULL value is decided by convertStringToCards.
        _tmpCardInfoList = _cursor.isNull(_cursorIndexOfCardInfoList) ? null : _cursor.getString(_cursorIndexOfCardInfoList);
        smartSequenceGroupBeans.setCardInfoList(this.converter.convertStringToCards(_tmpCardInfoList));
      }

      if (_cursorIndexOfDriverId != -1) {
        smartSequenceGroupBeans.setDriverId(_cursor.getLong(_cursorIndexOfDriverId));
      }

      return smartSequenceGroupBeans;
    }
  }

  @Override
  public long insertInternal(final SmartSequenceGroupBean model) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4900, new Class[]{SmartSequenceGroupBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long)result.result;
    }  else {
      // Room throws if this blocking call is made from inside a suspending transaction, which
      // would otherwise risk a deadlock.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        // Returns the new row id; on a conflict the adapter throws, setTransactionSuccessful is
        // skipped, and endTransaction rolls the transaction back.
        long _result = this.insertAdapter.insertAndReturnId(model);
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public long[] insertsInternal(final Collection<SmartSequenceGroupBean> models) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 4901, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[])result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        // All beans go in under one transaction, so one conflicting bean rolls back the whole
        // batch; the ids come back in the collection's iteration order.
        long[] _result = this.insertAdapter.insertAndReturnIdsArray(models);
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public long insertOrReplaceInternal(final SmartSequenceGroupBean model) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4902, new Class[]{SmartSequenceGroupBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        // Returns the row id of the written row, which after a replacement is the id of the newly
        // inserted row, not the removed one.
        long _result = this.replaceAdapter.insertAndReturnId(model);
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public long[] insertOrReplacesInternal(final Collection<SmartSequenceGroupBean> models) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 4903, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[])result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        // Batch form of the replace: one transaction, one id per bean in iteration order.
        long[] _result = this.replaceAdapter.insertAndReturnIdsArray(models);
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public int deleteInternal(final SmartSequenceGroupBean model) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4904, new Class[]{SmartSequenceGroupBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        // The total starts at 0 so the method returns the count of rows removed; a bean matching
        // no row adds 0.
        int _total = 0;
        _total += this.deleteAdapter.handle(model);
        database.setTransactionSuccessful();
        return _total;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public int deletesInternal(final Collection<SmartSequenceGroupBean> models) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 4905, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        int _total = 0;
        // handleMultiple runs the delete once per bean and returns the sum, for example 3 beans
        // with 2 existing rows give 2.
        _total += this.deleteAdapter.handleMultiple(models);
        database.setTransactionSuccessful();
        return _total;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public int updateInternal(final SmartSequenceGroupBean model) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4906, new Class[]{SmartSequenceGroupBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        int _total = 0;
        // Returns 1 when a row with this group_id existed and 0 otherwise; OR ABORT makes a
        // constraint violation throw and roll back.
        _total += this.updateAdapter.handle(model);
        database.setTransactionSuccessful();
        return _total;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public int updatesInternal(final Collection<SmartSequenceGroupBean> models) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 4907, new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
        int _total = 0;
        // Sums the per-bean update counts inside one transaction, so a failure on any bean
        // discards all earlier updates in the batch.
        _total += this.updateAdapter.handleMultiple(models);
        database.setTransactionSuccessful();
        return _total;
      } finally {
        database.endTransaction();
      }
    }
  }

  @Override
  public List<SmartSequenceGroupBean> queryInternal(final SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 4908, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
      return (List<SmartSequenceGroupBean>)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      // Runs the caller's query directly on the database without copying the cursor and with no
      // cancellation signal.
      final Cursor _cursor = DBUtil.query(database, query, false, null);
      try {
        // Sizing the list to the row count avoids regrowth; an empty result gives an empty list,
        // never null.
        final List<SmartSequenceGroupBean> _result = new ArrayList<SmartSequenceGroupBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // mapCursor resolves column indexes again for every row, so a query may select any
          // columns that match table names.
          SmartSequenceGroupBean _item = mapCursor(_cursor);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed in finally so it is released even when mapping a row throws.
        _cursor.close();
      }
    }
  }

  @Override
  public int queryCountInternal(final SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 4909, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    }  else {
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, query, false, null);
      try {
        int _result = 0;
        // Reads only the first column of the first row, which suits a query such as SELECT
        // COUNT(*); with no rows the result stays 0.
        if(_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
  }
}
