// Stand-in for the device that runs the app: it starts the launcher activity on Robolectric, reads steps from
// standard input ("tap TEXT" clicks what shows TEXT, "back" presses back) and prints what the screen shows
// after the start and after each step.
package com.BeldeLix.OSINT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Device {

    final Deque<Activity> screens = new ArrayDeque<>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric's main thread keeps the JVM alive
        System.exit(JUnitCore.runClasses(Device.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(HomeActivity.class).setup().get());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String step = ""; step != null && !screens.isEmpty(); step = in.readLine()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean inDialog = dialog != null && dialog.isShowing();
            if (step.equals("back") && inDialog) {
                dialog.cancel();
            } else if (step.equals("back")) {
                screens.peek().onBackPressed();
            } else if (step.startsWith("tap ")) {
                View view = null;
                for (View shown : shown(inDialog ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView())) {
                    if (text(shown).equals(step.substring(4))) {
                        view = shown;
                        break;
                    }
                }
                // A tap goes to the nearest clickable ancestor of the first shown view, in tree
                // order, whose text equals TEXT, whereas on a device a touch goes to the view
                // under the finger.
                while (view != null && !view.isClickable()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) {
                    System.out.println("(nothing to tap shows " + step.substring(4) + ")");
                } else {
                    view.performClick();
                }
            }
            show();
        }
        System.out.println(screens.isEmpty() ? "(the app is closed)" : "(end of the steps)");
    }

    // lets the background work (the backend's answer, images) come in, follows started and finished screens
    void show() throws Exception {
        // Waits at most 80 rounds of 25 ms, about 2 s, per step, so slower answers or images
        // appear only after a later step.
        for (int i = 0; i < 80 && !screens.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screens.peek()).getNextStartedActivity();
            if (started != null) {
                Class<?> type = Class.forName(started.getComponent().getClassName());
                screens.push(Robolectric.buildActivity(type.asSubclass(Activity.class), started).setup().get());
            }
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
        }
        if (screens.isEmpty()) {
            return;
        }
        System.out.println("== " + screens.peek().getClass().getSimpleName() + ": " + screens.peek().getTitle());
        print(screens.peek().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    static void print(View root) {
        for (View view : shown(root)) {
            System.out.println(text(view));
        }
    }

    static List<View> shown(View view) {
        List<View> shown = new ArrayList<>();
        if (view.isShown() && (view instanceof WebView || view instanceof TextView && text(view).length() > 0)) {
            shown.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return shown;
    }

    static String text(View view) {
        return view instanceof WebView ? "(web page " + shadowOf((WebView) view).getLastLoadedUrl() + ")"
                : ((TextView) view).getText().toString().trim();
    }
}
