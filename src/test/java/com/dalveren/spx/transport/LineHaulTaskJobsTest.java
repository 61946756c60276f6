package com.dalveren.spx.transport;

import static org.junit.Assert.assertEquals;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.ui.activity.LineHaulTaskDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** Line-haul tasks: a task's detail, loaded from the transport stand-in, and taking its transport orders over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineHaulTaskJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        // a driver allowed to deliver line-haul tasks, as the account's user in login.json would say
        backend.data("login").getAsJsonArray("accounts").get(1).getAsJsonObject().getAsJsonObject("user")
                .addProperty("lh_task_deliver_flag", 1);
        LaunchApp.logInToHome("81200001");
    }

    private JsonObject task(String number) {
        for (JsonElement e : backend.data("transport").getAsJsonArray("line_haul_tasks")) {
            if (number.equals(e.getAsJsonObject().get("task_number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A waiting task's detail lists it; picking its transport orders up makes it the driver's task on task. */
    @Test
    public void aWaitingTaskIsTakenOverFromItsDetail() {
        // as the delivered task's success screen opens it
        LineHaulTaskDetailActivity.start(LaunchApp.current(), "LT261215TK001", null);
        LaunchApp.settle();
        LineHaulTaskDetailActivity detail = (LineHaulTaskDetailActivity) LaunchApp.current();
        assertEquals(2, detail.taskInfo.getToList().size());
        // the home's notice dialogs may still be open behind this screen, so its own button is pressed
        detail.mTvConfirm.performClick();
        LaunchApp.settle();
        assertEquals(3, task("LT261215TK001").get("status").getAsInt());
        assertEquals(1002, task("LT261215TK001").get("driver_id").getAsLong());
    }

    /** A driver allowed to deliver tasks delivers his task on task: its scan check, then the delivery. */
    @Test
    public void aTaskOnTaskIsDeliveredAfterItsScanCheck() {
        LaunchApp.putOffDialogs();
        LineHaulTaskDetailActivity.start(LaunchApp.current(), "LT261215TK002", null);
        LaunchApp.settle();
        ((LineHaulTaskDetailActivity) LaunchApp.current()).mTvConfirm.performClick();
        LaunchApp.settle();
        LaunchApp.step("scan:LT261215TK002");
        LaunchApp.step("click:btn_delivered");
        // the task's proof asks for the recipient's signature
        LaunchApp.step("sign");
        LaunchApp.step("click:btn_delivered");
        LaunchApp.await(() -> task("LT261215TK002").get("status").getAsInt() != 5 ? null : true, 120_000);
        assertEquals(5, task("LT261215TK002").get("status").getAsInt());
    }
}
