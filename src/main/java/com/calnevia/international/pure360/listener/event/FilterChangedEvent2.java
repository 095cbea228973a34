package com.calnevia.international.pure360.listener.event;

import com.calnevia.international.pure360.data.ClassFilter;

/**
 * Posted when a schedule filter dialog applies or resets its filter: the studios, teacher, level,
 * pillar, class type and vaccinated choice of one sector.
 */
public class FilterChangedEvent2 {
    private ClassFilter filter;

    public ClassFilter getFilter() {
        return filter;
    }

    public void setFilter(ClassFilter filter) {
        this.filter = filter;
    }
}
