package com.dalveren.sca.mediacompressor;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A file that is no video is refused before any codec is set up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaCompressorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileThatIsNoVideoFailsWithCompressException() throws Exception {
        File notVideo = folder.newFile("note.mp4");
        try (FileOutputStream out = new FileOutputStream(notVideo)) {
            out.write("not a video".getBytes("UTF-8"));
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        MediaCompressor.compress(notVideo.getPath(), new File(folder.getRoot(), "out.mp4").getPath(),
                new MediaCompressor.Callback(1) {
                    @Override
                    public void onSuccess(String path) {
                        result.set(path);
                        done.countDown();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        result.set(t);
                        done.countDown();
                    }
                });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertTrue(String.valueOf(result.get()), result.get() instanceof CompressException);
    }
}
