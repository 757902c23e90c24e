package com.pp.bhagwatgeeta.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** One launch of the player; returns the dialog it asked with, or null. */
    private AlertDialog launch() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppRater.app_launched(activity);
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        return after == before ? null : after;
    }

    @Test
    public void asksOnlyPastBothThresholdsAndNotAgainAfterNoThanks() {
        // seven launches, but not yet three days since the first
        for (int i = 1; i <= 7; i++) {
            assertNull("launch " + i, launch());
        }
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).apply();
        AlertDialog dialog = launch();
        assertNotNull(dialog);

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 1; i <= 6; i++) {
            assertNull("launch " + i + " after Later", launch());
        }
        dialog = launch();
        assertNotNull(dialog);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 1; i <= 10; i++) {
            assertNull("launch " + i + " after No thanks", launch());
        }
    }

    @Test
    public void rateWithNoAppStoreToOpenStopsAskingWithoutACrash() {
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 6)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).apply();
        launch().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(launch());
    }
}
