/*
 * Names a group of reports and holds them in a list. The first two constructors create a new empty
 * list; the third stores the caller's list itself, so additions through getExamList reach that
 * same object.
 */
package com.garratec.jeebuddy;

import java.util.ArrayList;
import java.util.List;

public class ReportCategory {
    private String name;
    private List<Report> reportList;

    public ReportCategory() {
        this.name = "";
        this.reportList = new ArrayList<>();
    }

    public ReportCategory(String name) {
        this.name = name;
        this.reportList = new ArrayList<>();
    }

    public ReportCategory(String name, List<Report> reportList) {
        this.name = name;
        this.reportList = reportList;
    }

    public String getName() {
        return this.name;
    }

    public List<Report> getExamList() {
        return this.reportList;
    }
}
