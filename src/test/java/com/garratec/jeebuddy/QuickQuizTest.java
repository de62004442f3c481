package com.garratec.jeebuddy;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuickQuizTest extends AppTestBase {

    // the answer button whose tag is (or is not) the current question's id
    View answerButton(boolean right) {
        String id = activity.quickQuizCurrentQuestion.getDbQuestion().getId();
        for (int buttonId : new int[]{R.id.ans_A, R.id.ans_B, R.id.ans_C, R.id.ans_D}) {
            View button = activity.findViewById(buttonId);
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
        assertEquals("Correct !", text(R.id.question));
        idle(2000);
        assertEquals("2 / 5", text(R.id.question_count));
        answerButton(false).performClick();
        assertEquals("Incorrect !", text(R.id.question));
        idle(2000);
        assertEquals("3 / 5", text(R.id.question_count));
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
}
