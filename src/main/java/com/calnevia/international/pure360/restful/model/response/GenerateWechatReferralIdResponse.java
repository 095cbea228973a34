/*
 * Maps a referral reply: data holds an id, a product id, and an image and title for the referral.
 * Only id and productId have setters, so code can fill or change those two after parsing while the
 * image and title stay as received. The productId key is camelCase, while the referral keys are
 * snake_case.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class GenerateWechatReferralIdResponse extends BaseResponse {
    public static class Data {
        @SerializedName("id")
        private String id;

        @SerializedName("productId")
        private String productId;

        @SerializedName("wechat_referral_image")
        private String wechatReferralImage;

        @SerializedName("wechat_referral_title")
        private String wechatReferralTitle;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getWechatReferralImage() {
            return wechatReferralImage;
        }

        public String getWechatReferralTitle() {
            return wechatReferralTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

    }

    private Data data;

    public Data getData() {
        return data;
    }
}
