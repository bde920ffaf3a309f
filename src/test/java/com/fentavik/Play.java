/*
 * Runs the app as a script: it sets up a Fentavik activity, then makes each call in the calls
 * system property, separated by semicolons, as a static method call found by name and argument
 * count. After each call it idles the main looper and prints the return value, any new dialog,
 * every page opened and every new native call. At the end it draws the window to target/play.png.
 */
package com.fentavik;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Starts the program and makes the game's calls given in -Dcalls: see README.md. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Fentavik activity = Robolectric.buildActivity(Fentavik.class).setup().get();
        AlertDialog shown = null;
        int nativeCalls = 0;
        // An empty property splits to one empty string, which the check below skips; " *; *" also
        // drops spaces around each semicolon.
        for (String call : System.getProperty("calls", "").trim().split(" *; *")) {
            String[] words = call.split(" ", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            // A "|" lets string arguments hold spaces, so "c2d_msgbox Hello|Two words" gives
            // "Hello" and "Two words"; otherwise runs of spaces split, so "c2d_pay 1 0" gives "1"
            // and "0".
            String[] args = words.length < 2 ? new String[0]
                    : words[1].split(words[1].contains("|") ? "\\|" : " +");
            Method method = null;
            // When two methods share a name and argument count, the last one listed wins.
            for (Method m : Fentavik.class.getMethods()) {
                if (m.getName().equals(words[0]) && m.getParameterCount() == args.length) {
                    method = m;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("no such call: " + call);
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                boolean isInt = method.getParameterTypes()[i] == int.class;
                // Only int parameters are converted, by Integer.parseInt, which throws on text
                // like "x"; every other parameter gets the raw string.
                values[i] = isInt ? Integer.parseInt(args[i]) : args[i];
            }
            // The receiver is null, so only static methods can be called; an instance method would
            // throw NullPointerException.
            Object returned = method.invoke(null, values);
            // Runs work posted to the main looper, such as UI updates and purchase answers, so
            // their effects are printed with this call.
            shadowOf(getMainLooper()).idle();
            System.out.println("> " + call
                    + (method.getReturnType() == void.class ? "" : " returned " + returned));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // shown keeps the last dialog printed, so one dialog is printed once, not after every
            // later call.
            if (dialog != null && dialog != shown) {
                shown = dialog;
                System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": "
                        + shadowOf(dialog).getMessage());
            }
            for (Intent page; (page = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  opened: " + page.getDataString());
            }
            // nativeCalls carries over between calls, so only new entries print; those recorded
            // during setup print after the first call.
            for (; nativeCalls < ShadowLayer.calls.size(); nativeCalls++) {
                System.out.println("  native: " + ShadowLayer.calls.get(nativeCalls));
            }
        }
        View window = activity.getWindow().getDecorView();
        // The size comes from the laid-out window; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // Relative to the working directory; if target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File file = new File("target/play.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
