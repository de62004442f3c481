/*
 * Drives MainActivity under Robolectric by advancing the main looper's clock by hand, and gives
 * tests helpers that click views, read their text, work dialogs and wait. start builds the
 * activity and stores it in the shared activity field, which most helpers then read, so start or a
 * direct assignment to activity must come first. After most clicks a helper idles 100 ms so that
 * posted work and layout can run before the next check. After each test the two firebase system
 * properties that tests set are cleared.
 */
package com.garratec.jeebuddy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Runs MainActivity as a user does, on the stubs/ data unless a test points elsewhere. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Null until start or a test assigns it, so any view helper called before that throws
     * NullPointerException.
     */
    MainActivity activity;

    @After
    public void useSampleData() {
        // Tests point the app at other JSON files through these properties, so clearing them keeps
        // one test's files from reaching the next.
        System.clearProperty("firebase.database");
        System.clearProperty("firebase.remoteconfig");
    }

    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eleven seconds of looper time is enough for the start-up countdown to finish, so the
        // home screen is shown when start returns.
        idle(11000);
        return activity;
    }

    void idle(long millis) {
        // Robolectric's main looper runs posted and delayed tasks only when told to; idleFor runs
        // every task due within the span, and without it dialogs, timers and adapter updates would
        // never appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    // opens a home category and waits for its list
    RecyclerView openCategory(int buttonId) {
        click(buttonId);
        return list();
    }

    RecyclerView list() {
        // Idling first lets a pending adapter change lay out; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        idle(100);
        return activity.findViewById(R.id.exam_list);
    }

    void clickItem(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // An absent position fails here with its number rather than as a NullPointerException on
        // the next line.
        assertNotNull("no list item " + position, holder);
        holder.itemView.performClick();
        idle(100);
    }

    String itemText(int position, int id) {
        // This has no such check, so a position that is not laid out throws NullPointerException.
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    void clickChip(int groupId, String label) throws InterruptedException {
        ChipGroup group = activity.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            // The loop does not stop at the first match, so every chip with the label is clicked;
            // if none matches, nothing is clicked but the wait still runs.
            if (chip.getText().toString().equals(label)) chip.performClick();
        }
        waitForFilter();
    }

    // the list filter works on a background thread and answers on the main one
    void waitForFilter() throws InterruptedException {
        // Fifty rounds of 20 ms real sleep give the background filter about one second of wall
        // time, and each 10 ms idle lets the main looper deliver its result once it is posted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one was dismissed, so the title,
        // message and press helpers throw NullPointerException in that case.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    String dialogTitle() {
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    void press(int button) {
        dialog().getButton(button).performClick();
        idle(100);
    }

    void pressYes() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    // whether some shown view of the window says text (a Snackbar, say)
    static boolean shows(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
