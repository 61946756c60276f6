package com.dalveren.spx.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.Telephony;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.base.bean.contact.CallRecordBean;
import com.dalveren.spx.base.bean.contact.MsgRecordBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecordQueryUtils {

    private RecordQueryUtils() {
    }

    /** Paths of the JPEG and PNG images in the device's media store that still exist, newest first. */
    @WorkerThread
    @NonNull
    public static List<String> queryAlbumImages(@NonNull Context context) {
        List<String> paths = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png"};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return paths;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    /** The device's call log entries dated from start to end (milliseconds, both included), oldest first. */
    @WorkerThread
    @NonNull
    public static List<CallRecordBean> getCallRecords(@NonNull Context context, long start, long end) {
        List<CallRecordBean> records = new ArrayList<>();
        String[] projection = {CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE,
                CallLog.Calls.DURATION};
        String selection = CallLog.Calls.DATE + ">=? and " + CallLog.Calls.DATE + "<=?";
        String[] args = {String.valueOf(start), String.valueOf(end)};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, selection, args,
                CallLog.Calls.DATE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                records.add(new CallRecordBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3),
                        cursor.getInt(4)));
            }
        }
        return records;
    }

    /** The device's text messages dated from start to end (milliseconds, both included), oldest first; sentOnly keeps the sent ones. */
    @WorkerThread
    @NonNull
    public static List<MsgRecordBean> getMsgRecords(@NonNull Context context, long start, long end, boolean sentOnly) {
        List<MsgRecordBean> records = new ArrayList<>();
        String[] projection = {Telephony.Sms.ADDRESS, Telephony.Sms.DATE, Telephony.Sms.TYPE};
        String selection = Telephony.Sms.DATE + ">=? and " + Telephony.Sms.DATE + "<=?"
                + (sentOnly ? " and " + Telephony.Sms.TYPE + "=?" : "");
        String[] args = sentOnly
                ? new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT)}
                : new String[]{String.valueOf(start), String.valueOf(end)};
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, projection, selection, args,
                Telephony.Sms.DATE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                records.add(new MsgRecordBean(cursor.getString(0), cursor.getLong(1), cursor.getInt(2)));
            }
        }
        return records;
    }
}
