/*
 * Callbacks reporting a Task2's start, finish, success and failure.
 */
package com.dalveren.sc.startup.task.listener;

import com.dalveren.sc.startup.task.Task2;

public interface TaskListener {
    void onStart(Task2 task);

    void onFinish(Task2 task);

    void onSuccess(Task2 task);

    void onFailure(Task2 task);
}
