package com.dalveren.spx.kyc;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.IKycProvider;
import com.dalveren.spx.kyc.basicinfo.BasicInfoGuideActivity;
import com.dalveren.spx.kyc.result.KycSubmitSuccessActivity;
import com.dalveren.spx.kyc.terms.RegisterTermsActivity;
import com.dalveren.spx.kyc.vehicle.upload.VehicleReUploadActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The KYC jobs, driven through the screens against the backend stand-in, after logging in as a driver. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
    }

    /** The login's register flow hands its status to the KYC route, as handleLoginSuccessFlow does. */
    private void kycStep(int status) {
        ((IKycProvider) Router2.getService("/kyc/provider")).startKycStep(current(), status);
        settle();
    }

    @Test
    public void startRegisterNeedsBothTermsThenOpensTheDraftAndTheBasicInfoGuide() {
        kycStep(6);
        assertTrue(current().getClass().getName(), current() instanceof RegisterTermsActivity);

        int served = backend.served();
        step("click:tv_submit");
        // the app's toast has its own text view
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_terms_hint), toast.getText().toString());
        assertTrue(current() instanceof RegisterTermsActivity);
        assertEquals(served, backend.served());

        step("click:cb_term1");
        step("click:cb_term2");
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoGuideActivity);
        JsonObject record = backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1001");
        assertEquals(1, record.get("request_id").getAsInt());
        assertEquals(1, record.get("request_status").getAsInt());
    }

    @Test
    public void submittedRegistrationIsReviewedAndARefusedVehicleGoesBackToItsUpload() {
        JsonObject fields = JsonParser.parseString("{\"driver_name\":\"Dewi Delivery\",\"cpf\":\"52998224725\","
                + "\"license_first_date\":1262304000000,\"license_expire_date\":4102444800000,\"license_number\":\"01234567890\","
                + "\"license_type\":2,\"uf_issue_cnh\":\"SP\",\"cnh_issue_date\":1577836800000,\"cnh_security_code\":\"12345678901\","
                + "\"gender\":1,\"driver_email\":\"dewi@example.com\",\"birth_date\":631152000000,\"nationality\":1,"
                + "\"cnpj_number\":\"11222333000181\",\"mother_name\":\"Maria\",\"license_img_front\":\"f.jpg\",\"license_img_back\":\"b.jpg\","
                + "\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\",\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,"
                + "\"address_number\":\"1000\",\"vehicle_type_id\":2,\"license_plate\":\"BRA2E19\",\"vehicle_manufacturing_year\":\"1990\","
                + "\"crlv_file_name\":\"crlv_1.pdf\"}").getAsJsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("request_id", 7);
        record.addProperty("request_progress", 4000);
        record.addProperty("request_status", 1);
        record.add("request_data", fields);
        record.add("refused_fields", new JsonArray());
        JsonObject records = new JsonObject();
        records.add("1001", record);
        backend.data("kyc").add("records", records);

        kycStep(2);
        assertTrue(current().getClass().getName(), current() instanceof KycProgressActivity);
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        // the vehicle is older than the review allows: refused, that field alone to edit
        assertEquals(5, record.get("request_status").getAsInt());
        assertEquals("[\"25\"]", record.get("refused_fields").toString());

        kycStep(7);
        assertTrue(current().getClass().getName(), current() instanceof VehicleReUploadActivity);
    }
}
