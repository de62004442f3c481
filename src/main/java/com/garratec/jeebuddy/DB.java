/*
 * Stores finished exam attempts in a local SQLite database with two tables. The quiz table has one
 * row per attempt, and the questions table has one row per question of that attempt, linked back
 * by the quiz table's auto-increment row id. addExamReport writes an attempt and its questions in
 * one pass and returns that row id. getExamReport lists the attempts of one exam,
 * getExamNQuestionReport rebuilds a single attempt with its questions, and deleteQuizReport
 * removes both kinds of rows. onCreate builds the schema on first open, and onUpgrade rebuilds it
 * from scratch.
 */
package com.garratec.jeebuddy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Open helper for the database file named by DATABASE_NAME. Raising DATABASE_VERSION makes the
 * framework call onUpgrade, which discards every stored report.
 */
public class DB extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "quiz";

    //Quiz table name
    private static final String TABLE_QUIZ = "quiz";
    //Questions table name
    private static final String TABLE_QUESTION = "questions";

    // Quiz Table column names
    private static final String KEY_QUIZ_DB_ID = "quiz_db_id";
    /**
     * addExamReport fills quiz_id, quiz_name, sections and the three time columns. The count
     * columns declared after them stay NULL in rows it inserts.
     */
    private static final String KEY_QUIZ_ID = "quiz_id";
    private static final String KEY_QUIZ_NAME = "quiz_name";
    private static final String KEY_QUIZ_CATEGORY = "quiz_category";
    private static final String KEY_QUIZ_TIME = "quiz_time";
    private static final String KEY_ATTEMPTS = "answered";
    private static final String KEY_NOT_ANSWERED = "not_answered";
    private static final String KEY_MARKED_FOR_REVIEW = "marked_for_review";
    private static final String KEY_ANSWERED_AND_MARKED_FOR_REVIEW = "answered_and_marked_for_review";
    private static final String KEY_NOT_VISITED = "not_visited";
    private static final String KEY_QUIZ_C_ANS = "correct_answers";
    private static final String KEY_QUIZ_IC_ANS = "wrong_answers";
    private static final String KEY_QUIZ_NA_ANS = "not_attempted_answers";
    private static final String KEY_QUIZ_ST = "start_time";
    private static final String KEY_QUIZ_ET = "end_time";
    private static final String KEY_QUIZ_T = "time_taken";

    // Questions Table column names
    private static final String KEY_QUESTIONS_ID = "sections";
    /**
     * Questions table columns. The KEY_QUESTIONS_ID column above belongs to the quiz table, not to
     * this one, and quiz_db_id here is the same name as the quiz table's key.
     */
    private static final String KEY_QUESTION_DB_ID = "q_db_id";
    private static final String KEY_QUESTION_ID = "qid";
    private static final String KEY_SUBJECT = "subject";
    private static final String KEY_QUESTION_NUMBER = "question_number";
    private static final String KEY_QUES = "question";
    private static final String KEY_OPT0 = "option_0";
    private static final String KEY_OPT1 = "option_1";
    private static final String KEY_OPT2 = "option_2";
    private static final String KEY_OPT3 = "option_3";
    private static final String KEY_CORRECT_OPTION = "correct_option";
    private static final String KEY_MARKS = "marks";
    private static final String KEY_NEGATIVE_MARKS = "negative_marks";
    private static final String KEY_STATUS = "status";
    private static final String KEY_IS_CORRECT = "is_correct";
    private static final String KEY_SELECTED_OPTION = "selected_option";

    /**
     * Handle shared by onCreate and addExamReport. addExamReport reopens it with
     * getWritableDatabase and closes it before returning.
     */
    private SQLiteDatabase dbase;

    /**
     * Nothing is opened here. The file is created or upgraded on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        dbase = db;
        // IF NOT EXISTS turns a repeated call into a no-op instead of an error. Every data column
        // is TEXT, so SQLite's text affinity stores numbers put into them as text.
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUIZ + " ( "
                + KEY_QUIZ_DB_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUIZ_ID + " TEXT, "
                + KEY_QUIZ_NAME + " TEXT, " + KEY_QUESTIONS_ID + " TEXT, " + KEY_QUIZ_CATEGORY + " TEXT, "
                + KEY_QUIZ_TIME + " TEXT, " + KEY_ATTEMPTS + " TEXT, " + KEY_NOT_ANSWERED + " TEXT, "
                + KEY_MARKED_FOR_REVIEW + " TEXT, " + KEY_ANSWERED_AND_MARKED_FOR_REVIEW + " TEXT, "
                + KEY_NOT_VISITED + " TEXT, " + KEY_QUIZ_C_ANS + " TEXT, " + KEY_QUIZ_IC_ANS + " TEXT, "
                + KEY_QUIZ_NA_ANS + " TEXT, " + KEY_QUIZ_ST + " TEXT, " + KEY_QUIZ_ET + " TEXT, "
                + KEY_QUIZ_T + " TEXT) ";
        db.execSQL(CREATE_QUIZ_TABLE);

        // Question rows carry the parent quiz row id in quiz_db_id. No foreign key is declared, so
        // deleteQuizReport removes these rows itself.
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION + " ( "
                + KEY_QUESTION_DB_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUIZ_DB_ID + " INTEGER, "
                + KEY_QUESTION_ID + " TEXT, " + KEY_QUIZ_ID + " TEXT, " + KEY_SUBJECT + " TEXT, "
                + KEY_QUESTION_NUMBER + " TEXT, " + KEY_QUES + " TEXT, " + KEY_OPT0 + " TEXT, "
                + KEY_OPT1 + " TEXT, " + KEY_OPT2 + " TEXT, " + KEY_OPT3 + " TEXT, "
                + KEY_CORRECT_OPTION + " TEXT, " + KEY_MARKS + " TEXT, "
                + KEY_NEGATIVE_MARKS + " TEXT, " + KEY_STATUS + " TEXT, "
                + KEY_IS_CORRECT + " TEXT, " + KEY_SELECTED_OPTION + " TEXT)";
        db.execSQL(CREATE_QUESTIONS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ);
        // Both tables are dropped before onCreate runs, so a version change discards every saved
        // report rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);

        // Create tables again
        onCreate(db);
    }

    /**
     * Writes one attempt and returns its new quiz row id, or -1 if a question insert reports
     * failure. The quiz row goes in first because every question row needs its id. An exception
     * from that first insert propagates to the caller.
     */
    public long addExamReport(Report report) {

        dbase = this.getWritableDatabase();

        ContentValues quiz_values = new ContentValues();
        quiz_values.put(KEY_QUIZ_ID, report.getDbExamId()); // Quiz id
        quiz_values.put(KEY_QUIZ_NAME, report.getDbExam().getName()); // Quiz Name
        quiz_values.put(KEY_QUESTIONS_ID, report.getExamQuestionsId()); // Quiz question list
        quiz_values.put(KEY_QUIZ_ST, report.getStart_time()); // Quiz start time
        quiz_values.put(KEY_QUIZ_ET, report.getEnd_time()); // Quiz end time
        quiz_values.put(KEY_QUIZ_T, report.getTime_taken()); // Quiz time taken

        // Inserting Row
        long quiz_id = dbase.insertOrThrow(TABLE_QUIZ, null, quiz_values); // returns quiz id

        ContentValues quizValues = new ContentValues();
        quizValues.put(KEY_QUIZ_DB_ID, quiz_id);
        dbase.update(TABLE_QUIZ, quizValues, KEY_QUIZ_DB_ID + " =?", new String[]{String.valueOf(quiz_id)});


        //Loop to add questions relevant to the quiz to the question table
        for (Question q : report.getQuestionList()) {
            // Each question row links to the quiz row just inserted through quiz_db_id, while its
            // quiz_id column takes the question's own getQuiz_db_id value.
            ContentValues questions_values = new ContentValues();
            questions_values.put(KEY_QUIZ_DB_ID, quiz_id);
            questions_values.put(KEY_QUIZ_ID, q.getQuiz_db_id()); // Quiz id: Cross Reference to Quiz table id
            questions_values.put(KEY_QUESTION_ID, q.getQuestionDbId()); // Question id
            questions_values.put(KEY_STATUS, q.getStatus()); // Question Status
            questions_values.put(KEY_SELECTED_OPTION, q.getSelectedOptionIndex()); // selected option
            questions_values.put(KEY_IS_CORRECT, q.getNumericAnswer()); // Is correct
            // A SQLiteException on one question is only logged and the loop moves on, so the quiz
            // row can be kept with fewer question rows than the report held.
            try {
                // On -1 the database is closed and -1 returned, leaving the quiz row and any
                // earlier question rows in place.
                if (dbase.insertOrThrow(TABLE_QUESTION, null, questions_values) == -1) {
                    dbase.close();
                    return -1;
                }
            } catch (SQLiteException e) {
                Log.i("ampower", e.getMessage());
                e.printStackTrace();
            }
        }
        // After this close, later calls must reopen the database through the helper.
        dbase.close();
        return quiz_id;
    }

    /**
     * Returns every attempt saved under one exam id, newest first because the auto-increment key
     * grows with each insert. When there are none it returns null, not an empty list. Question
     * rows are not loaded here.
     */
    public ArrayList<Report> getExamReport(String dbExamId) {
        // The exam id is bound as a ? argument rather than spliced into the SQL text.
        String QUERY_reports = "SELECT * FROM " + TABLE_QUIZ + " WHERE " + KEY_QUIZ_ID + " = ? ORDER BY " + KEY_QUIZ_DB_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(QUERY_reports, new String[]{dbExamId});
        ArrayList<Report> report_list = new ArrayList<>();
        if (cursor.getCount() != 0)
            while (cursor.moveToNext()) {
                Report r = new Report();
                r.setExamSqlId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_QUIZ_DB_ID)));
                r.setDbExamId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ID)));
                r.setExamName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_NAME)));
                r.setExamQuestionsId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUESTIONS_ID)));
                r.setStart_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ST)));
                r.setEnd_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ET)));
                r.setTime_taken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_T)));
                report_list.add(r);
            }
        else {
            cursor.close();
            return null;
        }
        cursor.close();
        return report_list;
    }

    /**
     * Rebuilds one attempt from its quiz row and its question rows. If no quiz row has that id,
     * the Report made before the loop comes back with an empty question list rather than null.
     */
    public Report getExamNQuestionReport(long quizDbId) {
        //This query can be used to read table quiz
        String QUERY_reports = "SELECT * FROM " + TABLE_QUIZ + " WHERE " + KEY_QUIZ_DB_ID + " = " + quizDbId;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(QUERY_reports, null);
        Report r = new Report();
        // quiz_db_id is the primary key, so at most one row matches and the loop body runs zero or
        // one time.
        while (cursor.moveToNext()) {
            r = new Report();
            r.setExamSqlId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_QUIZ_DB_ID)));
            r.setDbExamId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ID)));
            r.setExamName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_NAME)));
            r.setExamQuestionsId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUESTIONS_ID)));
            r.setStart_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ST)));
            r.setEnd_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_ET)));
            r.setTime_taken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUIZ_T)));

        }

        cursor.close();

        //This query can be used to read table questions
        QUERY_reports = "SELECT * FROM " + TABLE_QUESTION + " WHERE " + KEY_QUIZ_DB_ID + " = " + quizDbId;
        cursor = db.rawQuery(QUERY_reports, null);
        List<Question> question_list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each question is built from five columns passed in this order: quiz row id, question
            // row key, status, selected option and the is_correct text.
            question_list.add(new Question(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_QUIZ_DB_ID)), cursor.getInt(cursor.getColumnIndexOrThrow(KEY_QUESTION_DB_ID)),cursor.getString(cursor.getColumnIndexOrThrow(KEY_STATUS)), cursor.getString(cursor.getColumnIndexOrThrow(KEY_SELECTED_OPTION)), cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_CORRECT))));

        }
        cursor.close();
        r.setQuestionList(question_list);
        return r;
    }

    /**
     * Removes an attempt and its question rows. The result reflects only the quiz table delete, so
     * an id with no quiz row returns false even if question rows were removed.
     */
    public boolean deleteQuizReport(int quizId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Question rows are deleted before their parent row, matched on the same quiz_db_id.
        db.delete(TABLE_QUESTION, KEY_QUIZ_DB_ID + "=" + quizId, null);
        boolean result = db.delete(TABLE_QUIZ, KEY_QUIZ_DB_ID + "=" + quizId, null) > 0;
        db.close();
        return result;
    }
}
