package com.dalveren.spx.delivery.bean.grouping;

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

public final class TodoGroupingSequenceBeanDefaultDao_Impl extends TodoGroupingSequenceBean.DefaultDao {
  /**
   * Static hook read by every PatchProxy.proxy call below; whenever the returned result reports
   * isSupported, the method returns that result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Single database handle shared by all four adapters and by the read methods; transactions
   * opened on it wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * Backs insertInternal and insertsInternal with INSERT OR ABORT, so a conflicting row raises an
   * error and is not overwritten.
   */
  public final EntityInsertionAdapter<TodoGroupingSequenceBean> __insertionAdapterOfTodoGroupingSequenceBean;

  /**
   * Backs insertOrReplaceInternal and insertOrReplacesInternal with INSERT OR REPLACE, so an
   * existing row with a clashing key is removed before the new one goes in.
   */
  public final EntityInsertionAdapter<TodoGroupingSequenceBean> __insertionAdapterOfTodoGroupingSequenceBean_1;

  /**
   * Binds only group_id, so a delete touches whichever row holds that key, whatever the bean's
   * other fields say.
   */
  public final EntityDeletionOrUpdateAdapter<TodoGroupingSequenceBean> __deletionAdapterOfTodoGroupingSequenceBean;

  /**
   * Rewrites all fourteen columns of the row whose group_id matches the bean's group_id.
   */
  public final EntityDeletionOrUpdateAdapter<TodoGroupingSequenceBean> __updateAdapterOfTodoGroupingSequenceBean;

  public TodoGroupingSequenceBeanDefaultDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Statement binding order must match the column list in createQuery: placeholders 1 to 14
    // follow that list exactly, so adding or reordering a column means changing both places
    // together.
    this.__insertionAdapterOfTodoGroupingSequenceBean = new EntityInsertionAdapter<TodoGroupingSequenceBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TodoGroupingSequenceBean value) {
        // Nullable strings are bound as SQL NULL instead of passing null to bindString; the same
        // pattern repeats for group_name and recommend_group_name.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getRecommendGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecommendGroupName());
        }
        // Primitive fields are bound as they are, with no null case; driver_id and sequence can
        // never be NULL from this path.
        stmt.bindLong(4, value.getDriverId());
        stmt.bindLong(5, value.getSequence());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; entityCursorConverter reads
        // them back as nonzero equals true.
        _tmp = value.isAlgorithmGroup()?1:0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefaultFlag()?1:0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOtherDriverGroupFlag()?1:0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSpGroup()?1:0;
        stmt.bindLong(9, _tmp_3);
        // Column names do not all follow getter names: sp_group_todo_orders takes
        // getSpGroupTodoOrders, and position 12, delivery_number, takes getTodoDeliveryOrders.
        stmt.bindLong(10, value.getSpGroupTodoOrders());
        final int _tmp_4;
        _tmp_4 = value.isLockerGroup()?1:0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getTodoDeliveryOrders());
        final int _tmp_5;
        _tmp_5 = value.isNeedRetrieval()?1:0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isNeedDelivery()?1:0;
        stmt.bindLong(14, _tmp_6);
      }

      @Override
      public String createQuery() {
        // Fourteen placeholders, one per listed column, filled by bind above in the same order.
        return "INSERT OR ABORT INTO `delivery_to_do_group_sequence` (`group_id`,`group_name`,`recommend_group_name`,`driver_id`,`sequence`,`group_algorithm_recommend`,`group_default_flag`,`other_driver_group_flag`,`sp_group_flag`,`sp_group_todo_orders`,`locker_group_flag`,`delivery_number`,`need_retrieval`,`need_delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same fourteen values in the same order as the first adapter; only the conflict
    // clause of its query differs.
    this.__insertionAdapterOfTodoGroupingSequenceBean_1 = new EntityInsertionAdapter<TodoGroupingSequenceBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TodoGroupingSequenceBean value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getRecommendGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecommendGroupName());
        }
        stmt.bindLong(4, value.getDriverId());
        stmt.bindLong(5, value.getSequence());
        final int _tmp;
        _tmp = value.isAlgorithmGroup()?1:0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefaultFlag()?1:0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOtherDriverGroupFlag()?1:0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSpGroup()?1:0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getSpGroupTodoOrders());
        final int _tmp_4;
        _tmp_4 = value.isLockerGroup()?1:0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getTodoDeliveryOrders());
        final int _tmp_5;
        _tmp_5 = value.isNeedRetrieval()?1:0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isNeedDelivery()?1:0;
        stmt.bindLong(14, _tmp_6);
      }

      @Override
      public String createQuery() {
        // REPLACE resolves a key conflict by deleting the old row and inserting this one, so
        // columns not set on the bean take the bean's current values, not the old row's.
        return "INSERT OR REPLACE INTO `delivery_to_do_group_sequence` (`group_id`,`group_name`,`recommend_group_name`,`driver_id`,`sequence`,`group_algorithm_recommend`,`group_default_flag`,`other_driver_group_flag`,`sp_group_flag`,`sp_group_todo_orders`,`locker_group_flag`,`delivery_number`,`need_retrieval`,`need_delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Used by deleteInternal and deletesInternal; its handle result is the number of rows removed.
    this.__deletionAdapterOfTodoGroupingSequenceBean = new EntityDeletionOrUpdateAdapter<TodoGroupingSequenceBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TodoGroupingSequenceBean value) {
        // A null group_id is bound as NULL, and since group_id = NULL is never true in SQL, such a
        // bean deletes nothing and the count is 0.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `delivery_to_do_group_sequence` WHERE `group_id` = ?";
      }
    };
    // Used by updateInternal and updatesInternal; the row is found by group_id and every column is
    // then overwritten from the bean.
    this.__updateAdapterOfTodoGroupingSequenceBean = new EntityDeletionOrUpdateAdapter<TodoGroupingSequenceBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TodoGroupingSequenceBean value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getRecommendGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecommendGroupName());
        }
        stmt.bindLong(4, value.getDriverId());
        stmt.bindLong(5, value.getSequence());
        final int _tmp;
        _tmp = value.isAlgorithmGroup()?1:0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefaultFlag()?1:0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOtherDriverGroupFlag()?1:0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSpGroup()?1:0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getSpGroupTodoOrders());
        final int _tmp_4;
        _tmp_4 = value.isLockerGroup()?1:0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getTodoDeliveryOrders());
        final int _tmp_5;
        _tmp_5 = value.isNeedRetrieval()?1:0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isNeedDelivery()?1:0;
        stmt.bindLong(14, _tmp_6);
        // Placeholder 15 feeds the WHERE clause; group_id is bound both here and at 1, so the key
        // value is written back unchanged. A bean with a null group_id matches no row and the
        // update count is 0.
        if (value.getGroupId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure during the update raise an error instead of being
        // ignored.
        return "UPDATE OR ABORT `delivery_to_do_group_sequence` SET `group_id` = ?,`group_name` = ?,`recommend_group_name` = ?,`driver_id` = ?,`sequence` = ?,`group_algorithm_recommend` = ?,`group_default_flag` = ?,`other_driver_group_flag` = ?,`sp_group_flag` = ?,`sp_group_todo_orders` = ?,`locker_group_flag` = ?,`delivery_number` = ?,`need_retrieval` = ?,`need_delivery` = ? WHERE `group_id` = ?";
      }
    };
  }

  @Override
  public long insertInternal(TodoGroupingSequenceBean item) {
    // Each method hands its arguments, the hook, a fixed number and its signature types to
    // PatchProxy.proxy; the fixed numbers differ between methods here and are passed as they are.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3556, new Class[]{TodoGroupingSequenceBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    // Stops this blocking call from running inside a coroutine-style suspending transaction on
    // this database, which Room reports as an error.
    this.__db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; for the list variants it means all rows land or
    // none do.
    this.__db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; because the query is OR ABORT, a conflict throws
      // instead of returning.
      long _result = this.__insertionAdapterOfTodoGroupingSequenceBean.insertAndReturnId(item);
      // Only after this mark does endTransaction commit; if the insert throws, this line is
      // skipped and endTransaction rolls back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is never left open on the shared
      // database.
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<TodoGroupingSequenceBean> list) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3557, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Yields one row id per element, in the collection's iteration order; an empty collection
      // gives an empty array.
      long[] _result = this.__insertionAdapterOfTodoGroupingSequenceBean.insertAndReturnIdsArray(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(TodoGroupingSequenceBean item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3558, new Class[]{TodoGroupingSequenceBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // With REPLACE the returned row id is that of the freshly inserted row, even when an older
      // row was removed to make room.
      long _result = this.__insertionAdapterOfTodoGroupingSequenceBean_1.insertAndReturnId(item);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<TodoGroupingSequenceBean> list) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3559, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Every element is inserted-or-replaced inside the one transaction opened above, so a
      // failure part way rolls back the earlier elements too.
      long[] _result = this.__insertionAdapterOfTodoGroupingSequenceBean_1.insertAndReturnIdsArray(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(TodoGroupingSequenceBean item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3560, new Class[]{TodoGroupingSequenceBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    // Starts at 0 so the result is the count of rows the adapter reports as affected; a bean with
    // no matching row returns 0.
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // handle binds the bean's group_id, runs the DELETE once and returns the rows changed,
      // normally 0 or 1.
      _total +=this.__deletionAdapterOfTodoGroupingSequenceBean.handle(item);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<TodoGroupingSequenceBean> list) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3561, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the counts; for three beans of
      // which two exist, the result is 2.
      _total +=this.__deletionAdapterOfTodoGroupingSequenceBean.handleMultiple(list);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the number of rows rewritten; 0 means no row held the bean's group_id, and nothing is
   * inserted in that case.
   */
  @Override
  public int updateInternal(TodoGroupingSequenceBean item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3562, new Class[]{TodoGroupingSequenceBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // Same counting as deleteInternal, but every column of the matched row is overwritten from
      // the bean.
      _total +=this.__updateAdapterOfTodoGroupingSequenceBean.handle(item);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<TodoGroupingSequenceBean> list) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3563, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // Per-element counts are summed inside one transaction, so either every update in the list
      // commits or none does.
      _total +=this.__updateAdapterOfTodoGroupingSequenceBean.handleMultiple(list);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs any caller-built query against this table and maps each row; the query may select only
   * some columns, which entityCursorConverter allows for.
   */
  @Override
  public List<TodoGroupingSequenceBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3564, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<TodoGroupingSequenceBean>) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null passes no
    // cancellation signal.
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // Sized from the cursor's row count so the list does not grow during the loop; zero rows
      // give an empty list, never null.
      List<TodoGroupingSequenceBean> _result = new ArrayList<TodoGroupingSequenceBean>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, the first included, is converted
      // exactly once.
      while(_cursor.moveToNext()) {
        _result.add(entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the integer in the first column of the first row, so the query must put its count
   * there, as with SELECT COUNT(*) ... giving 7 to return 7.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 3565, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      final int _result;
      // An empty result set yields 0 rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Tells Room which type converter classes this table needs; none are needed because every column
   * is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3566, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }
    return Collections.emptyList();
  }

  /**
   * Builds one bean from the cursor's current row; it does not move the cursor, so queryInternal's
   * loop owns the position.
   */
  private TodoGroupingSequenceBean entityCursorConverter(Cursor cursor) {
    TodoGroupingSequenceBean entity = null;
    // Unlike the other methods, the substituted result is not returned at once; it is assigned and
    // the single return at the end gives it back.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3567, new Class[]{Cursor.class}, TodoGroupingSequenceBean.class);
    if (proxyResult.isSupported) {
      entity = (TodoGroupingSequenceBean) proxyResult.result;
    } else {
      // Columns are looked up by name, not position, and getColumnIndex gives -1 for a column the
      // query did not select.
      final int _cursorIndexOfGroupId = cursor.getColumnIndex("group_id");
      final int _cursorIndexOfName = cursor.getColumnIndex("group_name");
      final int _cursorIndexOfRecommendName = cursor.getColumnIndex("recommend_group_name");
      final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
      final int _cursorIndexOfSequence = cursor.getColumnIndex("sequence");
      final int _cursorIndexOfIsAlgorithmGroup = cursor.getColumnIndex("group_algorithm_recommend");
      final int _cursorIndexOfIsDefaultGroup = cursor.getColumnIndex("group_default_flag");
      final int _cursorIndexOfIsOtherDriverGroup = cursor.getColumnIndex("other_driver_group_flag");
      final int _cursorIndexOfIsSpGroup = cursor.getColumnIndex("sp_group_flag");
      final int _cursorIndexOfSpTodoOrders = cursor.getColumnIndex("sp_group_todo_orders");
      final int _cursorIndexOfIsLockerGroup = cursor.getColumnIndex("locker_group_flag");
      final int _cursorIndexOfTodoDeliveryOrders = cursor.getColumnIndex("delivery_number");
      final int _cursorIndexOfIsNeedRetrieval = cursor.getColumnIndex("need_retrieval");
      final int _cursorIndexOfIsNeedDelivery = cursor.getColumnIndex("need_delivery");
      // Fields whose column is missing keep whatever the bean's no-argument constructor sets.
      entity = new TodoGroupingSequenceBean();
      // Each column is copied only when present, so a query selecting just group_id and sequence
      // fills those two fields and leaves the rest as constructed.
      if (_cursorIndexOfGroupId != -1) {
        final String _tmpGroupId;
        if (cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
        }
        entity.setGroupId(_tmpGroupId);
      }
      if (_cursorIndexOfName != -1) {
        final String _tmpName;
        if (cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(_cursorIndexOfName);
        }
        entity.setGroupName(_tmpName);
      }
      if (_cursorIndexOfRecommendName != -1) {
        final String _tmpRecommendGroupName;
        if (cursor.isNull(_cursorIndexOfRecommendName)) {
          _tmpRecommendGroupName = null;
        } else {
          _tmpRecommendGroupName = cursor.getString(_cursorIndexOfRecommendName);
        }
        entity.setRecommendGroupName(_tmpRecommendGroupName);
      }
      if (_cursorIndexOfDriverId != -1) {
        final long _tmpDriverId;
        // Integer columns are read without an isNull check, unlike the string columns above.
        _tmpDriverId = cursor.getLong(_cursorIndexOfDriverId);
        entity.setDriverId(_tmpDriverId);
      }
      if (_cursorIndexOfSequence != -1) {
        final int _tmpSequence;
        _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
        entity.setSequence(_tmpSequence);
      }
      if (_cursorIndexOfIsAlgorithmGroup != -1) {
        final boolean _tmpIsAlgorithmGroup;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsAlgorithmGroup);
        // Any nonzero stored value reads as true, so 1 and, say, 2 both map to true and only 0
        // maps to false.
        _tmpIsAlgorithmGroup = _tmp != 0;
        entity.setAlgorithmGroup(_tmpIsAlgorithmGroup);
      }
      if (_cursorIndexOfIsDefaultGroup != -1) {
        final boolean _tmpIsDefaultGroup;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsDefaultGroup);
        _tmpIsDefaultGroup = _tmp_1 != 0;
        entity.setDefaultFlag(_tmpIsDefaultGroup);
      }
      if (_cursorIndexOfIsOtherDriverGroup != -1) {
        final boolean _tmpIsOtherDriverGroupFlag;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfIsOtherDriverGroup);
        _tmpIsOtherDriverGroupFlag = _tmp_2 != 0;
        entity.setOtherDriverGroupFlag(_tmpIsOtherDriverGroupFlag);
      }
      if (_cursorIndexOfIsSpGroup != -1) {
        final boolean _tmpIsSpGroup;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsSpGroup);
        _tmpIsSpGroup = _tmp_3 != 0;
        entity.setSpGroup(_tmpIsSpGroup);
      }
      if (_cursorIndexOfSpTodoOrders != -1) {
        final int _tmpSpTodoOrders;
        _tmpSpTodoOrders = cursor.getInt(_cursorIndexOfSpTodoOrders);
        entity.setSpGroupTodoOrders(_tmpSpTodoOrders);
      }
      if (_cursorIndexOfIsLockerGroup != -1) {
        final boolean _tmpIsLockerGroup;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfIsLockerGroup);
        _tmpIsLockerGroup = _tmp_4 != 0;
        entity.setLockerGroup(_tmpIsLockerGroup);
      }
      if (_cursorIndexOfTodoDeliveryOrders != -1) {
        final int _tmpTodoDeliveryOrders;
        _tmpTodoDeliveryOrders = cursor.getInt(_cursorIndexOfTodoDeliveryOrders);
        entity.setTodoDeliveryOrders(_tmpTodoDeliveryOrders);
      }
      if (_cursorIndexOfIsNeedRetrieval != -1) {
        final boolean _tmpIsNeedRetrieval;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfIsNeedRetrieval);
        _tmpIsNeedRetrieval = _tmp_5 != 0;
        entity.setNeedRetrieval(_tmpIsNeedRetrieval);
      }
      if (_cursorIndexOfIsNeedDelivery != -1) {
        final boolean _tmpIsNeedDelivery;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(_cursorIndexOfIsNeedDelivery);
        _tmpIsNeedDelivery = _tmp_6 != 0;
        entity.setNeedDelivery(_tmpIsNeedDelivery);
      }
    }
    // Either the substituted bean from PatchProxy or the one filled above; a fresh bean is built
    // for each row.
    return entity;
  }
}
