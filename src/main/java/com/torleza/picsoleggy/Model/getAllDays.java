/*
 * Plain holder for four strings, strDates, strWholeDate, strDays and strYear, stored exactly as
 * given. It does no parsing, formatting or consistency checks between them, and each field is null
 * until its setter runs.
 */
package com.torleza.picsoleggy.Model;

public class getAllDays {
    String strDates,strWholeDate,strDays,strYear;

    public String getStrDates() {
        return strDates;
    }

    public String getStrDays() {
        return strDays;
    }

    public String getStrWholeDate() {
        return strWholeDate;
    }

    public String getStrYear() {
        return strYear;
    }

    public void setStrDates(String strDates) {
        this.strDates = strDates;
    }

    public void setStrDays(String strDays) {
        this.strDays = strDays;
    }

    public void setStrWholeDate(String strWholeDate) {
        this.strWholeDate = strWholeDate;
    }

    public void setStrYear(String strYear) {
        this.strYear = strYear;
    }
}
