/*
 * Parses the list of redeemable options, plus a terms string, from data. Each RedeemOptionItem
 * carries an option label, its description and an integer type code. Their keys are camel case,
 * spelled exactly as the annotations give them.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RedeemOptionListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("redeemableOptionList")
        private ArrayList<RedeemOptionItem> redeemableOptionList;

        /**
         * The terms are a single string that sits beside the list, not one per item.
         */
        @SerializedName("terms")
        private String terms;

        public ArrayList<RedeemOptionItem> getRedeemableOptionList() {
            return redeemableOptionList;
        }

        public String getTerms() {
            return terms;
        }
    }

    public class RedeemOptionItem implements Serializable {
        @SerializedName("campaignLevelGiftOption")
        private String campaignLevelGiftOption;

        @SerializedName("campaignLevelGiftOptionDescription")
        private String campaignLevelGiftOptionDescription;

        /**
         * The type code is an int, and no meaning is given to its values in this class.
         */
        @SerializedName("campaignLevelGiftOptionTypeCode")
        private int campaignLevelGiftOptionTypeCode;

        public String getCampaignLevelGiftOption() {
            return campaignLevelGiftOption;
        }

        public String getCampaignLevelGiftOptionDescription() {
            return campaignLevelGiftOptionDescription;
        }

        public int getCampaignLevelGiftOptionTypeCode() {
            return campaignLevelGiftOptionTypeCode;
        }
    }
}
