/*
 * Implements the Room database for chat at schema version 2, with two tables, sp_chat_message and
 * sp_conversation. createOpenHelper supplies the callback that creates, validates and drops those
 * tables. createInvalidationTracker lets observers of either table hear about writes. The two DAOs
 * are built lazily and reused. clearAllTables empties both tables in one transaction, then
 * checkpoints the log and vacuums the file.
 */
package com.dalveren.sc.chat.business.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDB_Impl extends ChatDB {
  /**
   * Written only under the instance lock in msgDao(); volatile so the unlocked first read there
   * sees a fully built DAO.
   */
  public volatile ChatMessageDao _chatMessageDao;

  public volatile ConversationDao _conversationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version that RoomOpenHelper compares with the file's
    // stored version to decide whether to create the tables or migrate them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the expected schema in onValidateSchema,
        // which is compared against what is actually on disk.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sp_chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_message_id` INTEGER NOT NULL, `fromUser` INTEGER NOT NULL, `toUser` INTEGER NOT NULL, `content` BLOB, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `requestId` TEXT NOT NULL, `modelid` INTEGER NOT NULL, `pChatId` INTEGER NOT NULL, `opt` INTEGER NOT NULL, `scam_option` INTEGER NOT NULL, `chat_send_opt` BLOB, `textContent` TEXT NOT NULL, `errorContent` TEXT NOT NULL, `msg_src` INTEGER NOT NULL, `crm_activity_id` TEXT NOT NULL, `unsupported_info` BLOB, `entry_point` INTEGER NOT NULL, `image_state` INTEGER NOT NULL, `conversation_id` INTEGER NOT NULL, `biz_id` INTEGER NOT NULL, `msg_order_id` TEXT NOT NULL)");
        // Non-unique index on chat_message_id, mirrored by the Index entry that onValidateSchema
        // expects.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sp_chat_message_chat_message_id` ON `sp_chat_message` (`chat_message_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sp_conversation` (`biz_id` INTEGER NOT NULL, `conversation_id` INTEGER NOT NULL, `last_message_id` INTEGER NOT NULL, `buyer_id` TEXT NOT NULL, `order_list` TEXT, `last_assign_time` INTEGER NOT NULL, `first_assign_time` INTEGER NOT NULL, `unset_buyer_read_only_time` INTEGER NOT NULL, `show_fallback_time` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))");
        // The hash stored in row 42 is compared on each open with the hashes passed to
        // RoomOpenHelper below. A mismatch means the file was built from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b2e04eb881864d9f2d060e1fbad2a7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before listeners get onDestructiveMigration, so callbacks see an
        // empty schema; mCallbacks is null when no callbacks were registered.
        _db.execSQL("DROP TABLE IF EXISTS `sp_chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `sp_conversation`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the database is usable through this instance. Invalidation
        // tracking is started next, so registered onOpen callbacks run against a database whose
        // change tracking is already live.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected sp_chat_message schema. Each Column gives name, SQL type, not-null flag,
        // primary-key position (1 only for id) and no default; 28 entries match the 28 columns
        // created above.
        final HashMap<String, TableInfo.Column> _columnsSpChatMessage = new HashMap<String, TableInfo.Column>(28);
        _columnsSpChatMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("chat_message_id", new TableInfo.Column("chat_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("fromUser", new TableInfo.Column("fromUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("toUser", new TableInfo.Column("toUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only content, chat_send_opt and unsupported_info are nullable, matching the three BLOB
        // columns created without NOT NULL.
        _columnsSpChatMessage.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("modelid", new TableInfo.Column("modelid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("pChatId", new TableInfo.Column("pChatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("opt", new TableInfo.Column("opt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("scam_option", new TableInfo.Column("scam_option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("chat_send_opt", new TableInfo.Column("chat_send_opt", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("textContent", new TableInfo.Column("textContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("errorContent", new TableInfo.Column("errorContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("msg_src", new TableInfo.Column("msg_src", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("crm_activity_id", new TableInfo.Column("crm_activity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("unsupported_info", new TableInfo.Column("unsupported_info", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("entry_point", new TableInfo.Column("entry_point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("image_state", new TableInfo.Column("image_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("biz_id", new TableInfo.Column("biz_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpChatMessage.put("msg_order_id", new TableInfo.Column("msg_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so any foreign key found on disk fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpChatMessage = new HashSet<TableInfo.Index>(1);
        _indicesSpChatMessage.add(new TableInfo.Index("index_sp_chat_message_chat_message_id", false, Arrays.asList("chat_message_id"), Arrays.asList("ASC")));
        final TableInfo _infoSpChatMessage = new TableInfo("sp_chat_message", _columnsSpChatMessage, _foreignKeysSpChatMessage, _indicesSpChatMessage);
        // TableInfo.read reads the live schema from the file. Equality covers columns, foreign
        // keys and indices, so any drift returns an invalid result that prints both forms.
        final TableInfo _existingSpChatMessage = TableInfo.read(_db, "sp_chat_message");
        if (! _infoSpChatMessage.equals(_existingSpChatMessage)) {
          // The message names the table and its entity class, then lists the expected and found
          // schemas.
          return new RoomOpenHelper.ValidationResult(false, "sp_chat_message(com.dalveren.sc.chat.business.db.DBChatMessage).\n"
                  + " Expected:\n" + _infoSpChatMessage + "\n"
                  + " Found:\n" + _existingSpChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsSpConversation = new HashMap<String, TableInfo.Column>(9);
        _columnsSpConversation.put("biz_id", new TableInfo.Column("biz_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // conversation_id has primary-key position 1, matching PRIMARY KEY(`conversation_id`);
        // this table expects no indices.
        _columnsSpConversation.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("last_message_id", new TableInfo.Column("last_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("buyer_id", new TableInfo.Column("buyer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_list is the only nullable column in sp_conversation.
        _columnsSpConversation.put("order_list", new TableInfo.Column("order_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("last_assign_time", new TableInfo.Column("last_assign_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("first_assign_time", new TableInfo.Column("first_assign_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("unset_buyer_read_only_time", new TableInfo.Column("unset_buyer_read_only_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpConversation.put("show_fallback_time", new TableInfo.Column("show_fallback_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpConversation = new TableInfo("sp_conversation", _columnsSpConversation, _foreignKeysSpConversation, _indicesSpConversation);
        final TableInfo _existingSpConversation = TableInfo.read(_db, "sp_conversation");
        if (! _infoSpConversation.equals(_existingSpConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "sp_conversation(com.dalveren.sc.chat.business.db.DBConversation).\n"
                  + " Expected:\n" + _infoSpConversation + "\n"
                  + " Found:\n" + _existingSpConversation);
        }
        // Reached only when both tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3b2e04eb881864d9f2d060e1fbad2a7", "c19822116692f96c358a71d18c07d677");
    // The file name comes from the database configuration, and the configured factory picks the
    // concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so the tracker watches just the two real tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sp_chat_message","sp_conversation");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves neither table half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sp_chat_message`");
      _db.execSQL("DELETE FROM `sp_conversation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the log into the main file; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatMessageDao msgDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the re-check
    // inside the lock stops two threads each creating one.
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    // Same double-checked pattern as msgDao(), guarded by the same instance lock.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDaoImpl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so version changes rely on migrations supplied when
    // the database is built.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it reports as required, which Room checks against the
    // converters registered on the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
