// Stand-in for material-calendarview 2.x (not served in 2.x): collects the spans a decorator puts on a day's label.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {}

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }
}
