package com.dalveren.sc.android.business.logger;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the log uploader remembers of the files it has uploaded, so that it skips them next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadRulesTest {

    private static final long HOUR = 3600 * 1000L;

    @After
    public void resetParams() {
        LoggerMgr.params = new NoOpParams();
    }

    @Test
    public void everyUploadedFileOfTheKeptDaysStaysRecordedWhenFilesAreHourly() throws IOException {
        LoggerMgr.params = new NoOpParams() {
            @Override
            public int getExpireDays() {
                return 1;
            }

            @Override
            public long getWriteInterval() {
                return HOUR;
            }
        };
        Application context = RuntimeEnvironment.getApplication();
        long start = 1_700_000_000_000L;
        File first = new File(context.getFilesDir(), String.valueOf(start));
        for (int i = 0; i < 3; i++) {
            File file = new File(context.getFilesDir(), String.valueOf(start + i * HOUR));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("log line\n".getBytes());
            }
            LogUtils.updateRecord(context, file, start + i * HOUR);
        }
        // the oldest of the three hourly files is still within the kept day: it must not be uploaded again
        assertEquals(first.length(), LogUtils.readRecord(context).getFileSizeByFileName(first.getName()));
    }
}
