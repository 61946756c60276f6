package com.dalveren.sz.log.orhanbut;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Disk log strategy: appends each formatted line, off the caller's thread, to files under the
 * app's files dir ("sz_logs"), starting a new file when the current one passes MAX_BYTES.
 */
public class SZDiskLogStrategy implements LogStrategy {

    private static final int MAX_BYTES = 500 * 1024;

    @NonNull
    private final Handler handler;

    public SZDiskLogStrategy(@NonNull Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "sz_logs");
        HandlerThread thread = new HandlerThread("SZDiskLogger");
        thread.start();
        handler = new WriteHandler(thread.getLooper(), dir);
    }

    @Override
    public void log(int priority, String tag, @NonNull String message) {
        handler.sendMessage(handler.obtainMessage(priority, message));
    }

    static class WriteHandler extends Handler {
        private final File folder;

        WriteHandler(@NonNull Looper looper, @NonNull File folder) {
            super(looper);
            this.folder = folder;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String content = (String) msg.obj;
            FileWriter writer = null;
            try {
                writer = new FileWriter(getLogFile(), true);
                writer.append(content);
                writer.flush();
            } catch (IOException e) {
                // nothing to log to
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        private File getLogFile() {
            if (!folder.exists()) {
                folder.mkdirs();
            }
            int index = 0;
            File current = new File(folder, "logs_" + index + ".csv");
            while (current.exists() && current.length() >= MAX_BYTES) {
                index++;
                current = new File(folder, "logs_" + index + ".csv");
            }
            return current;
        }
    }
}
