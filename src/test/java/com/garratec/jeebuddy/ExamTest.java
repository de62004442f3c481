/*
 * Tests the exam flow end to end. They browse a category list and filter it by label chips, check
 * the start page, take an exam through its navigation, answer saving, question-map colours and
 * section chips, and submit it through the summary and result dialogs to a saved report. One test
 * sends database failures through to the app's toasts. Most tests drive the UI from start through
 * the AppTestBase helpers, and one binds the question-map adapter directly.
 */
package com.garratec.jeebuddy;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExamTest extends AppTestBase {

    // opens 15Q Mock Test 1 (questions: Physics MCQ, answer 2, and numeric, 10; Chemistry MCQ, 3,
    // and numeric, 2; Mathematics MCQ, 1, and numeric, 6; +4 for a right answer, -1 or 0 for a wrong one)
    void openFirstExam() {
        start();
        openCategory(R.id.fifteen_questions);
        clickItem(0);
    }

    void startFirstExam() {
        openFirstExam();
        click(R.id.start_button);
    }

    void answer(int radioId) {
        ((RadioButton) activity.findViewById(radioId)).setChecked(true);
    }

    void typeAnswer(String number) {
        ((EditText) activity.findViewById(R.id.numerical_answer_et)).setText(number);
    }

    /**
     * Reads the fill colour of one question-map cell as an ARGB int; the cast assumes the cell's
     * background is a GradientDrawable, and idling first lets the map refresh after the last
     * click.
     */
    int mapColor(int position) {
        idle(100);
        RecyclerView map = activity.findViewById(R.id.question_map_list);
        return ((GradientDrawable) map.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.info_text).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void browseCategoryListsItsExams() {
        start();
        openCategory(R.id.fifteen_questions);
        assertTrue(shown(R.id.exam_list_layout));
        assertFalse(shown(R.id.main_layout));
        assertEquals("15 Questions Exam", activity.getTitle());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("15Q Mock Test 1", itemText(0, R.id.title));
        assertEquals("15", itemText(0, R.id.exam_number));
        assertEquals("JEE Main 2023", itemText(0, R.id.paper));
        // This counts the chip views in the group, including any All chip, not the distinct labels
        // in the list.
        assertEquals(3, ((ChipGroup) activity.findViewById(R.id.subject_filter_chip_group)).getChildCount());
    }

    @Test
    public void filterChipsKeepTheExamsOfALabel() throws Exception {
        start();
        openCategory(R.id.fifteen_questions);
        clickChip(R.id.subject_filter_chip_group, "JEE Main 2022");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("15Q Mock Test 2", itemText(0, R.id.title));
        clickChip(R.id.subject_filter_chip_group, "All");
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void startPageShowsTheExam() {
        openFirstExam();
        assertFalse(shown(R.id.exam_list_layout));
        assertTrue(shown(R.id.start_page));
        assertEquals("15Q Mock Test 1", text(R.id.exam_name_start_page_tv));
        assertEquals("(JEE Main 2023)", text(R.id.exam_based_on_label_tv));
        assertEquals("30min", text(R.id.exam_time_tv));
        assertEquals("15", text(R.id.total_number_of_questions_tv));
        // 60 is 15 questions times 4 marks for a right answer.
        assertEquals("60", text(R.id.maximum_marks_tv));
        assertEquals("4", text(R.id.correct_marks_tv));
        assertEquals("-1", text(R.id.incorrect_marks_tv));

        activity.onBackPressed();
        assertFalse(shown(R.id.start_page));
        assertTrue(shown(R.id.exam_list_layout));
    }

    @Test
    public void takeExamMovesThroughQuestionsAndKeepsAnswers() throws Exception {
        startFirstExam();
        assertTrue(shown(R.id.exam_layout));
        assertEquals("Question 1", text(R.id.q_no));
        assertTrue(shown(R.id.options_group));
        assertFalse(shown(R.id.numerical_answer_et));
        // The 30-minute timer, less about two seconds of looper time since the start click, reads
        // 00:29:58.
        idle(2000);
        assertEquals("00:29:58", text(R.id.timers));

        // Saving with nothing chosen opens a dialog, and the exam stays on Question 1 after it is
        // dismissed.
        click(R.id.save_n_next_btn);
        assertEquals("Please enter an answer.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Question 1", text(R.id.q_no));

        answer(R.id.radio_button_1);
        click(R.id.save_n_next_btn);
        assertEquals("Question 2", text(R.id.q_no));
        // Cell 0, Question 1, now takes the colour the map gives a saved answer.
        assertEquals(0xFF43A047, mapColor(0));
        assertTrue(shown(R.id.numerical_answer_et));
        assertFalse(shown(R.id.options_group));

        typeAnswer("10");
        click(R.id.save_n_mark_for_review_btn);
        // Save and mark moves from Question 2 to Question 3; marking Question 3 with no answer
        // moves on to Question 4, so cell 2 takes the marked colour.
        click(R.id.mark_for_review_n_next);
        assertEquals("Question 4", text(R.id.q_no));
        assertEquals(0xFF5E35B1, mapColor(2));
        typeAnswer("5");
        // Clearing removes the typed 5, and cell 3 then takes a colour different from both colours
        // above.
        click(R.id.clear_response);
        assertEquals("", text(R.id.numerical_answer_et));
        assertEquals(0xFFE53935, mapColor(3));

        // The Mathematics chip jumps to that section's first question, 5; two Next clicks reach 6
        // and then try to go past the end, which gives the toast.
        clickChip(R.id.filter_chip_group, "Mathematics");
        assertEquals("Question 5", text(R.id.q_no));
        click(R.id.next_btn);
        click(R.id.next_btn);
        assertEquals("Last Question", ShadowToast.getTextOfLatestToast());

        clickChip(R.id.filter_chip_group, "Physics");
        // Returning to Physics shows Question 1 with its saved option still checked, and Question
        // 2 shows its saved 10.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_button_1)).isChecked());
        click(R.id.back_btn);
        assertEquals("First Question", ShadowToast.getTextOfLatestToast());
        click(R.id.next_btn);
        assertEquals("10", text(R.id.numerical_answer_et));

        // Back during an exam asks first; Yes returns to the start page, not the list.
        activity.onBackPressed();
        assertEquals("Do you want to exit?", dialogTitle());
        pressYes();
        assertFalse(shown(R.id.exam_layout));
        assertTrue(shown(R.id.start_page));
    }

    @Test
    public void sectionChipsComeBackForAFullExamAfterATopicWiseOne() {
        start();
        openCategory(R.id.ten_q_topic_wise);
        clickItem(0);
        click(R.id.start_button);
        assertFalse(shown(R.id.filter_chip_group));
        // Back asks to exit and Yes goes to the start page; the next two backs reach the list and
        // then home, so the full exam is opened afresh.
        activity.onBackPressed();
        pressYes();
        activity.onBackPressed();
        activity.onBackPressed();
        openCategory(R.id.fifteen_questions);
        clickItem(0);
        click(R.id.start_button);
        assertTrue(shown(R.id.filter_chip_group));
    }

    @Test
    public void recycledMapNumberOfANotVisitedQuestionIsNotWhite() {
        ExamQuestionMapViewAdapter adapter = new ExamQuestionMapViewAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(ReportTest.question("answered", 1, null), ReportTest.question("not_visited", 0, null)));
        ExamQuestionMapViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding an answered question and then a not-visited one to the same holder shows that
        // the second bind resets the text colour; the label is the position plus one.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("2", holder.myTextView.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.black), holder.myTextView.getCurrentTextColor());
    }

    @Test
    public void submitScoresEachQuestionAndSavesTheReport() {
        startFirstExam();
        answer(R.id.radio_button_1);                 // Physics MCQ right: +4
        click(R.id.save_n_next_btn);
        typeAnswer("10");                            // Physics numeric right, marked for review: +4
        click(R.id.save_n_mark_for_review_btn);
        answer(R.id.radio_button_0);                 // Chemistry MCQ wrong: -1
        click(R.id.save_n_next_btn);
        typeAnswer("3");                             // Chemistry numeric wrong: 0
        click(R.id.save_n_next_btn);
        click(R.id.mark_for_review_n_next);          // Mathematics MCQ marked, not answered

        // Score: +4 +4 -1 +0 = 7 of 60. In the summary, Questions 1, 3 and 4 are answered, 2 is
        // answered and marked, 5 is marked, and 6 is reached but not answered. The result counts 4
        // answered (3 plus 1), with 1 and 2 correct and 3 and 4 incorrect.
        click(R.id.submit_btn);
        // The summary title's root view is the dialog's decor view, so text(root, id) can look up
        // any of the dialog's fields.
        View summary = dialog().findViewById(R.id.title_summary_tv).getRootView();
        assertEquals("Summary", text(summary, R.id.title_summary_tv));
        assertEquals("6", text(summary, R.id.total_questions_summary_tv));
        assertEquals("3", text(summary, R.id.answered_summary_tv));
        assertEquals("1", text(summary, R.id.not_answered_tv));
        assertEquals("1", text(summary, R.id.marked_for_review_tv));
        assertEquals("1", text(summary, R.id.answered_and_marked_for_review_tv));
        assertEquals("0", text(summary, R.id.not_visited_tv));
        pressYes();

        View result = dialog().findViewById(R.id.title_tv).getRootView();
        assertEquals("Result", text(result, R.id.title_tv));
        assertEquals("4", text(result, R.id.answered_tv));
        assertEquals("2", text(result, R.id.correct_tv));
        assertEquals("2", text(result, R.id.incorrect_tv));
        assertEquals("7/60", text(result, R.id.score_tv));
        pressYes();

        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.start_page));
        // Reports are read back by the exam's id, here exam_15_1.
        ArrayList<Report> saved = new DB(activity).getExamReport("exam_15_1");
        assertEquals(1, saved.size());
        assertEquals("15Q Mock Test 1", saved.get(0).getExamName());
    }

    @Test
    public void databaseFailuresReachTheAppsToasts() {
        // A missing database file makes loading the list fail, which the app reports with this
        // toast.
        System.setProperty("firebase.database", "target/no-such-database.json");
        start();
        openCategory(R.id.fifteen_questions);
        assertEquals("Server/Internet connection failed! Restart App", ShadowToast.getTextOfLatestToast());

        // The property is cleared so the list loads, then set again just before Start, so only the
        // exam's question load fails and the exam layout never opens.
        System.clearProperty("firebase.database");
        activity.onBackPressed();
        openCategory(R.id.fifteen_questions);
        clickItem(0);
        System.setProperty("firebase.database", "target/no-such-database.json");
        click(R.id.start_button);
        assertEquals(activity.getString(R.string.try_after_some_time_message), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.exam_layout));
    }
}
