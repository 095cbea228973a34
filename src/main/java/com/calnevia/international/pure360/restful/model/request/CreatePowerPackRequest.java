/*
 * Wraps a power pack purchase in a top-level data object. The caller fills a Data with buyer
 * details, card holder kind, quantity and recipients, then passes it to setData, and Gson nests it
 * under the key data. The class does not extend BaseRequest, so no api_version or region_id is
 * sent. Recipient models one recipient's fields, but Data.recipients takes a list of string-keyed
 * maps, so recipients reach the body as maps rather than as Recipient objects.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class CreatePowerPackRequest {

    /**
     * Values for Data.setCardholder. They are static, so Gson does not serialize them.
     */
    public static final String CARD_HOLDER_MEMBER = "member";
    public static final String CARD_HOLDER_CORP = "corp";

    /**
     * Holds every purchase field. Only the fields whose setters are called carry values: strings
     * are otherwise null and omitted by default, and ints are sent as 0.
     */
    public static class Data {
        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("card_no")
        private String cardNo;

        @SerializedName("email")
        private String email;

        @SerializedName("contact")
        private String contact;

        @SerializedName("gender")
        private String gender;

        @SerializedName("cardholder")
        private String cardholder;

        @SerializedName("promocode")
        private String promoCode;

        @SerializedName("corp_name")
        private String corpName;

        /**
         * An int, so a quantity that is never set is sent as 0.
         */
        @SerializedName("quantity")
        private int quantity;

        @SerializedName("pre_set_send")
        private String preSetSend;

        /**
         * Each map becomes one JSON object whose keys are used as they are, and the list is
         * serialized under the singular key recipient.
         */
        @SerializedName("recipient")
        private ArrayList<HashMap<String, Object>> recipients;

        @SerializedName("language_id")
        private int languageId;

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPreSetSend(String preSetSend) {
            this.preSetSend = preSetSend;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRecipients(ArrayList<HashMap<String, Object>> recipients) {
            this.recipients = recipients;
        }
    }

    /**
     * Shape of one recipient. Nothing in this class links it to Data, which holds recipients as
     * maps.
     */
    public static class Recipient {

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("email")
        private String email;

        @SerializedName("contact")
        private String contact;

        /**
         * Serialized as a JSON array of strings, or left out when null.
         */
        @SerializedName("extra_options")
        private String[] extraOptions;

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExtraOptions(String[] extraOptions) {
            this.extraOptions = extraOptions;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }

    /**
     * Public as well as settable. If it is never set, data is null and dropped by default, which
     * leaves an empty JSON object.
     */
    public Data data;


    public void setData(Data data) {
        this.data = data;
    }
}
