package com.dalveren.spx.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.IKycProvider;
import com.dalveren.spx.kyc.basicinfo.checker.BirthDateChecker;
import com.dalveren.spx.kyc.basicinfo.checker.CpfChecker;
import com.dalveren.spx.kyc.basicinfo.checker.LicenseIssueDateChecker;
import com.dalveren.spx.kyc.bean.KycDetailFields;
import com.dalveren.spx.kyc.result.KycReviewDispatcherActivity;
import com.dalveren.spx.kyc.result.KycReviewRefuseActivity;
import com.dalveren.spx.kyc.result.KycReviewSuccessActivity;
import com.dalveren.spx.kyc.result.KycSubmitSuccessActivity;
import com.dalveren.spx.kyc.terms.RegisterTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The rules the KYC jobs rest on: where the login's register status leads, and when a step counts as done. */
@RunWith(RobolectricTestRunner.class)
public class KycRulesTest {

    private static String openedBy(int status) {
        Activity login = Robolectric.buildActivity(Activity.class).create().get();
        // The login reaches KYC the way handleLoginSuccessFlow does: the route's provider with the register status.
        ((IKycProvider) Router2.getService("/kyc/provider")).startKycStep(login, status);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRegisterStatusOpensItsScreenAndAnUnknownOneNone() {
        assertEquals(RegisterTermsActivity.class.getName(), openedBy(6));
        assertEquals(KycProgressActivity.class.getName(), openedBy(2));
        assertEquals(KycSubmitSuccessActivity.class.getName(), openedBy(3));
        assertEquals(KycReviewDispatcherActivity.class.getName(), openedBy(1));
        assertEquals(KycReviewSuccessActivity.class.getName(), openedBy(4));
        assertEquals(KycReviewRefuseActivity.class.getName(), openedBy(5));
        assertEquals(KycResubmitNavigationActivity.class.getName(), openedBy(7));
        assertNull(openedBy(9));
    }

    @Test
    public void stepsCountAsDoneOnlyWithTheirFields() {
        KycDetailFields fields = new KycDetailFields();
        assertFalse(fields.locationEdited());
        fields.setZipCode("01310100");
        fields.setStreetName("Avenida Paulista");
        fields.setNeighbourhood("Bela Vista");
        fields.setAddressNum("1000");
        fields.setCityId(0L);
        // city id 0 is no city chosen
        assertFalse(fields.locationEdited());
        fields.setCityId(3550308L);
        assertTrue(fields.locationEdited());

        assertFalse(fields.vehicleTypeEdited());
        fields.setVehicleTypeId(2L);
        assertTrue(fields.vehicleTypeEdited());
        assertFalse(fields.isCRLVUploaded());
        fields.setCrlvFileName("crlv_1.pdf");
        assertTrue(fields.isCRLVUploaded());
        assertFalse(fields.basicInfoCompleted());
    }

    @Test
    public void cpfNeedsItsTwoCheckDigits() {
        assertTrue(CpfChecker.INSTANCE.isValid("529.982.247-25"));
        assertFalse(CpfChecker.INSTANCE.isValid("529.982.247-26"));
        assertFalse(CpfChecker.INSTANCE.isValid("111.111.111-11"));
        assertFalse(CpfChecker.INSTANCE.isValid("5299822"));
    }

    @Test
    public void aDriverIsEighteenOnlyFromTheBirthdayAndALicenceIsNotIssuedTomorrow() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        assertTrue(BirthDateChecker.INSTANCE.isValidNumber(birth.getTimeInMillis()));
        // eighteen years ago tomorrow: still seventeen
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(BirthDateChecker.INSTANCE.isValidNumber(birth.getTimeInMillis()));

        Calendar issue = Calendar.getInstance();
        assertTrue(LicenseIssueDateChecker.INSTANCE.isValidNumber(issue.getTimeInMillis() - 60_000L));
        issue.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(LicenseIssueDateChecker.INSTANCE.isValidNumber(issue.getTimeInMillis()));
    }
}
