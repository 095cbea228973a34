package com.calnevia.international.pure360.model;

/**
 * A recent search: the teacher that was opened from the search results.
 */
public class SearchItem {
    private String name;
    private Integer id;

    public SearchItem(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }
}
