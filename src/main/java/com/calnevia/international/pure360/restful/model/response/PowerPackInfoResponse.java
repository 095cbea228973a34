/*
 * Models a paid package offer. Data holds three pricing tiers (super early bird, early bird and
 * regular), each a Package with a current flag, a standard price and a corporate price. Data also
 * holds extra items, promotion codes, PayPal fields and display text. Two Data methods pick the
 * tier in force by checking the current flags in a fixed order: super early bird first, then early
 * bird, then regular. They return either that tier's price or an offer label.
 */
package com.calnevia.international.pure360.restful.model.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.R;

import java.io.Serializable;
import java.util.ArrayList;

public class PowerPackInfoResponse extends BaseResponse implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String banner;

        @SerializedName("crop_promotion_code")
        private String cropPromoCode;

        @SerializedName("currency")
        private String currency;

        /**
         * The JSON key earlybird is one word while the field is earlyBird, so the annotation
         * bridges them; super_earlybird does the same for superEarlyBird below.
         */
        @SerializedName("earlybird")
        private Package earlyBird;

        @SerializedName("end_date")
        private String endDate;

        private String enquiry;

        /**
         * Holds a list of ExtraPackage entries, each with its own price, regular price and text.
         */
        @SerializedName("extra_price")
        private ArrayList<ExtraPackage> extraPrices;

        @SerializedName("fb_pixel_code")
        private String fbPixelCode;

        private Paypal paypal;

        @SerializedName("promotion_codes")
        private ArrayList<PromotionCode> promotionCodes;

        /**
         * The voucher amount is kept as a string, unlike the float prices in Package.
         */
        @SerializedName("pure_voucher_amount")
        private String pureVoucherAmount;

        @SerializedName("regular")
        private Package regular;

        @SerializedName("start_date")
        private String startDate;

        @SerializedName("super_earlybird")
        private Package superEarlyBird;

        private Text text;

        /**
         * The total_limit value arrives as a string, so any numeric use needs parsing by the
         * caller.
         */
        @SerializedName("total_limit")
        private String totalLimit;

        /**
         * The api_version key is stored in a field named year and returned by getYear, so trace it
         * by the key rather than by the field name.
         */
        @SerializedName("api_version")
        private String year;

        public String getBanner() {
            return banner;
        }

        public String getCropPromoCode() {
            return cropPromoCode;
        }

        public String getCurrency() {
            return currency;
        }

        /**
         * Returns a localized label for the tier in force, or null when none applies. Super early
         * bird is checked first, so if both early tiers are flagged current, its label wins. A
         * non-corporate user with only the regular tier current gets the empty literal, which
         * becomes null below. A corporate user always gets a label, falling back to the plain
         * corporate offer text. Both superEarlyBird and earlyBird must be present, because they
         * are dereferenced without a null check.
         */
        public String getCurrentDiscountType(boolean isCorporate, Context context) {
            String discountType = "";
            if (!isCorporate) {
                discountType = getSuperEarlyBird().getCurrent() ? context.getString(R.string.super_early_bird_offer_applied) :
                        (getEarlyBird().getCurrent() ? context.getString(R.string.early_bird_offer_applied)  : "");
            } else {
                discountType = getSuperEarlyBird().getCurrent() ? context.getString(R.string.corporate_super_early_bird_offer_applied) :
                        (getEarlyBird().getCurrent() ? context.getString(R.string.corporate_early_bird_offer_applied)  : context.getString(R.string.corporate_offer_applied));
            }

            // This is a reference comparison, which matches the "" literal assigned above in the
            // no-tier case and turns it into null.
            return discountType == "" ? null : discountType;
        }

        /**
         * Uses the same tier order as getCurrentDiscountType and returns the corporate or standard
         * price of the first Package whose current flag is set. Example: if super early bird is
         * not current and early bird is current with price 100 and corp_price 80, a corporate user
         * gets 80 and anyone else gets 100. When no tier is current it returns -1, which callers
         * must treat as no price rather than a real amount. Each Package is dereferenced as the
         * chain reaches it, so it must be present by then.
         */
        public float getCurrentPrice(boolean isCorporate) {
            if (getSuperEarlyBird().getCurrent()) {
                return isCorporate ? getSuperEarlyBird().getCorpPrice() : getSuperEarlyBird().getPrice();
            } else if (getEarlyBird().getCurrent()) {
                return isCorporate ? getEarlyBird().getCorpPrice() : getEarlyBird().getPrice();
            } else if (getRegular().getCurrent()) {
                return isCorporate ? getRegular().getCorpPrice() : getRegular().getPrice();
            }

            return -1;
        }

        public Package getEarlyBird() {
            return earlyBird;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEnquiry() {
            return enquiry;
        }

        public ArrayList<ExtraPackage> getExtraPrices() {
            return extraPrices;
        }

        public String getFbPixelCode() {
            return fbPixelCode;
        }

        public Paypal getPaypal() {
            return paypal;
        }

        public ArrayList<PromotionCode> getPromotionCodes() {
            return promotionCodes;
        }

        public String getPureVoucherAmount() {
            return pureVoucherAmount;
        }

        public Package getRegular() {
            return regular;
        }

        public String getStartDate() {
            return startDate;
        }


        public Package getSuperEarlyBird() {
            return superEarlyBird;
        }

        public Text getText() {
            return text;
        }

        public String getTotalLimit() {
            return totalLimit;
        }

        public String getYear() {
            return year;
        }
    }

    /**
     * Each extra item carries two floats, price and regular_price, along with checkout and item
     * text strings.
     */
    public class ExtraPackage implements Serializable {
        @SerializedName("checkout_text")
        private String checkOutText;

        @SerializedName("item_text")
        private String itemText;

        private String key;

        private float price;

        @SerializedName("regular_price")
        private float regularPrice;

        private String text;

        public String getCheckOutText() {
            return checkOutText;
        }

        public String getItemText() {
            return itemText;
        }

        public String getKey() {
            return key;
        }

        public float getPrice() {
            return price;
        }

        public float getRegularPrice() {
            return regularPrice;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * One pricing tier. Its current flag drives the tier choice in Data: getCurrentPrice reads
     * corpPrice for corporate users and price for everyone else. The retailPrice and staffPrice
     * values are reachable only through their own getters.
     */
    public class Package implements Serializable {
        @SerializedName("corp_price")
        private float corpPrice;

        @SerializedName("current")
        private boolean current;

        @SerializedName("end_date")
        private String endDate;

        @SerializedName("price")
        private float price;

        @SerializedName("retail_price")
        private float retailPrice;

        @SerializedName("staff_price")
        private float staffPrice;

        @SerializedName("start_date")
        private String startDate;

        public float getCorpPrice() {
            return corpPrice;
        }

        /**
         * Named getCurrent rather than isCurrent. It returns the parsed flag, which is false when
         * the key is absent.
         */
        public boolean getCurrent() {
            return current;
        }

        public String getEndDate() {
            return endDate;
        }

        public float getPrice() {
            return price;
        }

        public float getRetailPrice() {
            return retailPrice;
        }

        public float getStaffPrice() {
            return staffPrice;
        }

        public String getStartDate() {
            return startDate;
        }
    }

    /**
     * Holds the PayPal fields as sent: business, currency_code and item_name, all strings.
     */
    public class Paypal implements Serializable {
        private String business;

        @SerializedName("currency_code")
        private String currencyCode;

        @SerializedName("item_name")
        private String itemName;

        public String getBusiness() {
            return business;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getItemName() {
            return itemName;
        }
    }

    public class PromotionCode implements Serializable {
        private String code;

        private float price;

        public String getCode() {
            return code;
        }

        public float getPrice() {
            return price;
        }
    }

    /**
     * Holds the display strings for the offer, plus two nested groups. Agreement has a list of
     * confirmation lines and tips; egift_sendout has a title and content pair.
     */
    public class Text implements Serializable {
        private Agreement agreement;

        @SerializedName("corp_offer")
        private String corpOffer;

        private String description;

        /**
         * The getter for this field is spelled geteGiftSendOut, with a lower-case e after get.
         */
        @SerializedName("egift_sendout")
        private EGiftSendOut eGiftSendOut;

        @SerializedName("earlybird_offer")
        private String earlyBirdOffer;

        @SerializedName("optional_extra")
        private String optionalExtra;

        @SerializedName("recipient_tips")
        private String recipientTips;

        private String subtitle;

        private String title;

        private String tnc;

        public Agreement getAgreement() {
            return agreement;
        }

        public String getCorpOffer() {
            return corpOffer;
        }

        public String getDescription() {
            return description;
        }

        public String getEarlyBirdOffer() {
            return earlyBirdOffer;
        }

        public String getOptionalExtra() {
            return optionalExtra;
        }

        public String getRecipientTips() {
            return recipientTips;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTnc() {
            return tnc;
        }

        public EGiftSendOut geteGiftSendOut() {
            return eGiftSendOut;
        }

        public class Agreement implements Serializable {
            private ArrayList<String> confirmation;

            private String tips;

            public ArrayList<String> getConfirmation() {
                return confirmation;
            }

            public String getTips() {
                return tips;
            }
        }

        public class EGiftSendOut implements Serializable {
            private String content;

            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
