package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.conditiontask.IMRequestAdapter
import com.dalveren.sc.chat.business.conditiontask.IMServiceSendChatReq
import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.db.TaskInfoDBProvider
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat's condition tasks (a message sent while offline waits to be sent when the network
 * returns) through TaskInfoDB, as the chat's IM adapter makes them.
 */
@RunWith(RobolectricTestRunner::class)
class ConditionTaskDbTest {

    @Test
    fun aChatSendWaitsInTheUsersTaskDatabaseUntilItIsRun(): Unit = runBlocking {
        ConditionTaskServiceConfig.setUidProvider { "42" }
        val dao = TaskInfoDBProvider.getTaskInfoDB()!!.currentTaskDao()!!
        val adapter = IMRequestAdapter()
        dao.insert(adapter.toTaskInfo(IMServiceSendChatReq("req-1")))
        dao.insert(adapter.toTaskInfo(IMServiceSendChatReq("req-2")))

        val waiting = dao.getCurrentNewAddedTasks().first()
        assertEquals(listOf("req-1", "req-2"), waiting.map { it.queryID })
        assertEquals(adapter.getBizID(), waiting[0].taskBizID)

        // Once picked up it is no longer waiting; its row keeps the new status.
        val first = waiting[0]
        first.taskStatus = TaskStatus.PROCESSING
        dao.update(first)
        assertEquals(listOf("req-2"), dao.getCurrentNewAddedTasks().first().map { it.queryID })
        assertEquals(TaskStatus.PROCESSING, dao.getTasksByQueryId("req-1").single().taskStatus)

        // A request is one task: saving it again replaces the row (unique queryID).
        dao.insert(adapter.toTaskInfo(IMServiceSendChatReq("req-2")))
        assertEquals(1, dao.getTasksByQueryId("req-2").size)

        dao.deleteByQueryId("req-1")
        assertTrue(dao.getTasksByQueryId("req-1").isEmpty())

        // Another user's database is left alone; with nobody logged in there is none.
        val db = TaskInfoDBProvider.getTaskInfoDB()!!
        assertNotNull(db.currentTaskDao())
        ConditionTaskServiceConfig.setUidProvider { "7" }
        assertNull(db.currentTaskDao())

        ConditionTaskServiceConfig.setUidProvider { "" }
        assertNull(TaskInfoDBProvider.getTaskInfoDB())
    }

    @Test
    fun aTasksRequestParametersComeBackFromTheDatabaseAsSaved(): Unit = runBlocking {
        ConditionTaskServiceConfig.setUidProvider { "42" }
        val dao = TaskInfoDBProvider.getTaskInfoDB()!!.currentTaskDao()!!
        dao.insert(TaskInfo(queryID = "req-3", requestParams = hashMapOf("text" to "Hi, at the gate")))
        assertEquals(hashMapOf("text" to "Hi, at the gate"), dao.getTasksByQueryId("req-3").single().requestParams)
    }
}
