/*
 * Plain holder for one question's text, answer, marking and source tags, with a getter and setter
 * per field and no validation. All values are Strings, so numeric ones such as question number,
 * marks and year stay as text until a caller converts them. month, year, session, shift and day
 * are kept as separate fields; no combined date is built.
 */
package com.garratec.jeebuddy;

public class DbQuestion {
    private String id;
    private String questionText;
    private String questionType;
    private String month;
    private String year;
    private String session;
    private String shift;
    private String day;
    private String questionNumber;
    private String correctAnswer;
    private String correctMarks;
    private String inCorrectMarks;
    private String paper;
    private String subject;
    private String section;
    private String exam;
    private String otherTags;

    /**
     * All fields start null until their setters run.
     */
    public DbQuestion() {
    }

    public String getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getSession() {
        return session;
    }

    public String getShift() {
        return shift;
    }

    public String getDay() {
        return day;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getCorrectMarks() {
        return correctMarks;
    }

    public String getInCorrectMarks() {
        return inCorrectMarks;
    }

    public String getExam() {
        return exam;
    }

    public String getPaper() {
        return paper;
    }

    public String getSubject() {
        return subject;
    }

    public String getSection() {
        return section;
    }

    public String getOtherTags() {
        return otherTags;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setOtherTags(String otherTags) {
        this.otherTags = otherTags;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Second setter for correctAnswer, doing the same as setCorrectAnswer. Whichever of the two
     * runs last decides the stored value.
     */
    public void setCorrect_option(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setCorrectMarks(String correctMarks) {
        this.correctMarks = correctMarks;
    }

    public void setInCorrectMarks(String inCorrectMarks) {
        this.inCorrectMarks = inCorrectMarks;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
