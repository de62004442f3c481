/*
 * Models one exam attempt's report: identifiers linking it to a stored exam, per-status question
 * counts and timings kept as strings, the exam's name, an optional DbExam and a list of Question
 * objects. The two populated constructors fill different sets of fields, so callers complete the
 * rest through setters. setDbQuestionList is the only method with logic: it either builds the
 * Question list from DbQuestion rows or refreshes an existing list in place, position by position.
 */
package com.garratec.jeebuddy;

import java.util.ArrayList;
import java.util.List;

public class Report {
    private int examSqlId;
    private String dbExamId;
    private String examQuestionsId;
    /**
     * Counts and times are held as strings, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String attempts;
    private String notAnswered;
    private String markedForReview;
    private String answeredAndMarkedForReview;
    private String notVisited;
    private String incorrect_ans;
    private String not_attempted_answers;
    private String start_time;
    private String end_time;
    private String time_taken;
    private String examName;
    private List<Question> questionList;
    private DbExam dbExam;

    public Report() {
    }

    /**
     * Sets the ids, exam name and end time only; the dbExamName argument is not stored, and every
     * count, start_time and time_taken stay null.
     */
    public Report(int examSqlId, String dbExamId, String dbExamName, String dbExamQuestionsId, String examName, String end_time) {
        this.examSqlId = examSqlId;
        this.dbExamId = dbExamId;
        this.examQuestionsId = dbExamQuestionsId;
        this.examName = examName;
        this.end_time = end_time;
    }

    /**
     * Fills examSqlId plus the count and timing fields; the id, question-id, name, category, date
     * and status arguments are not stored, so dbExamId, examQuestionsId and examName remain null
     * until their setters run.
     */
    public Report(int examSqlId, String dbExamId, String dbExamQuestionsId, String dbExamName, String dbExamCategory, String dbExamDate, String dbExamStatus, String attempts, String notAnswered, String markedForReview, String answeredAndMarkedForReview, String notVisited, String incorrect_ans, String not_attempted_answers, String start_time, String end_time, String time_taken) {
        this.examSqlId = examSqlId;
        this.attempts = attempts;
        this.notAnswered = notAnswered;
        this.markedForReview = markedForReview;
        this.answeredAndMarkedForReview = answeredAndMarkedForReview;
        this.notVisited = notVisited;
        this.incorrect_ans = incorrect_ans;
        this.not_attempted_answers = not_attempted_answers;
        this.start_time = start_time;
        this.end_time = end_time;
        this.time_taken = time_taken;
    }

    public int getExamSqlId() {
        return this.examSqlId;
    }

    public void setExamSqlId(int examSqlId) {
        this.examSqlId = examSqlId;
    }

    public String getExamName() {
        return this.examName;
    }

    public String getDbExamId() {
        return this.dbExamId;
    }

    public DbExam getDbExam() {
        return this.dbExam;
    }

    public String getExamQuestionsId() {
        return this.examQuestionsId;
    }

    public List<Question> getQuestionList() {
        return this.questionList;
    }

    public String getAttempts() {
        return this.attempts;
    }

    public String getScore() {
        return this.attempts;
    }

    public String getNotAnswered() {
        return this.notAnswered;
    }

    public String getMarkedForReview() {
        return this.markedForReview;
    }

    public String getAnsweredAndMarkedForReview() {
        return this.answeredAndMarkedForReview;
    }

    public String getNotVisited() {
        return this.notVisited;
    }

    public String getIncorrect_ans() {
        return this.incorrect_ans;
    }

    public String getNot_attempted_answers() {
        return this.not_attempted_answers;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getTime_taken() {
        return this.time_taken;
    }

    public void setDbExamId(String dbExamId) {
        this.dbExamId = dbExamId;
    }

    public void setDbExam(DbExam dbExam) {
        this.dbExam = dbExam;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamQuestionsId(String examQuestionsId) {
        this.examQuestionsId = examQuestionsId;
    }

    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    /**
     * Wraps DbQuestion rows in Question objects via Question.setQuestion. When no list exists yet,
     * or it is empty, a new list of the same size is built; otherwise the existing Question at
     * index i is updated from row i, keeping the wrapper objects and any other state they hold. A
     * null argument throws NullPointerException at size() on either path.
     */
    public void setDbQuestionList(List<DbQuestion> questionList) {
        if (this.questionList == null || this.questionList.isEmpty()) {
            this.questionList = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                Question question = new Question();
                question.setQuestion(questionList.get(i));
                this.questionList.add(question);
            }
            return;
        }
        // The update path needs the stored list to be at least as long as the argument: with 3
        // stored and 4 incoming, get(3) throws IndexOutOfBoundsException. Stored entries beyond
        // the argument's length are left unchanged.
        for (int i = 0; i < questionList.size(); i++) {
            this.questionList.get(i).setQuestion(questionList.get(i));
        }
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public List<Question> getQuestionReportList(List<Question> questionList) {
        return questionList;
    }
}
