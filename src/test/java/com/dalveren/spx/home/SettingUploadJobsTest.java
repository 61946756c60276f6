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


import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.delivery.DeliveryJobsTest;
import com.dalveren.spx.home.ui.activity.setting.ChangeNotificationSoundActivity;
import com.dalveren.spx.home.ui.activity.setting.NavigationModeSettingActivity;
import com.dalveren.spx.home.ui.activity.setting.NewChangePasswordActivity;
import com.dalveren.spx.home.ui.activity.setting.TotalNotificationSoundActivity;
import com.dalveren.spx.home.ui.activity.upload.UploadActivity;
import com.dalveren.spx.home.ui.activity.upload.UploadPhotoFragment;
import com.dalveren.spx.proof.ProofDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's settings and data upload, as the return driver of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingUploadJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        // the home's notices of the day, put off
        LaunchApp.putOffDialogs();
    }

    private static Activity open(Class<? extends Activity> screen) {
        current().startActivity(new Intent(current(), screen));
        settle();
        assertTrue(String.valueOf(current()), screen.isInstance(current()));
        return current();
    }

    /** Change password: a wrong original password is refused on the screen; the right one changes it on the server. */
    @Test
    public void changePasswordChecksTheOriginalOne() {
        Activity screen = open(NewChangePasswordActivity.class);
        step("type:nel_origin_password=Wrong123");
        step("type:nel_new_password=Driver456");
        step("type:nel_confirm_password=Driver456");
        step("click:btn_confirm");
        assertTrue(shows((android.view.ViewGroup) screen.findViewById(HomeViewIds.nel_origin_password),
                screen.getString(HomeStringIds.org_pw_error)));

        step("type:nel_origin_password=Driver123");
        step("click:btn_confirm");
        assertEquals(screen.getString(HomeStringIds.account_msg_success_change_password), LaunchApp.toastText());
    }

    /** Whether a text view inside the group shows the text. */
    private static boolean shows(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof android.view.ViewGroup && shows((android.view.ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Navigation mode: the chosen app is saved and the screen closes. */
    @Test
    public void navigationModeIsSaved() {
        Activity screen = open(NavigationModeSettingActivity.class);
        step("click:radio_google");
        step("click:btn_confirm");
        assertEquals(1, MapNavigationSelectUtil.INSTANCE.getSelectedNavigation());
        assertTrue(screen.isFinishing());
    }

    /** Notification sound: the auto-accept push's sound is picked (the normal one's stays) and saved; the screen closes. */
    @Test
    public void notificationSoundIsSaved() {
        int normal = CacheAccess.AppSettings.getNotificationSound();
        open(TotalNotificationSoundActivity.class);
        step("click:tv_auto_accept_pn");
        Activity sound = current();
        assertTrue(String.valueOf(sound), sound instanceof ChangeNotificationSoundActivity);
        step("click:rb_notify_sound3");
        step("click:btn_confirm");
        assertEquals(2, CacheAccess.AppSettings.getP2pNotificationSoundAutoAccept());
        assertEquals(normal, CacheAccess.AppSettings.getNotificationSound());
        assertTrue(sound.isFinishing());
    }

    /**
     * Data upload: a return proved with two photos on mobile data (as RtsJobsTest proves RO0001) leaves the photos waiting
     * for Wi-Fi (the upload setting's default; the signature went with the online proof); the photo tab lists both.
     */
    @Test
    public void uploadListsTheProofPhotosWaitingForWifi() throws Exception {
        for (String step : new String[]{"click:RO0001", "click:tv_positive", "click:btn_manual_input", "type:et_input=RO0001",
                "click:tv_confirm", "click:tv_positive"}) {
            step(step);
        }
        ((androidx.recyclerview.widget.RecyclerView) current().findViewById(com.dalveren.spx.rts.R.id.rv_recipient_type)).getChildAt(0).performClick();
        settle();
        step("type:et_name=Budi");
        for (String name : new String[]{"front.jpg", "label.jpg"}) {
            java.io.File photo = new java.io.File(current().getCacheDir(), name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            ((ShowImagesLayout) current().findViewById(com.dalveren.spx.rts.R.id.image_picker_layout))
                    .addImage(new ShowImagesLayout.ImageInfo(photo.getAbsolutePath()));
            settle();
        }
        step("click:tv_confirm");
        DeliveryJobsTest.sign();
        step("click:btn_delivered");

        UploadActivity screen = (UploadActivity) open(UploadActivity.class);
        UploadPhotoFragment photos = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            photos = f instanceof UploadPhotoFragment ? (UploadPhotoFragment) f : photos;
        }
        assertTrue(photos != null && photos.isResumed());
        assertEquals(2, photos.photoAdapter.getData().size());
        assertEquals(ProofDataHelper.countPhotos(), photos.photoAdapter.getData().size());
    }
}
