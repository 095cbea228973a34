/*
 * Models the privileges reply: data holds a partner section and a region-perks section, each a
 * title plus a list of PrivilegeItem, along with a welcome title and welcome content. Both Data
 * and PrivilegeItem carry setters, so a caller can build or adjust these objects after parsing as
 * well as read what Gson filled in. Every value, including dates and ids, is kept as a String, so
 * comparing or parsing display dates is left to the caller.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPrivilegeResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("partner_title")
        private String partnerTitle;
        /**
         * partners and regionPerks share the PrivilegeItem shape, so one rendering path can serve
         * both lists. Either list is null when its key is absent.
         */
        @SerializedName("partners")
        private ArrayList<PrivilegeItem> partners;
        @SerializedName("region_perks")
        private ArrayList<PrivilegeItem> regionPerks;
        @SerializedName("region_title")
        private String regionTitle;
        @SerializedName("welcome_content")
        private String welcomeContent;
        @SerializedName("welcome_title")
        private String welcomeTitle;

        public String getPartnerTitle() {
            return partnerTitle;
        }

        public ArrayList<PrivilegeItem> getPartners() {
            return partners;
        }

        public ArrayList<PrivilegeItem> getRegionPerks() {
            return regionPerks;
        }

        public String getRegionTitle() {
            return regionTitle;
        }

        public String getWelcomeContent() {
            return welcomeContent;
        }

        public String getWelcomeTitle() {
            return welcomeTitle;
        }

        /**
         * Each setter replaces the reference outright. A list passed to setPartners or
         * setRegionPerks is stored as given, so later changes to that list show through the
         * getters.
         */
        public void setPartnerTitle(String partnerTitle) {
            this.partnerTitle = partnerTitle;
        }

        public void setPartners(ArrayList<PrivilegeItem> partners) {
            this.partners = partners;
        }

        public void setRegionPerks(ArrayList<PrivilegeItem> regionPerks) {
            this.regionPerks = regionPerks;
        }

        public void setRegionTitle(String regionTitle) {
            this.regionTitle = regionTitle;
        }

        public void setWelcomeContent(String welcomeContent) {
            this.welcomeContent = welcomeContent;
        }

        public void setWelcomeTitle(String welcomeTitle) {
            this.welcomeTitle = welcomeTitle;
        }
    }

    public static class PrivilegeItem {
        private String content;
        @SerializedName("display_end_date")
        private String displayEndDate;
        /**
         * display_start_date and display_end_date stay as strings, and nothing here checks that
         * the start comes before the end.
         */
        @SerializedName("display_start_date")
        private String displayStartDate;
        private String image;
        private String name;
        /**
         * privilege_id is held as a String, so ids must be compared with equals, not ==.
         */
        @SerializedName("privilege_id")
        private String privilegeId;
        @SerializedName("promo_date")
        private String promoDate;
        private String terms;
        private String website;

        public String getContent() {
            return content;
        }

        public String getDisplayEndDate() {
            return displayEndDate;
        }

        public String getDisplayStartDate() {
            return displayStartDate;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrivilegeId() {
            return privilegeId;
        }

        public String getPromoDate() {
            return promoDate;
        }

        public String getTerms() {
            return terms;
        }

        public String getWebsite() {
            return website;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDisplayEndDate(String displayEndDate) {
            this.displayEndDate = displayEndDate;
        }

        public void setDisplayStartDate(String displayStartDate) {
            this.displayStartDate = displayStartDate;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrivilegeId(String privilegeId) {
            this.privilegeId = privilegeId;
        }

        public void setPromoDate(String promoDate) {
            this.promoDate = promoDate;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
