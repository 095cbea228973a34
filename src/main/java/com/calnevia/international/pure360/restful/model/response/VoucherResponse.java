/*
 * Describes one voucher. The same voucher fields are declared twice, at the top level and inside
 * the nested Data. A flat voucher and one whose voucher sits under a data key can therefore both
 * be parsed into this class. VoucherListResponse uses it for the elements of its data array. Only
 * active can be changed after parsing, through setActive at either level.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoucherResponse extends BaseResponse  implements Serializable {


    /**
     * Null unless the JSON has a data object; for a flat voucher the top-level fields hold the
     * values instead.
     */
    private Data data;
    private String voucherCode;
    private String expiryDate;
    private String voucherType;
    /**
     * A float, read as 0 when voucherAmount is missing.
     */
    private float voucherAmount;
    private String itemName;
    private String qrCodeURL;
    /**
     * Unannotated, so under default naming it binds to the key isExpired; false when absent.
     */
    private boolean isExpired;
    /**
     * active is text rather than a boolean; this constant holds the text No that callers can
     * compare it against with equals.
     */
    public static final String ACTIVE_NO = "No";
    @SerializedName("active")
    private String active;
    private String termsAndCondition;
    /**
     * transCount and transLimit are ints that read 0 when missing, so a missing limit and a limit
     * of zero look the same.
     */
    private int transCount;
    private int transLimit;
    private String startDate;
    private String businessType;
    private boolean locked;
    private String currency;
    private boolean showPrice;

    public Data getData() {
        return data;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQrCodeURL() {
        return qrCodeURL;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public int getTransCount() {
        return transCount;
    }

    public int getTransLimit() {
        return transLimit;
    }

    public float getVoucherAmount() {
        return voucherAmount;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public String getBusinessType() {
        return businessType;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getActive() {
        return active;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    /**
     * The only setter at the top level, so active is the single field here that can be overwritten
     * after parsing.
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Repeats the top-level voucher fields for replies that nest the voucher under data; it has a
     * getter for each and a setter for active only.
     */
    public class Data implements Serializable {

        /**
         * Binds to the key active inside the data object, the same key the top-level field uses.
         */
        @SerializedName("active")
        private String active;
        private String voucherCode;
        private String expiryDate;
        private String voucherType;
        private float voucherAmount;
        private boolean isExpired;
        private String itemName;
        private String qrCodeURL;

        private String termsAndCondition;
        private int transCount;
        private int transLimit;
        private String startDate;
        private String businessType;
        private boolean locked;
        private String currency;
        private boolean showPrice;

        public String getActive() {
            return active;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getItemName() {
            return itemName;
        }

        public String getQrCodeURL() {
            return qrCodeURL;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTermsAndCondition() {
            return termsAndCondition;
        }

        public int getTransCount() {
            return transCount;
        }

        public int getTransLimit() {
            return transLimit;
        }

        public float getVoucherAmount() {
            return voucherAmount;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public boolean isExpired() {
            return isExpired;
        }

        public String getBusinessType() {
            return businessType;
        }

        public boolean isLocked() {
            return locked;
        }

        public String getCurrency() {
            return currency;
        }

        public boolean isShowPrice() {
            return showPrice;
        }

        public void setActive(String active) {
            this.active = active;
        }
    }

}
