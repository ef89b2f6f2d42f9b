/*
 * Launches the app's launcher activity under Robolectric while a PatrolServer runs. It then prints
 * the screen's title and class, every visible text view, the latest toast and the next activity
 * the screen started. startServer runs once before the test and stopServer once after it, so the
 * server lives exactly as long as the run. print walks the content view tree depth-first.
 */
package com.cynerio.lupporondines;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PatrolServer;

/**
 * The start command: with the server stand-in running, launches the app as the launcher would and
 * prints what the screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all its children. A
     * TextView subclass such as Button prints under its own class name, e.g. "  [Button]" followed
     * by its text.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static PatrolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PatrolServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity decides this intent; it is null when there is none, and
        // the next line would then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, post-create, resume and visible, so the layout is attached
        // before it is printed.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println(screen.getTitle() + " (" + screen.getLocalClassName() + ")");
        print(screen.findViewById(android.R.id.content));
        // ShadowToast keeps the last toast shown during this test; null means none was shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  Aviso: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity pops only the first intent the screen started, so at most one
        // following screen is printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            System.out.println("  Abre: " + next.getComponent().getShortClassName());
        }
    }
}
