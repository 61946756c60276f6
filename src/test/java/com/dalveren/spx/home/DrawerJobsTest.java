package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.ui.activity.help.HelpCenterActivity;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer of a home screen, from the login screen on as the return driver of the backend stand-in (function type 4). */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /** The drawer opens on the return home with the driver's name and menu, its entries follow the driver's function type, and an entry opens its screen. */
    @Test
    public void drawerShowsTheDriverAndOpensAnEntry() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        Activity home = current();
        assertTrue(String.valueOf(home), home instanceof ReturnHomeActivity);

        DrawerLayout drawer = home.findViewById(HomeViewIds.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle();
        assertEquals("Fajar Return", ((TextView) home.findViewById(HomeViewIds.tv_personal_name)).getText().toString());
        RecyclerView menu = ((PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        MenuItemAdapter adapter = (MenuItemAdapter) menu.getAdapter();
        List<String> keys = new ArrayList<>();
        for (MenuDisplayEntity entry : adapter.getData()) {
            keys.add(entry.getMenuKey());
        }
        // the return driver's entries: check-in and drive reports, not the P2P driver's switch
        assertTrue(keys.toString(), keys.contains("new_personal/workforce_check_in") && keys.contains("new_personal/drive_report"));
        assertFalse(keys.toString(), keys.contains("new_personal/switch_p2p_pn"));

        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 20000);
        menu.findViewHolderForAdapterPosition(keys.indexOf("new_personal/help_center")).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof HelpCenterActivity);
    }
}
