/*
 * Finds a task by its name and returns it as a Task2.
 */
package com.dalveren.sc.startup.task;

public interface TaskLookup {
    Task2 findTask(String name);
}
