/*
 * Maps a badge-count reply: data holds a list of badges, each with a type string, a count, a
 * campaign code and a points object. The points object gives a minimum redeemable point value, a
 * reference point value and localized text keyed by language code. The three constants are type
 * values that callers can compare against getType.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAppBadgeCountResponse extends BaseResponse {

    public final static String TYPE_REFERRAL = "referral";
    public final static String TYPE_VOUCHER = "voucher";
    public final static String TYPE_POINTS = "pointsSum";

    public class Text {
        @SerializedName("en")
        private String en;

        /**
         * These JSON keys contain hyphens, which Java identifiers cannot hold, so each locale
         * field needs an explicit name.
         */
        @SerializedName("zh-cn")
        private String zh_cn;

        @SerializedName("zh-hk")
        private String zh_hk;

        @SerializedName("zh-tw")
        private String zh_tw;

        public String getEn() {
            return en;
        }

        public String getZh_Cn() {
            return zh_cn;
        }

        public String getZh_Hk() {
            return zh_hk;
        }

        public String getZh_Tw() {
            return zh_tw;
        }
    }

    public class PointObject {
        @SerializedName("min_redeem_point")
        private int minRedeemPoint;

        @SerializedName("ref_point")
        private int refPoint;

        private Text text;

        public int getMinRedeemPoint() {
            return minRedeemPoint;
        }

        public int getRefPoint() {
            return refPoint;
        }

        public Text getText() {
            return text;
        }
    }

    public class Badges {
        /**
         * Left at 0 when the badge entry has no count key.
         */
        private int count;

        public String getType() {
            return type;
        }

        @SerializedName("campaign_code")
        private String campaignCode;

        public int getCount() {
            return count;
        }

        public String getCampaignCode() {
            return campaignCode;
        }

        public PointObject getPointsObj() {
            return pointsObj;
        }


        /**
         * Null when the badge entry carries no points_obj key.
         */
        @SerializedName("points_obj")
        private PointObject pointsObj;

        private String type;

    }

    public class Data {
        private ArrayList<Badges> badges;

        public ArrayList<Badges> getBadges() {
            return badges;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
