package com.dalveren.sc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.PickAlbumImageActivity;
import com.dalveren.spx.base.ui.activity.im.view.ChatImageItemView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import backend.Backend;
import coreserver.CoreServerStandIn;

/** Image messages with the buyer, in a class of its own: the chat's condition-task service sends only for the first app of a process (ChatJobsTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatImageJobsTest {

    private static int imagesShown(View view) {
        if (view instanceof ChatImageItemView) {
            return 1;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += imagesShown(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private static int imagesShown() {
        View root = LaunchApp.current().getWindow().getDecorView();
        return imagesShown(root);
    }

    /**
     * The room's album entry lists the device's photos; the picked one is made into the chat's image and thumbnail,
     * both uploaded by the chat's uploader, sent over the core server as an image message naming them, and shown once
     * in the room; an image the buyer sends shows too.
     */
    @Test
    public void aPhotoPickedFromTheAlbumIsUploadedAndSentAndTheBuyersImageShows() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Backend backend = LaunchApp.startBackend();
        CoreServerStandIn server = LaunchApp.logInWithTob("nonce-81200004");
        ChatJobsTest.openFirstConversation();

        // the album stands in the "+" panel, closed until the user opens it; then the user allows the camera and the
        // photos when the room asks, and picks the photo
        assertFalse(LaunchApp.current().findViewById(com.dalveren.spx.base.ViewIds.ivGallery).isShown());
        LaunchApp.step("click:ivAddChatFunction");
        LaunchApp.step("click:ivGallery");
        LaunchApp.step("allow");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickAlbumImageActivity);
        LaunchApp.step("photo");
        // the condition task converts, uploads and sends from the chat's own threads, in real time
        LaunchApp.await(() -> ChatJobsTest.messages(backend, "880001").size() < 3 ? null : true, 120_000);
        JsonObject sent = ChatJobsTest.messages(backend, "880001").get(2).getAsJsonObject();
        assertEquals(1, sent.get("type").getAsInt());
        String content = new String(Base64.getDecoder().decode(sent.get("content").getAsString()), StandardCharsets.ISO_8859_1);
        JsonObject uploads;
        synchronized (backend) {
            uploads = backend.data("chat").getAsJsonObject("uploads").deepCopy();
        }
        assertEquals(2, uploads.size());
        for (Map.Entry<String, ?> upload : uploads.entrySet()) {
            assertTrue(content, content.contains("/files/chat/" + upload.getKey()));
            byte[] bytes = Base64.getDecoder().decode(uploads.get(upload.getKey()).getAsString());
            assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        LaunchApp.settle();
        assertEquals(1, imagesShown());

        server.buyerSendsImage(880001L, "http://127.0.0.1:" + backend.port() + "/files/avatar/1001.png");
        LaunchApp.await(() -> imagesShown() < 2 ? null : true, 120_000);
        assertEquals(2, imagesShown());
    }
}
