/*
 * Stores and reads chat messages in the sp_chat_message SQLite table through Room, and reads one
 * conversation row from sp_conversation. Writes go through three reusable statements built once in
 * the constructor: an insert-or-replace adapter, an update adapter keyed by id, and a
 * delete-by-conversation statement. Suspending methods hand their work to CoroutinesRoom.execute,
 * and writes run inside a transaction so a failure leaves the table unchanged. Blocking methods
 * run the query on the caller's thread. The one Flow method re-runs its query whenever
 * sp_chat_message changes. Every row read maps the same 28 columns, in the same order, into the
 * DBChatMessage constructor.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDaoImpl implements ChatMessageDao {
  // The single database that every adapter, shared statement and query in this class runs against;
  // each adapter gets it in the constructor, so all of them compile their SQL on this database's
  // connections.
  public final RoomDatabase __db;

  // Reused by both insertMessage and insertMessages. It compiles its INSERT once and rebinds it
  // for each entity, so the bind order below must stay in step with the column list in its query.
  public final EntityInsertionAdapter<DBChatMessage> __insertionAdapterOfDBChatMessage;

  // Used only by updateMessages. It matches rows by the id column, not by chat_message_id, so an
  // entity whose id was never stored matches no row.
  public final EntityDeletionOrUpdateAdapter<DBChatMessage> __updateAdapterOfDBChatMessage;

  // Reused by deleteMessagesByConversation. It must be acquired before binding and released
  // afterwards, so that later calls can reuse the same compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConversation;

  // Built here with its no-argument constructor and used only by getConversationById, to turn the
  // order_list text column into a list of ChatOrder. It is created in the DAO itself rather than
  // supplied from outside, which is why getRequiredConverters at the bottom can stay empty.
  public final ChatMessageListConverter __chatMessageListConverter = new ChatMessageListConverter();

  // Only builds the statement holders. Room's SharedSQLiteStatement compiles its SQL lazily, on
  // first acquire, so nothing here touches the database or can fail on a missing table. The table
  // is first needed when a DAO method runs.
  public ChatMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBChatMessage = new EntityInsertionAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert overwrite an existing row: a row that clashes on a
        // unique or primary key is deleted and the new one written in its place. nullif(?, 0)
        // turns a bound id of 0 into NULL, so an entity built with id 0 is stored without an
        // explicit key, and for an integer primary key SQLite then picks one. For example, id 0
        // becomes NULL and gets a fresh key, while id 42 is stored as 42 and replaces any existing
        // row 42.
        return "INSERT OR REPLACE INTO `sp_chat_message` (`id`,`chat_message_id`,`fromUser`,`toUser`,`content`,`timestamp`,`type`,`shopId`,`itemId`,`orderId`,`chatId`,`status`,`requestId`,`modelid`,`pChatId`,`opt`,`scam_option`,`chat_send_opt`,`textContent`,`errorContent`,`msg_src`,`crm_activity_id`,`unsupported_info`,`entry_point`,`image_state`,`conversation_id`,`biz_id`,`msg_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBChatMessage entity) {
        // Placeholder numbers follow the position of each column in the INSERT list above: 1 is
        // id, 2 is chat_message_id, and so on up to 28 for msg_order_id. Adding, removing or
        // reordering a column means renumbering every bind after it, or values land in the wrong
        // columns without any error.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMessageId());
        statement.bindLong(3, entity.getFromUser());
        statement.bindLong(4, entity.getToUser());
        // Nullable reference fields are bound with an explicit bindNull. A placeholder keeps the
        // value it had on the last reuse of this statement, so leaving one unbound could carry a
        // value over from the previous entity.
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, entity.getContent());
        }
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getShopId());
        statement.bindLong(9, entity.getItemId());
        statement.bindLong(10, entity.getOrderId());
        statement.bindLong(11, entity.getChatId());
        statement.bindLong(12, entity.getStatus());
        // requestId is one of the text columns that may be NULL. getMessageByRequestId later looks
        // messages up by this value, so a message stored with a null requestId can never be found
        // by it.
        if (entity.getRequestId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRequestId());
        }
        statement.bindLong(14, entity.getModelId());
        statement.bindLong(15, entity.getPChatId());
        statement.bindLong(16, entity.getOpt());
        statement.bindLong(17, entity.getScamOption());
        if (entity.getChatSendOption() == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, entity.getChatSendOption());
        }
        if (entity.getTextContent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTextContent());
        }
        if (entity.getErrorContent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getErrorContent());
        }
        // Every primitive field (ints and longs) is bound with bindLong, with no null branch,
        // since a Java primitive cannot be null. An int field widens to long here without any
        // change in value.
        statement.bindLong(21, entity.getMsgSrc());
        if (entity.getCrmActivityId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCrmActivityId());
        }
        if (entity.getUnsupportedInfo() == null) {
          statement.bindNull(23);
        } else {
          statement.bindBlob(23, entity.getUnsupportedInfo());
        }
        statement.bindLong(24, entity.getEntryPoint());
        statement.bindLong(25, entity.getImageState());
        // conversation_id is the column that observeMessagesByConversation,
        // countMessagesByConversation, countUnreadMessages, getMessagesBetween and
        // deleteMessagesByConversation all filter on. It is bound from a long here.
        statement.bindLong(26, entity.getConversationId());
        statement.bindLong(27, entity.getBizId());
        if (entity.getMsgOrderId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMsgOrderId());
        }
      }
    };
    // Delete adapter is created but never kept
    new EntityDeletionOrUpdateAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sp_chat_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBChatMessage entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDBChatMessage = new EntityDeletionOrUpdateAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with a constraint error instead of replacing rows,
        // and the surrounding transaction in updateMessages then rolls back. There are 29
        // placeholders: 28 for the SET list, in the same column order as the insert, plus one for
        // the WHERE id.
        return "UPDATE OR ABORT `sp_chat_message` SET `id` = ?,`chat_message_id` = ?,`fromUser` = ?,`toUser` = ?,`content` = ?,`timestamp` = ?,`type` = ?,`shopId` = ?,`itemId` = ?,`orderId` = ?,`chatId` = ?,`status` = ?,`requestId` = ?,`modelid` = ?,`pChatId` = ?,`opt` = ?,`scam_option` = ?,`chat_send_opt` = ?,`textContent` = ?,`errorContent` = ?,`msg_src` = ?,`crm_activity_id` = ?,`unsupported_info` = ?,`entry_point` = ?,`image_state` = ?,`conversation_id` = ?,`biz_id` = ?,`msg_order_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBChatMessage entity) {
        // Placeholders 1 to 28 follow the same column order as in the insertion adapter's bind. A
        // change to one bind method has to be repeated in the other, or inserts and updates will
        // write different columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMessageId());
        statement.bindLong(3, entity.getFromUser());
        statement.bindLong(4, entity.getToUser());
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, entity.getContent());
        }
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getShopId());
        statement.bindLong(9, entity.getItemId());
        statement.bindLong(10, entity.getOrderId());
        statement.bindLong(11, entity.getChatId());
        statement.bindLong(12, entity.getStatus());
        if (entity.getRequestId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRequestId());
        }
        statement.bindLong(14, entity.getModelId());
        statement.bindLong(15, entity.getPChatId());
        statement.bindLong(16, entity.getOpt());
        statement.bindLong(17, entity.getScamOption());
        if (entity.getChatSendOption() == null) {
          statement.bindNull(18);
        } else {
          statement.bindBlob(18, entity.getChatSendOption());
        }
        if (entity.getTextContent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTextContent());
        }
        if (entity.getErrorContent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getErrorContent());
        }
        statement.bindLong(21, entity.getMsgSrc());
        if (entity.getCrmActivityId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCrmActivityId());
        }
        if (entity.getUnsupportedInfo() == null) {
          statement.bindNull(23);
        } else {
          statement.bindBlob(23, entity.getUnsupportedInfo());
        }
        statement.bindLong(24, entity.getEntryPoint());
        statement.bindLong(25, entity.getImageState());
        statement.bindLong(26, entity.getConversationId());
        statement.bindLong(27, entity.getBizId());
        if (entity.getMsgOrderId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMsgOrderId());
        }
        // The WHERE id takes the same entity id as SET id at index 1, so the matching row keeps
        // its key. An update can therefore never move a row to a different id. An id with no
        // stored row changes nothing and raises no error.
        statement.bindLong(29, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of one conversation in a single statement. The one placeholder is
        // bound by deleteMessagesByConversation on each acquire.
        final String _query = "DELETE FROM sp_chat_message WHERE conversation_id = ?";
        return _query;
      }
    };
    // Delete-all statement is created but never kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `sp_chat_message`";
        return _query;
      }
    };
  }

  // Suspends until one message is written with insert-or-replace. Passing true makes
  // CoroutinesRoom.execute run the callable on Room's transaction executor. The returned Object is
  // either the result or the coroutine-suspended marker, as is usual for a suspend function seen
  // from Java.
  @Override
  public Object insertMessage(final DBChatMessage message, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction, then setTransactionSuccessful only after the insert returns, then
        // endTransaction in finally. If insert throws, the success flag is never set and
        // endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // The adapter acquires its compiled INSERT, binds this entity and runs it. With OR
          // REPLACE, a key clash overwrites the old row instead of failing.
          __insertionAdapterOfDBChatMessage.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction. Either every message is stored, or, if any
  // insert throws, none are. An empty list commits an empty transaction and changes nothing.
  @Override
  public Object insertMessages(final List<DBChatMessage> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs its INSERT once for each list element, in list order. When
          // two elements clash on a key, the later one wins because of OR REPLACE.
          __insertionAdapterOfDBChatMessage.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each message in the array, matched by id, inside one transaction. Messages whose id
  // has no stored row are skipped without error. A constraint failure on any of them aborts the
  // update and rolls back all of them.
  @Override
  public Object updateMessages(final DBChatMessage[] messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once for each element and returns the number of rows
          // changed. That count is dropped here, so callers cannot tell how many messages were
          // actually found.
          __updateAdapterOfDBChatMessage.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks a message up by chat_message_id, not by the id key that the update and insert adapters
  // use. It suspends on Room's query executor and resumes with the row, or with null when no row
  // matches.
  @Override
  public Object getMessageById(final long messageId,
      final Continuation<? super DBChatMessage> $completion) {
    final String _sql = "SELECT * FROM sp_chat_message WHERE chat_message_id = ?";
    // acquire takes a query object from Room's shared pool, sized for one argument. It must be
    // released exactly once, which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // The signal is handed to CoroutinesRoom.execute, which ties it to the calling coroutine, so
    // cancelling the coroutine also cancels the work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBChatMessage>() {
      @Override
      public DBChatMessage call() throws Exception {
        // The query runs on the executor thread. Each column index is then looked up once by name,
        // before any row is read, so the per-row reads below only use integer positions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
          // SELECT *. Renaming a column in the table without updating these strings fails here,
          // not silently later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
          final int _cursorIndexOfPChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "pChatId");
          final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
          final int _cursorIndexOfScamOption = CursorUtil.getColumnIndexOrThrow(_cursor, "scam_option");
          final int _cursorIndexOfChatSendOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_send_opt");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
          final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "errorContent");
          final int _cursorIndexOfMsgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_src");
          final int _cursorIndexOfCrmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_activity_id");
          final int _cursorIndexOfUnsupportedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsupported_info");
          final int _cursorIndexOfEntryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_point");
          final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
          final int _cursorIndexOfMsgOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_order_id");
          final DBChatMessage _result;
          // Only the first row is read. With no ORDER BY, if several rows share the same
          // chat_message_id, which one is returned is up to SQLite.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // Primitive columns are read directly. A NULL in one of them would come back from the
            // cursor as 0, since getLong and getInt have no null result.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final int _tmpFromUser;
            _tmpFromUser = _cursor.getInt(_cursorIndexOfFromUser);
            final int _tmpToUser;
            _tmpToUser = _cursor.getInt(_cursorIndexOfToUser);
            final byte[] _tmpContent;
            // Nullable columns are checked with isNull first, so a stored NULL stays null in the
            // entity rather than being turned into an empty array or an empty string.
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final long _tmpPChatId;
            _tmpPChatId = _cursor.getLong(_cursorIndexOfPChatId);
            final int _tmpOpt;
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
            final int _tmpScamOption;
            _tmpScamOption = _cursor.getInt(_cursorIndexOfScamOption);
            final byte[] _tmpChatSendOption;
            if (_cursor.isNull(_cursorIndexOfChatSendOption)) {
              _tmpChatSendOption = null;
            } else {
              _tmpChatSendOption = _cursor.getBlob(_cursorIndexOfChatSendOption);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final String _tmpErrorContent;
            if (_cursor.isNull(_cursorIndexOfErrorContent)) {
              _tmpErrorContent = null;
            } else {
              _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
            }
            final int _tmpMsgSrc;
            _tmpMsgSrc = _cursor.getInt(_cursorIndexOfMsgSrc);
            final String _tmpCrmActivityId;
            if (_cursor.isNull(_cursorIndexOfCrmActivityId)) {
              _tmpCrmActivityId = null;
            } else {
              _tmpCrmActivityId = _cursor.getString(_cursorIndexOfCrmActivityId);
            }
            final byte[] _tmpUnsupportedInfo;
            if (_cursor.isNull(_cursorIndexOfUnsupportedInfo)) {
              _tmpUnsupportedInfo = null;
            } else {
              _tmpUnsupportedInfo = _cursor.getBlob(_cursorIndexOfUnsupportedInfo);
            }
            final int _tmpEntryPoint;
            _tmpEntryPoint = _cursor.getInt(_cursorIndexOfEntryPoint);
            final int _tmpImageState;
            _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
            final long _tmpConversationId;
            _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
            final int _tmpBizId;
            _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
            final String _tmpMsgOrderId;
            if (_cursor.isNull(_cursorIndexOfMsgOrderId)) {
              _tmpMsgOrderId = null;
            } else {
              _tmpMsgOrderId = _cursor.getString(_cursorIndexOfMsgOrderId);
            }
            // The 28 arguments follow the table's column order and must match DBChatMessage's
            // constructor parameter order. Swapping two arguments of the same type would compile
            // and silently mix up fields.
            _result = new DBChatMessage(_tmpId,_tmpMessageId,_tmpFromUser,_tmpToUser,_tmpContent,_tmpTimestamp,_tmpType,_tmpShopId,_tmpItemId,_tmpOrderId,_tmpChatId,_tmpStatus,_tmpRequestId,_tmpModelId,_tmpPChatId,_tmpOpt,_tmpScamOption,_tmpChatSendOption,_tmpTextContent,_tmpErrorContent,_tmpMsgSrc,_tmpCrmActivityId,_tmpUnsupportedInfo,_tmpEntryPoint,_tmpImageState,_tmpConversationId,_tmpBizId,_tmpMsgOrderId);
          } else {
            // No matching row yields null rather than an exception, so callers must handle a null
            // result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool. Both steps sit in
          // finally, so they also run when a column lookup or a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a message by its requestId text column. It uses the same mapping as getMessageById and
  // returns null when nothing matches.
  @Override
  public Object getMessageByRequestId(final String requestId,
      final Continuation<? super DBChatMessage> $completion) {
    final String _sql = "SELECT * FROM sp_chat_message WHERE requestId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null requestId is bound as SQL NULL. Because requestId = NULL is never true in SQL, a null
    // argument always yields no row and therefore a null result, even when messages with a NULL
    // requestId exist.
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBChatMessage>() {
      @Override
      public DBChatMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved again for this query. The names must match the ones used
          // in the other read methods, since all of them read the same table through SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
          final int _cursorIndexOfPChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "pChatId");
          final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
          final int _cursorIndexOfScamOption = CursorUtil.getColumnIndexOrThrow(_cursor, "scam_option");
          final int _cursorIndexOfChatSendOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_send_opt");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
          final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "errorContent");
          final int _cursorIndexOfMsgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_src");
          final int _cursorIndexOfCrmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_activity_id");
          final int _cursorIndexOfUnsupportedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsupported_info");
          final int _cursorIndexOfEntryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_point");
          final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
          final int _cursorIndexOfMsgOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_order_id");
          final DBChatMessage _result;
          // If several messages share the same requestId, only the first row SQLite returns is
          // mapped; the others are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final int _tmpFromUser;
            _tmpFromUser = _cursor.getInt(_cursorIndexOfFromUser);
            final int _tmpToUser;
            _tmpToUser = _cursor.getInt(_cursorIndexOfToUser);
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final long _tmpPChatId;
            _tmpPChatId = _cursor.getLong(_cursorIndexOfPChatId);
            final int _tmpOpt;
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
            final int _tmpScamOption;
            _tmpScamOption = _cursor.getInt(_cursorIndexOfScamOption);
            final byte[] _tmpChatSendOption;
            if (_cursor.isNull(_cursorIndexOfChatSendOption)) {
              _tmpChatSendOption = null;
            } else {
              _tmpChatSendOption = _cursor.getBlob(_cursorIndexOfChatSendOption);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final String _tmpErrorContent;
            if (_cursor.isNull(_cursorIndexOfErrorContent)) {
              _tmpErrorContent = null;
            } else {
              _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
            }
            final int _tmpMsgSrc;
            _tmpMsgSrc = _cursor.getInt(_cursorIndexOfMsgSrc);
            final String _tmpCrmActivityId;
            if (_cursor.isNull(_cursorIndexOfCrmActivityId)) {
              _tmpCrmActivityId = null;
            } else {
              _tmpCrmActivityId = _cursor.getString(_cursorIndexOfCrmActivityId);
            }
            final byte[] _tmpUnsupportedInfo;
            if (_cursor.isNull(_cursorIndexOfUnsupportedInfo)) {
              _tmpUnsupportedInfo = null;
            } else {
              _tmpUnsupportedInfo = _cursor.getBlob(_cursorIndexOfUnsupportedInfo);
            }
            final int _tmpEntryPoint;
            _tmpEntryPoint = _cursor.getInt(_cursorIndexOfEntryPoint);
            final int _tmpImageState;
            _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
            final long _tmpConversationId;
            _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
            final int _tmpBizId;
            _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
            final String _tmpMsgOrderId;
            if (_cursor.isNull(_cursorIndexOfMsgOrderId)) {
              _tmpMsgOrderId = null;
            } else {
              _tmpMsgOrderId = _cursor.getString(_cursorIndexOfMsgOrderId);
            }
            // Builds the entity with the same argument order as getMessageById. Both must be
            // changed together when DBChatMessage's constructor changes.
            _result = new DBChatMessage(_tmpId,_tmpMessageId,_tmpFromUser,_tmpToUser,_tmpContent,_tmpTimestamp,_tmpType,_tmpShopId,_tmpItemId,_tmpOrderId,_tmpChatId,_tmpStatus,_tmpRequestId,_tmpModelId,_tmpPChatId,_tmpOpt,_tmpScamOption,_tmpChatSendOption,_tmpTextContent,_tmpErrorContent,_tmpMsgSrc,_tmpCrmActivityId,_tmpUnsupportedInfo,_tmpEntryPoint,_tmpImageState,_tmpConversationId,_tmpBizId,_tmpMsgOrderId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing in finally keeps the pooled query object from leaking when
          // mapping throws part way through.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the newest messages of one conversation. It emits once on collection
  // and again each time sp_chat_message changes, up to limit rows per emission. Nothing runs until
  // the Flow is collected.
  @Override
  public Flow<List<DBChatMessage>> observeMessagesByConversation(final long conversationId, final int limit) {
    // Rows are sorted newest first by timestamp, and chat_message_id breaks ties between equal
    // timestamps, so the order is repeatable. For example, with 30 messages and limit 20, each
    // emission holds the 20 newest. In SQLite a negative LIMIT means no limit, so a limit of -1
    // returns every row of the conversation.
    final String _sql = "SELECT * FROM sp_chat_message WHERE conversation_id = ? ORDER BY timestamp DESC, chat_message_id DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Only sp_chat_message is watched. A change to sp_conversation does not trigger a new
    // emission, but any write to sp_chat_message does, even one that touches other conversations.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"sp_chat_message"}, new Callable<List<DBChatMessage>>() {
      @Override
      public List<DBChatMessage> call() throws Exception {
        // The same bound statement is run again on every emission, which is why it is not released
        // in this method's finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
          final int _cursorIndexOfPChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "pChatId");
          final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
          final int _cursorIndexOfScamOption = CursorUtil.getColumnIndexOrThrow(_cursor, "scam_option");
          final int _cursorIndexOfChatSendOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_send_opt");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
          final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "errorContent");
          final int _cursorIndexOfMsgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_src");
          final int _cursorIndexOfCrmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_activity_id");
          final int _cursorIndexOfUnsupportedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsupported_info");
          final int _cursorIndexOfEntryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_point");
          final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
          final int _cursorIndexOfMsgOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_order_id");
          // getCount sizes the list to the exact row count, which is at most limit, so adding
          // items never needs to grow the list.
          final List<DBChatMessage> _result = new ArrayList<DBChatMessage>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row and the loop
          // body never runs for an empty result, which then emits an empty list rather than null.
          while (_cursor.moveToNext()) {
            final DBChatMessage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final int _tmpFromUser;
            _tmpFromUser = _cursor.getInt(_cursorIndexOfFromUser);
            final int _tmpToUser;
            _tmpToUser = _cursor.getInt(_cursorIndexOfToUser);
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final long _tmpPChatId;
            _tmpPChatId = _cursor.getLong(_cursorIndexOfPChatId);
            final int _tmpOpt;
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
            final int _tmpScamOption;
            _tmpScamOption = _cursor.getInt(_cursorIndexOfScamOption);
            final byte[] _tmpChatSendOption;
            if (_cursor.isNull(_cursorIndexOfChatSendOption)) {
              _tmpChatSendOption = null;
            } else {
              _tmpChatSendOption = _cursor.getBlob(_cursorIndexOfChatSendOption);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final String _tmpErrorContent;
            if (_cursor.isNull(_cursorIndexOfErrorContent)) {
              _tmpErrorContent = null;
            } else {
              _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
            }
            final int _tmpMsgSrc;
            _tmpMsgSrc = _cursor.getInt(_cursorIndexOfMsgSrc);
            final String _tmpCrmActivityId;
            if (_cursor.isNull(_cursorIndexOfCrmActivityId)) {
              _tmpCrmActivityId = null;
            } else {
              _tmpCrmActivityId = _cursor.getString(_cursorIndexOfCrmActivityId);
            }
            final byte[] _tmpUnsupportedInfo;
            if (_cursor.isNull(_cursorIndexOfUnsupportedInfo)) {
              _tmpUnsupportedInfo = null;
            } else {
              _tmpUnsupportedInfo = _cursor.getBlob(_cursorIndexOfUnsupportedInfo);
            }
            final int _tmpEntryPoint;
            _tmpEntryPoint = _cursor.getInt(_cursorIndexOfEntryPoint);
            final int _tmpImageState;
            _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
            final long _tmpConversationId;
            _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
            final int _tmpBizId;
            _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
            final String _tmpMsgOrderId;
            if (_cursor.isNull(_cursorIndexOfMsgOrderId)) {
              _tmpMsgOrderId = null;
            } else {
              _tmpMsgOrderId = _cursor.getString(_cursorIndexOfMsgOrderId);
            }
            _item = new DBChatMessage(_tmpId,_tmpMessageId,_tmpFromUser,_tmpToUser,_tmpContent,_tmpTimestamp,_tmpType,_tmpShopId,_tmpItemId,_tmpOrderId,_tmpChatId,_tmpStatus,_tmpRequestId,_tmpModelId,_tmpPChatId,_tmpOpt,_tmpScamOption,_tmpChatSendOption,_tmpTextContent,_tmpErrorContent,_tmpMsgSrc,_tmpCrmActivityId,_tmpUnsupportedInfo,_tmpEntryPoint,_tmpImageState,_tmpConversationId,_tmpBizId,_tmpMsgOrderId);
            // Items are appended in cursor order, so the list keeps the newest-first order of the
            // ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement has to stay valid for later re-runs of
          // this callable on later table changes.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage-collected, since the Flow
      // may re-run it at any time until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts how many messages the observe query would return for the same conversationId and limit,
  // that is, the smaller of the conversation's message count and limit. With 7 messages and limit
  // 20 the result is 7; with 30 messages and limit 20 it is 20.
  @Override
  public Object countMessagesByConversation(final long conversationId, final int limit,
      final Continuation<? super Integer> $completion) {
    // The inner SELECT applies the same ORDER BY and LIMIT as observeMessagesByConversation, so
    // the two stay in step. COUNT then counts what is left after the LIMIT, not the whole
    // conversation.
    final String _sql = "SELECT COUNT(id) FROM (SELECT id FROM sp_chat_message WHERE conversation_id = ? ORDER BY timestamp DESC, chat_message_id DESC LIMIT ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate COUNT returns exactly one row, so moveToFirst succeeds and column 0 holds
          // the count.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Counts the messages of one conversation whose status column is not 0, across the whole
  // conversation, with no limit applied.
  @Override
  public Object countUnreadMessages(final long conversationId,
      final Continuation<? super Integer> $completion) {
    // The 0 is part of the SQL text, not a bound value, so only conversationId is bound. A row
    // whose status is NULL would not be counted either, since NULL != 0 is not true in SQL.
    final String _sql = "SELECT COUNT(id) FROM sp_chat_message WHERE conversation_id = ? AND status != "
            + "0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads the single COUNT row the same way as countMessagesByConversation. A conversation
          // with no messages gives 0, not null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Blocking read of the messages in one conversation within a time range. It runs on the caller's
  // thread, so it should not be called from the main thread.
  @Override
  public List<DBChatMessage> getMessagesBetween(final long conversationId, final long startTime,
      final long endTime) {
    // BETWEEN includes both ends. For example, start 100 and end 200 match timestamps 100, 150 and
    // 200 but not 201. If startTime is greater than endTime, no row matches and the list is empty.
    // The result is newest first, with ties broken by chat_message_id descending.
    final String _sql = "SELECT * FROM sp_chat_message WHERE conversation_id = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC, chat_message_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // Room throws here if this blocking call is made while a suspending transaction is open on
    // this thread, since a blocking query cannot take part in that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
      final int _cursorIndexOfPChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "pChatId");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfScamOption = CursorUtil.getColumnIndexOrThrow(_cursor, "scam_option");
      final int _cursorIndexOfChatSendOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_send_opt");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
      final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "errorContent");
      final int _cursorIndexOfMsgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_src");
      final int _cursorIndexOfCrmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_activity_id");
      final int _cursorIndexOfUnsupportedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsupported_info");
      final int _cursorIndexOfEntryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_point");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
      final int _cursorIndexOfMsgOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_order_id");
      // The list is sized to the number of matching rows. An empty range returns an empty list,
      // never null.
      final List<DBChatMessage> _result = new ArrayList<DBChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DBChatMessage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final int _tmpFromUser;
        _tmpFromUser = _cursor.getInt(_cursorIndexOfFromUser);
        final int _tmpToUser;
        _tmpToUser = _cursor.getInt(_cursorIndexOfToUser);
        final byte[] _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final long _tmpModelId;
        _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
        final long _tmpPChatId;
        _tmpPChatId = _cursor.getLong(_cursorIndexOfPChatId);
        final int _tmpOpt;
        _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        final int _tmpScamOption;
        _tmpScamOption = _cursor.getInt(_cursorIndexOfScamOption);
        final byte[] _tmpChatSendOption;
        if (_cursor.isNull(_cursorIndexOfChatSendOption)) {
          _tmpChatSendOption = null;
        } else {
          _tmpChatSendOption = _cursor.getBlob(_cursorIndexOfChatSendOption);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final String _tmpErrorContent;
        if (_cursor.isNull(_cursorIndexOfErrorContent)) {
          _tmpErrorContent = null;
        } else {
          _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
        }
        final int _tmpMsgSrc;
        _tmpMsgSrc = _cursor.getInt(_cursorIndexOfMsgSrc);
        final String _tmpCrmActivityId;
        if (_cursor.isNull(_cursorIndexOfCrmActivityId)) {
          _tmpCrmActivityId = null;
        } else {
          _tmpCrmActivityId = _cursor.getString(_cursorIndexOfCrmActivityId);
        }
        final byte[] _tmpUnsupportedInfo;
        if (_cursor.isNull(_cursorIndexOfUnsupportedInfo)) {
          _tmpUnsupportedInfo = null;
        } else {
          _tmpUnsupportedInfo = _cursor.getBlob(_cursorIndexOfUnsupportedInfo);
        }
        final int _tmpEntryPoint;
        _tmpEntryPoint = _cursor.getInt(_cursorIndexOfEntryPoint);
        final int _tmpImageState;
        _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final int _tmpBizId;
        _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
        final String _tmpMsgOrderId;
        if (_cursor.isNull(_cursorIndexOfMsgOrderId)) {
          _tmpMsgOrderId = null;
        } else {
          _tmpMsgOrderId = _cursor.getString(_cursorIndexOfMsgOrderId);
        }
        // Each row becomes a new DBChatMessage with the same argument order as the other read
        // methods.
        _item = new DBChatMessage(_tmpId,_tmpMessageId,_tmpFromUser,_tmpToUser,_tmpContent,_tmpTimestamp,_tmpType,_tmpShopId,_tmpItemId,_tmpOrderId,_tmpChatId,_tmpStatus,_tmpRequestId,_tmpModelId,_tmpPChatId,_tmpOpt,_tmpScamOption,_tmpChatSendOption,_tmpTextContent,_tmpErrorContent,_tmpMsgSrc,_tmpCrmActivityId,_tmpUnsupportedInfo,_tmpEntryPoint,_tmpImageState,_tmpConversationId,_tmpBizId,_tmpMsgOrderId);
        _result.add(_item);
      }
      // The list is returned only after every row is mapped. An exception during mapping skips the
      // return, but the finally block still closes the cursor and releases the query object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes all messages of one conversation inside a transaction, on Room's transaction executor.
  // A conversationId with no messages deletes nothing and still completes normally.
  @Override
  public Object deleteMessagesByConversation(final long conversationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. Binding only
        // sets the placeholder, so it does not need the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversation.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, conversationId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows. That count is dropped, so
          // callers do not learn whether anything was removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends first (commit or rollback), and only then is the statement handed
          // back, so it is never reused while this delete is still pending.
          __db.endTransaction();
          __preparedStmtOfDeleteByConversation.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every message whose conversation belongs to a buyer in sp_conversation. It
  // joins the two tables through a subquery on conversation_id. The result has no ORDER BY, so row
  // order is up to SQLite.
  @Override
  public List<DBChatMessage> getMessagesByBuyerIds(String buyerIds) {
    final String _sql = "\n"
            + "        SELECT * FROM sp_chat_message\n"
            + "        WHERE conversation_id IN (\n"
            + "            SELECT conversation_id \n"
            + "            FROM sp_conversation \n"
            + "            WHERE buyer_id IN (?))";
    // The IN list has a single placeholder, so the whole buyerIds string is compared as one value
    // against buyer_id. For example, a string naming two buyers matches only a buyer_id equal to
    // that entire string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null buyerIds is bound as SQL NULL. buyer_id IN (NULL) is never true, so the result is an
    // empty list.
    if (buyerIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buyerIds);
    }
    // Same guard as getMessagesBetween: Room refuses to run this blocking query while a suspending
    // transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
      final int _cursorIndexOfPChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "pChatId");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfScamOption = CursorUtil.getColumnIndexOrThrow(_cursor, "scam_option");
      final int _cursorIndexOfChatSendOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_send_opt");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
      final int _cursorIndexOfErrorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "errorContent");
      final int _cursorIndexOfMsgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_src");
      final int _cursorIndexOfCrmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "crm_activity_id");
      final int _cursorIndexOfUnsupportedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsupported_info");
      final int _cursorIndexOfEntryPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_point");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_id");
      final int _cursorIndexOfMsgOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_order_id");
      // One entity per matching message. A buyer with no conversations, or conversations with no
      // messages, gives an empty list.
      final List<DBChatMessage> _result = new ArrayList<DBChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DBChatMessage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final int _tmpFromUser;
        _tmpFromUser = _cursor.getInt(_cursorIndexOfFromUser);
        final int _tmpToUser;
        _tmpToUser = _cursor.getInt(_cursorIndexOfToUser);
        final byte[] _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final long _tmpModelId;
        _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
        final long _tmpPChatId;
        _tmpPChatId = _cursor.getLong(_cursorIndexOfPChatId);
        final int _tmpOpt;
        _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        final int _tmpScamOption;
        _tmpScamOption = _cursor.getInt(_cursorIndexOfScamOption);
        final byte[] _tmpChatSendOption;
        if (_cursor.isNull(_cursorIndexOfChatSendOption)) {
          _tmpChatSendOption = null;
        } else {
          _tmpChatSendOption = _cursor.getBlob(_cursorIndexOfChatSendOption);
        }
        final String _tmpTextContent;
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final String _tmpErrorContent;
        if (_cursor.isNull(_cursorIndexOfErrorContent)) {
          _tmpErrorContent = null;
        } else {
          _tmpErrorContent = _cursor.getString(_cursorIndexOfErrorContent);
        }
        final int _tmpMsgSrc;
        _tmpMsgSrc = _cursor.getInt(_cursorIndexOfMsgSrc);
        final String _tmpCrmActivityId;
        if (_cursor.isNull(_cursorIndexOfCrmActivityId)) {
          _tmpCrmActivityId = null;
        } else {
          _tmpCrmActivityId = _cursor.getString(_cursorIndexOfCrmActivityId);
        }
        final byte[] _tmpUnsupportedInfo;
        if (_cursor.isNull(_cursorIndexOfUnsupportedInfo)) {
          _tmpUnsupportedInfo = null;
        } else {
          _tmpUnsupportedInfo = _cursor.getBlob(_cursorIndexOfUnsupportedInfo);
        }
        final int _tmpEntryPoint;
        _tmpEntryPoint = _cursor.getInt(_cursorIndexOfEntryPoint);
        final int _tmpImageState;
        _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final int _tmpBizId;
        _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
        final String _tmpMsgOrderId;
        if (_cursor.isNull(_cursorIndexOfMsgOrderId)) {
          _tmpMsgOrderId = null;
        } else {
          _tmpMsgOrderId = _cursor.getString(_cursorIndexOfMsgOrderId);
        }
        _item = new DBChatMessage(_tmpId,_tmpMessageId,_tmpFromUser,_tmpToUser,_tmpContent,_tmpTimestamp,_tmpType,_tmpShopId,_tmpItemId,_tmpOrderId,_tmpChatId,_tmpStatus,_tmpRequestId,_tmpModelId,_tmpPChatId,_tmpOpt,_tmpScamOption,_tmpChatSendOption,_tmpTextContent,_tmpErrorContent,_tmpMsgSrc,_tmpCrmActivityId,_tmpUnsupportedInfo,_tmpEntryPoint,_tmpImageState,_tmpConversationId,_tmpBizId,_tmpMsgOrderId);
        _result.add(_item);
      }
      // Returns every message found across all matching conversations, in whatever order SQLite
      // produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of one row from sp_conversation. It maps that table's nine columns into a
  // DBConversation and returns null when the id is not found.
  @Override
  public DBConversation getConversationById(final long conversationId) {
    // The missing space in SELECT* is still valid SQL, since SQLite splits the keyword from the
    // star. As with the other reads, the column set depends on the table's current schema.
    final String _sql = "SELECT* FROM sp_conversation WHERE conversation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column names here belong to sp_conversation, not sp_chat_message, and must match that
      // table's columns or the lookup throws.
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
      // Only the first row is mapped. If several rows share a conversation_id, the others are
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpBizId;
        _tmpBizId = _cursor.getInt(_cursorIndexOfBizId);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final long _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
        final String _tmpBuyerId;
        if (_cursor.isNull(_cursorIndexOfBuyerId)) {
          _tmpBuyerId = null;
        } else {
          _tmpBuyerId = _cursor.getString(_cursorIndexOfBuyerId);
        }
        final String _tmp;
        // order_list is read as text, or as null when the column is NULL, and then handed as is to
        // the converter.
        if (_cursor.isNull(_cursorIndexOfOrderList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrderList);
        }
        final List<ChatOrder> _tmpOrderList;
        // The shared converter field turns the stored text into a List of ChatOrder. Whatever it
        // returns for null or malformed text is passed straight into DBConversation.
        _tmpOrderList = __chatMessageListConverter.fromJsonString(_tmp);
        final long _tmpLastAssignTime;
        _tmpLastAssignTime = _cursor.getLong(_cursorIndexOfLastAssignTime);
        final long _tmpFirstAssignTime;
        _tmpFirstAssignTime = _cursor.getLong(_cursorIndexOfFirstAssignTime);
        final long _tmpUnsetBuyerReadOnlyTime;
        _tmpUnsetBuyerReadOnlyTime = _cursor.getLong(_cursorIndexOfUnsetBuyerReadOnlyTime);
        final long _tmpShowFallbackTime;
        _tmpShowFallbackTime = _cursor.getLong(_cursorIndexOfShowFallbackTime);
        // The nine arguments must follow DBConversation's constructor order. The order list goes
        // in after buyer_id and before the four time columns.
        _result = new DBConversation(_tmpBizId,_tmpConversationId,_tmpLastMessageId,_tmpBuyerId,_tmpOrderList,_tmpLastAssignTime,_tmpFirstAssignTime,_tmpUnsetBuyerReadOnlyTime,_tmpShowFallbackTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists type converter classes that the database builder must supply from outside. It is empty
  // because the one converter this class uses is created directly in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
