package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.feeder.api.FeederOrderSnapshot;
import com.dalveren.spx.delivery.feeder.detail.TaskDetailPagerAdapter;
import com.dalveren.spx.delivery.feeder.detail.TaskDetailRvAdapter;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages of a feeder's task detail (81200010's AT20261215AB003: its parcels by stage, one page each).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailPagerRulesTest {

    /** The shown pager given a new set of pages, fewer and then more: it shows each set's pages, as many as it has. */
    @Test
    public void thePagerShowsEachNewSetOfPages() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200010");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        ((ExpressListActivity) LaunchApp.current()).vpExpress.setCurrentItem(1);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:AT20261215AB003");
        ViewPager2 pager = LaunchApp.current().findViewById(ViewIds.view_pager);
        TaskDetailPagerAdapter adapter = (TaskDetailPagerAdapter) pager.getAdapter();
        List<List<FeederOrderSnapshot.DeliveryOrderItem>> stages = new ArrayList<>(adapter.getPages());
        assertEquals(3, stages.size());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pager.setCurrentItem(2, false);
        LaunchApp.settle();

        adapter.setPages(List.of(stages.get(2)));
        LaunchApp.settle();
        assertEquals(1, pages.getLayoutManager().getItemCount());
        assertEquals(stages.get(2), shownPage(pages).getCurrentList());

        adapter.setPages(stages);
        LaunchApp.settle();
        pager.setCurrentItem(2, false);
        LaunchApp.settle();
        assertEquals(3, pages.getLayoutManager().getItemCount());
        assertEquals(stages.get(2), shownPage(pages).getCurrentList());
    }

    /** The list of the page that the pager shows. */
    private static TaskDetailRvAdapter shownPage(RecyclerView pages) {
        return (TaskDetailRvAdapter) ((RecyclerView) pages.getChildAt(0)).getAdapter();
    }
}
