/*
 * Names a favourite to remove by its type string and its numeric id. An id that is never set stays
 * 0.
 */
package com.calnevia.international.pure360.restful.model.request;

public class RemoveFavouriteRequest extends BaseRequest{

    private String favourite_type;

    private int id;

    public void setFavourite_type(String favourite_type) {
        this.favourite_type = favourite_type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
