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

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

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
        routeTestHostsTo(backend.port());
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

    /**
     * Sends this JVM's URL connections to the test environment's hosts (Glide's fetcher) to the stand-in, as the
     * app's debug IP does for its own client; other hosts connect as they would.
     */
    private static void routeTestHostsTo(int port) throws IOException {
        System.setProperty("backend.port", String.valueOf(port));
        URL http = new URL("http://localhost/");
        URL https = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL u) throws IOException {
                            if (u.getHost().contains("test")) {
                                return new URL(http, "http://127.0.0.1:" + System.getProperty("backend.port")
                                        + u.getFile()).openConnection();
                            }
                            return new URL(protocol.equals("https") ? https : http, u.toString()).openConnection();
                        }

                        @Override
                        protected int getDefaultPort() {
                            return protocol.equals("https") ? 443 : 80;
                        }
                    });
        } catch (Error alreadySet) {
            // one factory a JVM: an earlier test set it, and it reads the port anew
        }
    }
}
