/*
 * Shows an error message and stack trace in a PopupWindow at the bottom of whichever activity is
 * not paused, with a detail button that opens ErrorInfoActivity. That activity is found by reading
 * internal fields of the platform's ActivityThread through reflection. The view and window are
 * built once in the constructor. Each showErrorPopup call looks up the foreground activity again,
 * refills the same views and rebinds the detail button.
 */
package com.dalveren.sz.log;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class PopupErrorNotifier {
    public PopupWindow popupWindow;
    public View contentView;

    public PopupErrorNotifier() {
        Activity activity = findForegroundActivity();
        // The view is inflated with the activity found at construction time. If none was found,
        // this line throws, and ExceptionNotifier treats that as a popup failure.
        contentView = LayoutInflater.from(activity).inflate(LayoutIds.szlog_notify, null, false);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * Returns the first record whose paused field is false, in the map's iteration order. It
     * returns null when no record qualifies or when one of the listed reflection exceptions
     * occurs. Other exceptions, such as a failed cast, propagate to the caller.
     */
    public static Activity findForegroundActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activitiesMap = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activitiesMap.values()) {
                Class activityRecordClass = activityRecord.getClass();
                //pause字段表示该Activity是否被暂停了，如果没有暂停，那就是前台activity
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException
                | InvocationTargetException
                | NoSuchMethodException
                | NoSuchFieldException
                | IllegalAccessException e) {
        }
        return null;
    }

    public void showErrorPopup(final String stackTrace, final String message) {
        // The activity is looked up again on each call, so the popup anchors to whichever activity
        // is in front now, not the one used at construction.
        final Activity activity = findForegroundActivity();
        TextView textView = contentView.findViewById(ViewIds.msg_id);
        textView.setText("内部被捕获异常：" + message);

        TextView textViewST = contentView.findViewById(ViewIds.stacktrace_id);
        textViewST.setText(stackTrace);

        Button buttonDetail = contentView.findViewById(ViewIds.detail_id);
        // The listener is replaced on every call so it captures the current activity, message and
        // trace, not those of an earlier error.
        buttonDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorInfoActivity.launch(activity, message, stackTrace);
                popupWindow.dismiss();
            }
        });

        // A null activity makes this line throw. ExceptionNotifier catches that and shows the
        // toast instead.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
