/*
 * Tests saved exam reports. The reports tab and the Reports home category list them, and a report
 * opens to a summary and a per-question review and can be deleted. The DB round-trips a report,
 * the report map keeps its colours on a recycled holder, and a deletion survives a filter change.
 * The static builders question, mcq and numeric make Question objects for the adapter and DB
 * tests, and ExamTest uses question.
 */
package com.garratec.jeebuddy;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ReportTest extends AppTestBase {

    // takes 15Q Mock Test 1 (Physics MCQ right, Physics numeric wrong), saves it and opens its Reports tab
    void saveReportAndOpenReportsTab() {
        start();
        openCategory(R.id.fifteen_questions);
        clickItem(0);
        click(R.id.start_button);
        ((RadioButton) activity.findViewById(R.id.radio_button_1)).setChecked(true);
        click(R.id.save_n_next_btn);
        ((EditText) activity.findViewById(R.id.numerical_answer_et)).setText("3");
        click(R.id.save_n_next_btn);
        click(R.id.submit_btn);
        pressYes();
        pressYes();
        // Submitting returns to the start page, so one back reaches the exam list, where tab 1
        // holds the reports.
        activity.onBackPressed();
        ((TabLayout) activity.findViewById(R.id.exam_list_tabs)).getTabAt(1).select();
        idle(100);
    }

    int background(int id) {
        // The cast assumes the view's background is a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void reportsListShowsSavedReports() {
        saveReportAndOpenReportsTab();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("15Q Mock Test 1", itemText(0, R.id.title));
        assertFalse(itemText(0, R.id.report_date).isEmpty());

        activity.onBackPressed();
        openCategory(R.id.reports);
        assertEquals("Reports", activity.getTitle());
        assertFalse(shown(R.id.exam_list_tabs));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("JEE Main 2023", itemText(0, R.id.paper));
    }

    @Test
    public void reviewReportShowsScoreThenEachAnswer() {
        saveReportAndOpenReportsTab();
        clickItem(0);
        assertTrue(shown(R.id.report_summary_page));
        assertEquals("15Q Mock Test 1", text(R.id.exam_name_report_page_tv));
        // +4 for Question 1 and 0 for the wrong numeric answer give 4/60; Question 3 was reached
        // but not answered, and Questions 4 to 6 were never visited.
        assertEquals("4/60", text(R.id.score_tv));
        assertEquals("6", text(R.id.report_total_questions_tv));
        assertEquals("2", text(R.id.report_answered_tv));
        assertEquals("1", text(R.id.report_correct_tv));
        assertEquals("1", text(R.id.report_incorrect_tv));
        assertEquals("1", text(R.id.report_not_answered_tv));
        assertEquals("3", text(R.id.report_not_visited_tv));

        click(R.id.details_button);
        assertTrue(shown(R.id.report_details_page));
        assertEquals("Question 1", text(R.id.report_q_no));
        assertTrue(((RadioButton) activity.findViewById(R.id.report_radio_button_1)).isChecked());
        assertEquals(activity.getColor(R.color.correct_answer), background(R.id.report_radio_button_1));
        click(R.id.report_next_btn);
        assertTrue(shown(R.id.report_numeric_layout));
        assertEquals("3", text(R.id.report_numerical_answer_et));
        assertEquals(activity.getColor(R.color.incorrect_answer), background(R.id.report_numerical_answer_et));
        assertEquals("10", text(R.id.report_correct_numerical_answer_et));
        click(R.id.report_back_btn);
        // The first back goes from Question 2 to 1, and the second, with no earlier question,
        // shows the toast.
        click(R.id.report_back_btn);
        assertEquals("First Question", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(shown(R.id.report_summary_page));
        activity.onBackPressed();
        assertTrue(shown(R.id.exam_list_layout));
    }

    @Test
    public void deleteReportAsksThenRemovesIt() {
        saveReportAndOpenReportsTab();
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
        idle(100);
        assertEquals("Do you want to delete?", dialogTitle());
        pressYes();
        assertEquals("deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list().getAdapter().getItemCount());
        // Once its last report is gone, getExamReport returns null rather than an empty list.
        assertNull(new DB(activity).getExamReport("exam_15_1"));
    }

    @Test
    public void dbSavesLoadsAndDeletesAReport() {
        DB db = new DB(RuntimeEnvironment.getApplication());
        assertNull(db.getExamReport("exam_15_1"));
        Report report = new Report();
        report.setDbExamId("exam_15_1");
        report.setExamQuestionsId("mains_1");
        DbExam exam = new DbExam();
        exam.setName("15Q Mock Test 1");
        report.setDbExam(exam);
        report.setTime_taken("5min");
        report.setQuestionList(new ArrayList<>(Arrays.asList(question("answered", 2, null), question("answered_n_marked_for_review", 0, "10"), question("not_visited", 0, null))));
        // The returned row id is the key for reading the report with its questions and for
        // deleting it.
        long id = db.addExamReport(report);

        Report listed = db.getExamReport("exam_15_1").get(0);
        assertEquals(id, listed.getExamSqlId());
        assertEquals("15Q Mock Test 1", listed.getExamName());
        assertEquals("mains_1", listed.getExamQuestionsId());
        List<Question> questions = db.getExamNQuestionReport(id).getQuestionList();
        assertEquals(3, questions.size());
        assertEquals("answered", questions.get(0).getStatus());
        assertEquals(2, questions.get(0).getSelectedOptionIndex());
        assertEquals("10", questions.get(1).getNumericAnswer());
        assertEquals("5min", db.getExamNQuestionReport(id).getTime_taken());
        assertEquals("15Q Mock Test 1", db.getExamNQuestionReport(id).getExamName());

        // Deleting by id returns true the first time and false once the row is gone.
        assertTrue(db.deleteQuizReport((int) id));
        assertNull(db.getExamReport("exam_15_1"));
        assertFalse(db.deleteQuizReport((int) id));
    }

    @Test
    public void reportMapMarksCorrectIncorrectAndUnanswered() {
        List<Question> questions = Arrays.asList(mcq("answered", 2, "2"), mcq("answered", 1, "2"),
                numeric("answered", "10", "10"), numeric("answered_n_marked_for_review", "9", "10"), mcq("marked_for_review", 2, "2"));
        ReportQuestionMapViewAdapter adapter = new ReportQuestionMapViewAdapter(RuntimeEnvironment.getApplication(), questions);
        // Questions 1 and 3 (right MCQ and numeric) expect one fill colour, 2 and 4 (wrong)
        // another, and the unanswered fifth a third.
        int[] expected = {0xFF2E7D32, 0xFFC62828, 0xFF2E7D32, 0xFFC62828, 0xFFE0E0E0};
        // one view, recycled from question to question as the map scrolls
        ReportQuestionMapViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int i = 0; i < expected.length; i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals("question " + (i + 1), expected[i], ((GradientDrawable) holder.myTextView.getBackground()).getColor().getDefaultColor());
            assertEquals(String.valueOf(i + 1), holder.myTextView.getText().toString());
            // The first four cells expect one text colour and the fifth another, so each bind must
            // set the colour again on the recycled holder.
            assertEquals(i < 4 ? 0xFFFFFFFF : 0xFF000000, holder.myTextView.getCurrentTextColor());
        }
    }

    @Test
    public void deletedReportStaysGoneWhenTheFilterChanges() throws Exception {
        List<Object> reports = new ArrayList<>();
        for (String label : new String[]{"JEE Main 2023", "JEE Main 2022"}) {
            Report report = new Report();
            report.setDbExam(new DbExam());
            report.getDbExam().setBasedOnLabel(label);
            reports.add(report);
        }
        ExamNReportListAdapter adapter = new ExamNReportListAdapter(RuntimeEnvironment.getApplication(), reports);
        // Filtering to 2022 leaves one report; after it is deleted, the All filter shows only the
        // 2023 report, so the deletion also reaches the unfiltered list.
        adapter.getFilter().filter("JEE Main 2022");
        waitForFilter();
        assertEquals(1, adapter.getItemCount());
        adapter.deleteReport(0);
        assertEquals(0, adapter.getItemCount());
        adapter.getFilter().filter("All");
        waitForFilter();
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Status strings are the ones the app uses, such as answered, not_visited and
     * marked_for_review.
     */
    static Question question(String status, int selectedOption, String numericAnswer) {
        Question question = new Question();
        question.setStatus(status);
        question.setSelectedOptionIndex(selectedOption);
        question.setNumericAnswer(numericAnswer);
        return question;
    }

    static Question mcq(String status, int selectedOption, String correctAnswer) {
        Question question = question(status, selectedOption, null);
        // A new Question already has a DbQuestion, which these builders set directly.
        question.getDbQuestion().setQuestionType("mcq");
        question.getDbQuestion().setCorrectAnswer(correctAnswer);
        return question;
    }

    static Question numeric(String status, String numericAnswer, String correctAnswer) {
        Question question = question(status, 0, numericAnswer);
        question.getDbQuestion().setQuestionType("numeric");
        question.getDbQuestion().setCorrectAnswer(correctAnswer);
        return question;
    }
}
