/*
 * Process-wide singleton that packs a log record into JSON and posts it to the registered
 * UploadCallback's onFailed on the handler taken from ThreadManager2. Until setFileUploadCallback
 * supplies a callback, or if the handler is null, records go to Logcat under the GULog tag
 * instead.
 */
package com.dalveren.mms.mmsgenericuploader.log;

import android.os.Handler;
import android.util.Log;

import com.dalveren.mms.mmsgenericuploader.UploadCallback;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UploadLogger {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile UploadLogger instance;
    public UploadCallback fileUploadCallback;
    /**
     * Read once at construction; posting to it runs the callback on that handler's thread, not the
     * logging thread.
     */
    public final Handler handler = ThreadManager2.getInstance().getHandler();

    public static UploadLogger getInstance() {
        if (instance == null) {
            synchronized (UploadLogger.class) {
                if (instance == null) {
                    instance = new UploadLogger();
                }
            }
        }
        return instance;
    }


    public void writeLog(String level, String tag, String className, String functionName, String msg, String threadName) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            json.put("level",level);
            json.put("tag",tag);
            json.put("class_name",className);
            json.put("function_name",functionName);
            json.put("msg",msg);
            Date date = new Date(System.currentTimeMillis());
            json.put("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
            json.put("thread_name",threadName);

            if( fileUploadCallback != null && handler != null ) {
                // Log records and failure messages share the onFailed method, so a receiver sees
                // both.
                handler.post(() -> fileUploadCallback.onFailed(json.toString()));
            } else {
                Log.d("GULog","mFileUploadCallback or mHandler is null, log message:" + json);
            }
        } catch (Exception e) {
            // Any exception while building or posting ends here, so writeLog never throws to its
            // caller.
            Log.d("GULog","build log json object exception:" + e);
        }
    }

    public void setFileUploadCallback( UploadCallback callback ) {
        fileUploadCallback = callback;
    }

}
