// Stand-in for material-calendarview 2.x (not served in 2.x): a calendar day; months run 1..12.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;

public final class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1-based: 1 is January. */
    public static CalendarDay from(int year, int month, int day) {
        // Any numbers are accepted here with no check, such as month 13 or February 30; in the
        // library the day is built as a LocalDate, which throws for a date that does not exist.
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay today() {
        Calendar calendar = Calendar.getInstance();
        return from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** 1-based: 1 is January. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(CalendarDay other) {
        if (year != other.year) return Integer.compare(year, other.year);
        if (month != other.month) return Integer.compare(month, other.month);
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
