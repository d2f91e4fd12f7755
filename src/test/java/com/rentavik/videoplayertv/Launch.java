/*
 * Builds the intent from the extras property, resolves the screen class, and creates that screen
 * starts times, destroying each previous one and keeping the last. It then runs the main looper
 * for six seconds of clock time and chooses a showing dialog's window over the activity's. Finally
 * it prints that window's visible text and draws it to a PNG.
 */
package com.rentavik.videoplayertv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

/**
 * The start: the host's part. It starts the category API stand-in, then under Robolectric the
 * screen named by -Dactivity (MainActivity by default; others as Home.HomeGridActivity) with
 * -Dextras=key=value,... as string extras, -Dstarts=N times in a row, lets the delayed loads run,
 * prints the texts on screen and writes target/screenshot.png. Its name keeps it out of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer.start();
        String name = System.getProperty("activity", "MainActivity");
        Intent intent = new Intent();
        // Pairs without '=' are skipped, and only the first '=' splits a pair, so a=b=c gives key
        // a and value b=c. An empty property yields one empty piece, which is skipped.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // Names starting with com. are used as given; any other name gets the app package prefix,
        // as in Home.HomeGridActivity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                name.startsWith("com.") ? name : "com.rentavik.videoplayertv." + name);
        ActivityController<? extends Activity> controller = null;
        // starts must be at least 1, otherwise controller stays null and controller.get() fails.
        for (int i = 0; i < Integer.getInteger("starts", 1); i++) {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            controller = Robolectric.buildActivity(screen, intent).setup();
        }
        Activity activity = controller.get();
        // 60 rounds of 100 ms advance the clock six seconds. The real 50 ms sleeps let network
        // replies from other threads arrive between rounds.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is still showing covers the screen, so its window is the one printed and
        // captured.
        View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        printTexts(window);
        // The bitmap takes the window's laid-out width and height, so the window must already have
        // a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children, and empty TextViews
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
