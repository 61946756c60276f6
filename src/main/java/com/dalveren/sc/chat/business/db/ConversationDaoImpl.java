package com.dalveren.sc.chat.business.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalveren.sc.chat.business.db.converter.ChatMessageListConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ConversationDao over the sp_conversation table; order_list is stored as
 * JSON text through ChatMessageListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDaoImpl implements ConversationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DBConversation> __insertionAdapterOfDBConversation;

  public final ChatMessageListConverter __chatMessageListConverter = new ChatMessageListConverter();

  public final EntityDeletionOrUpdateAdapter<DBConversation> __updateAdapterOfDBConversation;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAssignTimes;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOrderListByUpdateTime;

  public final SharedSQLiteStatement __preparedStmtOfClearAssignTimesAndOrders;

  public final SharedSQLiteStatement __preparedStmtOfSetUnsetBuyerReadOnlyTime;

  public final SharedSQLiteStatement __preparedStmtOfSetShowFallbackTime;

  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public ConversationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBConversation = new EntityInsertionAdapter<DBConversation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sp_conversation` (`biz_id`,`conversation_id`,`last_message_id`,`buyer_id`,`order_list`,`last_assign_time`,`first_assign_time`,`unset_buyer_read_only_time`,`show_fallback_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConversation value) {
        bindConversation(stmt, value);
      }
    };
    this.__updateAdapterOfDBConversation = new EntityDeletionOrUpdateAdapter<DBConversation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sp_conversation` SET `biz_id` = ?,`conversation_id` = ?,`last_message_id` = ?,`buyer_id` = ?,`order_list` = ?,`last_assign_time` = ?,`first_assign_time` = ?,`unset_buyer_read_only_time` = ?,`show_fallback_time` = ? WHERE `conversation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConversation value) {
        bindConversation(stmt, value);
        stmt.bindLong(10, value.getConversationId());
      }
    };
    this.__preparedStmtOfUpdateAssignTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sp_conversation SET order_list = ?, last_assign_time =? , first_assign_time =? WHERE conversation_id = ?";
      }
    };
    this.__preparedStmtOfUpdateOrderListByUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sp_conversation SET order_list = ?, last_assign_time = 0, first_assign_time = 0 WHERE (last_assign_time > 0 AND last_assign_time < ?)";
      }
    };
    this.__preparedStmtOfClearAssignTimesAndOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sp_conversation SET order_list = ?, last_assign_time = 0, first_assign_time = 0";
      }
    };
    this.__preparedStmtOfSetUnsetBuyerReadOnlyTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sp_conversation SET unset_buyer_read_only_time= ? WHERE conversation_id= ?";
      }
    };
    this.__preparedStmtOfSetShowFallbackTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sp_conversation SET show_fallback_time= ? WHERE conversation_id= ?";
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sp_conversation WHERE conversation_id = ?";
      }
    };
  }

  private void bindConversation(SupportSQLiteStatement stmt, DBConversation value) {
    stmt.bindLong(1, value.getBizId());
    stmt.bindLong(2, value.getConversationId());
    stmt.bindLong(3, value.getLastMessageId());
    if (value.getBuyerId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBuyerId());
    }
    bindOrderList(stmt, 5, value.getOrderList());
    stmt.bindLong(6, value.getLastAssignTime());
    stmt.bindLong(7, value.getFirstAssignTime());
    stmt.bindLong(8, value.getUnsetBuyerReadOnlyTime());
    stmt.bindLong(9, value.getShowFallbackTime());
  }

  private void bindOrderList(SupportSQLiteStatement stmt, int index, List<ChatOrder> orderList) {
    final String _tmp = __chatMessageListConverter.toJsonString(orderList);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, _tmp);
    }
  }

  @Override
  public Object insertConversation(final DBConversation conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBConversation.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateConversation(final DBConversation... conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBConversation.handleMultiple(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getConversation(final long conversationId,
      final Continuation<? super DBConversation> $completion) {
    final String _sql = "SELECT * FROM sp_conversation WHERE conversation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, conversationId);
    return queryConversation(_statement, $completion);
  }

  @Override
  public Object getConversationByBuyer(final String buyerId, final int bizId,
      final Continuation<? super DBConversation> $completion) {
    final String _sql = "SELECT * FROM sp_conversation WHERE buyer_id = ? AND biz_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (buyerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, buyerId);
    }
    _statement.bindLong(2, bizId);
    return queryConversation(_statement, $completion);
  }

  private Object queryConversation(final RoomSQLiteQuery _statement,
      final Continuation<? super DBConversation> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBConversation>() {
      @Override
      public DBConversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
          final int _cursorIndexOfBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "buyer_id");
          final int _cursorIndexOfOrderList = CursorUtil.getColumnIndexOrThrow(_cursor, "order_list");
          final int _cursorIndexOfLastAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_assign_time");
          final int _cursorIndexOfFirstAssignTime = CursorUtil.getColumnIndexOrThrow(_cursor, "first_assign_time");
          final int _cursorIndexOfUnsetBuyerReadOnlyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unset_buyer_read_only_time");
          final int _cursorIndexOfShowFallbackTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_fallback_time");
          final DBConversation _result;
          if (_cursor.moveToFirst()) {
            final String _tmpBuyerId = _cursor.isNull(_cursorIndexOfBuyerId) ? null : _cursor.getString(_cursorIndexOfBuyerId);
            final String _tmp = _cursor.isNull(_cursorIndexOfOrderList) ? null : _cursor.getString(_cursorIndexOfOrderList);
            final List<ChatOrder> _tmpOrderList = _tmp == null ? null : __chatMessageListConverter.fromJsonString(_tmp);
            _result = new DBConversation(
                _cursor.getInt(_cursorIndexOfBizId),
                _cursor.getLong(_cursorIndexOfConversationId),
                _cursor.getLong(_cursorIndexOfLastMessageId),
                _tmpBuyerId,
                _tmpOrderList,
                _cursor.getLong(_cursorIndexOfLastAssignTime),
                _cursor.getLong(_cursorIndexOfFirstAssignTime),
                _cursor.getLong(_cursorIndexOfUnsetBuyerReadOnlyTime),
                _cursor.getLong(_cursorIndexOfShowFallbackTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAssignTimes(final long conversationId, final List<ChatOrder> orderList,
      final long lastUpdateTime, final long firstAssignTime,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssignTimes.acquire();
        bindOrderList(_stmt, 1, orderList);
        _stmt.bindLong(2, lastUpdateTime);
        _stmt.bindLong(3, firstAssignTime);
        _stmt.bindLong(4, conversationId);
        return executeUpdate(__preparedStmtOfUpdateAssignTimes, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object updateOrderListByUpdateTime(final long currentUpdateTime,
      final List<ChatOrder> orderList, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderListByUpdateTime.acquire();
        bindOrderList(_stmt, 1, orderList);
        _stmt.bindLong(2, currentUpdateTime);
        return executeUpdate(__preparedStmtOfUpdateOrderListByUpdateTime, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object clearAssignTimesAndOrders(final List<ChatOrder> orderList,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAssignTimesAndOrders.acquire();
        bindOrderList(_stmt, 1, orderList);
        return executeUpdate(__preparedStmtOfClearAssignTimesAndOrders, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object setUnsetBuyerReadOnlyTime(final long convId, final long time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsetBuyerReadOnlyTime.acquire();
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, convId);
        executeUpdate(__preparedStmtOfSetUnsetBuyerReadOnlyTime, _stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object getUnsetBuyerReadOnlyTime(final long convId,
      final Continuation<? super Long> $completion) {
    return queryLong("SELECT unset_buyer_read_only_time FROM sp_conversation WHERE conversation_id= ?", convId, $completion);
  }

  @Override
  public Object setShowFallbackTime(final long convId, final long time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetShowFallbackTime.acquire();
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, convId);
        executeUpdate(__preparedStmtOfSetShowFallbackTime, _stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object getShowFallbackTime(final long convId,
      final Continuation<? super Long> $completion) {
    return queryLong("SELECT show_fallback_time FROM sp_conversation WHERE conversation_id= ?", convId, $completion);
  }

  @Override
  public Object deleteConversation(final long conversationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
        _stmt.bindLong(1, conversationId);
        executeUpdate(__preparedStmtOfDeleteConversation, _stmt);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  private int executeUpdate(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  private Object queryLong(final String _sql, final long convId,
      final Continuation<? super Long> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, convId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getLong(0);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
