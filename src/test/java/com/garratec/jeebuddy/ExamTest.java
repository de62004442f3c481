package com.garratec.jeebuddy;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExamTest extends AppTestBase {

    @Test
    public void browseCategoryListsItsExams() {
        start();
        openCategory(R.id.fifteen_questions);
        assertTrue(shown(R.id.exam_list_layout));
        assertEquals("15 Questions Exam", activity.getTitle());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("15Q Mock Test 1", itemText(0, R.id.title));
        assertEquals("15", itemText(0, R.id.exam_number));
    }
}
