// Stand-in for the POS printer SDK's shared state (vendor SDK, not served): the app context and the
// executors that the SDK's ports (net.posprinter.port, in the tree) post their callbacks and work to.
// Only the members the code calls. e.d(context) fills the context.
package net.posprinter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PosSdk {

    public static Context context;

    public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static final Executor workExecutor = Executors.newSingleThreadExecutor();

    private PosSdk() {
    }

    /** A port's close waits this string's length less 120 milliseconds before stopping its writer: none here. */
    public static String getPadding() {
        return String.format("%120s", "");
    }
}
