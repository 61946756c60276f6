package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.fragment.TodoExpressListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery driver's jobs (81200000, function type 0), from the login screen on, against the backend stand-in's
 * delivery.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {

    static TodoExpressListFragment todoList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TodoExpressListFragment) {
                return (TodoExpressListFragment) f;
            }
            TodoExpressListFragment inner = f.isAdded() ? todoList(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void loginLandsOnTheDeliveryHomeWithTheDriversToDoOrders() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressListActivity);
        LaunchApp.settle();

        TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        assertNotNull(todo);
        List<String> shown = new ArrayList<>();
        for (ExpressDisplayEntity e : todo.adapter.getData()) {
            if (e instanceof DeliveryOrderBean) {
                shown.add(((DeliveryOrderBean) e).getTrackingNumber());
            }
        }
        // delivery.json: three delivering orders of this driver, oldest assignment first
        assertEquals(List.of("SPXID000101", "SPXID000102", "SPXID000103"), shown);
    }

    @Test
    public void anOrderOfTheToDoListOpensItsDetail() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        // the first order's row in the to-do list (the drawer's menu rows have the same id)
        TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        todo.getView().findViewById(ViewIds.ll_express_item).performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        DetailPageActivity detail = (DetailPageActivity) LaunchApp.current();
        assertEquals("SPXID000101", detail.orderBean.getTrackingNumber());
        assertEquals("Ani Lestari", detail.mTvReceiverName.getText().toString());
    }
}
