// Stand-in for material-calendarview 2.x (not served in 2.x): decides which days get decorated, and how.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
