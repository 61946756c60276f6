package com.dalveren.fms.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideJobTest {

    /** GlideHelper hands out the app's request manager, whose requests carry DriverGlideModule's options and load the image. */
    @Test
    public void glideHelperLoadsAnImageWithTheAppOptions() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File png = new File(activity.getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DriverRequestManager manager = GlideHelper.getRequestManagerFromActivity(activity);
        assertEquals(DecodeFormat.PREFER_RGB_565,
                GlideHelper.getRequestManager(activity).loadFile(png).getOptions().get(Downsampler.DECODE_FORMAT));
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        manager.loadFile(png).into(view);
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
        assertTrue(view.getDrawable().getIntrinsicWidth() > 0);
    }
}
