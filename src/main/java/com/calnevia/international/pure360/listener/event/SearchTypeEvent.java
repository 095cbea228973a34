package com.calnevia.international.pure360.listener.event;

import com.calnevia.international.pure360.fragment.SearchFragment;

/**
 * Posted when the teacher tab changes while a search is open: the kind of teacher searched.
 */
public class SearchTypeEvent {
    public SearchFragment.TeacherType teacherType;
}
