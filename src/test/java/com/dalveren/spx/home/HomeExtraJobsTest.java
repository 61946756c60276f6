package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.home.ui.activity.performance.PerformanceActivity;
import com.dalveren.spx.home.ui.activity.setting.ChangeUploadDataTypeActivity;
import com.dalveren.spx.proof.network.UploadSettingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The drawer's performance and setting screens (issue 11), against the backend stand-in, logged in as a delivery driver. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtraJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInKeepingUser(0);
    }

    /** Opens the screen from the current one, as the drawer does. */
    private Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(current(), screen);
        current().startActivity(intent);
        settle();
        assertTrue(String.valueOf(current()), screen.isInstance(current()));
        return current();
    }

    /** Performance: the function's key metric and the other metrics; a function with no key metric shows the tip. */
    @Test
    public void performanceShowsTheKeyMetricAndTheOthersAndATipWhenThereIsNone() {
        Activity screen = open(PerformanceActivity.class, null);
        settle();
        assertEquals("96%", ((TextView) screen.findViewById(HomeViewIds.tv_metric_value)).getText().toString());
        // three metrics, less the key one
        assertEquals(2, ((RecyclerView) screen.findViewById(HomeViewIds.rv_metric)).getAdapter().getItemCount());

        AccountManager.getInstance().setFunctionType(1);
        screen = open(PerformanceActivity.class, null);
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(HomeViewIds.rl_empty_layout).getVisibility());
        assertEquals(screen.getString(HomeStringIds.no_key_metric_tips),
                ((TextView) screen.findViewById(HomeViewIds.tv_empty)).getText().toString());
    }

    /** Upload data type: the choice is saved and the screen closes. */
    @Test
    public void uploadDataTypeIsSaved() {
        Activity screen = open(ChangeUploadDataTypeActivity.class, null);
        step("click:rb_data_type_wlan_and_cellular");
        step("click:btn_confirm");
        assertEquals(1, UploadSettingHelper.getUploadDataType(screen));
        assertTrue(screen.isFinishing());
    }
}
