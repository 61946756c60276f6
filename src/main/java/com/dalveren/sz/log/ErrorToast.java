/*
 * Shows an error as a long-duration custom toast at the bottom of the screen. It uses the same
 * notify layout as PopupErrorNotifier and has a detail button that opens ErrorInfoActivity. Before
 * showing, it reaches into the toast's private window parameters by reflection to make the toast
 * full width, unfocusable and screen-keeping. If that reflection fails, the toast still appears
 * with its default parameters.
 */
package com.dalveren.sz.log;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ErrorToast {
    public Context context;

    public ErrorToast(Context context) {
        this.context = context;
    }

    /**
     * getDeclaredField searches only the object's exact runtime class, not its superclasses. A
     * field declared elsewhere throws NoSuchFieldException.
     */
    public final Object getPrivateField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(object);
    }

    public void showErrorToast(final String stackTrace, final String message) {
        // The inflater comes from the application context, so the view does not depend on which
        // activity is in front.
        LayoutInflater inflate = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View error = inflate.inflate(LayoutIds.szlog_notify, null);
        TextView textView = error.findViewById(ViewIds.msg_id);

        // A fixed prefix is placed before the caller's message. The stack trace goes into its own
        // view.
        textView.setText("内部被捕获异常：" + message);

        TextView textViewST = error.findViewById(ViewIds.stacktrace_id);
        textViewST.setText(stackTrace);
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setView(error);
        toast.setDuration(Toast.LENGTH_LONG);
        Button buttonDetail = error.findViewById(ViewIds.detail_id);
        buttonDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch uses the stored context, which works without an activity because
                // launch sets NEW_TASK. The toast is then cancelled so it does not stay over the
                // new screen.
                ErrorInfoActivity.launch(context, message, stackTrace);
                toast.cancel();
            }
        });
        try {
            Object mTN = getPrivateField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getPrivateField(mTN, "mParams");
                if (mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // Assigning flags replaces every flag already set, so only these two remain.
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // show runs even when the reflective tweak failed, because that failure is caught above.
        toast.show();
    }
}
