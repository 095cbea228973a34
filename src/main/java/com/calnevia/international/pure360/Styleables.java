package com.calnevia.international.pure360;

/**
 * Styleable attribute arrays that views read with fixed indexes, as aapt makes them from
 * res/values/attrs.xml. Letter: 0 item height, 1 text size. NormalListItemView: 0 show icon,
 * 1 title, 2 value.
 */
public final class Styleables {
    public static final int[] Letter = R.styleable.Letter;
    public static final int[] NormalListItemView = R.styleable.NormalListItemView;

    private Styleables() {
    }
}
