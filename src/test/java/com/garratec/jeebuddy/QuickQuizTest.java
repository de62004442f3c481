/*
 * Tests the quick quiz: its list and topic chips, five timed questions with feedback, the final
 * score dialog, leaving a quiz midway, and the error toast for a quiz with too few questions.
 * answerButton reads the activity's current question directly to tell right buttons from wrong
 * ones.
 */
package com.garratec.jeebuddy;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuickQuizTest extends AppTestBase {

    // the answer button whose tag is (or is not) the current question's id
    View answerButton(boolean right) {
        // Each answer button is tagged with a question id, and the right answer is the button
        // whose tag equals the current question's id.
        String id = activity.quickQuizCurrentQuestion.getDbQuestion().getId();
        for (int buttonId : new int[]{R.id.ans_A, R.id.ans_B, R.id.ans_C, R.id.ans_D}) {
            View button = activity.findViewById(buttonId);
            // Returns the first button whose match equals right and throws AssertionError when
            // none does; a button without a tag throws NullPointerException.
            if (button.getTag().equals(id) == right) return button;
        }
        throw new AssertionError("no such answer");
    }

    @Test
    public void quickQuizRunsFiveTimedQuestions() {
        start();
        openCategory(R.id.quick_quiz_btn);
        assertEquals("Quick Quiz", activity.getTitle());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("5Q Kinematics", itemText(0, R.id.title));
        clickItem(0);

        assertTrue(shown(R.id.quick_quiz));
        assertEquals("1 / 5", text(R.id.question_count));
        assertEquals(activity.quickQuizCurrentQuestion.getDbQuestion().getOtherTags(), text(R.id.question));
        answerButton(true).performClick();
        // After each answer the feedback stays for two seconds before the next question.
        assertEquals("Correct !", text(R.id.question));
        idle(2000);
        assertEquals("2 / 5", text(R.id.question_count));
        answerButton(false).performClick();
        assertEquals("Incorrect !", text(R.id.question));
        idle(2000);
        assertEquals("3 / 5", text(R.id.question_count));
        // Question 3 is left alone, so after 15 s it times out and counts as wrong; right answers
        // to 1, 4 and 5 give 3 of 5.
        idle(15000);
        assertEquals("Time Out !", text(R.id.question));
        idle(2000);
        for (int i = 4; i <= 5; i++) {
            assertEquals(i + " / 5", text(R.id.question_count));
            answerButton(true).performClick();
            idle(2000);
        }
        assertEquals("You got 3 correct out of 5", dialogMessage());

        pressYes();
        assertFalse(shown(R.id.quick_quiz));
        assertTrue(shown(R.id.exam_list_layout));
    }

    @Test
    public void quickQuizChipsFilterByTheNamesTopic() throws Exception {
        start();
        openCategory(R.id.quick_quiz_btn);
        clickChip(R.id.subject_filter_chip_group, "Atomic Structure");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("5Q Atomic Structure", itemText(0, R.id.title));
    }

    @Test
    public void leavingAQuizMidwayDropsItsPendingQuestionAndScore() {
        start();
        pressYes();                                  // the first run's Disclaimer
        openCategory(R.id.quick_quiz_btn);
        clickItem(0);
        answerButton(true).performClick();
        // After leaving midway, 90 s of looper time bring no score dialog and no return from the
        // list, so the quiz's pending timers do nothing.
        activity.onBackPressed();
        idle(90000);
        assertNull(dialog());
        assertTrue(shown(R.id.exam_list_layout));

        clickItem(0);
        // The fresh run starts at 1 / 5 and scores only its own answers, 0 here, not the right
        // answer given before leaving.
        for (int i = 1; i <= 5; i++) {
            assertEquals(i + " / 5", text(R.id.question_count));
            answerButton(false).performClick();
            idle(2000);
        }
        assertEquals("You got 0 correct out of 5", dialogMessage());
    }

    @Test
    public void quizWithFewerThanFiveQuestionsOfItsSectionShowsError() throws Exception {
        // 5Q Kinematics on the mock test's questions (six, one of them Kinematics); 5Q Atomic Structure on none
        String database = new String(Files.readAllBytes(Paths.get("stubs/database.json")), StandardCharsets.UTF_8)
                .replace("\"dbExamQuestionsId\": \"kinematics\",\n   \"name\": \"5Q Kinematics\"", "\"dbExamQuestionsId\": \"mains_1\",\n   \"name\": \"5Q Kinematics\"")
                .replace("\"dbExamQuestionsId\": \"atomic\",\n   \"name\": \"5Q Atomic Structure\"", "\"dbExamQuestionsId\": \"none\",\n   \"name\": \"5Q Atomic Structure\"");
        Files.write(Paths.get("target/database-test.json"), database.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", "target/database-test.json");
        start();
        openCategory(R.id.quick_quiz_btn);
        clickItem(0);
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.quick_quiz));
        assertTrue(shown(R.id.exam_list_layout));

        // Resetting makes sure the next toast check reads a new toast, not the one from the first
        // quiz.
        ShadowToast.reset();
        clickItem(1);
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.exam_list_layout));
    }
}
