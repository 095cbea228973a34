/*
 * Gson maps the response's data array to a list of Category entries, each with an id, name and
 * count. A missing array leaves getData() null, and missing numbers read as 0.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.List;

/**
 * The inbox categories with the number of messages in each.
 */
public class CategoryCountResponse extends BaseResponse {
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }

    public static class Category {
        private int id;
        private String name;
        private int count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
