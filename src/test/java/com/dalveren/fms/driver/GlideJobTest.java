package com.dalveren.fms.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.dalveren.sc.common.router.Router2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideJobTest {

    /**
     * The driver group's member rows load each member's photo from the server through GlideHelper's request
     * manager, which carries DriverGlideModule's options: the stand-in's blue avatar shows in the row.
     */
    @Test
    public void theGroupMembersPhotosLoadFromTheBackend() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.routeTestHostsTo(backend.port());
        LaunchApp.logInToHome("81200000");
        Router2.navigateWithContext("/driverGroup/DriverGroupActivity", LaunchApp.current());
        LaunchApp.settle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DecodeFormat.PREFER_RGB_565,
                GlideHelper.getRequestManager(app).load("x").getOptions().get(Downsampler.DECODE_FORMAT));
        ImageView avatar = LaunchApp.current().findViewById(
                app.getResources().getIdentifier("iv_driver_avatar", "id", app.getPackageName()));
        int pixel = 0;
        for (int i = 0; i < 60 && pixel != 0xFF0000FF; i++) {
            LaunchApp.settle();
            Drawable drawable = avatar.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        assertEquals(Integer.toHexString(pixel), 0xFF0000FF, pixel);
        assertTrue(avatar.getDrawable().getIntrinsicWidth() > 0);
    }
}
