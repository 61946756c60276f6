package com.dalveren.sc.media.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalveren.spx.base.manager.RecordVideoCompressManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Video compression before upload: the app's compressor tries the platform's codecs first and, when they can't read
 * the clip, falls back to FFmpeg (its native part a stand-in), whose output the upload then takes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressJobTest {

    private static String[] compress(String path) throws Exception {
        AtomicReference<String[]> result = new AtomicReference<>();
        RecordVideoCompressManager.getInstance().compressVideo(path, null, 3_000,
                (code, file) -> result.set(new String[] {String.valueOf(code), file}));
        for (int i = 0; i < 600 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return result.get();
    }

    @Test
    public void aRecordedClipIsCompressedThroughTheFallbackAndAMissingOneIsRefused() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "record/clip.mp4");
        clip.getParentFile().mkdirs();
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(bytes);
        }
        String[] done = compress(clip.getPath());
        assertEquals("2", done[0]);
        assertNotEquals(clip.getPath(), done[1]);
        assertArrayEquals(bytes, Files.readAllBytes(new File(done[1]).toPath()));

        String[] missing = compress(new File(clip.getParentFile(), "gone.mp4").getPath());
        assertEquals("-1", missing[0]);
    }
}
