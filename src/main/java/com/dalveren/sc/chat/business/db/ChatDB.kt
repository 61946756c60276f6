/*
 * Opens a separate Room database for each user, named "chat_" plus the user id, which holds chat
 * messages and conversations. buildForUser applies the version 1 to 2 migration, recreates the
 * tables on any other version jump, and stamps the id on the instance. The safe DAO getters go
 * through ensureUser, which returns null whenever the stamped id differs from the uid the chat
 * context currently reports.
 */
package com.dalveren.sc.chat.business.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.common.AppUtils
import com.dalveren.sc.chat.utils.LogHelper

@Database(entities = [DBChatMessage::class, DBConversation::class], version = 2)
abstract class ChatDB : RoomDatabase() {
    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns use DEFAULT 0 because SQLite cannot add a NOT NULL column to a
                // table that already has rows unless a default is given.
                database.execSQL("ALTER TABLE sp_conversation ADD COLUMN unset_buyer_read_only_time INTEGER NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE sp_conversation ADD COLUMN show_fallback_time INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun buildForUser(id: Long): ChatDB {
            val db = Room.databaseBuilder(AppUtils.getContext(), ChatDB::class.java, "chat_$id")
                .addMigrations(MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build()
            // The id is set only after build. Until then it is 0, which fails ensureUser for any
            // non-zero current uid.
            db.id = id
            return db
        }
    }

    var id = 0L

    abstract fun conversationDao(): ConversationDao

    abstract fun msgDao(): ChatMessageDao

    fun safeConversationDao(): ConversationDao? = ensureUser { conversationDao() }

    fun safeMsgDao(): ChatMessageDao? = ensureUser { msgDao() }

    // Returns null when this database belongs to a different user than the current one.
    fun <T> ensureUser(function: () -> T): T? {
        val currentId: Long = ChatContext.instance.currentUidProvider()
        if (currentId != this.id) {
            LogHelper.instance.logLazy {
                "ensureUser() >>> currentId=$currentId id=$id"
            }
            return null
        }
        return function()
    }
}
