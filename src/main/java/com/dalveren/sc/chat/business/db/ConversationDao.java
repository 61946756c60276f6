/*
 * Declares Room queries on sp_conversation. They cover insert-or-replace keyed on conversation_id,
 * and lookups by id or by buyer plus biz id. They also cover targeted updates of the order list,
 * assignment times, read-only time and fallback time. Every method except updateConversation takes
 * a Continuation last, the Java form of a Kotlin suspend function; updateConversation blocks.
 */
package com.dalveren.sc.chat.business.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.dalveren.sc.chat.business.db.converter.ChatDbConverters;
import com.dalveren.sc.chat.business.db.converter.ChatMessageListConverter;

@Dao
@TypeConverters({
        ChatMessageListConverter.class,
        ChatDbConverters.class
})
public interface ConversationDao {

    // REPLACE deletes any row with the same conversation_id before inserting, so every column,
    // including the stored times, is overwritten.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertConversation(DBConversation conversation, Continuation<? super Unit> completion);

    @Update
    void updateConversation(DBConversation... conversation);

    @Query("SELECT * FROM sp_conversation WHERE conversation_id = :conversationId")
    Object getConversation(long conversationId, Continuation<? super DBConversation> completion);

    // If several rows share buyer and biz id, only the first row the query returns is produced.
    @Query("SELECT * FROM sp_conversation WHERE buyer_id = :buyerId AND biz_id= :bizId")
    Object getConversationByBuyer(String buyerId, int bizId, Continuation<? super DBConversation> completion);

    // Completes with the number of rows changed, 0 when no row has that id.
    @Query("UPDATE sp_conversation SET order_list = :orderList, last_assign_time =:lastUpdateTime , first_assign_time =:firstAssignTime WHERE conversation_id = :conversationId")
    Object updateAssignTimes(long conversationId, List<ChatOrder> orderList, long lastUpdateTime, long firstAssignTime, Continuation<? super Integer> completion);

    // Clears only rows whose assignment is set and older than currentUpdateTime. With 500, rows at
    // 0 or 500 stay, while a row at 300 is reset and gets the new order list.
    @Query("UPDATE sp_conversation SET order_list = :orderList, last_assign_time = 0, first_assign_time = 0 WHERE (last_assign_time > 0 AND last_assign_time < :currentUpdateTime)")
    Object updateOrderListByUpdateTime(long currentUpdateTime, List<ChatOrder> orderList, Continuation<? super Integer> completion);

    // No WHERE clause: every conversation's times are zeroed and its order list replaced.
    @Query("UPDATE sp_conversation SET order_list = :orderList, last_assign_time = 0, first_assign_time = 0")
    Object clearAssignTimesAndOrders(List<ChatOrder> orderList, Continuation<? super Integer> completion);

    @Query("UPDATE sp_conversation SET unset_buyer_read_only_time= :time WHERE conversation_id= :convId")
    Object setUnsetBuyerReadOnlyTime(long convId, long time, Continuation<? super Unit> completion);

    @Query("SELECT unset_buyer_read_only_time FROM sp_conversation WHERE conversation_id= :convId")
    Object getUnsetBuyerReadOnlyTime(long convId, Continuation<? super Long> completion);

    @Query("UPDATE sp_conversation SET show_fallback_time= :time WHERE conversation_id= :convId")
    Object setShowFallbackTime(long convId, long time, Continuation<? super Unit> completion);

    @Query("SELECT show_fallback_time FROM sp_conversation WHERE conversation_id= :convId")
    Object getShowFallbackTime(long convId, Continuation<? super Long> completion);

    @Query("DELETE FROM sp_conversation WHERE conversation_id = :conversationId")
    Object deleteConversation(long conversationId, Continuation<? super Unit> completion);

}
