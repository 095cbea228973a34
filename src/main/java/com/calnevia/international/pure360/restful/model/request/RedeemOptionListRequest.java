/*
 * Holds a redeemable client index and a language string for a redeem option list call, set only
 * through setters, without the base request fields.
 */
package com.calnevia.international.pure360.restful.model.request;

public class RedeemOptionListRequest {

    private int redeemableClientIndex;

    private String language;

    public void setRedeemableClientIndex(int redeemableClientIndex) {
        this.redeemableClientIndex = redeemableClientIndex;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
