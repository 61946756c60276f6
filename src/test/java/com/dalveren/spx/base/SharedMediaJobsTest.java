package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The terms, media and debug view screens of spx.base, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedMediaJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    /** The return driver 81200004 as a freelancer who has not accepted the terms yet. */
    private JsonObject freelancerWithTermsPending() {
        JsonObject user = backend.data("login").getAsJsonArray("accounts").get(4).getAsJsonObject().getAsJsonObject("user");
        user.addProperty("contract_type", 2);
        user.addProperty("protocol_accept", 0);
        return user;
    }

    private void logIn(String phone) {
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LaunchApp.step("type:txt_phone=" + phone);
        LaunchApp.step("type:et_password=Driver123");
        LaunchApp.step("click:btn_login");
    }

    /** A freelancer's login opens the terms, whose rows show their texts; accepting reaches the backend and the home. */
    @Test
    public void aFreelancerAcceptsTheTermsAndGoesOnToTheHome() {
        JsonObject user = freelancerWithTermsPending();
        logIn("81200004");
        TermsAndAgreementActivity terms = (TermsAndAgreementActivity) LaunchApp.current();
        RecyclerView rows = terms.findViewById(ViewIds.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 2);
        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.tv_content);
        assertEquals(((TermsAndAgreementActivity.TermsAdapter) rows.getAdapter()).getData().get(1).content,
                second.getText().toString());

        LaunchApp.step("click:tv_accept");
        assertEquals(1, user.get("protocol_accept").getAsInt());
        assertTrue(String.valueOf(LaunchApp.current()), !(LaunchApp.current() instanceof TermsAndAgreementActivity));
    }

    /** Rejecting leaves the terms unaccepted at the backend and goes back to the login screen. */
    @Test
    public void rejectingTheTermsKeepsThemPending() {
        JsonObject user = freelancerWithTermsPending();
        logIn("81200004");
        LaunchApp.step("click:tv_reject");
        assertEquals(0, user.get("protocol_accept").getAsInt());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LoginActivity);
    }
}
