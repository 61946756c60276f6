/*
 * Groups tasks into one project bounded by two marker tasks. ChainBuilder asks TaskRegistry for
 * each named task, which creates it through TaskLookup once and reuses it afterwards. Each
 * appended task becomes a child of the start marker and a parent of the end marker. build gives
 * both markers the highest level seen and installs them as startTask and endTask. The project then
 * forwards added children to the end marker, added parents to the start marker, and execution to
 * the start marker.
 */
package com.dalveren.sc.startup.task.project

import com.dalveren.sc.startup.task.Task2
import com.dalveren.sc.startup.task.TaskLookup

class ProjectTask (name: String) : Task2(name) {

    /**
     * Both markers are lateinit and set only by ChainBuilder.build, so addChild, addParent,
     * prepare and execute fail before that.
     */
    lateinit var endTask : Task2 // Last task to finish
    lateinit var startTask : Task2 // First task to start

    override fun addChild(task: Task2) {
        endTask.addChild(task)
    }

    override fun addParent(task: Task2) {
        startTask.addParent(task)
    }

    override fun setName(name: String) {
        // the project's name is kept unchanged
    }

    override fun prepare() {
        super.prepare()
        endTask.prepare()
        startTask.prepare()
    }

    @Synchronized
    override fun execute() {
        // only startTask could execute
        startTask.execute()
    }


    class NamedTask(name: String): Task2(name) {
        override fun setName(name: String) {
            // do nothing, name is non-modifiable
        }
    }

    open class TaskRegistry(val taskCreator: TaskLookup) {
        // linked to keep order(no need to be concurrent)
        val tasks = mutableMapOf<String, Task2>()
        @Synchronized
        fun getOrCreateTask(name: String?): Task2 {
            // A cached entry is returned even for a null name; an uncached null name throws at the
            // non-null assertion below.
            var task = tasks[name]
            if (task != null) {
                return task
            }
            task = taskCreator.findTask(name!!)
            tasks[name] = task
            return task
        }
    }

    class ChainBuilder(projectName: String, taskFactory: TaskRegistry) {
        val taskRegistry = taskFactory
        val project = ProjectTask(projectName)
        val startMarker: Task2
        val endMarker: Task2

        private var hasLastTask = false
        private var lastTask: Task2? = null
        private var maxLevel = 0

        init {
            val now = System.currentTimeMillis()
            // The timestamp suffix gives markers from separate builders of the same project
            // distinct names.
            startMarker = NamedTask("${projectName}_start($now)")
            endMarker = NamedTask("${projectName}_end($now)")
        }

        fun appendTask(task: Task2?): ChainBuilder {
            if (hasLastTask) {
                // The previous task is linked to the start marker only when the next one arrives;
                // build links the final task.
                lastTask?.let { startMarker.addChild(it) }
            }
            lastTask = task
            hasLastTask = true
            task!!.addChild(endMarker)
            return this
        }

        fun addNamedTask(name: String?): ChainBuilder {
            val addTask = taskRegistry.getOrCreateTask(name)

            // to calculate the level of project
            if (addTask.level > maxLevel) {
                maxLevel = addTask.level
            }

            var curTask = taskRegistry.getOrCreateTask(name)
            appendTask(curTask)
            return this
        }

        fun build(): ProjectTask {
            if (lastTask != null) {
                if (hasLastTask) {
                    startMarker.addChild(lastTask!!)
                }
            }
            else {
                // With no tasks appended, the start marker leads straight to the end marker so the
                // project still completes.
                startMarker.addChild(endMarker)
            }
            // first and last task should be the same level
            startMarker.level = maxLevel
            endMarker.level = maxLevel

            project.startTask = startMarker
            project.endTask = endMarker
            return project
        }
    }

}
