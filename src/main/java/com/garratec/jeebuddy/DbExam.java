/*
 * Plain holder for one exam's settings, with a getter and setter per field and no logic. Every
 * field is a String, including numeric-looking ones such as time, maximum marks and total
 * questions, so callers must parse them. The list adapter reads category, name and basedOnLabel to
 * pick a badge colour, build the badge text and match the filter text.
 */
package com.garratec.jeebuddy;

public class DbExam {

    private String id;
    private String dbExamQuestionsId;
    private String name;
    private String category;
    private String time;
    private String maximumMarks;
    /**
     * Kept exactly as set; nothing in this class encodes or decodes it.
     */
    private String examDetailsBase64;
    private String timeUnit;
    private String basedOnLabel;
    private String totalQuestions;
    private String correctMarks;
    private String incorrectMarks;

    /**
     * All fields start null. The adapter calls equals and trim on category, name and basedOnLabel,
     * so these must be set before an exam is shown or filtered.
     */
    public DbExam() {
    }

    public String getId() {
        return id;
    }

    public String getDbExamQuestionsId() {
        return dbExamQuestionsId;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public String getExamDetailsBase64() {
        return examDetailsBase64;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDbExamQuestionsId(String dbExamQuestionsId) {
        this.dbExamQuestionsId = dbExamQuestionsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMaximumMarks(String maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public void setExamDetailsBase64(String examDetailsBase64) {
        this.examDetailsBase64 = examDetailsBase64;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getBasedOnLabel() {
        return basedOnLabel;
    }

    public void setBasedOnLabel(String basedOnLabel) {
        this.basedOnLabel = basedOnLabel;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrectMarks() {
        return correctMarks;
    }

    public void setCorrectMarks(String correctMarks) {
        this.correctMarks = correctMarks;
    }

    public String getIncorrectMarks() {
        return incorrectMarks;
    }

    public void setIncorrectMarks(String incorrectMarks) {
        this.incorrectMarks = incorrectMarks;
    }
}
