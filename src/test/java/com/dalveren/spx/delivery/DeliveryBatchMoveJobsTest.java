package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.GroupingBatchMoveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

/**
 * The grouping view's batch move (81200000), against the backend stand-in's delivery.json. A class of its own: the
 * phone's groups live in the app's database, a process-wide singleton that the tests of one class share, and the move
 * leaves no to-do order in the default group that DeliveryHomeJobsTest's tests start from.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBatchMoveJobsTest {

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
        LaunchApp.step("click:tv_next"); // the guide's bubble over the list, closed with its Next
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
}
