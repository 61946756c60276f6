package com.dalveren.spx.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.driver.ui.activity.CreateAssistantActivity;
import com.dalveren.spx.driver.ui.activity.CreateAssistantResultActivity;
import com.dalveren.spx.driver.ui.activity.DriverGroupActivity;
import com.dalveren.spx.driver.ui.activity.TerminateDriverActivity;
import com.dalveren.spx.driver.ui.activity.VerifyAssistantPhoneActivity;
import com.dalveren.spx.proof.ProofScheduler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The driver group jobs, as the group leader 81200000 of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriverGroupJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        // the home's first-run dialogs answered first, as a user does (left open, a late one was the latest dialog)
        LaunchApp.putOffDialogs();
    }

    private static View screen() {
        return LaunchApp.current().getWindow().getDecorView();
    }

    @Test
    public void theHomeScreensProvidersResolveThroughTheRouter() {
        Object driverManager = Router2.getProvider("/driverGroup/provider/driverGroup");
        assertTrue(driverManager instanceof DriverManagerProvider);
        // Facial checks are on only for variants C, A2 and F: the default build observes none.
        assertFalse(((IDriverManagerProvider) driverManager).isActive());
        IProofProvider proof = Router2.getService(IProofProvider.class);
        assertTrue(proof.getProofScheduler(RuntimeEnvironment.getApplication()) == ProofScheduler.getInstance());
    }

    @Test
    public void theDriverGroupRouteListsTheGroupsMembersAndTheLeadersAssistants() {
        Router2.navigateWithContext("/driverGroup/DriverGroupActivity", LaunchApp.current());
        LaunchApp.settle();
        assertTrue(LaunchApp.current() instanceof DriverGroupActivity);
        assertTrue(LaunchApp.shows(screen(), "Rico Santos"));
        assertTrue(LaunchApp.shows(screen(), "Lea Cruz"));
        assertFalse("a terminated member is not in the group list", LaunchApp.shows(screen(), "Ben Reyes"));

        // the title's menu: the terminated drivers, Ben Reyes alone
        LaunchApp.step("click:iv_first_right_icon");
        LaunchApp.step("click:tv_terminated_driver");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TerminateDriverActivity);
        assertTrue(LaunchApp.shows(screen(), "Ben Reyes"));
        assertFalse(LaunchApp.shows(screen(), "Rico Santos"));
    }

    @Test
    public void anAssistantsPhoneMustHaveEightDigitsAndMayNotBeADriversPhone() {
        LaunchApp.current().startActivity(new Intent(LaunchApp.current(), VerifyAssistantPhoneActivity.class));
        LaunchApp.settle();
        assertTrue(LaunchApp.current() instanceof VerifyAssistantPhoneActivity);
        String validate = "/api/driverservice/app/assistant/phone/validate";
        LaunchApp.step("type:et_phone=8120000");
        LaunchApp.step("click:tv_confirm");
        assertEquals("a wrong length is refused on the phone", 0, backend.served(validate));

        LaunchApp.step("type:et_phone=81200001");
        LaunchApp.step("click:tv_confirm");
        String duplicate = RuntimeEnvironment.getApplication().getString(
                StringResourceIds.driver_message_this_phone_number_is_duplicate_with_another_driver);
        assertTrue(LaunchApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), duplicate));
    }

    /**
     * The group's assistant tab offers a new assistant (the grey-scale's assistant whitelist): a free phone goes on to the
     * assistant's name; a name with digits is refused there, a plain one creates the assistant.
     */
    @Test
    public void aFreePhoneCreatesAnAssistantUnderItsName() {
        Router2.navigateWithContext("/driverGroup/DriverGroupActivity", LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("click:My_assistant_(2)");
        LaunchApp.step("click:btn_create_assistant");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof VerifyAssistantPhoneActivity);
        LaunchApp.step("type:et_phone=81299991");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CreateAssistantActivity);
        JsonArray assistants = backend.data("drivergroup").getAsJsonArray("assistants");
        int before = assistants.size();
        LaunchApp.step("type:et_assistant_name=Andi 2");
        LaunchApp.step("click:tv_submit");
        assertEquals(before, assistants.size());

        LaunchApp.step("type:et_assistant_name=Andi Saputra");
        LaunchApp.step("click:tv_submit");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CreateAssistantResultActivity);
        JsonObject created = assistants.get(before).getAsJsonObject();
        assertEquals("81299991", created.get("phone").getAsString());
        assertEquals("Andi Saputra", created.get("assistant_name").getAsString());
    }
}
