/*
 * Holds a named group of exams: a name plus a list of DbExam objects, with plain getters and
 * setters.
 */
package com.garratec.jeebuddy;

import java.util.ArrayList;

public class Category {

    private String name;
    private ArrayList<DbExam> quizLst;

    public Category() {
    }

    /**
     * Starts the list empty. The no-argument constructor leaves both the name and the list null
     * until the setters run.
     */
    public Category(String name) {
        this.name = name;
        quizLst = new ArrayList<>();
    }

    public Category(String name, ArrayList<DbExam> quizLst) {
        this.name = name;
        this.quizLst = quizLst;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DbExam> getQuizLst() {
        return quizLst;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuizLst(ArrayList<DbExam> quizLst) {
        this.quizLst = quizLst;
    }
}
