/*
 * Tests the home screen: the first-run disclaimer, the start-up countdown, button labels and
 * subject preference taken from remote config, the snackbar after a failed config fetch, the
 * menu's disclaimer and store links, and back navigation with its exit question.
 */
package com.garratec.jeebuddy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void startUpShowsDisclaimerThenCountdownThenHomeTitledFromRemoteConfig() throws Exception {
        // Copies the stub config with one value changed, so the button label shown later must come
        // from the config; each # in the value becomes a line break.
        String config = new String(Files.readAllBytes(Paths.get("stubs/remote-config.json")), StandardCharsets.UTF_8)
                .replace("15#Questions#Exam", "Fifteen#Mock#Tests");
        Files.write(Paths.get("target/remote-config-test.json"), config.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.remoteconfig", "target/remote-config-test.json");

        // Built directly rather than through start, so the disclaimer and countdown can be checked
        // before eleven seconds have passed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Disclaimer", dialogTitle());
        // Three seconds in, the countdown reads 6 and home is hidden; eight more seconds, eleven
        // in all, finish it.
        idle(3000);
        assertFalse(shown(R.id.main_layout));
        assertEquals("6", text(R.id.count_down_timer));
        idle(8000);
        assertTrue(shown(R.id.main_layout));
        assertFalse(shown(R.id.count_down_timer));
        assertFalse(shown(R.id.wait_circular_progress));
        assertEquals("Fifteen\nMock\nTests", text(R.id.fifteen_questions));
        assertEquals("Your\nExam\nReports", text(R.id.reports));
        // The subjects are kept as one semicolon-joined string under this preference key.
        assertEquals("Physics;Chemistry;Mathematics",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("jee_mains_subject", ""));

        pressYes();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("disclaimerRead", false));
        // A second activity shows no dialog once disclaimerRead is stored; dialog() returns only a
        // showing dialog, so null means the disclaimer did not reappear.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(dialog());
    }

    @Test
    public void failedRemoteConfigFetchShowsSnackbarWithClose() {
        // A missing config file makes the fetch fail; the home button keeps its default label 15
        // and the progress indicator stays.
        System.setProperty("firebase.remoteconfig", "target/no-such-remote-config.json");
        start();
        String message = activity.getString(R.string.remote_conn_fail);
        assertTrue(shows(activity.getWindow().getDecorView(), message));
        assertEquals("15", text(R.id.fifteen_questions));
        assertTrue(shown(R.id.wait_circular_progress));

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Clicking the action closes the snackbar, and a second of looper time lets it leave the
        // window.
        idle(1000);
        assertFalse(shows(activity.getWindow().getDecorView(), message));
    }

    @Test
    public void menuShowsDisclaimerAndOpensStorePage() {
        start();
        pressYes();
        shadowOf(activity).clickMenuItem(R.id.action_disclaimer);
        assertEquals(activity.getString(R.string.disclaimer), dialogMessage());

        shadowOf(activity).clickMenuItem(R.id.action_like);
        // Robolectric records started activities without resolving them, so the first click's
        // market intent is simply captured.
        assertEquals(Uri.parse("market://details?id=com.garratec.jeebuddy"), shadowOf(activity).getNextStartedActivity().getData());

        // no store app: the web store page instead
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.garratec.jeebuddy"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web intent and turning on activity checks makes the
        // unresolved market intent throw ActivityNotFoundException, so the app falls back to the
        // web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_like);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backFromHomeAsksBeforeLeaving() {
        start();
        pressYes();
        openCategory(R.id.fifteen_questions);
        activity.onBackPressed();
        assertTrue(shown(R.id.main_layout));
        assertFalse(shown(R.id.exam_list_layout));
        assertEquals("JEE Mains Practice Exams", activity.getTitle());

        activity.onBackPressed();
        assertEquals("Do you want to exit?", dialogTitle());
        // The negative button keeps the app open; only Yes finishes the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        pressYes();
        assertTrue(activity.isFinishing());
    }
}
