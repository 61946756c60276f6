package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupingBatchMoveActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.ui.fragment.TodoExpressListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.Backend;

/**
 * The delivery home's to-do rows, correcting an order's address from its detail, what the home reports of a delivered
 * order, and the to-do list's grouping view with its batch move (81200000), against the backend stand-in's delivery.json and base.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryHomeJobsTest {

    /** The to-do rows are compact cards: more than one row shares the list's screen (three orders, two locker groups). */
    @Test
    public void theToDoListShowsSeveralRowsAtOnce() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        assertEquals(5, todo.adapter.getData().size());
        for (int row = 0; row < 2; row++) {
            assertNotNull("row " + row, todo.mRecyclerView.findViewHolderForAdapterPosition(row));
        }
    }

    /** The detail's address correction: an unchanged address is refused, a new street revises the order. */
    @Test
    public void correctingAnOrdersAddressFromItsDetailRevisesItOnTheBackend() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryJobsTest.openOrder(2);
        LaunchApp.step("click:iv_feedback");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CorrectAddressActivity);

        LaunchApp.step("click:tv_confirm");
        assertTrue(LaunchApp.current() instanceof CorrectAddressActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.msg_update_address_level), LaunchApp.toastText());

        LaunchApp.step("type:et_recommend_address5=Jl. Anggrek 23");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        JsonObject order = DeliveryJobsTest.order(backend, "SPXID000103");
        assertEquals("Jl. Anggrek 23, Jati Padang, Pasar Minggu, Jakarta Selatan, DKI Jakarta", order.get("receiver_address").getAsString());
    }

    /** A delivered order is reported under its group, and the orders the proof confirmed are recorded. */
    @Test
    public void aDeliveredOrderIsReportedWithItsGroupAndItsRecipientRecord() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryProofJobsTest.openOrder("SPXID000102");
        LaunchApp.step("click:tv_positive");
        DeliveryJobsTest.scanParcel("SPXID000102");
        LaunchApp.step("click:compound_button");
        DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);

        JsonObject base = backend.data("base");
        // the app sends both reports once the delivery is answered and waits for neither: give them time to arrive
        // (the confirm record is kept per order by the proof part of the stand-in, which serves its route)
        for (int i = 0; i < 50 && (base.getAsJsonArray("grouping_reports").size() == 0
                || !backend.data("proof").has("records")
                || !backend.data("proof").getAsJsonObject("records").has("SPXID000102")); i++) {
            Thread.sleep(100);
        }
        JsonObject group = base.getAsJsonArray("grouping_reports").get(0).getAsJsonObject();
        assertEquals("SPXID000102", group.get("business_id").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.delivery_default_group_name), group.get("group_name").getAsString());
        assertTrue(backend.data("proof").getAsJsonObject("records").has("SPXID000102"));
    }

    /** The grouping view: a new group takes the orders scanned into it, then those ticked from the other groups. */
    @Test
    public void aNewGroupTakesTheOrdersScannedIntoItAndThoseTickedFromTheOtherGroups() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:cb_grouping");
        LaunchApp.step("click:layout_create_group");
        LaunchApp.step("type:edit_text1=Gang Mawar sebelah masjid besar");
        LaunchApp.step("click:tv_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips), LaunchApp.toastText());
        LaunchApp.step("type:edit_text1=Gang Mawar");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GroupDetailListActivity);

        LaunchApp.step("click:tv_negative");
        LaunchApp.step("click:ivManualInput");
        LaunchApp.step("type:et_number=SPXID000101");
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("type:et_number=SPXID000102");
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("click:iv_close");
        LaunchApp.step("click:tv_positive");
        GroupDetailListActivity detail = (GroupDetailListActivity) LaunchApp.current();
        assertEquals(Set.of("SPXID000101", "SPXID000102"), orderIds(detail));

        // the other groups' orders: the default group's SPXID000103 (the locker groups' can't be ticked)
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:tv_next");
        assertEquals(Set.of("SPXID000101", "SPXID000102", "SPXID000103"), orderIds(detail));
    }

    /**
     * The grouping view's batch move: an order found by its street moves into a new group named in the target dialog (a
     * name that a group already has is refused there), then the default group's others, all ticked, join it.
     */
    @Test
    public void aBatchMoveTakesTheTickedOrdersIntoANewGroupThenAnExistingOne() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:cb_grouping");
        LaunchApp.step("click:layout_batch_move");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GroupingBatchMoveActivity);
        LaunchApp.step("type:et_search_input=kenanga");
        LaunchApp.step("click:cb_search_select_all");
        LaunchApp.step("click:tv_search_next");
        // the target groups: the default group, the two locker groups, then "create a new group" with its name field
        TextView name = (TextView) targetGroup(-1).findViewById(R.id.edit_text1);
        name.setText(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.delivery_default_group_name));
        LaunchApp.step("click:tv_confirm");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_hint).getVisibility());
        name.setText("Gang Mawar");
        LaunchApp.step("click:tv_confirm");
        assertEquals(Set.of("SPXID000102"), groupOrders("Gang Mawar"));

        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:tv_next");
        targetGroup(0); // the new group, first
        LaunchApp.step("click:tv_confirm");
        assertEquals(Set.of("SPXID000101", "SPXID000102", "SPXID000103"), groupOrders("Gang Mawar"));
    }

    /** Picks the target dialog's group at this row (-1: the last, a new group), returning its row. */
    private static View targetGroup(int row) {
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        View item = groups.findViewHolderForAdapterPosition(row < 0 ? groups.getAdapter().getItemCount() - 1 : row).itemView;
        item.findViewById(R.id.iv_radio_group).performClick();
        LaunchApp.settle();
        return item;
    }

    /** The ids of the driver's to-do orders in the group of this name, as the phone keeps them. */
    private static Set<String> groupOrders(String group) {
        Set<String> ids = new TreeSet<>();
        for (DeliveryTodoSequenceBean order : LastMileRepository.getInstance().getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true)) {
            if (group.equals(order.getGroupName())) {
                ids.add(order.getOrderId());
            }
        }
        return ids;
    }

    private static Set<String> orderIds(GroupDetailListActivity detail) {
        Set<String> ids = new TreeSet<>();
        for (ExpressDisplayEntity e : detail.orderList) {
            ids.add(((DeliveryOrderBean) e).getOrderId());
        }
        return ids;
    }
}
