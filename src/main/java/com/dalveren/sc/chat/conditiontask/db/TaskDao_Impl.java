package com.dalveren.sc.chat.conditiontask.db;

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

import com.dalveren.sc.chat.conditiontask.db.converters.ConditionConverter;
import com.dalveren.sc.chat.conditiontask.db.converters.HashMapConverter;
import com.dalveren.sc.chat.conditiontask.db.converters.RequestTypeConverter;
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo;
import com.dalveren.sc.chat.conditiontask.db.converters.TaskStatusConverter;
import com.dalveren.sc.chat.conditiontask.db.converters.TaskTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of TaskDao over the tasks table; the enum, condition and parameter columns
 * go through TaskInfo's type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskInfo> __insertionAdapterOfTaskInfo;

  private final HashMapConverter __hashMapConverter = new HashMapConverter();

  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  private final RequestTypeConverter __requestTypeConverter = new RequestTypeConverter();

  private final ConditionConverter __conditionConverter = new ConditionConverter();

  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  private final EntityDeletionOrUpdateAdapter<TaskInfo> __updateAdapterOfTaskInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQueryId;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInfo = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tasks` (`taskID`,`taskVersion`,`taskStatus`,`taskRetryCount`,`taskMaxRetryCount`,`queryID`,`requestUrl`,`requestParams`,`requestType`,`taskType`,`taskWaitingCondition`,`taskBizID`,`taskCreateTimeStamp`,`expireTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        bindTaskInfo(stmt, value);
      }
    };
    this.__updateAdapterOfTaskInfo = new EntityDeletionOrUpdateAdapter<TaskInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tasks` SET `taskID` = ?,`taskVersion` = ?,`taskStatus` = ?,`taskRetryCount` = ?,`taskMaxRetryCount` = ?,`queryID` = ?,`requestUrl` = ?,`requestParams` = ?,`requestType` = ?,`taskType` = ?,`taskWaitingCondition` = ?,`taskBizID` = ?,`taskCreateTimeStamp` = ?,`expireTime` = ? WHERE `taskID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        bindTaskInfo(stmt, value);
        bindString(stmt, 15, value.getTaskID());
      }
    };
    this.__preparedStmtOfDeleteByQueryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tasks WHERE queryID = ?";
      }
    };
  }

  private void bindTaskInfo(SupportSQLiteStatement stmt, TaskInfo value) {
    bindString(stmt, 1, value.getTaskID());
    bindString(stmt, 2, value.getTaskVersion());
    bindString(stmt, 3, __taskStatusConverter.fromTaskStatus(value.getTaskStatus()));
    stmt.bindLong(4, value.getTaskRetryCount());
    stmt.bindLong(5, value.getTaskMaxRetryCount());
    bindString(stmt, 6, value.getQueryID());
    bindString(stmt, 7, value.getRequestUrl());
    bindString(stmt, 8, __hashMapConverter.fromMap((HashMap) value.getRequestParams()));
    bindString(stmt, 9, __requestTypeConverter.fromRequestType(value.getRequestType()));
    bindString(stmt, 10, __taskTypeConverter.fromTaskType(value.getTaskType()));
    bindString(stmt, 11, __conditionConverter.fromCondition(value.getTaskWaitingCondition()));
    bindString(stmt, 12, value.getTaskBizID());
    bindString(stmt, 13, value.getTaskCreateTimeStamp());
    stmt.bindLong(14, value.getExpireTime());
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final TaskInfo info, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTaskInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TaskInfo info, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTaskInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TaskInfo>> getCurrentNewAddedTasks() {
    final String _sql = "SELECT * FROM tasks WHERE taskStatus = 'WAITING' ORDER BY taskCreateTimeStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tasks"}, new Callable<List<TaskInfo>>() {
      @Override
      public List<TaskInfo> call() throws Exception {
        return readTasks(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getTasksByQueryId(final String queryId,
      final Continuation<? super List<TaskInfo>> $completion) {
    final String _sql = "SELECT * FROM tasks WHERE queryID = ? ORDER BY taskCreateTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (queryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, queryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskInfo>>() {
      @Override
      public List<TaskInfo> call() throws Exception {
        try {
          return readTasks(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByQueryId(final String queryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQueryId.acquire();
        bindString(_stmt, 1, queryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByQueryId.release(_stmt);
        }
      }
    }, $completion);
  }

  private List<TaskInfo> readTasks(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
      final int _cursorIndexOfTaskVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "taskVersion");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfTaskRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRetryCount");
      final int _cursorIndexOfTaskMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMaxRetryCount");
      final int _cursorIndexOfQueryID = CursorUtil.getColumnIndexOrThrow(_cursor, "queryID");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
      final int _cursorIndexOfRequestParams = CursorUtil.getColumnIndexOrThrow(_cursor, "requestParams");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
      final int _cursorIndexOfTaskWaitingCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "taskWaitingCondition");
      final int _cursorIndexOfTaskBizID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskBizID");
      final int _cursorIndexOfTaskCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreateTimeStamp");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final List<TaskInfo> _result = new ArrayList<TaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpParams = _cursor.isNull(_cursorIndexOfRequestParams) ? null : _cursor.getString(_cursorIndexOfRequestParams);
        final TaskInfo _item = new TaskInfo(
            _cursor.getString(_cursorIndexOfTaskID),
            _cursor.getString(_cursorIndexOfTaskVersion),
            __taskStatusConverter.toTaskStatus(_cursor.getString(_cursorIndexOfTaskStatus)),
            _cursor.getInt(_cursorIndexOfTaskRetryCount),
            _cursor.getInt(_cursorIndexOfTaskMaxRetryCount),
            _cursor.getString(_cursorIndexOfQueryID),
            _cursor.getString(_cursorIndexOfRequestUrl),
            _tmpParams == null ? null : __hashMapConverter.toMap(_tmpParams),
            __requestTypeConverter.toRequestType(_cursor.getString(_cursorIndexOfRequestType)),
            __taskTypeConverter.toTaskType(_cursor.getString(_cursorIndexOfTaskType)),
            __conditionConverter.toCondition(_cursor.getString(_cursorIndexOfTaskWaitingCondition)),
            _cursor.getString(_cursorIndexOfTaskBizID),
            _cursor.getString(_cursorIndexOfTaskCreateTimeStamp),
            _cursor.getLong(_cursorIndexOfExpireTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
