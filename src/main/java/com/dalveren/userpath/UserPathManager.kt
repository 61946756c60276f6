/*
 * Keeps an in-memory stack of viewed pages and stamps each event with path fields: its own node
 * id, the id it follows (liveId), whether a page was returned to, and the source that led there. A
 * view pushes a new node or rewinds to an earlier equal one. A click is held in currentNode, so
 * the next new view stores it as its source. Other events only read the current state. pathNodes
 * holds the nodes, indexByHash maps a node's hashCode to its slot, and currentIndex marks the
 * current view, with -1 for none.
 */
package com.dalveren.userpath

import com.dalveren.ubt.model.PreSource
import com.dalveren.ubt.model.UbtEvent

object UserPathManager {
    private val pathNodes = ArrayList<UserPathNode>()
    /**
     * Lookup uses hashCode alone, so nodes with equal hashes count as the same page here.
     */
    private val indexByHash = LinkedHashMap<Int, Int>()
    private var currentIndex = -1
    private val firstPreSource by lazy {
        PreSource(
            current_id = "PATH_ROOT_FIRST",
            page_type = "PATH_ROOT_FIRST",
            page_section = "PATH_ROOT_FIRST",
            target_type = "PATH_ROOT_FIRST",
            position_id = null,
            tracker_id = null,
            target_type_ext = null,
        )
    }
    private var currentNode: UserPathNode? = null

    private fun reset() {
        indexByHash.clear()
        pathNodes.clear()
        currentNode = null
        currentIndex = -1
    }

    private fun push(node: UserPathNode) {
        val key = node.hashCode()
        // A pending click becomes this view's source, and an empty path uses the root source. A
        // view that follows another view with no click in between gets null.
        node.record = if (currentNode != null) {
            currentNode!!.toRecord()
        } else if (currentIndex == -1) {
            firstPreSource
        } else null
        node.isRevisit = false

        // After a rewind, the next slot is overwritten rather than appended, and later slots stay
        // in the list. Example: with A, B, C and a rewind to B at 1, a new view D replaces C at
        // slot 2.
        if (currentIndex >= pathNodes.size - 1) {
            pathNodes.add(node)
        } else {
            pathNodes[currentIndex + 1] = node
        }
        indexByHash[key] = ++currentIndex
    }

    private fun applyPathInfo(model: UbtEvent, node: UserPathNode) {
        val liveId: String
        val preSource: PreSource?
        val isRevisit: Boolean
        // For clicks and other events, liveId and preSource come from the current view, while
        // viewId is the event node's own fresh id.
        if (currentIndex != -1) {
            liveId = pathNodes[currentIndex].nodeId
            preSource = pathNodes[currentIndex].record
            isRevisit = pathNodes[currentIndex].isRevisit
        } else {
            liveId = "PATH_ROOT_FIRST"
            preSource = firstPreSource
            isRevisit = false
        }
        model.run {
            this.liveId = liveId
            this.isBack = isRevisit
            this.viewId = node.nodeId
            this.preSource = preSource
        }
    }

    private fun handleClick(model: UbtEvent) {
        val node = UserPathNode(model)
        applyPathInfo(model, node)
        // Held so that push stores this click as the source of the next new view.
        currentNode = node
    }

    private fun handleView(model: UbtEvent) {
        val node = UserPathNode(model)
        val hash = node.hashCode()

        // 兜底
        if (currentIndex >= pathNodes.size) {
            reset()
        }

        if (indexByHash.containsKey(hash)) {
            rewindTo(node)
        } else {
            // At 250 nodes the whole path is cleared, so the new node starts again with the root
            // source and any pending click is dropped.
            if (pathNodes.size >= 250) {
                reset()
            }
            push(node)
        }

        val liveId: String
        // For a view, liveId is the page before the current one, or the root marker when the
        // current page is first.
        if (currentIndex != 0) {
            liveId = pathNodes[currentIndex - 1].nodeId
        } else {
            liveId = "PATH_ROOT_FIRST"
        }
        model.run {
            this.liveId = liveId
            this.isBack = node.isRevisit
            this.viewId = node.nodeId
            this.preSource = node.record
        }
        currentNode = null
    }

    private fun handleOther(model: UbtEvent) {
        val node = UserPathNode(model)
        applyPathInfo(model, node)
    }

    /**
     * 回退
     */
    private fun rewindTo(node: UserPathNode) {
        val key = node.hashCode()
        val index = indexByHash[key] ?: return

        if (currentIndex >= pathNodes.size) {
            reset()
            return
        }
        if (index < 0) {
            reset()
            return
        }

        val max = currentIndex
        val min = index
        // 删除中间
        if (max >= min) {
            // Removes the map keys of every slot from the current one down to the target,
            // including the target's own, which is re-added below. Example: with current slot 2
            // over A, B, C, rewinding to B removes the keys of C and B and keeps A's.
            for (i in max downTo min) {
                val removeKey = pathNodes[i].hashCode()
                indexByHash.remove(removeKey)
            }
        }

        // The returning node takes the source stored on the earlier visit, not any pending click.
        node.record = pathNodes[min].record
        node.isRevisit = true // 标记为回退
        currentIndex = min
        pathNodes[min] = node // 更新为最新的回退值
        indexByHash[key] = currentIndex // 维护 node map
    }

    fun trackEvent(model: UbtEvent) {
        val operation = model.operation
        when (operation) {
            "view" -> handleView(model)
            "click" -> handleClick(model)
            else -> {
                handleOther(model)
            }
        }
    }
}
