package com.calnevia.international.pure360.enums;

/**
 * What an option picker lists.
 */
public class PickerMode {

    public enum PickerTarget {
        Other, Teacher, Class
    }
}
