package com.dalveren.fms.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.base.widget.PaletteView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start command's steps (LaunchApp) for the user's gestures that a screen asks for beyond a tap: signing a pad, answering a camera or gallery with a picture, a face before the front camera, a target in the share chooser. */
public final class GestureSteps {

    private GestureSteps() {
    }

    static boolean isStep(String part) {
        return part.equals("sign") || part.equals("photo") || part.equals("face") || part.equals("no-face")
                || part.startsWith("share:") || part.startsWith("drag:");
    }

    static void run(String step, View root) {
        if (step.equals("sign")) {
            sign(root);
        } else if (step.equals("photo")) {
            photo();
        } else if (step.equals("face")) {
            holdBeforeCamera(face(), true);
        } else if (step.equals("no-face")) {
            holdBeforeCamera(CameraStandIn.blank(), true);
        } else if (step.startsWith("share:")) {
            share(step.substring(6).replace('_', ' '));
        } else if (step.startsWith("drag:")) {
            int eq = step.indexOf('=');
            drag(root, step.substring(5, eq), Float.parseFloat(step.substring(eq + 1)));
        }
        uncoverDialog();
    }

    /**
     * A dialog closed over another (the picker's camera-or-album choice over the mass delivery's photo dialog): the
     * dialog below on the same screen, still shown, is on top again and takes the next steps. True when one was.
     */
    static boolean uncoverDialog() {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; latest != null && !latest.isShowing() && i >= 0; i--) {
            if (shownOnScreen(shown.get(i))) {
                ShadowDialog.setLatestDialog(shadowOf(shown.get(i)));
                return true;
            }
        }
        return false;
    }

    /** Whether the dialog is shown on the current screen (its context that screen's activity). */
    static boolean shownOnScreen(android.app.Dialog dialog) {
        android.content.Context owner = dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return dialog.isShowing() && owner == LaunchApp.current();
    }

    /**
     * What the start command's phone holds beside the app, as a phone does: an SMS app (the default one) and WhatsApp,
     * which the app's message and call choosers offer, a photo in the camera's folder, which the album pickers list, and
     * free storage (the app's own camera screen keeps its shutter off below 50 MB; Robolectric's phone reports none).
     */
    public static void furnishPhone() {
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        installApp("com.example.sms", "Messages", Intent.ACTION_SENDTO, "smsto", null);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        installApp("com.whatsapp", "WhatsApp", Intent.ACTION_VIEW, "https", "wa.me");
        installApp("com.android.dialer", "Phone", Intent.ACTION_DIAL, "tel", null);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        write(bitmap, photo);
    }

    private static void installApp(String packageName, String label, String action, String scheme, String host) {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(app);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        if (host != null) {
            filter.addDataAuthority(host, null);
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /**
     * Draws a stroke, as a finger does, on the first shown signature pad not yet signed (else the first shown), scrolled
     * into the window as a user scrolls to it; a pad that nothing brings into the window is none.
     */
    static void sign(View root) {
        List<PaletteView> pads = new ArrayList<>();
        shownPads(root, pads);
        for (PaletteView pad : pads) {
            if (!LaunchApp.onScreen(pad)) {
                LaunchApp.scrollIntoView(pad);
            }
        }
        pads.removeIf(pad -> !LaunchApp.onScreen(pad));
        if (pads.isEmpty()) {
            throw new IllegalArgumentException("no signature pad on " + LaunchApp.current().getClass().getName());
        }
        PaletteView pad = pads.get(0);
        for (PaletteView shown : pads) {
            if (shown.strokes.isEmpty()) {
                pad = shown;
                break;
            }
        }
        float width = pad.getWidth();
        float height = pad.getHeight();
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.1f, height * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    width * (0.1f + 0.08f * i), height * (i % 2 == 0 ? 0.3f : 0.7f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, width * 0.9f, height * 0.3f, 0));
    }

    /**
     * A finger pressed on the middle of the shown view of this id name (a date wheel), moved by dy dp (up when negative),
     * held still there and let go: the view turns by that much, without a fling.
     */
    static void drag(View root, String name, float dy) {
        View view = shown(root, name, "drag");
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float distance = dy * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /**
     * A finger's tap on the word that the shown view of this id name draws itself (`calendar_view@16`: a calendar's day;
     * underscores read as spaces), where the view draws it; the window takes the tap there, as from a finger.
     */
    static void tapAt(View root, String target) {
        int at = target.indexOf('@');
        View view = shown(root, target.substring(0, at), "click");
        String word = target.substring(at + 1).replace('_', ' ');
        List<float[]> found = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals(word)) {
                    float half = paint.measureText(text) / 2;
                    float[] middle = {paint.getTextAlign() == Paint.Align.CENTER ? x : paint.getTextAlign() == Paint.Align.LEFT ? x + half : x - half,
                            y + (paint.ascent() + paint.descent()) / 2};
                    getMatrix().mapPoints(middle);
                    found.add(middle);
                }
            }

            /** A text view's line (a link in it: `tv_submit_time@View_details`) draws in runs from their left. */
            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x,
                    float y, boolean isRtl, Paint paint) {
                String run = text.subSequence(start, end).toString();
                int i = run.indexOf(word);
                if (i >= 0) {
                    float[] middle = {x + paint.measureText(run, 0, i) + paint.measureText(word) / 2,
                            y + (paint.ascent() + paint.descent()) / 2};
                    getMatrix().mapPoints(middle);
                    found.add(middle);
                }
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x,
                    float y, boolean isRtl, Paint paint) {
                drawTextRun(new String(text, index, count), 0, count, 0, count, x, y, isRtl, paint);
            }
        });
        if (found.isEmpty()) {
            throw new IllegalArgumentException("nothing to click named " + target + " (" + target.substring(0, at) + " draws no " + word + ")");
        }
        int[] viewAt = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(viewAt);
        root.getLocationInWindow(rootAt);
        float x = found.get(0)[0] + viewAt[0] - rootAt[0];
        float y = found.get(0)[1] + viewAt[1] - rootAt[1];
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown view of this id name in the window, else the step (what) is refused. */
    private static View shown(View root, String name, String what) {
        int id = root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null || !view.isShown() || !LaunchApp.onScreen(view)) {
            throw new IllegalArgumentException("nothing to " + what + " named " + name + " on " + LaunchApp.current().getClass().getName());
        }
        return view;
    }

    private static void shownPads(View view, List<PaletteView> pads) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof PaletteView) {
            pads.add((PaletteView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownPads(((ViewGroup) view).getChildAt(i), pads);
        }
    }

    /**
     * Answers the camera or gallery that the screen opened with a picture: the phone's camera app (the screen's
     * ACTION_IMAGE_CAPTURE) writes it where the screen asked and answers OK; an album picker's first photo is picked and
     * confirmed; else it is held before the camera of the screen's own camera view, whose shutter the user then taps.
     */
    static void photo() {
        Activity screen = LaunchApp.current();
        ShadowActivity.IntentForResult camera = null;
        for (ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult(); asked != null;
             asked = shadowOf(screen).getNextStartedActivityForResult()) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
                camera = asked;
            }
        }
        if (camera != null) {
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent data = null;
            if (output != null) {
                write(picture(Color.rgb(200, 160, 90)), file(output));
            } else {
                data = new Intent().putExtra("data", picture(Color.rgb(200, 160, 90)));
            }
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, data);
            return;
        }
        if (screen instanceof com.dalveren.spx.base.ui.activity.PickAlbumImageActivity
                || screen instanceof com.dalveren.android.picturepicker.activity.PickAlbumImageActivity) {
            RecyclerView photos = (RecyclerView) LaunchApp.findType(screen.getWindow().getDecorView(), RecyclerView.class);
            // the gallery's photos, listed as the picker reads them
            RecyclerView.ViewHolder first = LaunchApp.await(() -> photos.findViewHolderForAdapterPosition(0));
            if (first == null) {
                throw new IllegalStateException("no photo in the phone's gallery");
            }
            first.itemView.performClick();
            LaunchApp.settle();
            LaunchApp.step("click:btn_confirm");
            return;
        }
        if (!holdBeforeCamera(picture(Color.rgb(200, 160, 90)), false)) {
            throw new IllegalStateException("no camera or gallery open on " + screen.getClass().getName());
        }
    }

    /**
     * Holds the scene before the phone's camera until a frame has carried it (false when no camera took one); where the
     * screen answers what it saw (the face check, whose answer and upload take real time), until the screen changes
     * with its answer (another screen, a dialog, a toast or a text).
     */
    private static boolean holdBeforeCamera(Bitmap scene, boolean answered) {
        Activity screen = LaunchApp.current();
        List<String> before = LaunchApp.texts(LaunchApp.windows().get(0));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        CameraStandIn.show(scene);
        if (LaunchApp.await(() -> CameraStandIn.showing() ? null : true, 30_000) == null) {
            CameraStandIn.show(null);
            return false;
        }
        if (answered) {
            LaunchApp.await(() -> LaunchApp.current() != screen || ShadowDialog.getLatestDialog() != dialog
                    || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts
                    || !LaunchApp.texts(LaunchApp.windows().get(0)).equals(before) ? true : null);
        }
        return true;
    }

    /** Picks the app of this label in the share chooser that the screen shows. */
    static void share(String target) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View chooser = dialog == null || !dialog.isShowing() ? null
                : dialog.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier("recycler_view", "id",
                RuntimeEnvironment.getApplication().getPackageName()));
        if (!(chooser instanceof RecyclerView)) {
            throw new IllegalStateException("no share chooser on " + LaunchApp.current().getClass().getName());
        }
        RecyclerView apps = (RecyclerView) chooser;
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            TextView label = row.findViewById(com.dalveren.spx.base.ViewIds.tv_label);
            if (label != null && target.equalsIgnoreCase(label.getText().toString().trim())) {
                row.findViewById(com.dalveren.spx.base.ViewIds.iv_icon).performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no " + target + " in the share chooser: " + LaunchApp.texts(apps));
    }

    /** The file that the screen's content uri names (the app's FileProvider), or a file uri's file. */
    private static File file(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            java.lang.reflect.Method strategy = androidx.core.content.FileProvider.class.getDeclaredMethod("getPathStrategy",
                    android.content.Context.class, String.class);
            strategy.setAccessible(true);
            Object paths = strategy.invoke(null, RuntimeEnvironment.getApplication(), uri.getAuthority());
            java.lang.reflect.Method forUri = paths.getClass().getMethod("getFileForUri", Uri.class);
            forUri.setAccessible(true);
            return (File) forUri.invoke(paths, uri);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture: a box of this colour on a light table. */
    private static Bitmap picture(int color) {
        Bitmap scene = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(235, 235, 230));
        Paint box = new Paint();
        box.setColor(color);
        new Canvas(scene).drawRect(60, 100, 240, 300, box);
        return scene;
    }

    /** A face before the camera: a skin-coloured face on white. */
    static Bitmap face() {
        Bitmap scene = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 140));
        new Canvas(scene).drawOval(90, 110, 210, 270, skin);
        return scene;
    }

    private static void write(Bitmap picture, File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
