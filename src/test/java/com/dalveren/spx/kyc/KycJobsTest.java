package com.dalveren.spx.kyc;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.provider.IKycProvider;
import com.dalveren.spx.kyc.basicinfo.BasicInfoActivity;
import com.dalveren.spx.kyc.basicinfo.BasicInfoCompleteActivity;
import com.dalveren.spx.kyc.basicinfo.BasicInfoGuideActivity;
import com.dalveren.spx.kyc.basicinfo.BasicInfoResubmitActivity;
import com.dalveren.spx.kyc.basicinfo.UploadLicensePhotoActivity;
import com.dalveren.spx.kyc.location.KycLocationActivity;
import com.dalveren.spx.kyc.location.LocationCompleteActivity;
import com.dalveren.spx.kyc.location.LocationGuideActivity;
import com.dalveren.spx.kyc.result.KycReviewRefuseActivity;
import com.dalveren.spx.kyc.result.KycReviewSuccessActivity;
import com.dalveren.spx.kyc.result.KycSubmitSuccessActivity;
import com.dalveren.spx.kyc.terms.RegisterTermsActivity;
import com.dalveren.spx.kyc.vehicle.type.VehicleTypeActivity;
import com.dalveren.spx.kyc.vehicle.type.VehicleTypeCompleteActivity;
import com.dalveren.spx.kyc.vehicle.type.VehicleTypeGuideActivity;
import com.dalveren.spx.kyc.vehicle.upload.VehicleReUploadActivity;
import com.dalveren.spx.kyc.vehicle.upload.VehicleUploadActivity;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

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

    /** The basic-info step's fields, all filled, as the record holds them once that step is saved. */
    private static final String BASIC_INFO = "\"driver_name\":\"Dewi Delivery\",\"cpf\":\"52998224725\","
            + "\"license_first_date\":1262304000,\"license_expire_date\":4102444800,\"license_number\":\"01234567890\","
            + "\"license_type\":2,\"uf_issue_cnh\":\"SP\",\"cnh_issue_date\":1577836800,\"cnh_security_code\":\"12345678901\","
            + "\"gender\":1,\"driver_email\":\"dewi@example.com\",\"birth_date\":631152000,\"nationality\":1,"
            + "\"cnpj_number\":\"11222333000181\",\"mother_name\":\"Maria\",\"license_img_front\":\"f.jpg\",\"license_img_back\":\"b.jpg\"";

    /** Puts this driver's KYC record, a draft with the given fields and progress, in the stand-in. */
    private JsonObject seed(String fields, int progress) {
        JsonObject record = new JsonObject();
        record.addProperty("request_id", 7);
        record.addProperty("request_progress", progress);
        record.addProperty("request_status", 1);
        record.add("request_data", JsonParser.parseString("{" + fields + "}").getAsJsonObject());
        record.add("refused_fields", new JsonArray());
        JsonObject records = new JsonObject();
        records.add("1001", record);
        backend.data("kyc").add("records", records);
        return record;
    }

    /** Taps the "next" action of a step on the progress screen (a step open to edit shows it). */
    private static void openStep(int stepId) {
        current().findViewById(stepId).findViewById(ViewIds.tv_next).performClick();
        settle();
    }

    /**
     * The screen that the login's register status (RegisterStatusFlow, registration/driver) leads to: the login's
     * register flow hands it to the KYC route, as handleLoginSuccessFlow does.
     */
    private void kycStepOfRegisterStatus() {
        int status = AccountManager.getInstance().toBRegister(LoginRepository.instance.getLoginData()).blockingGet().data.getRegisterResult();
        ((IKycProvider) Router2.getService("/kyc/provider")).startKycStep(current(), status);
        settle();
    }

    @Test
    public void startRegisterNeedsBothTermsThenOpensTheDraftAndTheBasicInfoGuide() {
        // a driver new to registration: the basic-info step not shown yet on this phone (the cache outlives a test here)
        String user = CacheAccess.getCache().getString(CacheAccess.prefixAppKey("key_user_id"), "");
        CacheAccess.getCache().putBoolean(CacheAccess.prefixAppKey(user + "_basic_info_shown"), false);
        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof RegisterTermsActivity);

        step("click:tv_submit");
        // the app's toast has its own text view
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_terms_hint), toast.getText().toString());
        assertTrue(current() instanceof RegisterTermsActivity);
        // no draft made (the home's own requests may still come in the background)
        assertFalse(backend.data("kyc").has("next_request_id"));

        step("click:cb_term1");
        step("click:cb_term2");
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoGuideActivity);
        JsonObject record = backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1001");
        assertEquals(1, record.get("request_id").getAsInt());
        assertEquals(1, record.get("request_status").getAsInt());
    }

    @Test
    public void submittedRegistrationIsReviewedAndARefusedVehicleIsReUploadedAndPasses() throws Exception {
        JsonObject record = seed(BASIC_INFO + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\",\"vehicle_type_id\":2,"
                + "\"license_plate\":\"BRA2E19\",\"vehicle_manufacturing_year\":\"1990\",\"crlv_file_name\":\"crlv_1.pdf\"", 4000);

        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof KycProgressActivity);
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        // the vehicle is older than the review allows: refused, that field alone to edit
        assertEquals(7, record.get("request_status").getAsInt());
        assertEquals("[\"25\"]", record.get("refused_fields").toString());

        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof VehicleReUploadActivity);
        // the document of a newer vehicle, whose fields the stand-in reads from it, passes the review
        pickVehicleDocument(crlv("2021"));
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        assertEquals(4, record.get("request_status").getAsInt());
        assertEquals("[]", record.get("refused_fields").toString());
        assertEquals("2021", record.getAsJsonObject("request_data").get("vehicle_manufacturing_year").getAsString());
    }

    @Test
    public void locationIsFilledWithItsCityAndSaved() {
        JsonObject record = seed(BASIC_INFO, 1000);
        kycStepOfRegisterStatus();
        // the basic info done, the location step's Next is the one shown
        step("click:tv_next");
        assertTrue(current().getClass().getName(), current() instanceof LocationGuideActivity);
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycLocationActivity);

        step("type:et_cep=01310100");
        step("type:et_street=Avenida Paulista");
        step("type:et_neighborhood=Bela Vista");
        step("type:et_address=1000");
        // without a city the form can't be sent
        assertFalse(current().findViewById(ViewIds.tv_submit).isEnabled());
        step("click:et_city");
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerview);
        assertEquals(5, cities.getAdapter().getItemCount());
        step("click:SP/São Paulo");
        step("click:tv_submit");

        assertTrue(current().getClass().getName(), current() instanceof LocationCompleteActivity);
        JsonObject fields = record.getAsJsonObject("request_data");
        assertEquals("01310100", fields.get("zip_code").getAsString());
        assertEquals("Avenida Paulista", fields.get("street_name").getAsString());
        assertEquals(3550308, fields.get("city_id").getAsInt());
        assertEquals(2000, record.get("request_progress").getAsInt());
    }

    @Test
    public void vehicleTypeIsChosenWithItsFunctionAndPlate() {
        JsonObject record = seed(BASIC_INFO + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\"", 2000);
        kycStepOfRegisterStatus();
        openStep(ViewIds.step_vehicle_type);
        assertTrue(current().getClass().getName(), current() instanceof VehicleTypeGuideActivity);
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof VehicleTypeActivity);

        step("click:et_vehicle_type");
        step("click:Passeio");
        step("click:tv_submit");
        // a car may deliver or pick up: the function is asked for before the form can be sent
        assertFalse(current().findViewById(ViewIds.tv_submit).isEnabled());
        step("click:et_function");
        step("click:tv_delivery_title");
        step("click:et_car_plate");
        step("click:tv_gray_plate_title");
        // the sheet opened again marks the plate chosen, and a tap on that mark keeps it
        step("click:et_car_plate");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.iv_gray_plate_select).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(ViewIds.iv_red_plate).getVisibility());
        step("click:iv_gray_plate_select");
        assertEquals("Gray plate", ((TextView) current().findViewById(ViewIds.et_car_plate)
                .findViewById(ViewIds.tv_content)).getText().toString());
        step("click:tv_submit");

        assertTrue(current().getClass().getName(), current() instanceof VehicleTypeCompleteActivity);
        JsonObject fields = record.getAsJsonObject("request_data");
        assertEquals(2, fields.get("vehicle_type_id").getAsInt());
        assertEquals(0, fields.get("function_type").getAsInt());
        assertEquals(1, fields.get("car_plate_type").getAsInt());
        assertEquals(3000, record.get("request_progress").getAsInt());
    }

    @Test
    public void basicInfoIsCompletedWithTheEmailAndSaved() {
        // the licence read and checked (progress 1002): the personal details are left, the email missing
        JsonObject record = seed(BASIC_INFO.replace("dewi@example.com", "")
                + ",\"rg\":\"123456789\",\"uf_issue_rg\":\"SP\",\"father_name\":\"Jose\"", 1002);
        kycStepOfRegisterStatus();
        openStep(ViewIds.step_basic);
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoActivity);
        assertFalse(current().findViewById(ViewIds.btn_next).isEnabled());
        // an address without its domain is named as wrong, and the step can't be saved
        step("type:tv_email=dewi@example");
        View emailHint = current().findViewById(ViewIds.tv_email).findViewById(ViewIds.tv_hint);
        assertEquals(View.VISIBLE, emailHint.getVisibility());
        assertFalse(current().findViewById(ViewIds.btn_next).isEnabled());

        step("type:tv_email=dewi@example.com");
        assertEquals(View.GONE, emailHint.getVisibility());
        step("click:btn_next");

        assertTrue(current().getClass().getName(), current() instanceof BasicInfoCompleteActivity);
        assertEquals("dewi@example.com", record.getAsJsonObject("request_data").get("driver_email").getAsString());
    }

    /** The lines of a vehicle document (CRLV) of the car BRA2E19 made in the given year. */
    private static String[] crlv(String year) {
        return new String[]{"C\u00d3DIGO RENAVAM", "00123456789", "PLACA", "BRA2E19", "ANO FABRICA\u00c7\u00c3O", year,
                "NOME", "Dewi Delivery", "CPF / CNPJ", "52998224725", "UF", "SP"};
    }

    /** On the vehicle upload screen: the system's document picker hands back a PDF whose page shows these lines. */
    private static void pickVehicleDocument(String... lines) throws Exception {
        step("click:container_upload");
        StringBuilder page = new StringBuilder("BT /F1 10 Tf 40 760 Td");
        for (String line : lines) {
            page.append(" (").append(line).append(") Tj 0 -14 Td");
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(content)) {
            out.write((page + " ET").getBytes(StandardCharsets.ISO_8859_1));
        }
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crlv_bra2e19.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(("%PDF-1.4\n1 0 obj\n<< /Length " + content.size() + " /Filter /FlateDecode >>\nstream\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            content.writeTo(out);
            out.write("\nendstream\nendobj\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        Intent picker = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        settle();
    }

    @Test
    public void vehicleDocumentIsPickedUploadedAndSaved() throws Exception {
        JsonObject record = seed(BASIC_INFO + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\",\"vehicle_type_id\":2", 3000);
        kycStepOfRegisterStatus();
        openStep(ViewIds.step_vehicle_upload);
        assertTrue(current().getClass().getName(), current() instanceof VehicleUploadActivity);
        // a PDF that is no CRLV can't be read: the upload failed, to retry or remove, and nothing to send
        pickVehicleDocument("Boleto banc\u00e1rio", "R$ 120,00");
        assertEquals(View.VISIBLE, current().findViewById(ViewIds.tv_retry_upload).getVisibility());
        assertFalse(current().findViewById(ViewIds.tv_submit).isEnabled());
        step("click:ic_close");
        pickVehicleDocument(crlv("2020"));
        step("click:tv_submit");

        assertTrue(current().getClass().getName(), current() instanceof KycProgressActivity);
        JsonObject fields = record.getAsJsonObject("request_data");
        assertEquals("crlv_bra2e19.pdf", fields.get("crlv_file_name").getAsString());
        assertEquals("BRA2E19", fields.get("license_plate").getAsString());
        assertEquals("2020", fields.get("vehicle_manufacturing_year").getAsString());
        assertEquals("00123456789", fields.get("renavam").getAsString());
        assertEquals(4000, record.get("request_progress").getAsInt());
        // all four steps done: the registration can be sent
        assertTrue(current().findViewById(ViewIds.tv_submit).isEnabled());
    }

    /** Takes a licence side on the upload screen: the photo picked from the gallery, then confirmed and uploaded. */
    private static void uploadLicenceSide(String side, File photo) throws InterruptedException {
        step("click:" + side);
        assertTrue(current().getClass().getName(), current() instanceof UploadLicensePhotoActivity);
        step("click:ib_gallery");
        Activity album = current();
        album.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_path_list",
                new ArrayList<>(List.of(photo.getAbsolutePath()))));
        album.finish();
        settle();
        step("click:ib_confirm");
        // the photo is compressed and sent on an io thread
        LaunchApp.await(() -> current() instanceof UploadLicensePhotoActivity ? null : true, 120_000);
    }

    @Test
    public void theLicencePhotosAreUploadedBothSidesBeforeTheScanIsSaved() throws Exception {
        // the licence not photographed yet
        JsonObject record = seed(BASIC_INFO.replace(",\"license_img_front\":\"f.jpg\",\"license_img_back\":\"b.jpg\"", ""), 0);
        kycStepOfRegisterStatus();
        openStep(ViewIds.step_basic);
        if (current() instanceof BasicInfoGuideActivity) {
            step("click:tv_submit");
        }
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cnh.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        uploadLicenceSide("cl_upload_front", photo);
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoActivity);
        uploadLicenceSide("cl_upload_back", photo);
        assertTrue(current().findViewById(ViewIds.btn_next).isEnabled());
        step("click:btn_next");

        JsonObject fields = record.getAsJsonObject("request_data");
        assertTrue(fields.get("license_img_front").getAsString().startsWith("kyc/7/license_img_front"));
        assertTrue(fields.get("license_img_back").getAsString().startsWith("kyc/7/license_img_back"));
        assertEquals(1001, record.get("request_progress").getAsInt());
    }

    /** A plate on the block list ends the registration: the login's register status opens the refused page. */
    @Test
    public void aBlockedPlateEndsTheRegistrationOnTheRefusedPage() {
        JsonObject record = seed(BASIC_INFO + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\",\"vehicle_type_id\":2,"
                + "\"license_plate\":\"AAA0A00\",\"vehicle_manufacturing_year\":\"2020\",\"crlv_file_name\":\"crlv_1.pdf\"", 4000);
        kycStepOfRegisterStatus();
        step("click:tv_submit");
        assertEquals(5, record.get("request_status").getAsInt());

        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof KycReviewRefuseActivity);
        assertEquals("[\"22\"]", record.get("refused_fields").toString());
    }

    /** A registration refused for an expired licence: its resubmit page asks for that date alone, and a valid one passes the review. */
    @Test
    public void aLicenceRefusedAsExpiredIsResubmittedWithANewDateAndPasses() {
        JsonObject record = seed(BASIC_INFO.replace("4102444800", "1577836800") + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\",\"vehicle_type_id\":2,"
                + "\"license_plate\":\"BRA2E19\",\"vehicle_manufacturing_year\":\"2020\",\"crlv_file_name\":\"crlv_1.pdf\"", 4000);
        kycStepOfRegisterStatus();
        step("click:tv_submit");
        assertEquals(7, record.get("request_status").getAsInt());
        assertEquals("[\"28\"]", record.get("refused_fields").toString());

        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoResubmitActivity);
        // the date the calendar opens on, today's, has expired: the page names it under the field and can't be sent
        step("click:tv_expiry_date");
        step("click:tv_confirm");
        assertTrue(LaunchApp.shows(current().findViewById(ViewIds.tv_expiry_date), current().getString(R.string.expire_date_error_hint)));
        assertFalse(current().findViewById(ViewIds.btn_submit).isEnabled());
        // a new date turned on the calendar's wheels
        step("click:tv_expiry_date");
        ((com.dalveren.spx.kyc.widget.DatePickerView) ShadowDialog.getLatestDialog().findViewById(ViewIds.date_picker)).setDateParts(2035, 12, 31);
        step("click:tv_confirm");
        step("click:btn_submit");

        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        assertEquals(4, record.get("request_status").getAsInt());
        assertTrue(record.getAsJsonObject("request_data").get("license_expire_date").getAsLong() > System.currentTimeMillis() / 1000);

        // the login's register status now answers the passed review, whose page opens
        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof KycReviewSuccessActivity);
    }

    /** On the expiry date's wheels, the 29th of February turned to a common year is its 28th, not the 1st of March. */
    @Test
    public void theTwentyNinthOfFebruaryTurnedToACommonYearIsItsLastDay() {
        JsonObject record = seed(BASIC_INFO.replace("4102444800", "1577836800"), 4000);
        record.addProperty("request_status", 7);
        record.add("refused_fields", JsonParser.parseString("[\"28\"]"));
        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoResubmitActivity);
        step("click:tv_expiry_date");
        ((com.dalveren.spx.kyc.widget.DatePickerView) ShadowDialog.getLatestDialog().findViewById(ViewIds.date_picker)).setDateParts(2036, 2, 29);
        // a year back, on the year wheel
        step("drag:wv_year=40");
        step("click:tv_confirm");
        assertTrue(LaunchApp.shows(current().findViewById(ViewIds.tv_expiry_date), "28/02/2035"));
    }

    /** Licence and vehicle both refused: the licence's resubmit page goes on to the vehicle's re-upload, and both pass. */
    @Test
    public void aLicenceAndAVehicleRefusedAreResubmittedInTurnAndPass() throws Exception {
        JsonObject record = seed(BASIC_INFO.replace("4102444800", "1577836800") + ",\"zip_code\":\"01310100\",\"street_name\":\"Avenida Paulista\","
                + "\"neighbourhood_name\":\"Bela Vista\",\"city_id\":3550308,\"address_number\":\"1000\",\"vehicle_type_id\":2,"
                + "\"license_plate\":\"BRA2E19\",\"vehicle_manufacturing_year\":\"1990\",\"crlv_file_name\":\"crlv_1.pdf\"", 4000);
        kycStepOfRegisterStatus();
        step("click:tv_submit");
        assertEquals("[\"28\",\"25\"]", record.get("refused_fields").toString());

        kycStepOfRegisterStatus();
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoResubmitActivity);
        step("click:tv_expiry_date");
        ((com.dalveren.spx.kyc.widget.DatePickerView) ShadowDialog.getLatestDialog().findViewById(ViewIds.date_picker)).setDateParts(2035, 12, 31);
        step("click:tv_confirm");
        step("click:btn_submit");
        // the licence is taken; the vehicle, refused still, is next
        assertTrue(current().getClass().getName(), current() instanceof VehicleReUploadActivity);
        assertEquals("[\"25\"]", record.get("refused_fields").toString());
        pickVehicleDocument(crlv("2021"));
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        assertEquals(4, record.get("request_status").getAsInt());
    }
}
