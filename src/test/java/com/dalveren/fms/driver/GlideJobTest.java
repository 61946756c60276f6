package com.dalveren.fms.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideJobTest {

    /**
     * The driver group's member rows load each member's photo from the server through GlideHelper's request
     * manager, which carries DriverGlideModule's options: the stand-in's blue photo shows in the lead's and the two
     * members' rows.
     */
    @Test
    public void theGroupMembersPhotosLoadFromTheBackend() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.routeTestHostsTo(backend.port());
        LaunchApp.logInToHome("81200000");
        // The home's title shows the driver's own photo, the login's img under the app's host.
        ImageView portrait = ((com.dalveren.spx.base.ui.activity.ExpressListBaseActivity) LaunchApp.current())
                .mCustomTitle.getIvPortrait();
        LaunchApp.await(() -> centrePixel(portrait) != 0xFF0000FF ? null : true, 120_000);
        assertEquals(0xFF0000FF, centrePixel(portrait));
        Router2.navigateWithContext("/driverGroup/DriverGroupActivity", LaunchApp.current());
        LaunchApp.settle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DecodeFormat.PREFER_RGB_565,
                GlideHelper.getRequestManager(app).load("x").getOptions().get(Downsampler.DECODE_FORMAT));
        int avatarId = app.getResources().getIdentifier("iv_driver_avatar", "id", app.getPackageName());
        List<ImageView> avatars = new ArrayList<>();
        String pixels = "";
        for (int i = 0; i < 200 && !pixels.equals("ff0000ff ff0000ff ff0000ff"); i++) {
            LaunchApp.settle();
            avatars.clear();
            collect(LaunchApp.current().getWindow().getDecorView(), avatarId, avatars);
            pixels = "";
            for (ImageView avatar : avatars) {
                int pixel = centrePixel(avatar);
                pixels += (pixels.isEmpty() ? "" : " ") + (pixel == 0xFF0000FF ? "ff0000ff" : pixel == 0 ? "none" : "grey");
            }
        }
        assertEquals("ff0000ff ff0000ff ff0000ff", pixels);
        assertTrue(avatars.get(0).getDrawable().getIntrinsicWidth() > 0);
    }

    private static void collect(View view, int id, List<ImageView> found) {
        if (view.getId() == id && view instanceof ImageView) {
            found.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The avatar's centre pixel as drawn; 0 while it shows nothing. */
    private static int centrePixel(ImageView avatar) {
        Drawable drawable = avatar.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        return drawable == null ? 0 : 1;
    }
}
