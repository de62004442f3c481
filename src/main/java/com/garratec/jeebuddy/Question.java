/*
 * Holds one exam question's state: its quiz and question database ids, the DbQuestion content, a
 * status string, the chosen option index and a numeric answer kept as text. The no-argument
 * constructor starts with an empty status and a new DbQuestion. The five-argument constructor
 * takes saved values and leaves dbQuestion null until setQuestion is called.
 */
package com.garratec.jeebuddy;

public class Question {

    private int dbSectionIndex;
    private int quizDbId, questionDbId;
    private DbQuestion dbQuestion;
    /**
     * The question map adapter styles a row by this value, such as "answered" or
     * "marked_for_review".
     */
    private String status;
    private int selectedOptionIndex;
    private String numericAnswer;

    public Question(){
        status = "";
        dbQuestion = new DbQuestion();
    }

    public Question(int quizDbId, int questionDbId, String status, String selectedOptionIndex, String numericAnswer){
        this.quizDbId = quizDbId;
        this.questionDbId = questionDbId;
        this.status = status;
        // Throws NumberFormatException for null or non-integer text; for example, "2" becomes 2.
        this.selectedOptionIndex = Integer.parseInt(selectedOptionIndex);
        this.numericAnswer = numericAnswer;
    }
    public int getQuiz_db_id(){
        return quizDbId;
    }
    public int getQuestionDbId(){
        return questionDbId;
    }
    public DbQuestion getDbQuestion(){
        return dbQuestion;
    }
    public String getStatus(){
        return status;
    }
    public int getSelectedOptionIndex(){
        return selectedOptionIndex;
    }

    public void setQuestion(DbQuestion dbQuestion){
        this.dbQuestion = dbQuestion;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public void setSelectedOptionIndex(int selectedOptionIndex){
        this.selectedOptionIndex = selectedOptionIndex;
    }
    public String getNumericAnswer(){
        return numericAnswer;
    }
    public void setNumericAnswer(String numericAnswer){
        this.numericAnswer = numericAnswer;
    }
}
