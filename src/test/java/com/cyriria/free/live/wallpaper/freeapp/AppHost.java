package com.cyriria.free.live.wallpaper.freeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in its host, Robolectric. Launches the launcher activity the manifest
 * names, lets the splash run, starts each activity the app asks for until the main menu is up,
 * and prints each activity reached and the words on the main menu's buttons. Not one of the
 * tests: run it with {@code mvn test -Dtest=AppHost}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        // Runs until a Mainmenu has been launched. Each pass moves the main looper one second, so
        // the splash's delayed work can run and ask for the next activity.
        while (!(activity instanceof Mainmenu)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Taking the started intent removes it. It is null while the current activity has not
            // yet asked for one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
        }
        printButtons(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Only explicit intents are followed here: the class to build is read from the intent's
        // component.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Activity: " + type.getSimpleName());
        return activity;
    }

    /**
     * A depth-first walk, so buttons print in view-tree order.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }
}
