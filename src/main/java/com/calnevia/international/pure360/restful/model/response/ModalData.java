/*
 * Describes a modal: a title, a message and a list of Buttons, each with a type, text, colours,
 * primary-style flags and an int book type. No field has @SerializedName, so the snake_case field
 * names are the JSON keys, with camelCase getters on top.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.List;

public class ModalData {
    private String message;
    private List<Buttons> buttons;
    private String title;

    public List<Buttons> getButtons() {
        return buttons;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public static class Buttons {
        private String type;
        /**
         * The is_primary flags read false when absent. color and background_color are strings held
         * as sent, and nothing here chooses between a flag and its colour.
         */
        private boolean is_primary_color;
        private String color;
        private boolean is_primary_background;
        private String background_color;
        private String text;
        private int book_type;

        public String getBackgroundColor() {
            return background_color;
        }

        public int getBookType() {
            return book_type;
        }

        public String getColor() {
            return color;
        }

        public boolean getIsPrimaryBackground() {
            return is_primary_background;
        }

        public boolean getIsPrimaryColor() {
            return is_primary_color;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}
